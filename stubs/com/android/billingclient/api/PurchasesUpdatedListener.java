// Stand-in for Play Billing's PurchasesUpdatedListener (i.b.a.a.g_2 is its BillingResult).
package com.android.billingclient.api;

import i.b.a.a.g_2;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}
