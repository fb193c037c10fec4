/*
 * Sets up the settings fragment's banner AdView from a global layout callback. It assigns the
 * banner_ad unit id, sizes the ad with BannerSize from the binding's container and the activity,
 * and loads AdManager's request.
 */
package app.settings.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.admob.AdManager;
import ads.admob.BannerSize;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import lalata.parkour.R;

public final class SettingsAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SettingsFragment settings;
    public final AdView adView;

    public SettingsAdLayoutListener(SettingsFragment settings, AdView adView) {
        this.settings = settings;
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {
        // Layout passes repeat, so adShown limits setup and the ad request to the first pass.
        // Later passes leave the ad alone.
        if (!settings.adShown) {
            settings.adShown = true;
            // The unit id and size must both be set before loadAd, and an AdView accepts each only
            // once, so all of this setup must stay inside the guarded block.
            adView.setAdUnitId(settings.getString(R.string.banner_ad));

            FrameLayout bannerContainer = settings.getBinding().container;
            FragmentActivity activity = settings.requireActivity();

            adView.setAdSize(BannerSize.get(bannerContainer, activity));
            adView.loadAd(AdManager.INSTANCE.getAdRequest());
        }
    }
}
