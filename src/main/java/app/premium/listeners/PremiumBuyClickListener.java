/*
 * Starts a purchase of the premium fragment's loaded SkuDetails on click, or leaves the premium
 * screen when App.adsEnabled is true. The purchase path needs fragment.skuDetails, which
 * PremiumPriceObserver sets. It wraps that single item in a list and fills an f_2 parameter
 * object. If the client's checks pass, it builds a Bundle of extras and submits a task through
 * client.g, then waits up to 5000 ms for the result. A zero response code launches
 * ProxyBillingActivity with the returned BUY_INTENT; capability and response failures are passed
 * to client.e instead.
 */
package app.premium.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.mivimex.seleven.App;
import com.mivimex.seleven.premium.PremiumFragment;

import i.b.a.a.f0;
import i.b.a.a.f_2;
import i.b.a.a.g_2;
import i.b.a.a.s;
import i.b.a.a.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lalata.parkour.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PremiumBuyClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;

    public PremiumBuyClickListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumFragment fragment = this.fragment;
        int startIndex = PremiumFragment.START_INDEX;

        // With ads enabled, no purchase is attempted. premiumFragment is popped inclusively, so it
        // and anything above it leave the back stack, and then pagesHostFragment is opened; the
        // return keeps the billing code below from running.
        if (App.adsEnabled) {
            NavController pagesController = NavHostFragment.findNavController(fragment);

            pagesController.popBackStack(R.id.premiumFragment, true);
            NavController homeController = NavHostFragment.findNavController(fragment);

            homeController.navigate(R.id.pagesHostFragment);
            return;
        }

        // A click is ignored until PremiumPriceObserver has stored non-null details, including
        // after a later null emission.
        if (fragment.skuDetails != null) {
            i.b.a.a.c billingClient = fragment.getViewModel().billingClient;
            SkuDetails skuDetails = fragment.skuDetails;

            // The item list must be non-empty and hold no null entries, or
            // IllegalArgumentException is thrown before anything is sent.
            ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<>();
            skuDetailsArrayList.add(skuDetails);
            if (skuDetailsArrayList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int index = 0; index < skuDetailsArrayList.size(); index++) {
                if (skuDetailsArrayList.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With more than one item, each must match the first item's c() value and then its d()
            // value, unless either side's c() is play_pass_subs, which waives both comparisons.
            if (skuDetailsArrayList.size() > 1) {
                SkuDetails firstDetails = skuDetailsArrayList.get(0);
                String firstType = firstDetails.c();
                for (int index = 0; index < skuDetailsArrayList.size(); index++) {
                    SkuDetails otherDetails = skuDetailsArrayList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.c().equals("play_pass_subs")
                            && !firstType.equals(otherDetails.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = firstDetails.d();
                for (int index = 0; index < skuDetailsArrayList.size(); index++) {
                    SkuDetails otherDetails = skuDetailsArrayList.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.c().equals("play_pass_subs")
                            && !firstPackage.equals(otherDetails.d())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            // a is true only when the first item's d() is non-empty; b, c and d stay null, e is 0,
            // g is false, and f holds the list. These values decide which checks and Bundle keys
            // apply below.
            f_2 objBuilder = new f_2();
            objBuilder.a = !skuDetailsArrayList.get(0).d().isEmpty();
            objBuilder.b = null;
            objBuilder.d = null;
            objBuilder.c = null;
            objBuilder.e = 0;
            objBuilder.f = skuDetailsArrayList;
            objBuilder.g = false;

            Activity activity = fragment.requireActivity();
            i.b.a.a.d client = (i.b.a.a.d) billingClient;
            f_2 params = objBuilder;
            // This timeout goes to client.g; the wait on the result uses its own 5000 ms literal,
            // so both must change together.
            long timeout = 5000;

            // When client.a() returns false, the only action is passing s.m to client.e; no
            // request is built.
            if (!client.a()) {
                client.e(s.m);
            } else {
                // The first element drives the item type, the package name and the task arguments
                // used below.
                ArrayList<SkuDetails> skuDetailsTokens = new ArrayList<>();
                skuDetailsTokens.addAll(params.f);
                SkuDetails firstSkuDetails = skuDetailsTokens.get(0);

                String skuType = firstSkuDetails.c();

                // The three capability checks run in order, and the first that fails passes its
                // own value (s.o, s.g or s.p) to client.e. A type of "subs" needs client.h_3.
                if (skuType.equals("subs") && !client.h_3) {
                    i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                    client.e(s.o);
                } else if ((!params.g && params.b == null && params.d == null && params.e == 0 && !params.a ? false : true) && !client.j) {
                    i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.e(s.g);
                } else if (skuDetailsTokens.size() > 1 && !client.o) {
                    i.f.b.c.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.e(s.p);
                } else {
                    // Joins each item's String.valueOf with ", " between entries but not after the
                    // last. Items A and B give "A, B"; a single item gives just its own text.
                    String skuNames = "";
                    int newSkuListTypeNumber = 0;
                    while (newSkuListTypeNumber < skuDetailsTokens.size()) {
                        String previousSkuListType = String.valueOf(skuNames);
                        String skuText = String.valueOf(skuDetailsTokens.get(newSkuListTypeNumber));
                        StringBuilder builder = new StringBuilder(previousSkuListType.length() + skuText.length());

                        builder.append(previousSkuListType).append(skuText);
                        previousSkuListType = builder.toString();
                        if (newSkuListTypeNumber < skuDetailsTokens.size() - 1)
                            previousSkuListType = String.valueOf(previousSkuListType).concat(", ");

                        skuNames = previousSkuListType;
                        newSkuListTypeNumber++;
                    }
                    // 41 is the combined length of the two literal pieces, 28 for "Constructing
                    // buy intent for " and 13 for ", item type: ", so the builder is sized
                    // exactly.
                    int logLength = String.valueOf(skuNames).length() + 41 + skuType.length();
                    StringBuilder logBuilder = new StringBuilder(logLength);

                    logBuilder.append("Constructing buy intent for ").append(skuNames).append(", item type: ").append(skuType);
                    String logMessage = logBuilder.toString();
                    i.f.b.c.e.e.a.e("BillingClient", logMessage);
                    Future query2PurchasesAsync;
                    // client.j selects between an f0 task, which carries a code and the Bundle of
                    // extras, and a y task built only from the first item and its type.
                    if (client.j) {
                        boolean isBillingConfigSupported = client.k;
                        boolean enablePendingPurchases = client.p;
                        String playPackageName = client.b;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", playPackageName);
                        if (params.e != 0) {
                            bundle.putInt("prorationMode", params.e);
                        }
                        if (!TextUtils.isEmpty(params.b)) {
                            bundle.putString("accountId", params.b);
                        }
                        if (!TextUtils.isEmpty(params.d)) {
                            bundle.putString("obfuscatedProfileId", params.d);
                        }
                        if (params.g) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(params.c)) {
                            bundle.putString("oldSkuPurchaseToken", params.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases is added only when client.k and client.p are both
                        // true.
                        if (isBillingConfigSupported && enablePendingPurchases) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        boolean listsOfflineOfferTokens = false;
                        boolean listsOfferIds = false;
                        boolean listsOfferTypes = false;
                        boolean listsSerializedDocids = false;
                        // The offer token, offer id, offer type and docid lists gain one entry per
                        // item, empties and zeros included, so index i lines up with item i.
                        // detailsTokens collects only non-empty tokens, and the flags record
                        // whether any entry carried a value.
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        int sizen = skuDetailsTokens.size();
                        int i2 = 0;

                        while (i2 < sizen) {
                            SkuDetails itemDetails = skuDetailsTokens.get(i2);

                            if (!itemDetails.b.optString("skuDetailsToken").isEmpty())
                                detailsTokens.add(itemDetails.b.optString("skuDetailsToken"));

                            String detailsJson = itemDetails.a;
                            String offerIdToken = "";

                            // offer_id_token comes from parsing a's text as JSON, and a parse
                            // failure keeps the empty default instead of aborting. The other
                            // fields come from b through opt methods, which give "" or 0 when a
                            // key is absent.
                            try {
                                offerIdToken = new JSONObject(detailsJson).optString("offer_id_token");
                            } catch (JSONException e) {
                            }

                            String offerId = itemDetails.b.optString("offer_id");
                            int offerType = itemDetails.b.optInt("offer_type");
                            String serializedDocid = itemDetails.b.optString("serializedDocid");

                            offerTokens.add(offerIdToken);
                            listsOfflineOfferTokens = listsOfflineOfferTokens | !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            listsOfferIds = listsOfferIds | !TextUtils.isEmpty(offerId);
                            offerTypes.add(offerType);
                            listsOfferTypes = listsOfferTypes | (offerType != 0);
                            listsSerializedDocids = listsSerializedDocids | !TextUtils.isEmpty(serializedDocid);
                            serializedDocids.add(serializedDocid);
                            i2++;
                        }

                        // For example, one item whose only offer value is offer_id "x" adds
                        // SKU_OFFER_ID_LIST ["x"] but no SKU_OFFER_TYPE_LIST, since its type list
                        // holds only 0.
                        if (!detailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }

                        // Offer id tokens need client.m. Without it, s.h goes to client.e and the
                        // click ends before any request is made.
                        if (listsOfflineOfferTokens) {
                            if (!client.m) {
                                client.e(s.h);
                                return;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        if (listsOfferIds) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (listsOfferTypes) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (listsSerializedDocids) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }

                        boolean hasSkuPackageName;
                        // hasSkuPackageName feeds the choice of code below.
                        if (!TextUtils.isEmpty(firstSkuDetails.d())) {
                            bundle.putString("skuPackageName", firstSkuDetails.d());
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // Items after the first are sent as parallel additionalSkus and
                        // additionalSkuTypes lists, taken from b() and c(); the first item is
                        // passed to the task separately.
                        if (skuDetailsTokens.size() > 1) {
                            ArrayList<String> values = new ArrayList<>(skuDetailsTokens.size() - 1);
                            ArrayList<String> captures = new ArrayList<>(skuDetailsTokens.size() - 1);

                            for (int size2 = 1; size2 < skuDetailsTokens.size(); size2++) {
                                values.add(skuDetailsTokens.get(size2).b());
                                captures.add(skuDetailsTokens.get(size2).c());
                            }

                            bundle.putStringArrayList("additionalSkus", values);
                            bundle.putStringArrayList("additionalSkuTypes", captures);
                        }

                        String proxyPackageName;
                        PackageManager packageManager;
                        PackageInfo pInfo;
                        // A PROXY_PACKAGE extra on the launching activity's intent is forwarded
                        // along with its version name. A package that cannot be found records
                        // "package not found" rather than failing the purchase.
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            proxyPackageName = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackageName);

                            try {
                                packageManager = client.e.getPackageManager();
                                pInfo = packageManager.getPackageInfo(proxyPackageName, 0);
                                bundle.putString("proxyPackageVersion", pInfo.versionName);
                            } catch (PackageManager.NameNotFoundException ex) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // Chosen in order: 15 when client.n is true and a package name is present,
                        // else 9 when client.k, else 6, raised to 7 when params.g. For example,
                        // client.n true with an empty d() and client.k false gives 6, since g is
                        // false.
                        int code;
                        if (client.n && hasSkuPackageName) {
                            code = 15;
                        } else if (client.k) {
                            code = 9;
                        } else {
                            code = 6;

                            if (params.g) {
                                code = 7;
                            }
                        }

                        query2PurchasesAsync = client.g(new f0(client, code, firstSkuDetails, skuType, params, bundle), timeout, null, client.c);
                    } else {
                        query2PurchasesAsync = client.g(new y(client, firstSkuDetails, skuType), timeout, null, client.c);
                    }

                    try {
                        // Blocks for up to 5000 ms and treats the result as a Bundle. A response
                        // code of 0 launches ProxyBillingActivity carrying the BUY_INTENT
                        // PendingIntent; any other code is logged and passed to client.e in a g_2
                        // holding the code and the debug message.
                        Object queryPurchases = query2PurchasesAsync.get(5000, TimeUnit.MILLISECONDS);
                        int responseCode = i.f.b.c.e.e.a.a((Bundle) queryPurchases, "BillingClient");
                        String debugMessage = i.f.b.c.e.e.a.d((Bundle) queryPurchases, "BillingClient");
                        if (responseCode != 0) {
                            // 52 is the 41-character prefix plus up to 11 characters for an int
                            // such as -2147483648.
                            StringBuilder errorBuilder = new StringBuilder(52);

                            errorBuilder.append("Unable to buy item, Error response code: ").append(responseCode);
                            String queryPurchasesOldView = errorBuilder.toString();
                            i.f.b.c.e.e.a.f("BillingClient", queryPurchasesOldView);
                            g_2 queryPurchasesLambda = new g_2();
                            queryPurchasesLambda.a = responseCode;
                            queryPurchasesLambda.b = debugMessage;
                            client.e(queryPurchasesLambda);
                        } else {
                            Intent queryPurchasesLambdaContinued = new Intent(activity, ProxyBillingActivity.class);
                            queryPurchasesLambdaContinued.putExtra("BUY_INTENT", (PendingIntent) ((Bundle) queryPurchases).getParcelable("BUY_INTENT"));
                            activity.startActivity(queryPurchasesLambdaContinued);
                            return;
                        }
                    } catch (TimeoutException | CancellationException e) {
                        int skuNamesLength = String.valueOf(skuNames).length();
                        StringBuilder timeoutBuilder = new StringBuilder(skuNamesLength + 68);
                        String timeoutMessage;

                        timeoutBuilder.append("Time out while launching billing flow: ; for sku: ").append(skuNames);
                        timeoutBuilder.append("; try to reconnect");
                        timeoutMessage = timeoutBuilder.toString();
                        i.f.b.c.e.e.a.f("BillingClient", timeoutMessage);
                        client.e(s.n);
                        return;
                    } catch (Exception e) {
                        int skuNamesLength = String.valueOf(skuNames).length();
                        StringBuilder exceptionBuilder = new StringBuilder(skuNamesLength + 69);
                        String exceptionMessage;

                        exceptionBuilder.append("Exception while launching billing flow: ; for sku: ").append(skuNames);
                        exceptionBuilder.append("; try to reconnect");
                        exceptionMessage = exceptionBuilder.toString();
                        i.f.b.c.e.e.a.f("BillingClient", exceptionMessage);
                        client.e(s.m);
                        return;
                    }

                    g_2 result = s.l;
                }
            }
        }
    }
}
