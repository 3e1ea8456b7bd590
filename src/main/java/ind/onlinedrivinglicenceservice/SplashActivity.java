/*
 * Launcher screen that lists catalog apps in a RecyclerView and opens MainActivity from its start
 * button. handleBroadcast picks the source: online, it asks AppListLoader for the splash list,
 * whose answer comes back through onSplashLoaded and is kept in the static AppUtils.apps; offline,
 * it parses the JSON cached under splash1_json. A connectivity receiver is registered from
 * onResume to onPause. The back key opens ExitActivity for a result, and only an OK result
 * finishes this screen.
 */
package ind.onlinedrivinglicenceservice;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ind.onlinedrivinglicenceservice.adapter.AppStoreAdapter;
import ind.onlinedrivinglicenceservice.modal.Question;
import ind.onlinedrivinglicenceservice.network.AppListLoader;
import ind.onlinedrivinglicenceservice.util.ActivityReceiver;
import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.util.PreferenceStore;

/**
 * The launcher: the catalog's splash list of apps and the button that opens the services list;
 * the back key asks on ExitActivity before the app closes.
 */
public class SplashActivity extends AppCompatActivity implements AppListLoader.LoadCallback {

    /**
     * Request code matched in onActivityResult; results for any other code are ignored there.
     */
    private static final int EXIT_REQUEST = 100;

    RecyclerView appList;
    private PreferenceStore prefStore;

    AppListLoader appRepository;
    BroadcastReceiver connectivityReceiver;

    private void showApps(ArrayList<Question> apps) {
        // A null list, from a malformed cache, keeps what is shown.
        if (apps == null) {
            return;
        }
        appList.setAdapter(new AppStoreAdapter(this, apps));
    }

    private void loadCachedApps() {
        String jsonString = prefStore.getValue("splash1_json");
        // isEmpty is true for null and for an empty string, so neither is parsed.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                // A body that is not JSON, or one with no data array, throws JSONException and
                // leaves the list as it was.
                showApps(appRepository.parseApps(new JSONObject(jsonString).getJSONArray("data")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSplashLoaded(ArrayList<Question> apps) {
        // A null (failed) or empty answer changes neither the shared list nor the screen, so apps
        // shown earlier stay.
        if (apps != null && apps.size() > 0) {
            // Kept in AppUtils so that a later launcher shows them at once from handleBroadcast.
            AppUtils.apps = apps;
            showApps(apps);
        }
    }

    @Override
    public void onExitLoaded(ArrayList<Question> exitApps) {
    }

    // Online: fetch the list and show any already loaded apps; offline: use the cached JSON.
    public void handleBroadcast() {
        if (AppUtils.isNetworkAvailable(this)) {
            appRepository.loadSplash(this, AppUtils.splashPath);
            // Shows the apps that an earlier load kept, without waiting for this load.
            if (AppUtils.apps.size() > 0) {
                showApps(AppUtils.apps);
            }
        } else
            loadCachedApps();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appRepository = new AppListLoader();
        prefStore = PreferenceStore.getInstance(this);
        appList = findViewById(R.id.rvAppList);
        appList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });
        // Runs last because it uses appRepository, prefStore and appList, which are set above.
        handleBroadcast();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key alone never closes the launcher.
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is the exit screen's Yes: the app closes.
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and is paired with the unregister in onPause, so
        // it is not left registered while paused.
        connectivityReceiver = new ActivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
