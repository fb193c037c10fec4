// Plain stand-in for the StartApp SDK's StartAppSDK (ad service, not rebuilt).
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
