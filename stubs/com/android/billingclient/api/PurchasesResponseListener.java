// Stand-in for Play Billing's PurchasesResponseListener (i.b.a.a.g_2 is its BillingResult).
package com.android.billingclient.api;

import i.b.a.a.g_2;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 billingResult, List<Purchase> purchases);
}
