/*
 * On each click, calls AdManager's showInterstitial with true over the fragment's activity,
 * passing a new PremiumNavigator built for this fragment.
 */
package app.premium.listeners;

import android.view.View;

import ads.admob.AdManager;

import com.mivimex.seleven.premium.PremiumFragment;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;

    public PremiumPurchaseClickListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AdManager.INSTANCE.showInterstitial(true,
                fragment.requireActivity(),
                new PremiumNavigator(fragment));
    }
}
