/*
 * Drives ExitActivity as the launcher's back key opens it, covering its grid of two catalog apps,
 * the Yes and No buttons, a tap on an app and a reload when the network returns. openExit sets
 * launcher and opened, which the result checks reuse, so it must run first wherever those are
 * read. The exit screen's result code is handed to the launcher with receiveResult to see whether
 * SplashActivity finishes.
 */
package ind.onlinedrivinglicenceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private Activity launcher;
    /**
     * The intent the launcher sent along with its request code; receiveResult matches the result
     * back to that request through it.
     */
    private IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        Launcher.catalog();
    }

    /** The exit screen, opened by the back key on the launcher. */
    private ExitActivity openExit() throws Exception {
        launcher = Launcher.start();
        launcher.onBackPressed();
        opened = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Built from the launcher's own intent, so the screen starts as the back key would start
        // it.
        return Robolectric.buildActivity(ExitActivity.class, opened.intent).setup().get();
    }

    static GridView loadedGrid(Activity exit) throws Exception {
        GridView grid = exit.findViewById(R.id.gvAppList);
        Launcher.waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void yesClosesTheApp() throws Exception {
        ExitActivity exit = openExit();
        GridView grid = loadedGrid(exit);
        assertEquals(2, grid.getChildCount());
        assertEquals("Toll Tax Finder", ((TextView) grid.getChildAt(1).findViewById(R.id.txtName)).getText());

        // The exit screen's own back key leaves it open; the buttons are what finish it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        // Robolectric does not deliver the result here, so it is passed by hand; the code that Yes
        // sets makes the launcher finish too.
        shadowOf(launcher).receiveResult(opened.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void noReturnsToTheLauncher() throws Exception {
        ExitActivity exit = openExit();

        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        // The code that No sets is not RESULT_OK, so the launcher stays.
        shadowOf(launcher).receiveResult(opened.intent, shadowOf(exit).getResultCode(), null);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void tappedAppOpensItsLink() throws Exception {
        ExitActivity exit = openExit();
        GridView grid = loadedGrid(exit);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.roadsigns", intent.getDataString());
    }

    @Test
    public void networkComingBackLoadsTheApps() throws Exception {
        Launcher.online(false);
        ExitActivity exit = openExit();
        GridView grid = exit.findViewById(R.id.gvAppList);
        // Offline, and with no list cached in this test, the grid starts empty.
        assertEquals(0, grid.getChildCount());

        Launcher.online(true);
        // The broadcast reaches the receiver that the exit screen registered; now that the device
        // is online again, the list loads.
        exit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(2, loadedGrid(exit).getChildCount());
    }
}
