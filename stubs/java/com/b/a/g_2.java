package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the short names of Glide 3.7.0's with, load and request builder: hands on to the
 * real Glide.
 */
public class g_2 {

    private final RequestManager manager;
    private DrawableRequestBuilder<String> request;

    private g_2(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(activity). */
    public static g_2 a(Activity activity) {
        return new g_2(Glide.with(activity));
    }

    /** Glide.with(context). */
    public static g_2 b(Context context) {
        return new g_2(Glide.with(context));
    }

    /** load(url). */
    public g_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    /** centerCrop(). */
    public g_2 h() {
        request = request.centerCrop();
        return this;
    }

    /** crossFade(). */
    public g_2 a() {
        request = request.crossFade();
        return this;
    }

    /** placeholder(resId). */
    public g_2 a(int placeholder) {
        request = request.placeholder(placeholder);
        return this;
    }

    /** into(imageView). */
    public void a(ImageView view) {
        request.into(view);
    }
}
