package app.pages.callbacks;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mivimex.seleven.pages.host.PagesHostFragment;

import lalata.parkour.R;

/**
 * The pages host's tab titles, from the tab_titles array.
 */
public final class PagesHostCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final PagesHostFragment fragment;

    public PagesHostCallback(PagesHostFragment fragment) {
        this.fragment = fragment;
    }

    /** Names each tab after its page: favourites, mods, settings. */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(fragment.getResources().getStringArray(R.array.tab_titles)[position]);
    }
}
