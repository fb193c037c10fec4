/*
 * Configures the home fragment's banner AdView on a global layout pass: it sets the banner_ad unit
 * id, sizes the ad with BannerSize from the binding's container and the activity, and loads
 * AdManager's request.
 */
package app.home.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.admob.AdManager;
import ads.admob.BannerSize;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import lalata.parkour.R;

public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment home;
    public final AdView adView;

    public AdBannerLayoutListener(HomeFragment home, AdView adView) {
        this.home = home;
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {
        if (!home.adShown) {
            // The flag is set before any setup, so repeated layout passes skip this block, because
            // an AdView accepts its unit id and size only once.
            home.adShown = true;
            adView.setAdUnitId(home.getString(R.string.banner_ad));

            FrameLayout bannerContainer = home.getBinding().container;
            FragmentActivity activity = home.requireActivity();

            adView.setAdSize(BannerSize.get(bannerContainer, activity));
            adView.loadAd(AdManager.INSTANCE.getAdRequest());
        }
    }
}
