package ind.onlinedrivinglicenceservice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void launchShowsTheCatalogApps() throws Exception {
        Activity launcher = Launcher.start();
        RecyclerView list = launcher.findViewById(R.id.rvAppList);
        Launcher.waitFor(() -> list.getChildCount() > 0);

        assertEquals(3, list.getChildCount());
        assertEquals("RTO Vehicle Info", name(list, 0));
        assertEquals("Fuel Price Today", name(list, 2));
    }
}
