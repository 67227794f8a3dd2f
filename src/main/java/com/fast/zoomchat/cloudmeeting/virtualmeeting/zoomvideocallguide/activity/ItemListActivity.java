/*
 * Shows a fixed list of eight guide topics, opens a detail screen for the tapped one, and shows
 * AdMob ads around that. onCreate requests a native ad into native_ad_container, fills the
 * parallel titles and descriptions lists, and wires the list tap. populateAdView maps a loaded
 * native ad onto the small ad layout. onResume creates and loads a fresh interstitial each time
 * the screen returns to the front, and a list tap shows it only once it has finished loading. The
 * ad listener clears interstitialAd when the ad is closed or fails, so that instance is not shown
 * again before the next onResume creates a new one.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.list.TitleListAdapter;

import java.util.ArrayList;

public class ItemListActivity extends AppCompatActivity
{
    /**
     * Body texts, index-aligned with titles: entry i of each list belongs to the same topic, and
     * the two are handed together to ItemDetailActivity.
     */
    ArrayList<String> descriptions = new ArrayList<>();
    /**
     * Replaced on every onResume and set to null by its listener after a close or a load failure,
     * which is why showInterstitialAd checks for null first.
     */
    private InterstitialAd interstitialAd;
    private ListView listView;
    /**
     * Row titles for the list. A tap at position p reads entry p of both this list and
     * descriptions, so both must hold the same count, here eight.
     */
    ArrayList<String> titles = new ArrayList<>();

    /**
     * Creates a new InterstitialAd for the unit id in R.string.admob_interstitial and starts
     * loading it. The outcome arrives later through the listener, so isLoaded() is false until the
     * SDK reports a load.
     */
    private void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override 
            public void onAdClosed() {
                super.onAdClosed();
                // Dropping the reference after close means later taps show no ad until onResume
                // loads a new one, which happens as this screen comes back into view.
                ItemListActivity.this.interstitialAd = null;
            }

            @Override 
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Clearing it on failure makes showInterstitialAd skip the ad rather than query an
                // instance that will not load.
                ItemListActivity.this.interstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override 
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override 
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override 
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Binds each asset of nativeAd to its child view inside adView, which is inflated from
     * s_ad_unit_admob_small. Optional assets (icon, price, store, stars, advertiser) are hidden
     * when null, and the rest are filled with text or drawables.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The video controller decides which of the two media views is used below.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override 
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // On the non-video path the first element of nativeAd.getImages() is drawn, so that list
        // must not be empty there.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Registers each asset view with adView, and the getXxxView() calls that follow read these
        // back. Every id used here must exist in the inflated layout, or those casts and setters
        // get a null view.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            // The icon uses GONE so it frees its space. The other optional views below use
            // INVISIBLE, so a missing price, store, rating or advertiser leaves a blank slot of
            // the same size.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Comes last, after every asset view is registered and filled, so the SDK receives the
        // view fully set up when the ad is attached.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Without an instance, or when it is not loaded, the tap only opens the detail screen.
     */
    private void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Requests one native ad for nativeAdContainer. The cv_native_ad card is hidden when the load
     * fails and made visible in the onAdLoaded() override.
     */
    public void loadNativeAd(final LinearLayout nativeAdContainer) {
        // Built with this activity as Context and the unit id in R.string.admob_native. The
        // loaded-ad listener, the options and the ad listener are all set on the builder before
        // build() at the end.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override 
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated with a null parent, so it takes no layout params from nativeAdContainer
                // until addView. removeAllViews first means a later load replaces the ad rather
                // than stacking a second one.
                UnifiedNativeAdView adViewAdmob = (UnifiedNativeAdView) ItemListActivity.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                ItemListActivity.this.populateAdView(nativeAd, adViewAdmob);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adViewAdmob);
            }
        });
        // Default video settings are attached so that ads with video content, which take the
        // MediaView branch of populateAdView, use the SDK defaults.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new AdListener() {
            @Override 
            public void onAdFailedToLoad(int errorCode) {
                // The card is looked up in the activity layout, not in nativeAdContainer, so
                // R.id.cv_native_ad must exist in activity_item_list.
                ItemListActivity.this.findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override 
            public void onAdLoaded() {
                super.onAdLoaded();
                ItemListActivity.this.findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        });
        // Starts the single request. The result comes back asynchronously to the two listeners
        // above.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        // loadNativeAd runs before the lists are filled, which is harmless because its callbacks
        // touch only the ad views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        loadNativeAd(findViewById(R.id.native_ad_container));
        // Order matters: the i-th title added here pairs with the i-th description added below,
        // giving eight pairs, indexes 0 to 7.
        this.titles.add("What is Zoom");
        this.titles.add("How do I begin");
        this.titles.add("Where do I find the desktop or mobile app");
        this.titles.add("What do I do after I launch the app");
        this.titles.add("How do I log in");
        this.titles.add("How do I start a meeting");
        this.titles.add("How do I configure the settings");
        this.titles.add("What can I do in a meeting");
        this.descriptions.add("\t\t\t\t\tZoom provides the first Unified Meeting Experience platform that brings HD video conferencing, mobility and web meetings together as a free cloud service.\n\n\t\t\t\t\tSo you can have crystal-clear video conversation and high quality screen sharing, anytime, from anywhere, with up to 25 people or rooms.\n\n\t\t\t\t\tIt is available for Windows, Mac, iOS, Android and works with PSTN and H.323/SIP room systems.\n\n\t\t\t\t\tZoom released licensing that will allow additional capacity in the 1st quarter of 2014.");
        this.descriptions.add("\t\t\t\t\tTo begin, simply go to http://zoom.us and click on Sign up.\n\n\t\t\t\t\tFrom there you can enter your first and last name, and your e-mail address to sign up.\n\n\t\t\t\t\tAdditionall functionality will be added in the next few months that will allow you to use youre NLU username and password.");
        this.descriptions.add("\t\t\t\t\tOnce you have signed up or logged in, click on Host a Meeting, the desktop app will auto-download.\n\n\t\t\t\t\tAlternatively, you can click on the download footer link at http://zoom.us.\n\n\t\t\t\t\tFor iOS, vist the Apple App Store or by searching 'zoom' For Android, visit Google Play or by searching 'zoom HD meetings'.");
        this.descriptions.add("\t\t\t\t\tAfter you launch the app, you have two options. You can Join a meeting, or Host a meeting. If you do not wish to log in, and just want to join a meeting in progress click on Join a meeting. If you would like to log in and start you own meeting, click on Host a meeting.\n\n\t\t\t\t\tNote: The client version number is located on the bottom right-hand corner of this dialog box.");
        this.descriptions.add("\t\t\t\t\tTo log in, you can use the email and password that you have created, or use your Google (Gmail or Google App) or Facebook account. Tip: If you have not created a user email and password, please click on 'Sign Up' to create a zoom account.\n\n\t\t\t\t\t Note: if you have a zoom account, but cannot remember your password. Please select 'Forgot your password'");
        this.descriptions.add("\t\t\t\t\tOnce you have logged in, you will see the main dialog box as shown below. The default tab is 'Home'.\n\nYou can:\n\n\u2022 Click on Video Meeting to start an instant zoom meeting \n\n\u2022Click on Screen Share Meeting to start a meeting while sharing your 'desktop' or 'application' \n\n\u2022 Click on Schedule to set up a future meeting (to learn more about scheduling meetings, click here) 5 | P a g e \uf0b7 Click on Join to join a meeting that has already been started (to learn more about joining a meeting, click here) My Meetings The 'My Meeting' tab shows your upcoming scheduled or recurring meetings. You can also click on the 'Recorded' tab to view previously recorded meetings.\n\nStart: Selecting start will start the pre-scheduled meeting that you have listed in your upcoming meetings.\n\nEdit: You can edit or update your scheduled meeting.\n\nDelete: Selecting delete will permanently delete your scheduled meeting.\n\nCopy URL: Here you can copy your scheduled meeting(s) URL and manually paste into an email, IM, SMS etc. Note: if you do not see your scheduled meeting, click the refresh tab in the upper right-hand corner to update/refresh the meeting list. Additionally, make sure to schedule enough time for your meeting, meetings will end as scheduled.");
        this.descriptions.add("\t\t\t\t\tYou can find the Settings tab in the main dialog box or in the meeting menu bar.\n\n\t\t\t\t\tAfter clicking Settings, you will have the following options: \n\nAudio: To Test Your Audio\n\n\u2022 Click on 'Settings' on your PC or Mac client, or during a video meeting, click on 'Settings' in the menu bar (toggle to activate). Then click on the 'Audio' tab to test your audio setting.\n\n\u2022 Select the microphone drop down and try a different audio source if the other side can't hear you\n\n\u2022 Select the speaker drop down and try a difference speaker source if you can't hear the other side.\n\nVideo: To Test Your Video Camera before or during a video meeting, click on 'Settings' in the client menu, then Click on the 'Video' tab to test your video selection.\n\n\u2022 Here you can also click on the drop down arrow to switch between Cameras that you have connected to your computer.\n\nGeneral: You can select additional preferences Feedback: We welcome any questions, comments, or feedback.\n\nRecording: Here you can browse/open your stored recordings (all recordings are stored on your local device/computer).\n\nAccount: Here you can upgrade your account to pro user or, manage your account details (Learn more about Account).");
        this.descriptions.add("\t\t\t\t\tOnce you have started or joined a meeting, you can perform the following actions from the menu bar located at the bottom of the meeting window(move your mouse to toggle). You can:\n\n\u2022 Invite more people to join by email, IM, SMS (mobile users) or meeting ID (learn more).\n\n\u2022 Screen share your desktop or specific application window (learn more).\n\n\u2022 Group or private chat.\n\n\u2022 Participants and Chat (learn more).\n\n\u2022 Mute/unmute audio.\n\n\u2022 Stop/start video.\n\n\u2022 Configure your settings (learn more).\n\n\u2022 Leave or end the video meeting.");
        // The adapter takes descriptions before titles, the reverse of the order used for the
        // intent extras below.
        TitleListAdapter customListViewAdapter = new TitleListAdapter(this, this.descriptions, this.titles);
        this.listView = findViewById(R.id.listviewitem);
        this.listView.setAdapter(customListViewAdapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked position indexes both lists directly, so they must not drift out
                // of step.
                Intent intent = new Intent(ItemListActivity.this, ItemDetailActivity.class);
                intent.putExtra("description", ItemListActivity.this.descriptions.get(position));
                intent.putExtra("title", ItemListActivity.this.titles.get(position));
                ItemListActivity.this.startActivity(intent);
                // The detail activity is started first, so a ready ad appears on top of the new
                // screen, and closing the ad leaves the user on the detail screen.
                ItemListActivity.this.showInterstitialAd();
            }
        });
    }
    
    /**
     * Also runs after onCreate on the first start, so the first interstitial is requested here.
     * Each later return to this screen discards any previous instance and starts a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd(this);
    }
}
