/*
 * Main screen showing a two-column vertical grid of ListModel items from AppUtils.loadLocalList. A
 * tap opens DetailActivity with the tapped item as the "Item" extra, using request code 110, and
 * then shows a Facebook interstitial if one has loaded. onCreate creates the interstitial and
 * starts its first load before building the rest of the screen. The listener's e callback starts
 * another load on the same object. The toolbar has a fixed title, and its home arrow calls
 * onBackPressed.
 */
package ind.onlinedrivinglicenceservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.facebook.ads.g;
import com.facebook.ads.h;

import ind.onlinedrivinglicenceservice.adapter.ItemAdapter;
import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.modal.ListModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ItemAdapter.OnItemClickListener {

    private RecyclerView itemList;
    private ItemAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<ListModel> items;
    private g facebookInterstitial;

    /**
     * The adapter gets this activity as its click listener, so taps come back to onItemClick with
     * a position in the same list.
     */
    private void setupList(ArrayList<ListModel> items) {
        itemList.setVisibility(View.VISIBLE);
        adapter = new ItemAdapter(this, items, this);
        itemList.setAdapter(adapter);
        itemList.setLayoutManager(gridLayoutManager);
    }


    /**
     * Creates the interstitial with the inter_fb unit id, registers the listener and requests the
     * first load; the e callback calls a() again to load the next one.
     */
    private void loadFacebookInterstitial() {
        facebookInterstitial = new g(MainActivity.this, getResources().getString(R.string.inter_fb));
        facebookInterstitial.a(new h() {
            @Override
            public void a(com.facebook.ads.a ad) {

            }

            @Override
            public void a(com.facebook.ads.a ad, com.facebook.ads.c adError) {

            }

            @Override
            public void b(com.facebook.ads.a ad) {

            }

            @Override
            public void c(com.facebook.ads.a ad) {

            }

            @Override
            public void d(com.facebook.ads.a ad) {

            }

            @Override
            public void e(com.facebook.ads.a ad) {
                facebookInterstitial.a();
            }
        });

        facebookInterstitial.a();
    }

    private void showFacebookInterstitial() {
        // Shows only when the ad exists and b() reports it loaded; otherwise a tap just opens the
        // detail screen.
        if (facebookInterstitial != null && facebookInterstitial.b()) {
            facebookInterstitial.c();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(MainActivity.this, DetailActivity.class);
        // DetailActivity reads this back with getParcelableExtra under the same "Item" key.
        intent.putExtra("Item", items.get(position));
        startActivityForResult(intent, 110);
        showFacebookInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadFacebookInterstitial();
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Driving Licence Service");
        }
        itemList = findViewById(R.id.rvItemlist);
        // Two spans give two columns, so six items fill three rows.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // items is always null on a fresh create, so the local list is loaded here. A null or
        // empty result means no adapter is set.
        if (items == null) {
            items = AppUtils.loadLocalList(this);
        }
        if (items != null && items.size() > 0) {
            setupList(items);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Like DetailActivity, the home arrow calls onBackPressed and still returns the result
        // from super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
