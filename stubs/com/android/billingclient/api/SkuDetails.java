// Stand-in for Play Billing's SkuDetails, with the short names the launch-flow code calls:
// a = the original JSON, b = it parsed; a() free-trial period, b() product id, c() type, d() package name.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) {
        a = json;
        try {
            b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The free-trial period, e.g. P3D. */
    public String a() {
        return b.optString("freeTrialPeriod");
    }

    /** The product id. */
    public String b() {
        return b.optString("productId");
    }

    /** The product type, inapp or subs. */
    public String c() {
        return b.optString("type");
    }

    /** The package name, empty for an ordinary product. */
    public String d() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
