package app.home.listeners;

import android.view.View;

import ads.ModDataListener;

import com.mivimex.seleven.logic.pojo.ModData;

/**
 * A subscription mod's card.
 * Bound to one mod at construction; every click reports that same mod.
 */
public final class ModClickListener implements View.OnClickListener {
    public final ModDataListener clickInterface;
    public final ModData mod;

    public ModClickListener(ModDataListener clickInterface, ModData mod) {
        this.clickInterface = clickInterface;
        this.mod = mod;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the captured mod is passed on.
        clickInterface.onModData(mod);
    }
}
