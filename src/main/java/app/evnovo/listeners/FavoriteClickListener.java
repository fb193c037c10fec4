/*
 * Toggles the current mod's favourite status on click. After an interstitial, it flips inFav on
 * the static modData with a matching toast, toggles the mod's id in ModListRepository.favoriteIds,
 * saves that whole collection as JSON in the "seleven" preferences, and refreshes the fragment's
 * icon. The flag and the id membership are flipped by separate checks, so if they ever disagree, a
 * click keeps them disagreeing.
 */
package app.evnovo.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.evnovo.SingleFragment;

import com.google.gson.Gson;

import ads.admob.AdManager;
import ads.admob.NoOpCallback;
import app.rating.ModListRepository;
import lalata.parkour.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SingleFragment fragment;

    public FavoriteClickListener(SingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdManager.INSTANCE.showInterstitial(false, fragment.requireActivity(), NoOpCallback.INSTANCE);
        ModData modData = SingleFragment.modData;
        if (modData.getInFav()) {
            modData.setInFav(false);
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.removed_fav), Toast.LENGTH_LONG).show();
        } else {
            modData.setInFav(true);
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.added_fav), Toast.LENGTH_LONG).show();
        }
        int id = modData.getId();
        Context context = fragment.requireContext();
        // Toggle the mod's id in the favourites list
        if (ModListRepository.favoriteIds.contains(Integer.valueOf(id))) {
            // The boxed Integer selects remove(Object), removing by value; on a List a bare int
            // would remove by index.
            ModListRepository.favoriteIds.remove(Integer.valueOf(id));
        } else {
            ModListRepository.favoriteIds.add(Integer.valueOf(id));
        }
        // The whole list is rewritten under "favIds" on every click.
        SharedPreferences sharedPreferences = context.getSharedPreferences("seleven", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Serialize the favourites list to JSON for storage
        String json = gson.toJson(ModListRepository.favoriteIds);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("favIds", json);
        // apply() writes to disk in the background and reports no failure.
        editor.apply();
        fragment.updateFavIcon();
    }
}
