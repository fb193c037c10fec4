package app.mods.ui;

import android.view.View;

import com.mivimex.seleven.logic.pojo.ModData;

import ads.ModDataListener;

/**
 * Sends the mod fixed at construction to onModData; a rebound view needs a new listener to report
 * another mod.
 */
public final class ModSecondaryClickListener implements View.OnClickListener {
    public final ModDataListener clickInterface;
    public final ModData mod;

    @Override
    public final void onClick(View view) {
        clickInterface.onModData(mod);
    }

    public ModSecondaryClickListener(ModDataListener clickInterface, ModData mod) {
        this.clickInterface = clickInterface;
        this.mod = mod;
    }
}
