// Stand-in for Play Billing's BillingClientStateListener (i.b.a.a.g_2 is its BillingResult).
package com.android.billingclient.api;

import i.b.a.a.g_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}
