/*
 * Exercises AppListLoader and both screens against the local catalog server. Before each test,
 * Launcher.catalog points the app at that server and empties the shared AppUtils lists. The
 * failure test gives three app ids to the loader directly and records each callback. The other
 * tests load both lists once, then check what a fresh launcher and exit screen show when the
 * catalog later fails or the device is offline.
 */
package ind.onlinedrivinglicenceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ind.onlinedrivinglicenceservice.modal.Question;
import ind.onlinedrivinglicenceservice.network.AppListLoader;
import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.util.PreferenceStore;

/** Catalog failures and the offline caches of the launcher and exit screens. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** A caller of AppListLoader that keeps what reaches it. */
    static class Recorder extends ContextWrapper implements AppListLoader.LoadCallback {
        /**
         * One entry per callback, in arrival order; a failed load adds null, so failures still
         * count toward the two results awaited.
         */
        final List<ArrayList<Question>> results = new ArrayList<>();

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSplashLoaded(ArrayList<Question> apps) {
            results.add(apps);
        }

        @Override
        public void onExitLoaded(ArrayList<Question> exitApps) {
            results.add(exitApps);
        }
    }

    @Before
    public void setUp() throws Exception {
        Launcher.catalog();
    }

    private static String cached(String key) {
        return PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getValue(key);
    }

    private static RecyclerView.Adapter launcherApps(Activity launcher) {
        return ((RecyclerView) launcher.findViewById(R.id.rvAppList)).getAdapter();
    }

    private static ListAdapter exitApps() {
        return ((GridView) Robolectric.buildActivity(ExitActivity.class).setup().get()
                .findViewById(R.id.gvAppList)).getAdapter();
    }

    /** Loads both lists from the catalog, which keeps them in AppUtils and in the caches. */
    private static void loadBoth() throws Exception {
        LauncherTest.loadedList(Launcher.start());
        ExitTest.loadedGrid(Robolectric.buildActivity(ExitActivity.class).setup().get());
        // Beyond the visible grid, the shared static list must hold both exit apps.
        assertEquals(2, AppUtils.exitApps.size());
    }

    @Test
    public void failuresReachTheScreensAsNothing() throws Exception {
        for (String appId : new String[]{"unknown", "bad_body", "missing_key"}) {
            AppUtils.appId = appId;
            Recorder recorder = new Recorder();
            new AppListLoader().loadSplash(recorder, AppUtils.splashPath);
            new AppListLoader().loadExit(recorder, AppUtils.exitPath);
            // Waits for both callbacks for up to ten seconds; if too few arrive, the assertion
            // below fails on the list itself.
            Launcher.waitFor(() -> recorder.results.size() == 2);
            // The app id is the assertion message, so a failure names its case.
            assertEquals(appId, Arrays.asList(null, null), recorder.results);
        }

        // The list with a malformed entry was cached all the same; offline it shows nothing.
        Launcher.online(false);
        // Offline, the launcher parses splash1_json; a null adapter means no list reached
        // showApps.
        assertNull(launcherApps(Launcher.start()));
        assertNull(exitApps());
    }

    @Test
    public void loadedListsShowAtOnceAndStayWhenTheCatalogFails() throws Exception {
        loadBoth();
        AppUtils.appId = "missing_key";

        Activity launcher = Launcher.start();
        ListAdapter exit = exitApps();
        // The launcher shows the three apps kept in AppUtils.apps at once, from handleBroadcast,
        // without waiting for the catalog.
        assertEquals(3, launcherApps(launcher).getItemCount());
        assertEquals(2, exit.getCount());
        // Both caches gaining this text marks that the failing answers have arrived and been
        // cached; the counts must be unchanged after them.
        Launcher.waitFor(() -> cached("splash1_json").contains("No Icon") && cached("exit_json").contains("No Icon"));
        assertEquals(3, launcherApps(launcher).getItemCount());
        assertEquals(2, exit.getCount());
    }

    @Test
    public void offlineScreensShowTheCachedLists() throws Exception {
        loadBoth();
        // Empties the AppUtils lists, so the counts below can only come from the caches that
        // loadBoth wrote.
        Launcher.catalog();
        Launcher.online(false);

        assertEquals(3, launcherApps(Launcher.start()).getItemCount());
        assertEquals(2, exitApps().getCount());
    }
}
