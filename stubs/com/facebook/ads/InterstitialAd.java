/*
 * Stand-in for Facebook Audience Network: an interstitial that loads later on the main looper, as
 * the SDK does, and reports itself displayed when shown once loaded; after destroy it reports
 * nothing more.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                Log.i("Ads", "Audience Network interstitial loaded: " + placementId);
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded && !destroyed;
    }

    public void show() {
        if (loaded && !destroyed) {
            Log.i("Ads", "Audience Network interstitial shown: " + placementId);
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
            }
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
