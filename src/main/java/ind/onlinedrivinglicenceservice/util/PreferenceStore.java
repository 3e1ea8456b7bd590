/*
 * Keeps one shared store that reads and writes strings in the SharedPreferences file named by the
 * app_name string. Each getInstance call replaces the static context and file name used by later
 * reads and writes, so it must run before putValue.
 */
package ind.onlinedrivinglicenceservice.util;

import android.content.Context;
import android.content.SharedPreferences;

import ind.onlinedrivinglicenceservice.R;

public class PreferenceStore {

    private static PreferenceStore instance;
    private static Context context;
    public static String appName;

    public static PreferenceStore getInstance(Context _context){
        context = _context;
        appName = context.getString(R.string.app_name);

        if(instance==null){
            instance = new PreferenceStore();
        }


        return instance;
    }

    public String getValue(String key){
        if(context!=null) {
            SharedPreferences settings = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
            // A missing key returns an empty string, as a null context does.
            return settings.getString(key, "");
        }
        else{
            return "";
        }
    }

    public void putValue(String key,String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(appName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is saved by the time
        // this returns.
        editor.commit();
    }


}
