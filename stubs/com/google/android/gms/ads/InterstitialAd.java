// Stand-in for the ad SDK's interstitial ad: no network; show() shows (logs) a loaded ad once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(AdRequest.TAG, "interstitial unit " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(AdRequest.TAG, "interstitial loaded " + adUnitId);
    }

    public void show() {
        Log.i(AdRequest.TAG, (loaded ? "interstitial shown " : "interstitial not loaded ") + adUnitId);
        loaded = false;
    }
}
