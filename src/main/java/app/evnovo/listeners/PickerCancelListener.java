/*
 * Shows an interstitial with ModFileCancelAction as its callback whenever the file-picker sheet is
 * cancelled; the dialog argument goes unused.
 */
package app.evnovo.listeners;

import android.content.DialogInterface;

import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;

public final class PickerCancelListener implements DialogInterface.OnCancelListener {
    public final SingleFragment fragment;

    public PickerCancelListener(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // requireActivity throws IllegalStateException if the fragment is detached when the cancel
        // arrives.
        AdManager.INSTANCE.showInterstitial(false, fragment.requireActivity(), ModFileCancelAction.INSTANCE);
    }
}
