/*
 * Holds process-wide static state that screens read and assign directly: the two app lists, two
 * links and the server address. It also wraps the connectivity check and stores strings in a
 * private SharedPreferences file named after the package. The lists start empty and are replaced
 * by assignment, as TestServer does.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import data.AppInfo;

import java.util.ArrayList;

/**
 * The app lists shared by the screens, the app server's address and the saved settings.
 */
public class AppConfig {

    public static ArrayList<AppInfo> exitApps = new ArrayList<>();
    public static ArrayList<AppInfo> moreApps = new ArrayList<>();
    /**
     * Null until assigned. ExitTest shows them taken from the ac_link and privacy_link fields of
     * the saved list JSON.
     */
    public static String acLink;
    public static String privacyLink;
    /** The app server's address, a setting; by default this machine. */
    public static String serverUrl = "http://127.0.0.1:8080/";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private static SharedPreferences getPrefs(Context context) {
        // One preference file per app, named by the package name and shared by every key saved
        // here.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** "" when the key has never been saved. */
    public static String getSavedString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // commit writes synchronously, so a read straight afterwards sees the new value. Its
        // boolean result is ignored.
        getPrefs(context).edit().putString(key, value).commit();
    }
}
