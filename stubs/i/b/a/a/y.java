// Stand-in for Play Billing's plain buy-intent call (i.b.a.a.y): asks the billing service
// (BillingClientStandIn) for the product's buy intent.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientStandIn;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class y implements Callable<Bundle> {
    private final SkuDetails details;
    private final String type;

    public y(d client, SkuDetails details, String type) {
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return BillingClientStandIn.getBuyIntent(details.b(), type);
    }
}
