/*
 * On each switch change, calls showInterstitial with false and LastUsedToggleHandler, then stores
 * the checked state in prefs.useLast and saves prefs.
 */
package app.settings.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import ads.admob.AdManager;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public SettingsCheckedListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        AdManager.INSTANCE.showInterstitial(false,
                settings.requireActivity(),
                LastUsedToggleHandler.INSTANCE);

        settings.prefs.useLast = checked;

        // If the fragment is detached, requireContext throws IllegalStateException after useLast
        // has already changed, and the save is skipped.
        Context context = settings.requireContext();
        settings.prefs.save(context);
    }
}
