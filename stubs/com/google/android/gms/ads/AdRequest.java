// Plain stand-in for the AdMob SDK's AdRequest (not rebuilt): a request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
