package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the short name of the AdMob interstitial: no ad ever fills, so it is never loaded
 * and never shows.
 */
public class h {

    public h(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Listener. */
    public void a(a listener) {
    }

    /** Load. */
    public void a(c request) {
    }

    /** Is loaded. */
    public boolean a() {
        return false;
    }

    /** Show. */
    public void b() {
    }
}
