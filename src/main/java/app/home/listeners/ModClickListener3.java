package app.home.listeners;

import android.view.View;

import ads.ModDataListener;

import com.mivimex.seleven.logic.pojo.ModData;

/**
 * A free mod's open button.
 * Bound to one mod at construction; every click reports that same mod.
 */
public final class ModClickListener3 implements View.OnClickListener {
    public final ModDataListener clickInterface;
    public final ModData mod;

    public ModClickListener3(ModDataListener clickInterface, ModData mod) {
        this.clickInterface = clickInterface;
        this.mod = mod;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored mod is forwarded.
        clickInterface.onModData(mod);
    }
}
