/*
 * Tests MoreAppsActivity against the served sample data in three cases. Online, it lists three
 * apps and a tap opens the store page. Offline, it makes no request and hides the list. A server
 * without the list gives an empty one. Every test must assign server, because the After method
 * stops it without a null check.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private TestServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MoreAppsActivity moreApps;

    private RecyclerView startMoreApps() {
        moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The activity starts its load during setup. runBackground lets that load finish and
        // delivers the callback.
        server.runBackground();
        return moreApps.findViewById(R.id.rvApplist);
    }

    @Test
    public void onlineShowsTheServersAppsAndATapOpensTheStorePage() throws Exception {
        server = new TestServer(TestServer.SAMPLE_DATA);
        RecyclerView list = startMoreApps();
        // These are the sample data's names in order; position 1, the weather app, is the one
        // tapped below.
        List<String> names = Arrays.asList("Sample Notes", "Sample Weather", "Sample Puzzle");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(names.size(), list.getChildCount());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), ((TextView) list.getChildAt(i)).getText().toString());
            assertEquals(names.get(i), AppConfig.moreApps.get(i).getAppName());
        }
        list.getChildAt(1).performClick();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Built from the package com.example.weather, as MoreAppsAdapter builds it.
        assertEquals("market://details?id=com.example.weather", store.getDataString());
    }

    @Test
    public void offlineRequestsAndShowsNothing() throws Exception {
        server = new TestServer(TestServer.SAMPLE_DATA);
        TestServer.goOffline();
        RecyclerView list = startMoreApps();
        assertTrue(server.server.hits.isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        // Offline, no adapter is set at all. This differs from the empty-server case below, which
        // sets an adapter with zero items.
        assertNull(list.getAdapter());
    }

    @Test
    public void aServerWithoutTheListLeavesAnEmptyList() throws Exception {
        server = new TestServer(null);
        RecyclerView list = startMoreApps();
        // One request is made and fails, yet an adapter with no items is still set and moreApps
        // stays empty.
        assertEquals(1, server.server.hits.size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppConfig.moreApps.isEmpty());
    }
}
