/*
 * Copies each emitted SkuDetails, null included, into the premium fragment's skuDetails, which
 * PremiumBuyClickListener reads on click. Non-null details also fill disclaimerText from
 * prem_disclaimer, using the second character of a() and b's price field.
 */
package app.premium.listeners;

import com.android.billingclient.api.SkuDetails;
import com.mivimex.seleven.premium.PremiumFragment;

import androidx.lifecycle.Observer;

import lalata.parkour.R;

public final class PremiumPriceObserver implements Observer<SkuDetails> {
    public final PremiumFragment fragment;

    public PremiumPriceObserver(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(SkuDetails skuDetails) {
        fragment.skuDetails = skuDetails;
        if (skuDetails != null) {
            // charAt(1) needs a() to be at least two characters long; a null emission leaves the
            // previous text in place.
            fragment.getBinding().disclaimerText.setText(
                    fragment.getResources().getString(
                            R.string.prem_disclaimer,
                            fragment.skuDetails.a().charAt(1),
                            fragment.skuDetails.b.optString("price")
                    )
            );
        }
    }
}
