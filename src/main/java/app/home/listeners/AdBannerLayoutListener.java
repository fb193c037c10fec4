package app.home.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.admob.AdManager;

import h.m.b.p;

import i.f.b.c.a.i_2;
import i.f.b.c.a.k_2;

import lalata.parkour.R;

/**
 * Configures and loads the home banner from a global layout callback, after the container has been
 * laid out.
 */
public final class AdBannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment home;
    public final i_2 adView;

    public AdBannerLayoutListener(HomeFragment home, i_2 adView) {
        this.home = home;
        this.adView = adView;
    }

    @Override
    public final void onGlobalLayout() {
        HomeFragment home = this.home;
        k_2 adView = this.adView;
        int defaultValue = HomeFragment.defaultValue;

        // Layout passes repeat, so adShown limits ad unit setup, sizing and the request to the
        // first pass.
        if (!home.adShown) {
            home.adShown = true;
            adView.setAdUnitId(home.C(R.string.banner_ad));

            FrameLayout bannerContainer = home.getBinding().bannerContainer;
            p activity = home.o0();

            // The size is derived from the laid-out container and the activity, and it is set
            // before the request below.
            adView.setAdSize(i.f.b.d.a.B(bannerContainer, activity));
            adView.a(AdManager.INSTANCE.getAdRequest());
        }
    }
}
