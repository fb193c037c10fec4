package app.settings.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.admob.AdManager;

import h.m.b.p;

import i.f.b.c.a.i_2;
import i.f.b.c.a.k_2;

import lalata.parkour.R;

/**
 * Configures and loads the settings banner from a global layout callback, after the container has
 * been laid out.
 */
public final class SettingsAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SettingsFragment settings;
    public final i_2 adView;

    public SettingsAdLayoutListener(SettingsFragment settings, i_2 adView) {
        this.settings = settings;
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {
        SettingsFragment settings = this.settings;
        k_2 adView = this.adView;
        int initialIndex = SettingsFragment.INITIAL_INDEX;

        // Layout passes repeat, so initialized limits setup and the ad request to the first pass.
        // Later passes leave the ad alone.
        if (!settings.initialized) {
            settings.initialized = true;
            adView.setAdUnitId(settings.C(R.string.banner_ad));

            FrameLayout bannerContainer = settings.getBinding().bannerContainer;
            p activity = settings.o0();

            // The size depends on the laid-out container and is set before the request below.
            adView.setAdSize(i.f.b.d.a.B(bannerContainer, activity));
            adView.a(AdManager.INSTANCE.getAdRequest());
        }
    }
}
