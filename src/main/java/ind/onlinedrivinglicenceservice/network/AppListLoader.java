/*
 * Fetches app lists from a JSON endpoint with Volley and hands them to the calling Context, which
 * must implement LoadCallback. loadSplash and loadExit each build the URL from AppUtils.serverUrl,
 * the given path and AppUtils.appId. Each stores the raw reply in PreferenceStore and turns its
 * data array into Question objects through parseApps. Results and failures both arrive through the
 * callback, where null stands for a failure. The callback field is reassigned from the context
 * before every call.
 */
package ind.onlinedrivinglicenceservice.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import ind.onlinedrivinglicenceservice.modal.Question;
import ind.onlinedrivinglicenceservice.util.AppUtils;
import ind.onlinedrivinglicenceservice.util.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListLoader {

    LoadCallback callback;
    private PreferenceStore prefs;


    public interface LoadCallback {
        void onSplashLoaded(ArrayList<Question> apps);
        void onExitLoaded(ArrayList<Question> exitApps);
    }

    /**
     * Maps each object's application_name, application_link and icon_link to question, answer and
     * explanation. A missing key or a non-object entry makes the whole result null rather than a
     * partial list: three entries with the second lacking icon_link give null. An empty array
     * gives an empty list.
     */
    public ArrayList<Question> parseApps(JSONArray answers){

        ArrayList<Question> apps = new ArrayList<Question>();
        try {

            for (int i = 0; i < answers.length(); i++) {

                Question app = new Question();
                app.setQuestion(answers.getJSONObject(i).getString("application_name"));

                app.setAnswer(answers.getJSONObject(i).getString("application_link"));
                app.setExplanation(answers.getJSONObject(i).getString("icon_link"));
                apps.add(app);
            }
        } catch (Exception e) {
            apps = null;
        }
        return apps;
    }

    public void loadSplash(final Context context, String path) {

        // Rebinds the shared PreferenceStore to this context so that the response listener later
        // writes through it.
        prefs = PreferenceStore.getInstance(context);

        try {

            // A new request queue is made on every call. The request runs asynchronously, so this
            // method returns before any callback fires.
            RequestQueue queue = Volley.newRequestQueue(context);

            // For example, path "/a" and appId "x" give serverUrl + "/a/x"; the path must supply
            // its own leading slash.
            String url = AppUtils.serverUrl + path + "/" + AppUtils.appId;

            queue.add(new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {


                                Log.e("reponse v splash",response.toString());

                                if (response != null) {

                                    // The raw reply is saved under splash1_json before the links
                                    // are read. It is therefore stored even when a missing link
                                    // key sends null to the callback.
                                    prefs.putValue("splash1_json", response.toString());
                                    // Publishes the links through AppUtils statics for other code.
                                    // If either key is absent, getString throws into the catch
                                    // below.
                                    AppUtils.privacyLink = response.getString("privacy_link");
                                    AppUtils.acLink = response.getString("ac_link");

                                    JSONArray answers = response
                                            .getJSONArray("data");
                                    if (answers != null) {

                                        // The context must implement LoadCallback. The cast is
                                        // redone before each call because the callback field is
                                        // shared with loadExit.
                                        callback = (LoadCallback) context;
                                        // parseApps returns null if any entry is malformed, so the
                                        // callback can receive null from this branch too.
                                        callback.onSplashLoaded(parseApps(answers));
                                    }
                                } else {
                                    callback = (LoadCallback) context;
                                    callback.onSplashLoaded(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback = (LoadCallback) context;
                                callback.onSplashLoaded(null);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network, timeout and HTTP errors end here and report null, just as a bad
                    // reply does.
                    Log.e("Error", "Error: " + error.getMessage());
                    callback = (LoadCallback) context;
                    callback.onSplashLoaded(null);
                }
            }));
        } catch (Exception e) {
            // Failures while setting up the queue or the request are reported the same way, with
            // null.
            e.printStackTrace();
            callback = (LoadCallback) context;
            callback.onSplashLoaded(null);
        }
    }

    /**
     * Follows the same flow as loadSplash against the given exit path. It stores the reply under
     * exit_json, reads no links and reports through onExitLoaded.
     */
    public void loadExit(final Context context,String path){

        prefs = PreferenceStore.getInstance(context);

        try {

            RequestQueue queue = Volley.newRequestQueue(context);

            String url = AppUtils.serverUrl + path + "/" + AppUtils.appId;

            queue.add(new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                Log.e("reponse v exit",response.toString());

                                if (response != null) {

                                    prefs.putValue("exit_json", response.toString());
                                    JSONArray answers = response
                                            .getJSONArray("data");
                                    if (answers != null) {

                                        callback = (LoadCallback) context;
                                        callback.onExitLoaded(parseApps(answers));
                                    }
                                } else {
                                    callback = (LoadCallback) context;
                                    callback.onExitLoaded(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                callback = (LoadCallback) context;
                                callback.onExitLoaded(null);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Error", "Error: " + error.getMessage());
                    callback = (LoadCallback) context;
                    callback.onExitLoaded(null);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            callback = (LoadCallback) context;
            callback.onExitLoaded(null);

        }

    }
}
