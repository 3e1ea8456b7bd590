package android.support.v7.app;

/**
 * Stand-in for the short name of the support library's ActionBar: hands on to the real one.
 */
public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up. */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show home. */
    public void b(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
