package ind.onlinedrivinglicenceservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import catalog.CatalogServer;
import ind.onlinedrivinglicenceservice.util.AppUtils;

/**
 * Starts the app as a device would: the catalog stand-in on 127.0.0.1, then the activity that the
 * manifest names as launcher.
 */
public final class Launcher {

    private static CatalogServer server;
    private static NetworkInfo network;

    private Launcher() {
    }

    /** Points the app at the catalog stand-in, with no app lists loaded yet. */
    public static void catalog() throws IOException {
        // One server serves every test in the JVM; it is started once and never stopped.
        if (server == null) {
            server = new CatalogServer();
        }
        AppUtils.serverUrl = server.url();
        // The appId the tests load the good lists with. Tests set other ids to make loads fail.
        AppUtils.appId = "YOUR_APP_ID";
        // Fresh empty lists, so nothing from an earlier test shows. They must not be null, because
        // handleBroadcast calls size on the apps list.
        AppUtils.apps = new ArrayList<>();
        AppUtils.exitApps = new ArrayList<>();
    }

    /** The launcher activity, created, started and resumed. */
    public static Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Follows whichever activity the manifest names as launcher, not a fixed class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Takes the device off the network, or back on it. */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            // Saves the current network so online(true) can restore it. If online(true) comes
            // before any online(false), or online(false) is called twice, null is restored and the
            // device stays offline.
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms is about ten seconds. On timeout it returns without failing, so
        // callers must assert afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs the work posted to the main thread, such as the load callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
