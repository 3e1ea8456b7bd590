package com.a.a;

/**
 * Stand-in for the short name of Volley's Response: its two listener types.
 */
public class n {

    /** A response listener. */
    public interface b<T> {
        void a(T response);
    }

    /** An error listener. */
    public interface a {
        void a(s error);
    }
}
