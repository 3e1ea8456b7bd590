package com.facebook.ads;

/**
 * Stand-in for the short name of the Audience Network ad error.
 */
public class c {
}
