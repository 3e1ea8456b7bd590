package android.support.v4.a;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the short name of the support library's broadcast receiver base.
 */
public abstract class e extends BroadcastReceiver {
}
