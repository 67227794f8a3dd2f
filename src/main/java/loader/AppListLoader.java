/*
 * Runs a GET on an AsyncTask and parses the body's data array into AppInfo objects. It can also
 * save the raw body in preferences, then posts the list to the caller's onAppsLoaded on the main
 * thread. fetch does the HTTP and parseApps does the JSON, and fetch is also called directly by
 * TrackingTask. A failure in either step becomes a null list, so callers must check for null.
 */
package loader;

import android.content.Context;
import android.os.AsyncTask;

import data.AppInfo;
import util.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads an app list from the app server in the background and hands it to the calling screen on
 * the main thread: null when the request fails or the answer can't be parsed.
 */
public class AppListLoader {

    public interface AppListCallback {
        /**
         * fromServer is echoed back from load, so the caller can tell which kind of request this
         * answer belongs to.
         */
        void onAppsLoaded(ArrayList<AppInfo> appInfoList, boolean fromServer);
    }

    /**
     * GETs AppConfig.serverUrl + url. When fromServer is true the answer is saved as "exit_json",
     * which ExitActivity reads when offline.
     */
    public <T extends Context & AppListCallback> void load(final T activity, final String url, final boolean fromServer) {
        // The application context is used for the preference write. The activity itself is still
        // held, but only for the callback.
        final Context context = activity.getApplicationContext();
        new AsyncTask<Void, Void, ArrayList<AppInfo>>() {
            @Override
            protected ArrayList<AppInfo> doInBackground(Void... voids) {
                try {
                    String response = fetch(url);
                    // Parsing happens before saving, so a body that is not JSON with a data array
                    // is never stored and the earlier saved copy stays.
                    ArrayList<AppInfo> apps = parseApps(new JSONObject(response).getJSONArray("data"));
                    if (fromServer) {
                        // This write happens on the background thread.
                        AppConfig.saveString(context, "exit_json", response);
                    }
                    return apps;
                } catch (IOException | JSONException exception) {
                    exception.printStackTrace();
                    // A null result tells onAppsLoaded the load failed; nothing has been saved in
                    // that case.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<AppInfo> apps) {
                // Runs on the main thread even when apps is null, so the callback fires exactly
                // once per load.
                activity.onAppsLoaded(apps, fromServer);
            }
        }.execute();
    }

    /**
     * Every element needs the string fields app_name and package_name. A single missing field
     * throws JSONException for the whole array, so a partial list is never returned. An empty
     * array gives an empty list.
     */
    public ArrayList<AppInfo> parseApps(JSONArray appsJsonArray) throws JSONException {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < appsJsonArray.length(); i++) {
            JSONObject app = appsJsonArray.getJSONObject(i);
            apps.add(new AppInfo(app.getString("app_name"), app.getString("package_name")));
        }
        return apps;
    }

    /** GETs AppConfig.serverUrl + path and returns the body; an answer other than 200 throws. */
    public static String fetch(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverUrl + path).openConnection();
        // Ten seconds each for connecting and for reading. A timeout surfaces as an IOException,
        // which load treats like any other failure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // For an error status, getInputStream throws rather than returning the error body, so
        // callers see an IOException.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return body.toString("UTF-8");
        } finally {
            // Runs even when reading throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
