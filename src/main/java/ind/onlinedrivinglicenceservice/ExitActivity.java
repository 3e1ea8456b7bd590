/*
 * Exit screen with Yes/No buttons above a grid of apps; tapping an app opens its answer field as a
 * link through ACTION_VIEW. Yes finishes with RESULT_OK and No just finishes, while the back key
 * is ignored. When online, apps come from the shared static AppUtils.exitApps or from
 * AppListLoader, which has this activity as its callback. When offline, they come from the JSON
 * cached under "exit_json" in PreferenceStore. A connectivity receiver is registered in onResume
 * and unregistered in onPause.
 */
package ind.onlinedrivinglicenceservice;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ind.onlinedrivinglicenceservice.adapter.AppGridAdapter;
import ind.onlinedrivinglicenceservice.util.ActivityReceiver;
import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.util.PreferenceStore;
import ind.onlinedrivinglicenceservice.network.AppListLoader;
import ind.onlinedrivinglicenceservice.modal.Question;

public class ExitActivity extends AppCompatActivity implements AppListLoader.LoadCallback {

    private TextView yesButton, noButton;
    ArrayList<Question> apps;
    GridView appGrid;
    private PreferenceStore prefStore;

    AppListLoader appRepository;
    BroadcastReceiver connectivityReceiver;

    /**
     * If no installed app handles ACTION_VIEW for the link, a toast is shown instead of letting
     * ActivityNotFoundException escape.
     */
    private void openPlayStore(String link) {
        final Uri uri = Uri.parse(link);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void showApps(ArrayList<Question> apps) {
        // Clearing first makes a second call replace the grid contents instead of appending to
        // them.
        this.apps.clear();

        for (int i = 0; i < apps.size(); i++) {
            this.apps.add(apps.get(i));
            // Logs the running size after each add, so a list of three logs 1, 2, 3.
            Log.d("size", "setRecyclerView: " + this.apps.size());
        }
        AppGridAdapter appAdapter = new AppGridAdapter(this, this.apps);
        // Only setting the adapter goes through runOnUiThread; the visibility and click-listener
        // calls below run on the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appGrid.setAdapter(appAdapter);
            }
        });
        appGrid.setVisibility(View.VISIBLE);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes this.apps, the same list that backs the adapter, so the
                // tapped item's answer becomes the link.
                openPlayStore(ExitActivity.this.apps.get(position).getAnswer());
            }
        });
    }

    private void initViews() {
        // apps must exist before any showApps call, because showApps clears it; onCreate calls
        // initViews before loadApps.
        apps = new ArrayList<>();
        appGrid = findViewById(R.id.gvAppList);
        noButton = findViewById(R.id.btnNo);
        yesButton = findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK tells the caller that exit was confirmed. No finishes without setting
                // a result, so the caller receives the default RESULT_CANCELED.
                ExitActivity.this.setResult(RESULT_OK);
                ExitActivity.this.finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitActivity.this.finish();
                ExitActivity.this.overridePendingTransition(R.anim.enter_transition, 0);
            }
        });
    }

    /**
     * Back is swallowed, so the screen closes only through the two buttons.
     */
    @Override
    public void onBackPressed() {
        //do nothing.
    }

    /**
     * The cache must be a JSON object with a "data" array. An empty or missing string is skipped,
     * and so is an empty array. A JSONException, such as one from a missing "data" key, is printed
     * and ignored, and the grid keeps whatever it showed before.
     */
    private void loadCachedApps() {
        String jsonString = prefStore.getValue("exit_json");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    ArrayList<Question> appList = appRepository.parseApps(jsonArray);
                    // parseApps gives null for a cached list with a malformed entry.
                    if (appList != null)
                        showApps(appList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchApps() {
        // Passes this activity to the loader as its LoadCallback; onExitLoaded is the callback
        // method that receives an exit list.
        appRepository.loadExit(this, AppUtils.exitPath);
    }

    @Override
    public void onSplashLoaded(ArrayList<Question> apps) {
    }


    @Override
    public void onExitLoaded(ArrayList<Question> apps) {
        // A null or empty result is ignored and the current grid is kept. A non-empty result
        // replaces the shared AppUtils.exitApps, so a later opening while online can show it at
        // once.
        if (apps != null && apps.size() > 0) {
            AppUtils.exitApps = apps;
            showApps(apps);
        }
    }

    // Online: fetch the list and show any already loaded apps; offline: use the cached JSON.
    public void loadApps() {
        if (AppUtils.isNetworkAvailable(ExitActivity.this)) {
            fetchApps();
            if (AppUtils.exitApps.size() > 0) {
                showApps(AppUtils.exitApps);
            } else {
                fetchApps();
            }
        } else
            loadCachedApps();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // The loader and preference store must be set, and initViews must have run, before
        // loadApps, since every branch of loadApps uses them.
        appRepository = new AppListLoader();
        prefStore = PreferenceStore.getInstance(this);
        initViews();
        loadApps();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume creates and registers a fresh
        // receiver.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectivityReceiver = new ActivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
