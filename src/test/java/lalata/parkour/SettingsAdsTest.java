/*
 * Robolectric tests of the tab host's settings page and of AdManager's banner, interstitial and
 * app-open ads. startPagesHost() takes MainActivity through the splash and the premium offer's
 * Cancel. openTab() selects a tab and finds its fragment through nested fragment managers. The
 * interstitial and open-ad tests use a bare Activity instead. reset() runs before and after each
 * test, clearing App.adsEnabled and AdManager's static fields by reflection, since they outlive a
 * single test in the same JVM.
 */
package lalata.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.admob.AdManager;
import app.home.listeners.HomeFragment;
import app.settings.listeners.SettingsFragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.mivimex.seleven.App;
import com.mivimex.seleven.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdsTest {
    /**
     * 4 × 3,600,000 = 14,400,000 ms; the open-ad test places the load time one second past this
     * age, then one minute short of it.
     */
    private static final long FOUR_HOURS = 4 * 3600000L;

    /** App.adsEnabled and AdManager (a Kotlin object) keep static state across tests and classes. */
    @Before
    @After
    public void reset() throws ReflectiveOperationException {
        App.adsEnabled = false;
        for (String name : new String[] {"interstitialAd", "openAd", "interstitialSkipped", "adShowing",
                "openAdLoadedTime"}) {
            // getDeclaredField plus setAccessible lets the test write the fields whatever their
            // visibility; a null receiver in set() works because the fields are static.
            java.lang.reflect.Field f = AdManager.class.getDeclaredField(name);
            f.setAccessible(true);
            // Each field gets its type's empty value: false for a boolean, 0L for a long, null for
            // the ad objects.
            f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == long.class ? (Object) 0L : null);
        }
    }

    @Test
    public void settingsAreSavedAndShownAgainOnReopening() {
        ActivityController<MainActivity> first = startPagesHost();
        SettingsFragment settings = openTab(first.get(), 2, SettingsFragment.class);
        CheckBox deleteAfter = settings.requireView().findViewById(R.id.toggleButton);
        CheckBox clearCache = settings.requireView().findViewById(R.id.toggleButton2);
        CheckBox useLast = settings.requireView().findViewById(R.id.toggleButton3);
        assertFalse(deleteAfter.isChecked());
        assertTrue(clearCache.isChecked());
        assertTrue(useLast.isChecked());

        // Trace from the defaults (false, true, true): clearCache is clicked twice and ends true,
        // useLast ends false, deleteAfter ends true.
        clearCache.performClick();
        useLast.performClick();
        clearCache.performClick();
        deleteAfter.performClick();
        idle();
        // Reading through getAll() with boxed expectations checks that each value is stored as a
        // Boolean under that key in the "seleven" file.
        SharedPreferences prefs = first.get().getSharedPreferences("seleven", Activity.MODE_PRIVATE);
        assertEquals(true, prefs.getAll().get("deleteAfter"));
        assertEquals(true, prefs.getAll().get("clearCache"));
        assertEquals(false, prefs.getAll().get("useLast"));
        // Destroying the first activity means the reopened page can only get its states from the
        // saved preferences.
        first.pause().stop().destroy();

        SettingsFragment reopened = openTab(startPagesHost().get(), 2, SettingsFragment.class);
        // A new fragment instance, so the checked boxes below come from storage, not from a kept
        // view.
        assertNotSame(settings, reopened);
        assertTrue(((CheckBox) reopened.requireView().findViewById(R.id.toggleButton)).isChecked());
        assertTrue(((CheckBox) reopened.requireView().findViewById(R.id.toggleButton2)).isChecked());
        assertFalse(((CheckBox) reopened.requireView().findViewById(R.id.toggleButton3)).isChecked());
    }

    @Test
    public void bannerLoadsOnceOnTheFirstLayoutAndNoneIsAddedWithAdsEnabled() {
        FragmentActivity activity = startPagesHost().get();
        // find() returns only a HomeFragment whose view exists, so getBinding() is safe to read
        // here.
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        FrameLayout container = home.getBinding().container;
        // Waits for exactly one child that has also been given a request, since the banner is
        // added and loaded after the first layout.
        assertTrue(Host.await(() -> container.getChildCount() == 1
                && ((AdView) container.getChildAt(0)).getLoadedRequest() != null));
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.banner_ad), banner.getAdUnitId());
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(container.getWidth() > 0);
        // The adaptive size takes the width in dp: for a container 1080 px wide at density 2.625,
        // (int) (1080 / 2.625) = 411.
        assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (container.getWidth() / density)), banner.getAdSize());
        // The banner is loaded with AdManager's own shared request object, not a new one.
        assertSame(AdManager.INSTANCE.getAdRequest(), banner.getLoadedRequest());
        // A later pass leaves the banner (the stand-in throws if unit or size is set twice).
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        assertSame(AdManager.INSTANCE.getAdRequest(), banner.getLoadedRequest());

        // The home banner above loaded with the flag false; with it true the settings tab's ad
        // container is left empty.
        App.adsEnabled = true;
        SettingsFragment settings = openTab(activity, 2, SettingsFragment.class);
        assertEquals(0, settings.getBinding().container.getChildCount());
    }

    @Test
    public void interstitialIsSkippedOnceThenShownAndFallsBackToStartAppWhenNoneIsLoaded() throws Exception {
        Activity activity = plainActivity();
        List<Boolean> shown = new ArrayList<>();
        // Nothing loaded, forced: the StartApp stand-in's ad is shown at once and a load starts.
        AdManager.INSTANCE.showInterstitial(true, activity, b -> { shown.add(b); return null; });
        assertEquals(List.of(true), shown);
        assertNull(AdManager.INSTANCE.getInterstitialAd());
        idle();
        InterstitialAd loaded = AdManager.INSTANCE.getInterstitialAd();
        assertNotNull(loaded);

        shown.clear();
        // The first unforced call skips the loaded ad: the callback gets false and the same ad
        // stays stored.
        AdManager.INSTANCE.showInterstitial(false, activity, b -> { shown.add(b); return null; });
        idle();
        assertEquals(List.of(false), shown);
        assertSame(loaded, AdManager.INSTANCE.getInterstitialAd());

        // The next unforced call shows it: true is appended.
        AdManager.INSTANCE.showInterstitial(false, activity, b -> { shown.add(b); return null; });
        idle();
        assertEquals(List.of(false, true), shown);
        // Shown and dismissed: dropped, and the next one loaded.
        assertNotNull(AdManager.INSTANCE.getInterstitialAd());
        assertNotSame(loaded, AdManager.INSTANCE.getInterstitialAd());
    }

    @Test
    public void openAdOlderThanFourHoursIsNotShown() throws Exception {
        Activity activity = plainActivity();
        // The callback's result is ignored; only the stored ad and its load time matter here.
        AdManager.INSTANCE.loadOpenAd(activity, b -> null);
        idle();
        AppOpenAd stale = AdManager.INSTANCE.getOpenAd();
        assertNotNull(stale);
        java.lang.reflect.Field loadedTime = AdManager.class.getDeclaredField("openAdLoadedTime");
        loadedTime.setAccessible(true);
        // Backdates the load to 4 hours and 1 second ago, just past the age limit.
        loadedTime.set(null, System.currentTimeMillis() - FOUR_HOURS - 1000);

        List<Boolean> shown = new ArrayList<>();
        AdManager.INSTANCE.showOpenAd(activity, b -> { shown.add(b); return null; });
        // The stale ad is refused at once, before any idling, and a reload starts; idling lets it
        // finish with a new ad object.
        assertEquals(List.of(false), shown);
        idle();
        assertNotNull(AdManager.INSTANCE.getOpenAd());
        assertNotSame(stale, AdManager.INSTANCE.getOpenAd());

        // The reloaded ad, younger than 4 hours, is shown.
        loadedTime.set(null, System.currentTimeMillis() - FOUR_HOURS + 60000);
        shown.clear();
        AdManager.INSTANCE.showOpenAd(activity, b -> { shown.add(b); return null; });
        idle();
        // Unlike the refused case, the true result arrives only after the looper runs.
        assertEquals(List.of(true), shown);
    }

    /** MainActivity through the splash and the premium offer's close to the pages host. */
    private static ActivityController<MainActivity> startPagesHost() {
        Host.providers();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        // Each await is asserted, so a screen that never appears fails here rather than at the
        // click that follows.
        assertTrue(Host.await(() -> activity.findViewById(R.id.premCancel) != null));
        activity.findViewById(R.id.premCancel).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        return controller;
    }

    private static <T extends Fragment> T openTab(FragmentActivity activity, int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Waits until the selected tab's fragment has its view, then looks it up again to return
        // it.
        assertTrue(Host.await(() -> find(activity.getSupportFragmentManager(), type) != null));
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search of a manager's fragments and their child managers; the first instance of
     * the type whose view exists wins, so one not yet past onCreateView is skipped; gives null
     * when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private Activity plainActivity() throws ReflectiveOperationException {
        Host.providers();
        // A bare Activity keeps MainActivity's screens and their ads out of the AdManager tests.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle(); // AppOpenManager's load on start
        // Clears whatever that start-time load stored, so each ad test begins with no ad loaded
        // and no skip recorded.
        reset();
        return activity;
    }

    /**
     * Runs every task already due on the main looper, which is where the ad loads and callbacks
     * complete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
