/*
 * First splash screen: it starts loading an interstitial, pre-fetches an app list, records a
 * one-time launch task, and runs a five-to-one countdown before revealing a blinking skip button.
 * Skip moves on to SecondSplashActivity only while the terms checkbox is checked, shows the
 * interstitial if it has loaded, and then finishes this screen. Back presses are ignored, so the
 * skip button is the only way forward.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import data.AppInfo;
import loader.AppListLoader;
import util.AppConfig;
import util.CryptoUtils;
import task.TrackingTask;

import java.util.ArrayList;

public class FirstSplashActivity extends AppCompatActivity implements AppListLoader.AppListCallback {

    private int retryCount;
    private AppListLoader appListLoader;

    ImageView skipButton;
    ImageView countView;
    CheckBox termsCheck;
    /**
     * Starts at 1 and flips between 1 and 0 on each click of termsCheck, with the box set to
     * match. The skip handler reads termsCheck.isChecked() rather than this field.
     */
    int termsAccepted = 1;
    String gmValue;
    /**
     * Static, so the handle is shared by every instance of this activity. It is assigned in
     * trackFirstLaunch.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    private InterstitialAd interstitialAd;

    /**
     * Creates the interstitial and attaches a listener whose callbacks only forward to the base
     * class. Loading is left to requestInterstitialAd, which onCreate calls next.
     */
    private void loadInterstitialAd(final Context mContext){
        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(mContext.getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override 
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override 
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override 
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);
        // Order matters: the ad must be created before requestInterstitialAd, which skips the load
        // when interstitialAd is null.
        loadInterstitialAd(this);
        requestInterstitialAd();
        setupViews();
        fetchAppList();
        trackFirstLaunch(getResources().getString(R.string.app_name));
    }

    /**
     * Uses the "gm" key in preferences named after the package. Trace on a first launch: ""
     * becomes "0". If online, the task starts and "1" is stored, so later launches do nothing. If
     * offline, "0" stays and the task is tried on the next launch.
     */
    private void trackFirstLaunch(final String appName) {
        // "gm" is "0" until the first-launch task has been started, then "1"
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        if (retryCount == 0 && gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            // commit writes synchronously, so the read on the next line sees "0".
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }

        if (AppConfig.isOnline(FirstSplashActivity.this)) {
            try {
                if (gmValue.equals("0")) {
                    // The task is started before "1" is saved, so an exception from the
                    // constructor or execute skips the save and leaves "gm" at "0" for a later
                    // launch.
                    new TrackingTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onBackPressed() {}

    private void requestInterstitialAd(){
        if (interstitialAd !=null){
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appList, boolean fromServer) {
    }

    /**
     * Requests with fromServer false, using the same decrypted value that MoreAppsActivity uses.
     * This screen's onAppsLoaded does nothing with the result.
     */
    private void fetchAppList() {
        appListLoader = new AppListLoader();
        appListLoader.load(this, CryptoUtils.decrypt("9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD"), false);
    }

    private void setupViews() {
        skipButton = findViewById(R.id.iv_skip);
        countView = findViewById(R.id.iv_count);
        termsCheck = findViewById(R.id.iv_check);

        termsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (termsAccepted == 1) {
                    termsAccepted = 0;
                    termsCheck.setChecked(false);
                } else {
                    termsAccepted = 1;
                    termsCheck.setChecked(true);
                }
            }
        });

        // Hidden and disabled until the 6000 ms timer below reveals it.
        skipButton.setVisibility(View.GONE);
        skipButton.setEnabled(false);

        // After 6000 ms the countdown is hidden and skip is shown blinking: a 200 ms fade-in after
        // a 20 ms offset, reversed and repeated without end.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                countView.setVisibility(View.GONE);

                skipButton.setEnabled(true);
                skipButton.setVisibility(View.VISIBLE);
                skipButton.setImageDrawable(getResources().getDrawable(R.drawable.skip1));
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(200);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                skipButton.startAnimation(anim);
            }
        }, 6000);

        // Starts at 200 ms with five frames of 1200 ms each, 6000 ms in all, so the countdown
        // would finish near 6200 ms. setOneShot stops it on the last frame instead of looping.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.addFrame(getResources().getDrawable(R.drawable.five), 1200);
                animationDrawable.addFrame(getResources().getDrawable(R.drawable.four), 1200);
                animationDrawable.addFrame(getResources().getDrawable(R.drawable.three), 1200);
                animationDrawable.addFrame(getResources().getDrawable(R.drawable.two), 1200);
                animationDrawable.addFrame(getResources().getDrawable(R.drawable.one), 1200);
                animationDrawable.setOneShot(true);
                countView.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        }, 200);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checkbox's own state, not termsAccepted.
                if (termsCheck.isChecked()) {
                    openSecondSplash();
                }
                else {
                    Toast.makeText(FirstSplashActivity.this, "Please Checked Terms of Service.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void openSecondSplash(){
        // Both branches open SecondSplashActivity; the ad is shown only when an instance exists
        // and it is loaded. finish() removes this splash from the back stack.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The next activity is started before show(), so the ad covers it, and closing the ad
            // reveals SecondSplashActivity.
            startActivity(new Intent(FirstSplashActivity.this, SecondSplashActivity.class));
            interstitialAd.show();
        } else {
            startActivity(new Intent(FirstSplashActivity.this, SecondSplashActivity.class));
            interstitialAd = null;
        }
        finish();
    }
}
