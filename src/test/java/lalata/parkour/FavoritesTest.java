/*
 * Drives the real MainActivity under Robolectric against a local mods server. Each test goes past
 * the premium offer to the pages host, then works the favourite heart on a mod's detail, the
 * favourites tab and the rating sheet. The tests check toasts, icons, the "favIds" and "appRate"
 * prefs and the intents started. ModListRepository is a Kotlin object whose state survives between
 * tests, so freshProcess and restartApp reset it before App.onCreate is run again. This stands in
 * for a process restart. The server's default list is kept so a test that serves an empty one can
 * put it back.
 */
package lalata.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.mivimex.seleven.App;
import com.mivimex.seleven.MainActivity;
import com.mivimex.seleven.logic.pojo.ModData;

import app.rating.ModListRepository;
import lalata.parkour.stubs.ModsServer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites from the detail's heart to the favourites tab, and the rating sheet. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * One server per test class, started when the class loads and stopped in stopServer.
     */
    static ModsServer server;
    /**
     * The list the server serves by default, kept so anEmptyListShowsTheEmptyState can restore it
     * after serving "[]".
     */
    static String defaultList;

    static {
        try {
            server = ModsServer.start(ModsServer.DEFAULT_PORT);
            defaultList = server.getList();
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // rethrown unchecked and the class fails to load.
            throw new IllegalStateException(e);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private App app;
    private SharedPreferences prefs;

    @Before
    public void freshProcess() {
        app = (App) RuntimeEnvironment.getApplication();
        // The prefs file that holds "favIds" (a JSON array of ids) and "appRate".
        prefs = app.getSharedPreferences("seleven", Context.MODE_PRIVATE);
        // The repository is a Kotlin object: its state outlives the App of an earlier test.
        ModListRepository.favoriteIds = new ArrayList<>();
        // Null marks "nothing delivered yet"; restartApp and the tests wait for a non-null value
        // as the sign that a list has arrived.
        ModListRepository.modListLiveData.setValue(null);
        // Registers Picasso's content provider, which a device would create before the app ran, so
        // image loading works in the activity.
        Host.providers();
    }

    @Test
    public void favouriteAddedOnTheDetailShowsOnTheFavouritesTabAndSurvivesARestart() {
        Activity activity = pagesHost();
        ImageView heart = openDetail(activity, 1);
        // The mod at list position 1 is the one opened, so its data is read before the click
        // changes its favourite state.
        ModData mod = ModListRepository.modListLiveData.getValue().get(1);
        heart.performClick();
        assertEquals(app.getString(R.string.added_fav), ShadowToast.getTextOfLatestToast());
        // The heart is checked by the resource its drawable came from: filled after adding,
        // outline after removing.
        assertEquals(R.drawable.fav_icon_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Back to the pages host, whose tabs hold the favourites page.
        Navigation.findNavController(heart).popBackStack();
        View fav = openFavourites(activity);
        RecyclerView list = fav.findViewById(R.id.recycler);
        // Only the one mod just added should be listed.
        assertTrue(Host.await(() -> list.getChildCount() == 1));
        assertEquals(mod.getTitle().getText(), ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertFalse(fav.findViewById(R.id.nothing).isShown());

        // After the restart, inFav can only come from the saved "favIds", because the in-memory
        // list and ids were cleared.
        restartApp();
        ModData again = ModListRepository.modListLiveData.getValue().get(1);
        assertEquals(mod.getId(), again.getId());
        assertTrue(again.getInFav());
        // A neighbouring mod stays unmarked, so only the added id was saved.
        assertFalse(ModListRepository.modListLiveData.getValue().get(2).getInFav());
    }

    @Test
    public void fiveStarsOpenTheStoreAndTheSheetDoesNotComeBack() {
        Activity activity = pagesHost();
        openFavourites(activity);
        // The rating sheet shows on the favourites tab; five stars is the case that opens the
        // store.
        Dialog sheet = rate(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Expected store link: the market details page for this app's package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(sheet.isShowing());
        assertTrue(prefs.getBoolean("appRate", false));

        // Clears the in-memory flag, so after the restart only the saved "appRate" pref can keep
        // the sheet from showing.
        ModListRepository.appRated = false;
        restartApp();
        openFavourites(pagesHost());
        // No new dialog was created after the restart: the latest dialog is still the sheet rated
        // before.
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingOnlyThanks() {
        Activity activity = pagesHost();
        openFavourites(activity);
        // Three stars gives only a thank-you toast. No activity is started, but "appRate" is still
        // saved, so the sheet is not offered again.
        Dialog sheet = rate(3);
        assertEquals(app.getString(R.string.love_app_complete), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(sheet.isShowing());
        assertTrue(prefs.getBoolean("appRate", false));
    }

    @Test
    public void removingAFavouriteForgetsItsId() {
        // Saved before the restart so App.onCreate reads it; the mod at position 1 is expected to
        // carry id 102, as its filled heart then shows.
        prefs.edit().putString("favIds", "[102]").commit();
        restartApp();
        Activity activity = pagesHost();
        ImageView heart = openDetail(activity, 1);
        assertEquals(R.drawable.fav_icon_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals(app.getString(R.string.removed_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_icon_outline, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Removing the only favourite leaves an empty JSON array in prefs rather than dropping the
        // key.
        assertEquals("[]", prefs.getString("favIds", null));
        assertFalse(ModListRepository.modListLiveData.getValue().get(1).getInFav());
        // With the only favourite gone, the loaded list shows the empty state.
        Navigation.findNavController(heart).popBackStack();
        View fav = openFavourites(activity);
        assertTrue(Host.await(() -> fav.findViewById(R.id.nothing).isShown()));
        assertFalse(fav.findViewById(R.id.recycler).isShown());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() {
        // Waits for the answer to the request already in flight, so it cannot arrive after the
        // reset in restartApp and pass for the empty list's delivery.
        assertTrue(network(() -> ModListRepository.modListLiveData.getValue() != null));
        server.setList("[]");
        try {
            restartApp();
        } finally {
            // Restored in finally, so later tests get the default list even when the restart
            // fails.
            server.setList(defaultList);
        }
        View fav = openFavourites(pagesHost());
        // The empty state: the headline icon and the no_favorites text shown, the list hidden.
        assertTrue(fav.findViewById(R.id.headlineIcon).isShown());
        assertTrue(fav.findViewById(R.id.nothing).isShown());
        assertEquals(app.getString(R.string.no_favorites), ((TextView) fav.findViewById(R.id.nothing)).getText());
        assertFalse(fav.findViewById(R.id.recycler).isShown());
    }

    /** The host restarts the process: the repository forgets, App.onCreate reads prefs and loads anew. */
    private void restartApp() {
        ModListRepository.favoriteIds = new ArrayList<>();
        ModListRepository.modListLiveData.setValue(null);
        // Runs App's start-up again on the same App instance: it reads prefs and sends a new list
        // request.
        app.onCreate();
        // Passes once any list is delivered, because the value was just set to null.
        assertTrue(network(() -> ModListRepository.modListLiveData.getValue() != null));
    }

    /** Waits for the mods server's answer, which a busy machine may give after Host.await's 15 s. */
    private static boolean network(BooleanSupplier condition) {
        // Tries Host.await a second time when the first wait runs out, doubling the time allowed;
        // it stops at the first success.
        return Host.await(condition) || Host.await(condition);
    }

    private static Activity pagesHost() {
        // setup() takes the activity to resumed; the splash and the premium offer follow
        // asynchronously.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.await(() -> activity.findViewById(R.id.premCancel) != null));
        // premCancel belongs to the premium offer; tapping it moves on to the pages host, whose
        // tabLayout is awaited next.
        activity.findViewById(R.id.premCancel).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        return activity;
    }

    /** Taps the mod card at the position on the mods tab; returns the detail's heart. */
    private static ImageView openDetail(Activity activity, int position) {
        // The cards come from the server's answer, so this waits with the longer network wait
        // until the holder at the position is bound.
        assertTrue(network(() -> {
            RecyclerView mods = activity.findViewById(R.id.loadingList);
            return mods != null && mods.findViewHolderForAdapterPosition(position) != null;
        }));
        RecyclerView mods = activity.findViewById(R.id.loadingList);
        mods.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.carousel) != null));
        // The detail is recognised by its carousel; its fav view is the heart the tests click.
        return activity.findViewById(R.id.fav);
    }

    /** Selects tab 0; returns the favourites page's root. */
    private static View openFavourites(Activity activity) {
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        assertTrue(Host.await(() -> activity.findViewById(R.id.recycler) != null));
        // The recycler's parent is the favourites page, where the nothing text and headline icon
        // live as well.
        return (View) activity.findViewById(R.id.recycler).getParent();
    }

    /** Sets the stars on the shown love_app sheet and taps its button. */
    private static Dialog rate(float stars) {
        // Waits for a bottom sheet that is both the latest dialog and showing, since an older
        // dialog could still be the latest.
        assertTrue(Host.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(stars);
        sheet.findViewById(R.id.button).performClick();
        // The result is not asserted here; each caller checks sheet.isShowing itself.
        Host.await(() -> !sheet.isShowing());
        return sheet;
    }
}
