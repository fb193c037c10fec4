package app.home.listeners;

import android.view.View;

import ads.ModDataListener;

import com.mivimex.seleven.logic.pojo.ModData;

/**
 * A subscription mod's premium button.
 * Bound to one mod at construction; every click reports that same mod.
 */
public final class ModClickListener2 implements View.OnClickListener {
    public final ModDataListener clickInterface;
    public final ModData mod;

    public ModClickListener2(ModDataListener clickInterface, ModData mod) {
        this.clickInterface = clickInterface;
        this.mod = mod;
    }

    @Override
    public final void onClick(View view) {
        // The view argument plays no part; the listener always gets the captured mod.
        clickInterface.onModData(mod);
    }
}
