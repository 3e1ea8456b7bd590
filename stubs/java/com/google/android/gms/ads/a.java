package com.google.android.gms.ads;

/**
 * Stand-in for the short name of the AdMob ad listener; the stand-in ads never call it.
 */
public abstract class a {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
