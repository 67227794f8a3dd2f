/*
 * Tests ExitActivity in three cases: loading its grid online from the server, rebuilding it
 * offline from the saved exit_json copy, and the back path through ThankYouActivity. Loads are
 * triggered by a connectivity broadcast, which ConnectivityReceiver turns into
 * checkConnectionAndLoad. Running the held AsyncTasks then finishes them.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private TestServer server;
    private ExitActivity exit;

    @After
    public void stopServer() {
        // The back test never creates a server, so this guard prevents a null dereference there.
        if (server != null) {
            server.stop();
        }
    }

    /** Sends the connectivity broadcast and runs what it starts. */
    private RecyclerView connectivityChanged() {
        // The broadcast reaches the registered receiver only when the main looper is idled. The
        // load that receiver starts then needs runBackground.
        exit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        server.runBackground();
        return exit.findViewById(R.id.rvAppList);
    }

    private static String name(RecyclerView grid, int position) {
        // The cast assumes the root view of item_app is the name TextView itself.
        return ((TextView) grid.getChildAt(position)).getText().toString();
    }

    @Test
    public void onlineShowsTheServersExitListInThreeColumnsAndSavesIt() throws Exception {
        server = new TestServer(TestServer.SAMPLE_DATA);
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RecyclerView grid = connectivityChanged();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The saved copy is read back and used as the expectation, so the test checks that the
        // stored list, the grid names and exitApps all agree: six entries in the sample data.
        JSONArray saved = new JSONObject(AppConfig.getSavedString(exit, "exit_json")).getJSONArray("data");
        assertEquals(6, saved.length());
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < saved.length(); i++) {
            assertEquals(saved.getJSONObject(i).getString("app_name"), name(grid, i));
            assertEquals(saved.getJSONObject(i).getString("package_name"), AppConfig.exitApps.get(i).getPackageName());
        }
    }

    @Test
    public void offlineRebuildsTheGridFromTheSavedListAndKeepsItWithoutData() throws Exception {
        // The server folder is empty, and combined with goOffline no request should be made at
        // all.
        server = new TestServer(null);
        TestServer.goOffline();
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Two apps plus both links, so the offline path can be checked for the list and for the
        // links.
        AppConfig.saveString(exit, "exit_json", "{\"ac_link\": \"https://example.com/a\", \"privacy_link\": \"https://example.com/p\","
                + " \"data\": [{\"app_name\": \"One\", \"package_name\": \"com.example.one\"},"
                + " {\"app_name\": \"Two\", \"package_name\": \"com.example.two\"}]}");
        RecyclerView grid = connectivityChanged();
        assertEquals(2, grid.getChildCount());
        assertEquals("One", name(grid, 0));
        assertEquals("Two", name(grid, 1));
        assertEquals("https://example.com/a", AppConfig.acLink);
        assertEquals("https://example.com/p", AppConfig.privacyLink);

        // A copy with no data array fails to parse, and the grid must keep its two rows rather
        // than empty.
        AppConfig.saveString(exit, "exit_json", "{\"ac_link\": \"https://example.com/b\"}");
        grid = connectivityChanged();
        assertEquals(2, grid.getAdapter().getItemCount());
        // Offline, nothing ever reached the server.
        assertTrue(server.server.hits.isEmpty());
    }

    @Test
    public void backOpensTheThankYouScreenWhichAnswersOk() {
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Back must start ThankYouActivity without finishing, because the exit screen waits for
        // its result.
        exit.onBackPressed();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(exit.isFinishing());

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, next).setup().get();
        assertEquals(thanks.getString(R.string.thank_you), ((TextView) thanks.findViewById(R.id.tv_thank_you)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(thanks).getResultCode());
        // Feeds RESULT_OK back as if ThankYouActivity had finished. Only then does the exit screen
        // finish, passing RESULT_OK on to its own caller.
        shadowOf(exit).receiveResult(next, shadowOf(thanks).getResultCode(), null);
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
    }
}
