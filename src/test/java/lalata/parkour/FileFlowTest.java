/*
 * Runs the real MainActivity under Robolectric from the mods tab into a mod's detail, against a
 * local server whose list is changed once in serve. The detail's single button cycles Download,
 * Downloading, Install, Installing, Check, Checking, Open. Each working state disables the button
 * until the step ends, and Open hands the file to Minecraft through a chooser. A second, unserved
 * file exercises the failed download, and one test shows the detail without a chosen mod. find
 * searches nested fragment managers for a resumed fragment, and pick drives the bottom-sheet file
 * picker.
 */
package lalata.parkour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivimex.seleven.MainActivity;
import com.mivimex.seleven.evnovo.SingleFragment;

import app.home.listeners.HomeFragment;
import lalata.parkour.stubs.ModsServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mod detail and the file flow, run from the mods tab as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FileFlowTest {
    /**
     * Started once in serve and stopped in stop, shared by every test here.
     */
    static ModsServer server;

    /** Mod 1 (the first free one: the app makes every third, from 0, a subscription mod) gets a link,
     *  &hellip; and a second file that the server lacks (404). */
    @BeforeClass
    public static void serve() throws Exception {
        server = ModsServer.start(ModsServer.DEFAULT_PORT);
        // Edits the default list in place and serves it back, so every test sees the same changed
        // mod at position 1.
        JsonArray list = JsonParser.parseString(server.getList()).getAsJsonArray();
        JsonObject lava = list.get(1).getAsJsonObject();
        JsonObject content = lava.getAsJsonObject("content");
        // Adds a paragraph with a link and an ellipsis entity, which the detail is expected to
        // strip before rendering.
        content.addProperty("rendered", content.get("rendered").getAsString()
                + "\n<p>More at <a href=\"http://x/\">our site</a> soon&hellip;</p>");
        // A second download file whose URL the server lacks, so the picker shows two rows and row
        // 1 fails to download.
        JsonObject gone = new JsonObject();
        gone.addProperty("name", "gone.mcpack");
        gone.addProperty("title", "Gone");
        gone.addProperty("url", server.getBaseUrl() + "/files/gone.zip");
        lava.getAsJsonObject("meta_box").getAsJsonArray("download_files").add(gone);
        server.setList(list.toString());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void cardToDetailDownloadInstallCheckOpenHandsTheServedFileToMinecraft() throws Exception {
        FragmentActivity activity = modsTab();
        SingleFragment detail = openFreeCard(activity);
        // Lava Run is mod 1, the first free card, as set up in serve.
        assertEquals("Lava Run", text(detail, R.id.title));
        String content = text(detail, R.id.text);
        // "More at soon" shows that the link was removed along with its text, leaving only the
        // words around it.
        assertTrue(content, content.contains("Lava Run: a parkour map for Minecraft.")
                && content.contains("Reach the top without falling.") && content.contains("More at soon\n"));
        // links, images (an object character when rendered) and &hellip; are cut before rendering
        assertFalse(content, content.contains("our site") || content.contains("\uFFFC")
                || content.contains("\u2026"));

        // One button drives the whole file flow; its text names the next action or the step in
        // progress.
        Button button = detail.requireView().findViewById(R.id.button);
        assertEquals("Download", button.getText().toString());
        // Picking a file starts the download at once: the button reads Downloading and is disabled
        // until the download ends.
        pick(detail, 0, "Lava Run");
        assertEquals("Downloading", button.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(Host.await(() -> button.isEnabled()));
        assertEquals("Install", button.getText().toString());
        // The file is saved in the app's external Downloads directory under the picked file's
        // name.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lava.mcpack");
        byte[] served = new java.net.URL(server.getBaseUrl() + "/files/lava.mcpack").openStream().readAllBytes();
        // The saved bytes must equal what the server serves for the same path.
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // Each pair is the label while working and the label after it: Install gives Installing
        // then Check, and Check gives Checking then Open.
        String[][] steps = {{"Installing", "Check"}, {"Checking", "Open"}};
        for (String[] step : steps) {
            button.performClick();
            assertEquals(step[0], button.getText().toString());
            assertFalse(button.isEnabled());
            assertTrue(Host.await(() -> button.isEnabled()));
            assertEquals(step[1], button.getText().toString());
        }
        button.performClick();
        // Open starts a chooser rather than the view intent directly.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The wrapped intent is aimed at Minecraft's package.
        assertEquals("com.mojang.minecraftpe", view.getPackage());
        Uri uri = view.getData();
        // The file is shared as a content URI from the app's provider, with a read grant, rather
        // than as a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("lalata.parkour.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/lava.mcpack"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedDownloadReturnsToPickWithTheDownloadText() {
        FragmentActivity activity = modsTab();
        SingleFragment detail = openFreeCard(activity);
        Button button = detail.requireView().findViewById(R.id.button);
        // Row 1 is "Gone", which the server cannot serve.
        pick(detail, 1, "Gone");
        assertEquals("Downloading", button.getText().toString());
        // A failed download re-enables the button with the Download text and leaves no file
        // behind.
        assertTrue(Host.await(() -> button.isEnabled()));
        assertEquals("Download", button.getText().toString());
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertFalse(new File(dir, "gone.mcpack").exists());
        // PICK again: the next tap opens the picker anew
        pick(detail, 0, "Lava Run");
        assertTrue(Host.await(() -> button.isEnabled()));
        assertEquals("Install", button.getText().toString());

        // Back walks the graph: to the pages host with the mods list, then out of the app
        activity.onBackPressed();
        // The first back pops the detail to the pages host; waiting for SingleFragment to vanish
        // confirms the pop finished.
        assertTrue(Host.await(() -> find(activity.getSupportFragmentManager(), HomeFragment.class) != null));
        assertTrue(Host.await(() -> find(activity.getSupportFragmentManager(), SingleFragment.class) == null));
        assertFalse(activity.isFinishing());
        // The second back leaves the graph, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stripPatternCutsLinksImagesAndEllipsisLineByLine() {
        // Two lines with two links, an ellipsis entity and two images.
        String html = "a <a href=\"u\">one</a> b <a href=\"v\">two</a> c&hellip;<img src=\"p.png\" alt=\"\">\n"
                + "<img src=\"q.png\">d";
        // Result "a  b  c\nd": each link goes with its text, leaving a double space, the entity
        // and both img tags go, and the newline stays.
        assertEquals("a  b  c\nd", new SingleFragment().getHtmlStripPattern().replace(html, ""));
    }

    @Test
    public void detailWithNoModChosenToastsModNotFound() {
        FragmentActivity activity = modsTab();
        // The detail reads the chosen mod from this static field; null means no mod was chosen.
        SingleFragment.modData = null;
        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        // Navigates straight to the detail without tapping a card, so the field stays null.
        NavHostFragment.findNavController(home).navigate(R.id.singleFragment);
        assertTrue(Host.await(() -> find(activity.getSupportFragmentManager(), SingleFragment.class) != null));
        assertEquals(activity.getString(R.string.mod_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** App start to the pages host, the mods tab showing the served cards; storage granted as the host does. */
    private static FragmentActivity modsTab() {
        // Registers Picasso's provider, which a device would create before the app runs.
        Host.providers();
        // Robolectric grants no runtime permissions by itself, so storage is granted before the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.await(() -> activity.findViewById(R.id.premCancel) != null));
        // premCancel belongs to the premium offer; tapping it goes on to the pages host.
        activity.findViewById(R.id.premCancel).performClick();
        // Waits until the mods list exists and has cards from the server.
        assertTrue(Host.await(() -> {
            RecyclerView list = activity.findViewById(R.id.loadingList);
            return list != null && list.getChildCount() > 0;
        }));
        return activity;
    }

    private static SingleFragment openFreeCard(FragmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.loadingList);
        assertTrue(Host.await(() -> list.getChildCount() > 1));
        // Host.texts lists the card's shown texts in layout order; the first is the title.
        assertEquals("Lava Run", Host.texts(list.getChildAt(1)).get(0));
        list.getChildAt(1).performClick();
        // find returns only a resumed SingleFragment, so the detail is fully shown when this
        // returns.
        assertTrue(Host.await(() -> find(activity.getSupportFragmentManager(), SingleFragment.class) != null));
        return find(activity.getSupportFragmentManager(), SingleFragment.class);
    }

    /** Taps the button (PICK), then the given row of the bottom-sheet picker. */
    private static void pick(SingleFragment detail, int row, String title) {
        // The picker is recognised as a new latest dialog, so the dialog seen before the tap is
        // kept for comparison.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.requireView().findViewById(R.id.button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Lava Run's file and the added "Gone" file.
        assertTrue(Host.await(() -> rows.getChildCount() == 2));
        assertEquals(title, ((TextView) rows.getChildAt(row).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(row).performClick();
        // Tapping a row closes the picker before the download starts.
        assertFalse(dialog.isShowing());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a resumed fragment counts, so one being torn down (the detail after back) is
            // not returned.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            // Searches depth first through child managers, asking only added fragments for theirs,
            // since a fragment not attached has no child manager to give.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
