package app.evnovo.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;
import lalata.parkour.R;

public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleFragment fragment;
    public final i.f.b.c.a.i_2 adView;

    public BannerAdLayoutListener(SingleFragment singleFragment, i.f.b.c.a.i_2 adView) {
        this.fragment = singleFragment;
        this.adView = adView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SingleFragment singleFragment = this.fragment;
        i.f.b.c.a.k_2 adView = this.adView;
        ModData modData = SingleFragment.modData;
        // The banner is set up only on the first layout pass
        if (!singleFragment.bannerShown) {
            singleFragment.bannerShown = true;
            adView.setAdUnitId(singleFragment.C(R.string.banner_ad));
            FrameLayout frameLayout = singleFragment.getBinding().bannerContainer;
            h.m.b.p activity = singleFragment.o0();
            // After layout the container has its measured size when passed in here.
            adView.setAdSize(i.f.b.d.a.B(frameLayout, activity));
            adView.a(AdManager.instance.getAdRequest());
        }
    }
}
