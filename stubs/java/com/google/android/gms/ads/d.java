package com.google.android.gms.ads;

/**
 * Stand-in for the short name of the AdMob ad size, in dp.
 */
public class d {

    final int width;
    final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
