/*
 * Starts SplashActivity from the launch intent and checks three things: the three catalog apps it
 * lists, what a tap on a row opens, and that an offline launcher with no cache fills its list once
 * it is back online and a connectivity broadcast arrives. loadedList is shared with CatalogTest.
 */
package ind.onlinedrivinglicenceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        Launcher.catalog();
    }

    static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtName)).getText().toString();
    }

    static RecyclerView loadedList(Activity launcher) throws Exception {
        RecyclerView list = launcher.findViewById(R.id.rvAppList);
        // Waits up to ten seconds for the first row to appear; if none does, the caller's
        // assertions fail.
        Launcher.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void launchShowsTheCatalogApps() throws Exception {
        RecyclerView list = loadedList(Launcher.start());

        assertEquals(3, list.getChildCount());
        assertEquals("RTO Vehicle Info", name(list, 0));
        assertEquals("Fuel Price Today", name(list, 2));
    }

    @Test
    public void tappedAppOpensItsLinkOrToasts() throws Exception {
        Activity launcher = Launcher.start();
        RecyclerView list = loadedList(launcher);

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.trafficquiz", opened.getDataString());

        // With checkActivities on, Robolectric throws for a start that no activity resolves, so
        // the tap on row 0 starts nothing and the app shows the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(0).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkComingBackLoadsTheList() throws Exception {
        Launcher.online(false);
        Activity launcher = Launcher.start();
        RecyclerView list = launcher.findViewById(R.id.rvAppList);
        assertEquals(0, list.getChildCount());

        Launcher.online(true);
        // The broadcast goes to the receiver that the launcher registered in onResume, which makes
        // the list load.
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(3, loadedList(launcher).getChildCount());
    }
}
