/*
 * Sets up the favourites page banner the first time the view tree reports a layout. The size is
 * then computed from an already measured container.
 */
package app.mods.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import ads.admob.AdManager;
import ads.admob.BannerSize;

import lalata.parkour.R;

public final class AdViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FavoritesFragment fragment;
    public final AdView adView;

    @Override
    public final void onGlobalLayout() {
        // Load the banner only once, after the container has been laid out
        if (!fragment.adShown) {
            fragment.adShown = true;
            adView.setAdUnitId(fragment.getString(R.string.banner_ad));
            FrameLayout bannerContainer = fragment.getBinding().container;
            FragmentActivity activity = fragment.requireActivity();
            // BannerSize gets the container only after layout, so its measured size is available.
            adView.setAdSize(BannerSize.get(bannerContainer, activity));
            adView.loadAd(AdManager.INSTANCE.getAdRequest());
        }
    }

    public AdViewLayoutListener(FavoritesFragment fragment, AdView adView) {
        this.fragment = fragment;
        this.adView = adView;
    }
}
