package app.evnovo.listeners;

import android.content.DialogInterface;

import com.mivimex.seleven.logic.pojo.ModData;
import com.mivimex.seleven.evnovo.SingleFragment;

import ads.admob.AdManager;
import androidx.fragment.app.FragmentActivity;

public final class PickerCancelListener implements DialogInterface.OnCancelListener {
    public final SingleFragment fragment;

    public PickerCancelListener(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        SingleFragment singleFragment = this.fragment;
        ModData modData = SingleFragment.modData;
        AdManager adManager = AdManager.INSTANCE;
        FragmentActivity hostActivity = singleFragment.requireActivity();
        adManager.showInterstitial(false, hostActivity, ModFileCancelAction.INSTANCE);
    }
}
