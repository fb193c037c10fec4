// Stand-in for Play Billing's SkuDetailsResponseListener (i.b.a.a.g_2 is its BillingResult).
package com.android.billingclient.api;

import i.b.a.a.g_2;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
