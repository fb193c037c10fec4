// Plain stand-in for the AdMob SDK's InterstitialAdLoadCallback (not rebuilt).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
