// Part of the plain AdMob stand-in (not rebuilt, no network): what the full-screen ads share.
// A load answers on the main thread with an ad; showing one reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        MAIN.post(cb::onAdShowedFullScreenContent);
        MAIN.post(cb::onAdDismissedFullScreenContent);
    }
}
