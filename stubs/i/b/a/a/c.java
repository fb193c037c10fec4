// Stand-in for Play Billing's BillingClient, under the short name (i.b.a.a.c) that the app's
// launch-flow code uses; a() is isReady(). The client itself is d.
package i.b.a.a;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Only four of BillingClient's calls exist in this stub; launchBillingFlow, consumeAsync,
 * acknowledgePurchase and endConnection are absent.
 */
public abstract class c {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean a();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean enablePendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            enablePendingPurchases = true;
            return this;
        }

        public c build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!enablePendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new d(context, listener, true);
        }
    }
}
