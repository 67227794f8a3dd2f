/*
 * Sets up each test's networking. It starts AppServer over a folder of files and points
 * AppConfig.serverUrl at it. It clears the shared lists and links so tests cannot see each other's
 * data, and routes AsyncTask work to a paused executor. Tests create it before starting
 * activities, call runBackground to let loads finish, and stop it afterwards.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.AppServer;
import util.AppConfig;

/**
 * The app-server stand-in on a free port, AppConfig pointed at it and reset, and the app's
 * AsyncTasks held until runBackground().
 */
public class TestServer {

    public static final File SAMPLE_DATA = new File("stubs/data");

    public final AppServer server;
    private final PausedExecutorService background = new PausedExecutorService();

    /** Serves dir, or an empty folder when dir is null. */
    public TestServer(File dir) throws IOException {
        // Port 0 is passed and the address is built from server.port(), so the real port always
        // comes from the server.
        server = new AppServer(0, dir != null ? dir : Files.createTempDirectory("empty").toFile());
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        AppConfig.exitApps = new ArrayList<>();
        AppConfig.moreApps = new ArrayList<>();
        AppConfig.acLink = null;
        AppConfig.privacyLink = null;
        // Held here, no AsyncTask reaches the server until runBackground is called.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the background work started so far, then what it posts to the main thread. */
    public void runBackground() {
        // The order matters: background results post onPostExecute to the main looper, and only
        // the idle call runs it.
        background.runAll();
        shadowOf(getMainLooper()).idle();
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes AppConfig.isOnline return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public void stop() {
        server.stop();
        // shutdownNow drops any held tasks that never ran.
        background.shutdownNow();
    }
}
