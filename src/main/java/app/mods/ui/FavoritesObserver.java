/*
 * Rebuilds the favourites list whenever the observed mod list changes and is non-empty. The
 * favourites come from the repository's current list rather than the delivered one.
 */
package app.mods.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.logic.pojo.ModList;

import app.rating.ModListRepository;

import java.util.ArrayList;

public final class FavoritesObserver implements Observer {
    public final FavoritesFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ArrayList mods = (ModList) o;
        // A null or empty update changes nothing, so the screen keeps whatever it already showed.
        if (mods != null && !mods.isEmpty()) {
            // Collect the mods marked as favourite
            ArrayList<ModData> favorites = new ArrayList<>();
            ArrayList allMods = (ModList) ModListRepository.modListLiveData.getValue();
            if (allMods != null) {
                for (ModData data : (ArrayList<ModData>) allMods) {
                    if (data.getInFav()) {
                        favorites.add(data);
                    }
                }
            }
            // With no favourites, the empty text and the previous adapter are left as they were.
            // Otherwise the text is hidden and a fresh adapter replaces the old one.
            if (!favorites.isEmpty()) {
                fragment.getBinding().emptyText.setVisibility(View.GONE);
                fragment.getBinding().list.setAdapter(new FavoritesAdapter(favorites, fragment));
            }
        }
    }

    public FavoritesObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
}
