// Stand-in for the Google Play Store's billing service (Play Billing is not rebuilt here): it
// knows the premium subscription, owns no purchase, and a launched purchase ends without one.
// Only a test's own call (setOwnedForTest) may mark a product owned.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClientStandIn {
    /** The one product on sale: the weekly premium subscription, with a 3-day free trial. */
    public static final String PREMIUM_SKU = "premium";

    private static final Set<String> owned = new HashSet<>();

    private BillingClientStandIn() {
    }

    /** For tests only: marks the product owned, as if it had been bought. */
    public static synchronized void setOwnedForTest(String sku) {
        owned.add(sku);
    }

    /** For tests only: forgets every purchase. */
    public static synchronized void clearOwnedForTest() {
        owned.clear();
    }

    private static String productJson(String sku, String type) {
        if (!PREMIUM_SKU.equals(sku) || !"subs".equals(type)) return null;
        try {
            return new JSONObject().put("productId", sku).put("type", type).put("price", "$4.99")
                    .put("price_amount_micros", 4990000L).put("price_currency_code", "USD")
                    .put("subscriptionPeriod", "P1W").put("freeTrialPeriod", "P3D").put("title", "Premium")
                    .put("description", "All mods, no ads").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The details of each known product of the type among the asked ones. */
    public static List<SkuDetails> skuDetails(String type, List<String> skus) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            String json = productJson(sku, type);
            if (json != null) details.add(new SkuDetails(json));
        }
        return details;
    }

    /** The purchases owned of the type. */
    public static synchronized List<Purchase> purchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned) {
            if (productJson(sku, type) != null) {
                try {
                    purchases.add(new Purchase(new JSONObject().put("productId", sku)
                            .put("purchaseState", Purchase.PURCHASED).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return purchases;
    }

    /**
     * Answers a buy-intent request: 4 (item unavailable) for an unknown product, 7 (already owned)
     * for an owned one, else 0. There is no Play purchase screen here, so no BUY_INTENT is given and
     * ProxyBillingActivity ends the flow as cancelled.
     */
    public static synchronized Bundle getBuyIntent(String sku, String type) {
        Bundle bundle = new Bundle();
        if (productJson(sku, type) == null) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
        } else if (owned.contains(sku)) {
            bundle.putInt("RESPONSE_CODE", 7);
            bundle.putString("DEBUG_MESSAGE", "Item is already owned.");
        } else {
            bundle.putInt("RESPONSE_CODE", 0);
        }
        return bundle;
    }
}
