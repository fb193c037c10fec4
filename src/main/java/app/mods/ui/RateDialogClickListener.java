/*
 * Handles the rating dialog's button. It reads the chosen star count, either shows a thank-you
 * toast or opens the store listing, then records the answer in both a static flag and shared
 * preferences. Finally it closes the dialog.
 */
package app.mods.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.RatingDialogBinding;
import app.rating.ModListRepository;

import lalata.parkour.R;

public final class RateDialogClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final RatingDialogBinding dialogBinding;
    public final BottomSheetDialog bottomDialog;

    @Override
    public final void onClick(View view) {
        // Ratings below four only show a message; higher ones open the store listing
        if ((int) dialogBinding.ratingBar.getRating() < 4) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.love_app_complete), Toast.LENGTH_LONG).show();
        } else {
            try {
                // The market scheme is tried first. If no app handles it,
                // ActivityNotFoundException falls through to the web listing for the same package
                // name.
                fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + fragment.requireActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                        + fragment.requireActivity().getPackageName())));
            }
        }
        // Remember that the rate dialog has been answered
        Context context = fragment.requireContext();
        // The static flag updates the running process at once, while the preference makes the
        // answer outlast a restart.
        ModListRepository.appRated = true;
        SharedPreferences.Editor editor = context.getSharedPreferences("seleven", Context.MODE_PRIVATE).edit();
        editor.putBoolean("appRate", true);
        // apply writes in the background, so it returns before the value reaches disk.
        editor.apply();
        bottomDialog.dismiss();
    }

    public RateDialogClickListener(FavoritesFragment fragment, RatingDialogBinding dialogBinding,
            BottomSheetDialog bottomDialog) {
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
        this.bottomDialog = bottomDialog;
    }
}
