package com.facebook.ads;

/**
 * Stand-in for the short name of the Audience Network interstitial listener; the stand-in ads
 * never call it.
 */
public interface h {

    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
