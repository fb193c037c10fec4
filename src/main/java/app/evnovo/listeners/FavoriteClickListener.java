package app.evnovo.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.evnovo.SingleFragment;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import ads.admob.AdManager;
import ads.admob.NoOpCallback;
import app.rating.ModListRepository;
import lalata.parkour.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SingleFragment fragment;

    public FavoriteClickListener(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ModData modData;
        SingleFragment singleFragment = this.fragment;
        SharedPreferences sharedPreferences;
        Gson gson;
        modData=SingleFragment.modData;
        AdManager adManager = AdManager.INSTANCE;
        androidx.fragment.app.FragmentActivity activity = singleFragment.requireActivity();
        adManager.showInterstitial(false, activity, NoOpCallback.INSTANCE);
        modData=SingleFragment.modData;
        // The inFav flag and favoriteIds are flipped separately, each by its own current state.
        if (modData.getInFav()) {
            modData = SingleFragment.modData;
            modData.setInFav(false);
            // Toast duration 1 is LENGTH_LONG.
            Toast.makeText(singleFragment.requireContext(), singleFragment.getString(R.string.removed_fav), 1).show();
        } else {
            modData=SingleFragment.modData;
            modData.setInFav(true);
            Toast.makeText(singleFragment.requireContext(), singleFragment.getString(R.string.added_fav), 1).show();
        }
        ModListRepository modListRepository = ModListRepository.INSTANCE;
        ModData modData2 = SingleFragment.modData;
        int id = modData2.getId();
        Context context = singleFragment.requireContext();
        // Toggle the mod's id in the favourites list
        if (ModListRepository.favoriteIds.contains(Integer.valueOf(id))) {
            ModListRepository.favoriteIds.remove(Integer.valueOf(id));
        } else {
            ModListRepository.favoriteIds.add(Integer.valueOf(id));
        }
        // Mode 0 is MODE_PRIVATE; the whole list is rewritten under "favIds" on every click.
        sharedPreferences = context.getSharedPreferences("seleven", 0);
        gson = new Gson();
        List<Integer> favoriteIds = ModListRepository.favoriteIds;
        // Serialize the favourites list to JSON for storage
        String json;
        if (favoriteIds == null) {
            StringWriter writer = new StringWriter();
            try {
                // onClick cannot throw checked exceptions, so the IOException is rethrown wrapped.
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            // Serialises with the list's runtime class, so the element type is not part of the
            // JSON.
            Class listClass = favoriteIds.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(favoriteIds, listClass, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("favIds", json);
        // apply() writes asynchronously; the in-memory list is already updated for readers.
        editor.apply();
        singleFragment.updateFavIcon();
    }
}
