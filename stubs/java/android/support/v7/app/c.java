package android.support.v7.app;

import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the short name of the support library's AppCompatActivity: hands on to the real
 * one.
 */
public class c extends AppCompatActivity {

    /** Sets the toolbar as the support action bar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support action bar, or null when there is none. */
    public a f() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a(bar);
    }
}
