/*
 * Drives App's list request and the mods tab under Robolectric against a local mods server.
 * restart waits out the request App sent when it was created, then serves a built list and writes
 * "favIds". It runs App.onCreate again and returns the list once its delivery replaces the
 * previous value. The tests check the subscription rule (every third mod from position 0),
 * favourite marking and image URL collection from content. They also check the cards the tab shows
 * and the empty-answer error. mod and rendered build the JSON shape App parses.
 */
package lalata.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.FreeModViewHolder;
import app.home.listeners.PremiumModViewHolder;
import app.rating.ModListRepository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivimex.seleven.App;
import com.mivimex.seleven.MainActivity;
import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.logic.pojo.ModList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lalata.parkour.stubs.ModsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

/** The mod list: App's request at start, its delivery rules, and the mods tab that shows it. */
@RunWith(RobolectricTestRunner.class)
public class ModListTest {
    static ModsServer server;
    static String host;

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        server = ModsServer.start(ModsServer.DEFAULT_PORT);
        host = server.getBaseUrl().substring("http://".length());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void servedModsReachTheModsTabAsFreeAndSubscriptionCards() {
        Host.providers();
        String[] titles = {"Sky Parkour", "Lava Run", "Rainbow Jumps", "Spiral Tower"};
        JsonArray list = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            // Ids 21 to 24; each content holds one img whose src has no scheme.
            list.add(mod(21 + i, titles[i], "<img src=\"" + host + "/images/m" + i + ".png\">"));
        }
        // Saved favourites 22 and 24 sit at positions 1 and 3.
        restart(list.toString(), "[22,24]");
        Activity activity = modsTab();
        RecyclerView recycler = activity.findViewById(R.id.loadingList);
        assertTrue(Host.await(() -> recycler.getAdapter() != null));
        // The loading text next to the list is hidden once the list is shown.
        assertEquals(View.GONE, ((View) recycler.getParent()).findViewById(R.id.title).getVisibility());
        // All four served mods reach the adapter.
        assertEquals(4, recycler.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            int position = i;
            // Scrolled to first so the holder is laid out and bound before it is looked up.
            recycler.scrollToPosition(position);
            assertTrue(Host.await(() -> recycler.findViewHolderForAdapterPosition(position) != null));
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            // Positions 0 and 3 are subscription mods, shown by PremiumModViewHolder; the others
            // by FreeModViewHolder.
            boolean subscription = i % 3 == 0;
            assertEquals(subscription ? PremiumModViewHolder.class : FreeModViewHolder.class,
                    holder.getClass());
            View card = holder.itemView;
            // The two card layouts keep their title in different views.
            TextView title = card.findViewById(subscription ? R.id.icon5 : R.id.icon3);
            assertEquals(titles[i], title.getText().toString());
            boolean fav = i == 1 || i == 3;
            // icon shows when the mod is not a favourite and icon2 when it is; exactly one of them
            // is visible.
            assertEquals(fav ? View.GONE : View.VISIBLE, card.findViewById(R.id.icon).getVisibility());
            assertEquals(fav ? View.VISIBLE : View.GONE, card.findViewById(R.id.icon2).getVisibility());
        }
    }

    @Test
    public void everyThirdModIsForSubscriptionAndSavedFavouritesAreMarked() {
        Host.providers();
        JsonArray list = new JsonArray();
        // Ids 1 to 7 in order, so positions 0, 3 and 6 hold ids 1, 4 and 7.
        for (int id = 1; id <= 7; id++) {
            list.add(mod(id, "Mod " + id, ""));
        }
        // 99 matches no served mod, and so marks nothing and adds nothing to the list.
        ModList mods = restart(list.toString(), "[4,7,99]");
        assertEquals(7, mods.size());
        List<Integer> subscription = new ArrayList<>();
        List<Integer> favourites = new ArrayList<>();
        for (ModData mod : mods) {
            if (mod.getForSubscription()) {
                subscription.add(mod.getId());
            }
            if (mod.getInFav()) {
                favourites.add(mod.getId());
            }
        }
        // Every third mod from position 0: ids 1, 4 and 7.
        assertEquals(Arrays.asList(1, 4, 7), subscription);
        assertEquals(Arrays.asList(4, 7), favourites);
    }

    @Test
    public void imageUrlsInTheContentAreCollectedWithAndWithoutAScheme() {
        Host.providers();
        JsonArray list = new JsonArray();
        // a.png has no scheme and b.png has http; a class attribute before src and single quotes
        // are allowed.
        list.add(mod(1, "Both", "<p>Jump</p><figure><img src=\"" + host + "/images/a.png\"></figure>"
                + "<img class='shot' src='http://" + host + "/images/b.png' alt=''>"));
        // An anchor's href is not an image; an uppercase IMG SRC with a protocol-relative "//" is
        // still matched.
        list.add(mod(2, "Mixed", "<a href=\"http://" + host + "/page\">page</a>"
                + "<IMG SRC=\"//cdn.example.org/c.png\" /><img alt=\"x\" src=\"https://cdn.example.org/d.png\">"));
        list.add(mod(3, "None", "<p>No pictures here.</p>"));
        ModList mods = restart(list.toString(), "[]");
        assertEquals(Arrays.asList("https://" + host + "/images/a.png", "http://" + host + "/images/b.png"),
                urls(mods.get(0)));
        // The "//" URL comes back as https as well.
        assertEquals(Arrays.asList("https://cdn.example.org/c.png", "https://cdn.example.org/d.png"),
                urls(mods.get(1)));
        // Content with no img gives an empty list, not null.
        assertEquals(Arrays.asList(), urls(mods.get(2)));
    }

    @Test
    public void anEmptyAnswerHidesTheLoadingBarAndToastsTheError() {
        Host.providers();
        // An empty answer still delivers a list, and that list is empty.
        ModList mods = restart("[]", "[]");
        assertTrue(mods.isEmpty());
        Activity activity = modsTab();
        RecyclerView recycler = activity.findViewById(R.id.loadingList);
        View loading = ((View) recycler.getParent()).findViewById(R.id.title);
        // The loading text is hidden even though nothing loaded.
        assertTrue(Host.await(() -> loading.getVisibility() == View.GONE));
        assertEquals(activity.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
        // No adapter is set for an empty list.
        assertNull(recycler.getAdapter());
    }

    /**
     * Lets the answer to the request App sent at its creation arrive, then serves the given list,
     * saves the favourite ids and restarts App as the host would; returns the list it delivers.
     */
    private static ModList restart(String listJson, String favIds) {
        Object first = ModListRepository.modListLiveData.getValue();
        // Waits for the value to change from the one seen on entry, that is, for the answer to
        // App's own start request, so it cannot be mistaken later for the list served next.
        assertTrue(Host.await(() -> ModListRepository.modListLiveData.getValue() != first));
        server.setList(listJson);
        App app = (App) RuntimeEnvironment.getApplication();
        // Written with commit, so the prefs hold the ids before onCreate reads them.
        app.getSharedPreferences("seleven", Context.MODE_PRIVATE).edit().putString("favIds", favIds).commit();
        // Kept so the wait below ends only on the delivery caused by this onCreate.
        ModList before = ModListRepository.modListLiveData.getValue();
        // Re-runs App's start-up on the same instance: it reads "favIds" and requests the list
        // anew.
        app.onCreate();
        assertTrue(Host.await(() -> ModListRepository.modListLiveData.getValue() != before));
        return ModListRepository.modListLiveData.getValue();
    }

    /** Past the splash and the premium offer to the pages host, whose middle tab is the mods tab. */
    private static Activity modsTab() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.await(() -> activity.findViewById(R.id.premCancel) != null));
        // premCancel belongs to the premium offer; tapping it goes on to the pages host.
        activity.findViewById(R.id.premCancel).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.loadingList) != null));
        return activity;
    }

    /**
     * Builds one mod entry with the keys App reads: id, title and content as "rendered" objects, a
     * featured image URL, and one download file under meta_box.download_files.
     */
    private static JsonObject mod(int id, String title, String content) {
        JsonObject mod = new JsonObject();
        mod.addProperty("id", id);
        mod.add("title", rendered(title));
        mod.add("content", rendered(content));
        // The featured image, kept apart from the content images that the urls test collects.
        mod.addProperty("jetpack_featured_media_url", "http://" + host + "/images/t" + id + ".png");
        JsonObject file = new JsonObject();
        file.addProperty("name", "m" + id + ".mcpack");
        file.addProperty("title", title);
        file.addProperty("url", "http://" + host + "/files/m" + id + ".mcpack");
        JsonArray files = new JsonArray();
        files.add(file);
        JsonObject meta = new JsonObject();
        meta.add("download_files", files);
        mod.add("meta_box", meta);
        return mod;
    }

    /**
     * Wraps text as {"rendered": text}, the shape used for title and content.
     */
    private static JsonObject rendered(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("rendered", text);
        return object;
    }

    /**
     * The URLs of the mod's carousel items, in order; empty when the content held no images.
     */
    private static List<String> urls(ModData mod) {
        List<String> out = new ArrayList<>();
        for (CarouselItem item : mod.getImages()) {
            out.add(item.url);
        }
        return out;
    }
}
