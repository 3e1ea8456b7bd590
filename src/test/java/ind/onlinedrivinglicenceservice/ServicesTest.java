/*
 * Follows the launcher's start button to MainActivity's grid of services, then a card to
 * DetailActivity, then its Proceed button to WebActivity. Each screen is built by next from the
 * intent the screen before it started, so extras travel as the app sent them. assertBarAndUp
 * checks each screen's title and up arrow and that pressing up finishes the screen; the offline
 * test shows the banner depends on the network.
 */
package ind.onlinedrivinglicenceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services grid, a service's detail and its web page, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() throws Exception {
        Launcher.catalog();
    }

    /** The activity that from started last, built from the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the class before building, so a start of the wrong screen fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the intent that was sent, so the extras the app put there reach the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertBarAndUp(AppCompatActivity screen, String title) {
        ActionBar bar = screen.getSupportActionBar();
        assertEquals(title, bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Pressing home must finish the screen, as each screen's up handler goes back.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    private static MainActivity services() throws Exception {
        Activity launcher = Launcher.start();
        launcher.findViewById(R.id.btnStart).performClick();
        return next(launcher, MainActivity.class);
    }

    private static DetailActivity detail(int position) throws Exception {
        MainActivity main = services();
        ((RecyclerView) main.findViewById(R.id.rvItemlist)).getChildAt(position).performClick();
        return next(main, DetailActivity.class);
    }

    @Test
    public void buttonOpensTheServicesGrid() throws Exception {
        MainActivity main = services();
        RecyclerView grid = main.findViewById(R.id.rvItemlist);
        // Two columns of four service cards; card 1 is checked for its title and for the drawable
        // its image was made from.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());
        View card = grid.getChildAt(1);
        assertEquals("Driving Licence", ((TextView) card.findViewById(R.id.txtTitle)).getText());
        assertEquals(R.drawable.driving_licence,
                shadowOf(((ImageView) card.findViewById(R.id.ivItem)).getDrawable()).getCreatedFromResId());
        assertBarAndUp(main, "Driving Licence Service");
    }

    @Test
    public void tappedServiceOpensItsDetail() throws Exception {
        DetailActivity detail = detail(2);
        assertEquals("Check the details and validity of a driving licence by its number and date of birth.",
                ((TextView) detail.findViewById(R.id.tvDetail)).getText());
        LinearLayout ads = detail.findViewById(R.id.llAdView);
        // Online, exactly one banner view of class i is added to llAdView.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.i);
        assertBarAndUp(detail, "Licence Status");
    }

    @Test
    public void offlineDetailHasNoBanner() throws Exception {
        Launcher.online(false);
        // The same container stays empty offline, so the banner is added only when the network is
        // up.
        assertEquals(0, ((LinearLayout) detail(0).findViewById(R.id.llAdView)).getChildCount());
    }

    @Test
    public void proceedOpensTheServicePage() throws Exception {
        DetailActivity detail = detail(3);
        detail.findViewById(R.id.btnProceed).performClick();
        WebActivity web = next(detail, WebActivity.class);
        // The URL reached WebView.loadUrl through the Item extra that the detail screen sent.
        assertEquals("https://sarathi.parivahan.gov.in/sarathiservice/applViewStatus.do",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertBarAndUp(web, "Application Status");
    }
}
