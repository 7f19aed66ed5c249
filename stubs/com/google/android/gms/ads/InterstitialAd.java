// Stand-in for the Mobile Ads SDK's interstitial: show() logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once here, while the SDK loads asynchronously, so isLoaded stays
        // false until a response arrives.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only logs here, while the SDK opens a full-screen ad.
        Log.i("InterstitialAd", "shown");
    }
}
