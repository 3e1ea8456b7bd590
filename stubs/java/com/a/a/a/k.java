package com.a.a.a;

import android.content.Context;

import com.a.a.m;
import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the short name of Volley's toolbox class Volley.
 */
public class k {

    /** A new started request queue. */
    public static m a(Context context) {
        return new m(Volley.newRequestQueue(context));
    }
}
