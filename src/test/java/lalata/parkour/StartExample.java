package lalata.parkour;

import android.app.Activity;

import com.mivimex.seleven.MainActivity;

import lalata.parkour.stubs.ModsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, as README shows it: the stand-in mods server on this machine, App created by the host
 * (Robolectric), MainActivity launched, the splash run to its end; prints what each screen shows.
 * Run with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    static ModsServer server;

    /** Before the host creates App, whose onCreate sends the list request at once. */
    @BeforeClass
    public static void serve() throws java.io.IOException {
        server = ModsServer.start(ModsServer.DEFAULT_PORT);
    }

    @Test
    public void start() {
        Host.providers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.await(() -> activity.findViewById(R.id.premContinue) != null);
        System.out.println("== after the splash: " + Host.texts(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.premCancel).performClick();
        Host.await(() -> activity.findViewById(R.id.loadingList) != null);
        Host.await(() -> Host.texts(activity.getWindow().getDecorView()).size() > 8);
        System.out.println("== pages host: " + Host.texts(activity.getWindow().getDecorView()));
        server.stop();
    }
}
