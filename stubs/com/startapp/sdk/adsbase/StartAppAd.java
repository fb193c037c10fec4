// Plain stand-in for the StartApp SDK's StartAppAd (ad service, not rebuilt, no network): it shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {
    }

    /** Stands in for showing a StartApp interstitial; reports it as shown. */
    public static boolean showAd(Context context) {
        return true;
    }
}
