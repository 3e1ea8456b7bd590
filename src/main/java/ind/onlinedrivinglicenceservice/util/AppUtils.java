/*
 * Holds app-wide static state and helpers. This covers the cached app lists, the server address
 * parts that AppListLoader joins into request URLs, and the privacy and ac links that loadSplash
 * fills in. It also builds the local ListModel list from resource arrays and checks network
 * connectivity.
 */
package ind.onlinedrivinglicenceservice.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ind.onlinedrivinglicenceservice.R;
import ind.onlinedrivinglicenceservice.modal.ListModel;
import ind.onlinedrivinglicenceservice.modal.Question;

import java.util.ArrayList;

public class AppUtils {

    public static ArrayList<Question> apps = new ArrayList<Question>();
    public static ArrayList<Question> exitApps = new ArrayList<Question>();

    public static String appId = "YOUR_APP_ID";
    public static String serverUrl = "https://appcatalog.example/diversity/service";

    public static String splashPath = "/app_link/indian_apps_splash";

    public static String exitPath = "/app_link/indian_apps_exit";

    public static String privacyLink = "";
    public static String acLink = "";

    /**
     * Builds one ListModel per uris entry, pairing the same index across images, titles and
     * descriptions. Titles and descriptions need at least as many entries or an index exception is
     * thrown, and a missing image id becomes -1.
     */
    public static ArrayList<ListModel> loadLocalList(Context context){
        String[] descriptions =context.getResources().getStringArray(R.array.descriptions);
        String[] titles = context.getResources().getStringArray(R.array.titles);
        String[] uris = context.getResources().getStringArray(R.array.uris);

        TypedArray images = context.getResources().obtainTypedArray(R.array.images);
        ArrayList<ListModel> lists = new ArrayList<ListModel>();
        for(int i = 0; i < uris.length; i++){
            lists.add(new ListModel(images.getResourceId(i, -1), titles[i], descriptions[i], uris[i]));
        }
        // Recycled only after every resource id has been copied out, since the TypedArray cannot
        // be read afterwards.
        images.recycle();

        return lists;
    }

    public static Boolean isNetworkAvailable(Context context){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false rather than throwing when there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
