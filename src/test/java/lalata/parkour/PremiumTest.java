/*
 * Drives MainActivity under Robolectric from the splash to the premium offer and checks how that
 * screen uses the billing details from BillingClientStandIn. The disclaimer appears once the
 * details arrive. Continue starts the purchase flow when details are present, does nothing without
 * them, and only navigates when the subscription is already owned. Cancel or Continue then gives
 * way to the tab host. Each test calls Host.providers() before building the activity and waits on
 * conditions through Host.await. App.adsEnabled and the owned set are static, so unpaid() resets
 * both after every test.
 */
package lalata.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.BillingStateListener;
import app.PremiumViewModel;

import com.android.billingclient.api.BillingClientStandIn;
import com.android.billingclient.api.ProxyBillingActivity;
import com.mivimex.seleven.App;
import com.mivimex.seleven.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The premium screen after the splash, its price from billing, buy and close. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Matches the details BillingClientStandIn gives for the premium product: freeTrialPeriod P3D
     * and price $4.99.
     */
    private static final String DISCLAIMER = "3-day free trial, then $4.99. Cancel at any time.";

    /**
     * Runs after every test because both values are static and would otherwise leak an owned
     * subscription or the flag into later tests and classes.
     */
    @After
    public void unpaid() {
        App.adsEnabled = false;
        BillingClientStandIn.clearOwnedForTest();
    }

    /**
     * Gives null while premDisclaimer is absent, so an await can poll before the premium screen
     * exists without a NullPointerException.
     */
    private static String disclaimer(Activity activity) {
        TextView view = activity.findViewById(R.id.premDisclaimer);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Waits for the full disclaimer, not just the screen, so callers start with the price details
     * already loaded.
     */
    private static Activity premiumScreen() {
        Host.providers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.await(() -> DISCLAIMER.equals(disclaimer(activity))));
        return activity;
    }

    @Test
    public void premiumScreenShowsThePriceBuysNothingAndClosesToThePagesHost() {
        Activity activity = premiumScreen();
        activity.findViewById(R.id.premContinue).performClick();
        // Robolectric records a started activity without launching it, so the test reads the
        // intent and builds ProxyBillingActivity itself.
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertNotNull(flow);
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // Its onCreate broadcasts RESPONSE_CODE 1 (user cancelled) and finishes; idling the main
        // looper delivers that broadcast to the billing client.
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled flow leaves the flag as unpaid() set it.
        assertFalse(App.adsEnabled);

        activity.findViewById(R.id.premCancel).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        assertNull(activity.findViewById(R.id.premCancel));
    }

    @Test
    public void ownedSubscriptionTurnsAdsOffAndContinueOnlyNavigates() {
        // Marked before the activity is built, so the purchase query made when billing connects
        // already finds it.
        BillingClientStandIn.setOwnedForTest(BillingStateListener.PREMIUM_SKU);
        Host.providers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The owned purchase is not applied during setup(); the flag turns true only later, which
        // the await below waits for.
        assertFalse(App.adsEnabled);
        assertTrue(Host.await(() -> App.adsEnabled && activity.findViewById(R.id.premContinue) != null));

        activity.findViewById(R.id.premContinue).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        assertNull(activity.findViewById(R.id.premContinue));
        // With the product owned, Continue starts no billing flow.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void continueDoesNothingWithoutDetails() {
        Host.providers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper one message at a time, up to the one that shows the premium screen,
        // so the billing connection's answer is still queued.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 15-second wall-clock bound ends the loop if the premium screen never appears, so the
        // click below fails instead of the test hanging.
        long end = System.currentTimeMillis() + 15000;
        while (activity.findViewById(R.id.premContinue) == null && System.currentTimeMillis() < end) {
            looper.runOneTask();
        }
        // Before the details arrive the disclaimer is empty, not null: the screen is present but
        // has no price yet.
        assertEquals("", disclaimer(activity));
        activity.findViewById(R.id.premContinue).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Details arrive, then an empty priceData clears them; the disclaimer keeps its text.
        assertTrue(Host.await(() -> DISCLAIMER.equals(disclaimer(activity))));
        // Uses the activity's ViewModelProvider, so it gets the same PremiumViewModel instance the
        // premium screen observes.
        PremiumViewModel model = new ViewModelProvider((MainActivity) activity).get(PremiumViewModel.class);
        // Clearing priceData stands for details that are gone; Continue must then start nothing
        // and the screen must stay.
        model.priceData.setValue(null);
        activity.findViewById(R.id.premContinue).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(DISCLAIMER, disclaimer(activity));
        assertNotNull(activity.findViewById(R.id.premContinue));
    }
}
