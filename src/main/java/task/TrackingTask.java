/*
 * Sends one GET to the track path through AppListLoader.fetch on the AsyncTask background thread.
 * The caller must pass the app name as the first argument to execute.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;

import loader.AppListLoader;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Reports a first launch to the app server: app name and package name. The answer is not used
 * and a failure is swallowed.
 */
public class TrackingTask extends AsyncTask<String, Void, Void> {

    private final Context context;

    public TrackingTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... appNames) {
        try {
            // Both values are URL-encoded so that spaces or ampersands in the app name cannot
            // break the query; for example, My App becomes My+App. appNames must hold at least one
            // element.
            AppListLoader.fetch("track?app=" + URLEncoder.encode(appNames[0], "UTF-8")
                    + "&package=" + URLEncoder.encode(context.getPackageName(), "UTF-8"));
        } catch (IOException ignored) {
        }
        return null;
    }
}
