package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Stand-in for the short name of Volley's RequestQueue: hands on to the real one.
 */
public class m {

    private final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    /** Adds a request to the queue. */
    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
