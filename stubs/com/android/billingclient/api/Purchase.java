// Stand-in for Play Billing's Purchase: a purchase record read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public static final int PURCHASED = 1;

    private final JSONObject json;

    /**
     * Takes only the JSON, unlike Play Billing's Purchase, whose constructor also takes the
     * signature.
     */
    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(json.optString("productId"));
        return skus;
    }
}
