// Plain stand-in for the AdMob SDK's InterstitialAd (not rebuilt, no network).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /** Answers on the main thread with a loaded ad. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        MAIN.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
