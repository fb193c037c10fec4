package app

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.mivimex.seleven.App
import i.b.a.a.c as BillingClient
import i.b.a.a.g_2 as BillingResult

/**
 * Holds the premium screen's billing client and the premium subscription's details. Scoped to the
 * activity, so the client outlives the fragment's views. A purchase made turns App.adsEnabled on.
 */
class PremiumViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener {
    @JvmField
    val priceData = MutableLiveData<SkuDetails>()

    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.a == 0) grantPremium(purchases)
    }

    companion object {
        /** Turns App.adsEnabled on when the premium subscription is among the bought purchases. */
        fun grantPremium(purchases: List<Purchase>?) {
            if (purchases.orEmpty().any {
                    it.purchaseState == Purchase.PURCHASED && BillingStateListener.PREMIUM_SKU in it.skus
                }) {
                App.adsEnabled = true
            }
        }
    }
}
