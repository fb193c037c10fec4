package app.mods.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import h.m.b.p;

import i.f.b.c.a.k_2;

import ads.admob.AdManager;

import lalata.parkour.R;

/**
 * Loads the favourites screen's banner once its container has a layout.
 */
public final class AdViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FavoritesFragment fragment;
    public final i.f.b.c.a.i_2 adView;

    @Override
    public final void onGlobalLayout() {
        FavoritesFragment fragment = this.fragment;
        k_2 adView = this.adView;
        // Load the banner only once, after the container has been laid out
        if (!fragment.adShown) {
            // The flag is set before loading because global layout fires on every layout pass; the
            // flag alone stops later passes from loading again.
            fragment.adShown = true;
            adView.setAdUnitId(fragment.C(R.string.banner_ad));
            FrameLayout bannerContainer = fragment.getBinding().container;
            p activity = fragment.o0();
            adView.setAdSize(i.f.b.d.a.B(bannerContainer, activity));
            adView.a(AdManager.instance.getAdRequest());
        }
    }

    public AdViewLayoutListener(FavoritesFragment fragment, i.f.b.c.a.i_2 adView) {
        this.fragment = fragment;
        this.adView = adView;
    }
}
