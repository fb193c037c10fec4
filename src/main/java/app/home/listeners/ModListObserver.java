/*
 * Handles each ModList emitted to the home fragment. The loading bar is hidden whatever arrives; a
 * non-empty list is shown by installing a new ModAdapter on loadingList, while a null or empty
 * list shows error_loading as a long Toast.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mivimex.seleven.logic.pojo.ModList;

import androidx.lifecycle.Observer;

import lalata.parkour.R;

public final class ModListObserver implements Observer<ModList> {
    public final HomeFragment home;

    public ModListObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onChanged(ModList list) {
        if (list != null && !list.isEmpty()) {
            home.getBinding().loadingBar.setVisibility(View.GONE);
            RecyclerView recycler = home.getBinding().loadingList;
            // Each non-empty emission replaces the adapter with a fresh one.
            recycler.setAdapter(new ModAdapter(list, home));
        } else {
            home.getBinding().loadingBar.setVisibility(View.GONE);
            Toast.makeText(home.requireContext(), home.getString(R.string.error_loading), Toast.LENGTH_LONG).show();
        }
    }
}
