/*
 * Shows one ListModel received in the "Item" extra: its title goes in the toolbar and its detail
 * text in the body. The proceed button opens WebActivity with the item's URL and title. onCreate
 * first builds an interstitial ad, then requests it. A banner ad view is added only when the
 * network is available. The listener's c callback requests the interstitial again, so the same ad
 * object is reloaded rather than rebuilt.
 */
package ind.onlinedrivinglicenceservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.d;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.modal.ListModel;

public class DetailActivity extends AppCompatActivity {
    private TextView detailText;
    private Button proceedButton;
    private h interstitialAd;
    private LinearLayout adContainer;
    ListModel item;


    /**
     * Builds an ad view with a fixed 360 by 132 size and the unit id from the big_native_admob
     * string. It requests an ad and appends the view to the given container, so each call adds one
     * more view.
     */
    public void loadBannerAd(final Context context, final LinearLayout bannerContainer) {
        final i adView = new i(context);
        adView.setAdSize(new d(360, 132));
        adView.setAdUnitId(context.getString(R.string.big_native_admob));
        com.google.android.gms.ads.c adRequest = new com.google.android.gms.ads.c.a().a();
        adView.a(adRequest);
        bannerContainer.addView(adView);
    }

    /**
     * Must run before requestAd, which dereferences interstitialAd without a null check. The c
     * callback below calls requestAd, reusing the same object for the next load.
     */
    public void loadInterstitialAd() {
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.inter_admob));
        interstitialAd.a(new com.google.android.gms.ads.a() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
                requestAd();
            }
        });
    }

    /**
     * Precondition: loadInterstitialAd has already assigned interstitialAd; onCreate keeps that
     * order.
     */
    public void requestAd() {
        com.google.android.gms.ads.c adRequest = new com.google.android.gms.ads.c.a()
                .a();
        interstitialAd.a(adRequest);

    }

    public void showInterstitialAd() {
        // Shows only when the ad exists and a() reports it ready; otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The item is used later without null checks for the title, the detail and the URL, so the
        // caller must supply the "Item" extra.
        item = getIntent().getParcelableExtra("Item");
        loadInterstitialAd();
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(item.getTitle());
        }
        requestAd();
        proceedButton = findViewById(R.id.btnProceed);
        detailText = findViewById(R.id.tvDetail);
        adContainer = findViewById(R.id.llAdView);
        detailText.setText(item.getDetail());
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailActivity.this, WebActivity.class);
                intent.putExtra("Item", item.getUrl());
                intent.putExtra("Title", item.getTitle());
                startActivity(intent);
                // Runs after startActivity, and only if an interstitial has finished loading.
                showInterstitialAd();
            }
        });
        if (AppUtils.isNetworkAvailable(this))
            loadBannerAd(this, adContainer);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow calls onBackPressed and still passes the event on to super, returning
        // whatever super returns.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
