/*
 * Walks MainActivity under Robolectric from the splash through the premium offer's Cancel to the
 * tab host, and checks that the host has three tabs, the first labelled Favourites, and opens on
 * the middle one.
 */
package lalata.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.mivimex.seleven.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsThroughThePremiumOfferToThePagesHost() {
        Host.providers();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asserting Host.await's result makes a screen that never appears fail here, rather than
        // at the click below.
        assertTrue(Host.await(() -> activity.findViewById(R.id.premCancel) != null));
        activity.findViewById(R.id.premCancel).performClick();
        assertTrue(Host.await(() -> activity.findViewById(R.id.tabLayout) != null));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Favourites", tabs.getTabAt(0).getText());
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
