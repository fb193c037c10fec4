package app

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.SkuDetailsParams
import i.b.a.a.g_2 as BillingResult

/**
 * Once the billing client is connected, asks for the premium subscription's details and posts
 * them to the model's priceData, and turns App.adsEnabled on for a subscription already bought.
 */
class BillingStateListener(private val model: PremiumViewModel) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.a != 0) return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(PREMIUM_SKU))
            .setType(SUBS)
            .build()
        model.billingClient.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.a == 0) model.priceData.postValue(detailsList?.firstOrNull { it.b() == PREMIUM_SKU })
        }
        model.billingClient.queryPurchasesAsync(SUBS) { result, purchases ->
            if (result.a == 0) PremiumViewModel.grantPremium(purchases)
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    companion object {
        /** The premium subscription's product id. */
        const val PREMIUM_SKU = "premium"
        const val SUBS = "subs"
    }
}
