package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the short name of the Audience Network interstitial: no ad ever fills, so it is
 * never loaded and never shows.
 */
public class g implements a {

    public g(Context context, String placementId) {
    }

    /** Listener. */
    public void a(h listener) {
    }

    /** Load. */
    public void a() {
    }

    /** Is loaded. */
    public boolean b() {
        return false;
    }

    /** Show. */
    public void c() {
    }
}
