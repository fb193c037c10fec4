// Plain stand-in for the AdMob SDK's banner AdView (not rebuilt, no network).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
