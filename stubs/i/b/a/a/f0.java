// Stand-in for Play Billing's buy-intent call with extra params (i.b.a.a.f0): asks the billing
// service (BillingClientStandIn) for the first product's buy intent.
package i.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientStandIn;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class f0 implements Callable<Bundle> {
    private final SkuDetails details;
    private final String type;

    public f0(d client, int apiVersion, SkuDetails details, String type, f_2 params, Bundle extras) {
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return BillingClientStandIn.getBuyIntent(details.b(), type);
    }
}
