// Stand-in for Play Billing's BillingClientImpl (i.b.a.a.d), with the short names the app's
// launch-flow code reads: b library version, c main handler, e context, a() isReady, e(result)
// reports a result to the purchases listener, g(task, timeout, onTimeout, handler) runs a service
// call; h_3 j k m n o are the service's supported features, p pending purchases enabled.
// The service answering is BillingClientStandIn; results come on the main thread.
package i.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStandIn;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c {
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public boolean h_3, j, k, m, n, o;
    public final boolean p;
    private final PurchasesUpdatedListener listener;
    private boolean connected;
    private BroadcastReceiver receiver;
    private ExecutorService executor;

    d(Context context, PurchasesUpdatedListener listener, boolean enablePendingPurchases) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.p = enablePendingPurchases;
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (receiver == null) {
            // ProxyBillingActivity reports the end of a purchase flow by this broadcast.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    g_2 result = new g_2();
                    result.a = intent.getIntExtra("RESPONSE_CODE", 6);
                    result.b = String.valueOf(intent.getStringExtra("DEBUG_MESSAGE"));
                    listener.onPurchasesUpdated(result, null);
                }
            };
            IntentFilter filter = new IntentFilter(ProxyBillingActivity.PURCHASES_UPDATED);
            if (Build.VERSION.SDK_INT >= 33) {
                e.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                e.registerReceiver(receiver, filter);
            }
        }
        connected = true;
        h_3 = j = k = m = n = o = true;
        c.post(() -> stateListener.onBillingSetupFinished(s.l));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!a()) {
            c.post(() -> detailsListener.onSkuDetailsResponse(s.m, null));
            return;
        }
        c.post(() -> detailsListener.onSkuDetailsResponse(s.l,
                BillingClientStandIn.skuDetails(params.getType(), params.getSkusList())));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        if (!a()) {
            c.post(() -> purchasesListener.onQueryPurchasesResponse(s.m, java.util.Collections.emptyList()));
            return;
        }
        c.post(() -> purchasesListener.onQueryPurchasesResponse(s.l, BillingClientStandIn.purchases(skuType)));
    }

    /** Reports the result of a purchase flow that ended before launching to the purchases listener. */
    public void e(g_2 result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** Runs a service call off the main thread; one still running near the timeout is cancelled. */
    public synchronized <T> Future<T> g(Callable<T> task, long timeout, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        Future<T> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, (long) (timeout * 0.95));
        return future;
    }
}
