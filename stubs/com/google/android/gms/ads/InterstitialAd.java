// Stand-in for the ad service's InterstitialAd: it has no ads to give, so show() only logs that
// no ad was loaded. Nothing is requested from any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The listener is dropped, so onAdClosed never fires, unlike the real class.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
        Log.d("Ads", "InterstitialAd stand-in (" + adUnitId + "): no ad was loaded");
    }
}
