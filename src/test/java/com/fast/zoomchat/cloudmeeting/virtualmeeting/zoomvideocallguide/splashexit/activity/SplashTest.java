/*
 * Tests both splash screens, with the sample server running for every test. It covers the skip
 * button after its countdown, the terms check box that gates skip, the first-launch report with
 * its gm preference flag, and the second splash's three exits.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.TestServer;
import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.activity.ItemListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer(TestServer.SAMPLE_DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private FirstSplashActivity startSplashPastCountdown() {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Six seconds of main-looper time run the countdown far enough for skip to be shown and
        // enabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        View skip = splash.findViewById(R.id.iv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.isEnabled());
        return splash;
    }

    @Test
    public void skipWithTermsCheckedShowsInterstitialAndOpensSecondSplash() {
        FirstSplashActivity splash = startSplashPastCountdown();
        splash.findViewById(R.id.iv_skip).performClick();
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Two AdsStandIn entries mean one interstitial, as in ItemListTest.
        assertEquals(2, ShadowLog.getLogsForTag("AdsStandIn").size());
    }

    @Test
    public void skipWithTermsUncheckedOnlyShowsToast() {
        FirstSplashActivity splash = startSplashPastCountdown();
        // The terms box starts ticked, so one tap unticks it.
        splash.findViewById(R.id.iv_check).performClick();
        splash.findViewById(R.id.iv_skip).performClick();
        assertEquals("Please Checked Terms of Service.", ShadowToast.getTextOfLatestToast());
        // With the terms unticked, skip starts nothing and the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    private List<String> trackHits() {
        List<String> tracks = new ArrayList<>();
        // Keeps only the request paths that start with /track, leaving out list loads the same
        // screen makes.
        for (String hit : new ArrayList<>(server.server.hits)) {
            if (hit.startsWith("/track")) {
                tracks.add(hit);
            }
        }
        return tracks;
    }

    @Test
    public void firstLaunchOnlineReportsOnce() throws Exception {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Running the held tasks sends the report, and exactly one must arrive.
        server.runBackground();
        List<String> tracks = trackHits();
        assertEquals(1, tracks.size());
        // The app name is matched in URL-encoded form, as TrackingTask sends it.
        assertTrue(tracks.get(0).contains("app=" + URLEncoder.encode(splash.getString(R.string.app_name), "UTF-8")));
        // After a successful online report, gm reads 1.
        assertEquals("1", splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));
    }

    @Test
    public void firstLaunchOfflineReportsNothingAndKeepsZero() {
        TestServer.goOffline();
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        server.runBackground();
        assertTrue(trackHits().isEmpty());
        // Offline, gm is still written, as 0, rather than left missing.
        assertEquals("0", splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));
    }

    @Test
    public void secondSplashStartsListMoreAppsAndExit() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.findViewById(R.id.btn_start).performClick();
        assertEquals(ItemListActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Back both starts the exit screen and finishes this one.
        second.onBackPressed();
        Intent exit = shadowOf(second).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
