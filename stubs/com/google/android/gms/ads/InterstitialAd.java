// Stand-in for the ads SDK's InterstitialAd (the SDK is not served): loads a plain test ad and
// "shows" it by logging, calling back opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    /**
     * The id is dropped, so loadAd works without one, unlike the SDK, which throws when no ad unit
     * id was set.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Answered on the main thread, as the SDK does; the listener may be set after this call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdRequest.filled(listener)) {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: opened, then closed; it can't be shown again. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdsStandIn", "interstitial opened");
        if (listener != null) {
            listener.onAdOpened();
        }
        Log.i("AdsStandIn", "interstitial closed");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
