// Stand-in for Play Billing's ProxyBillingActivity. It would show the Play purchase screen of the
// BUY_INTENT; the stand-in has none, so the flow ends as the user cancelling it: USER_CANCELED (1)
// goes to the billing clients as the library's PURCHASES_UPDATED broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent(PURCHASES_UPDATED);
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "User canceled.");
        sendBroadcast(result);
        finish();
    }
}
