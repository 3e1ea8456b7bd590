package com.a.a;

import com.android.volley.VolleyError;

/**
 * Stand-in for the short name of Volley's VolleyError: wraps the real error.
 */
public class s extends VolleyError {

    public s(VolleyError cause) {
        super(cause);
    }
}
