package com.google.android.gms.ads;

/**
 * Stand-in for the short name of the AdMob ad request and its builder.
 */
public class c {

    public static class a {

        /** Builds the request. */
        public c a() {
            return new c();
        }
    }
}
