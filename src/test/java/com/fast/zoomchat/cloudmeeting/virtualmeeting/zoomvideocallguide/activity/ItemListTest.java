/*
 * Tests the guide list and topic screens. ItemListActivity is expected to show eight topics from
 * its titles and descriptions lists and a native ad card controlled by the static AdRequest.fill
 * flag. It is also expected to log interstitials under the AdsStandIn tag, two entries per
 * interstitial shown. A tap must always open ItemDetailActivity with the topic's title and
 * description extras.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {

    @After
    public void fillOn() {
        // fill is static, so without this reset a test that turns it off would affect every later
        // test.
        AdRequest.fill = true;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int interstitialEvents() {
        // Counts all entries under AdsStandIn; one interstitial adds two.
        return ShadowLog.getLogsForTag("AdsStandIn").size();
    }

    @Test
    public void listShowsTopicsAndAdAndATapOpensTheTopicWithAnInterstitial() {
        ActivityController<ItemListActivity> controller = Robolectric.buildActivity(ItemListActivity.class).setup();
        // Idling runs posted work, such as the ad load, before anything is checked.
        shadowOf(getMainLooper()).idle();
        ItemListActivity list = controller.get();
        ListView listView = list.findViewById(R.id.listviewitem);
        assertEquals(8, listView.getAdapter().getCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals(list.titles.get(0), text(row, R.id.firsttitle));
        // The row shows the trimmed description, while the intent extra checked below carries it
        // untrimmed.
        assertEquals(list.descriptions.get(0).trim(), text(row, R.id.title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals("Test Ad", text(list.getWindow().getDecorView(), R.id.ad_headline));

        shadowOf(listView).performItemClick(2);
        Intent topic = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(list.titles.get(2), topic.getStringExtra("title"));
        assertEquals(list.descriptions.get(2), topic.getStringExtra("description"));
        // Two entries, from the one interstitial this first tap showed.
        assertEquals(2, interstitialEvents());

        shadowOf(listView).performItemClick(3);
        assertEquals(ItemDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Still two: a second tap within the same resume opens the topic without a new
        // interstitial.
        assertEquals(2, interstitialEvents());

        // Pausing and resuming lets the screen ready another interstitial, so the next tap shows
        // one and the count goes from 2 to 4.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        shadowOf(listView).performItemClick(3);
        assertEquals(4, interstitialEvents());
    }

    @Test
    public void withoutFillTheAdCardIsGoneAndATapStillOpensTheTopic() {
        // With no fill, the card must be gone, and taps must still open topics with no
        // interstitial.
        AdRequest.fill = false;
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.cv_native_ad).getVisibility());
        shadowOf((ListView) list.findViewById(R.id.listviewitem)).performItemClick(0);
        assertEquals(list.titles.get(0), shadowOf(list).getNextStartedActivity().getStringExtra("title"));
        assertEquals(0, interstitialEvents());
    }

    @Test
    public void topicScreenShowsTitleAndDescription() {
        // The extras are set on the intent directly, with the same keys ItemListActivity sends, so
        // the topic screen is tested on its own.
        Intent intent = new Intent().putExtra("title", "How do I log in").putExtra("description", "Use your email.");
        ItemDetailActivity topic = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        assertEquals("How do I log in", text(topic.getWindow().getDecorView(), R.id.detail_title));
        assertEquals("Use your email.", text(topic.getWindow().getDecorView(), R.id.detail_description));
    }
}
