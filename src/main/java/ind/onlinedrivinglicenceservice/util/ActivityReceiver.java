/*
 * Forwards any broadcast to the screen given at construction: a SplashActivity gets
 * handleBroadcast and an ExitActivity gets loadApps. The received intent and context are ignored.
 */
package ind.onlinedrivinglicenceservice.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import ind.onlinedrivinglicenceservice.ExitActivity;
import ind.onlinedrivinglicenceservice.SplashActivity;

public class ActivityReceiver extends WakefulBroadcastReceiver {

    Context context;

    /**
     * With this constructor the context stays null, so onReceive does nothing.
     */
    public ActivityReceiver(){

    }

    public ActivityReceiver(Context context){
        this.context=context;
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        if(context instanceof SplashActivity){
            ((SplashActivity)context).handleBroadcast();
        }
        else if(context instanceof ExitActivity){
            ((ExitActivity)context).loadApps();
        }

    }
}
