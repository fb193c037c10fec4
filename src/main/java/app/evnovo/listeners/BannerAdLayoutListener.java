/*
 * Sets up the fragment's banner ad from a global layout callback, after the views have been laid
 * out. The first pass flips the fragment's bannerShown flag, sets the ad unit id from a string
 * resource, sizes the ad from the ad frame and activity, and requests an ad; later passes see the
 * flag and do nothing.
 */
package app.evnovo.listeners;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;
import ads.admob.BannerSize;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.ads.AdView;
import lalata.parkour.R;

public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleFragment fragment;
    public final AdView adView;

    public BannerAdLayoutListener(SingleFragment singleFragment, AdView adView) {
        this.fragment = singleFragment;
        this.adView = adView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The banner is set up only on the first layout pass
        if (!fragment.bannerShown) {
            fragment.bannerShown = true;
            adView.setAdUnitId(fragment.getString(R.string.banner_ad));
            FrameLayout frameLayout = fragment.getBinding().adFrame;
            FragmentActivity activity = fragment.requireActivity();
            adView.setAdSize(BannerSize.get(frameLayout, activity));
            adView.loadAd(AdManager.INSTANCE.getAdRequest());
        }
    }
}
