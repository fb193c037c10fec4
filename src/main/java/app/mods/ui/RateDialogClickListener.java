package app.mods.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import h.b.c.r;
import h.m.b.m_2;

import app.binding.RatingDialogBinding;
import app.rating.ModListRepository;

import lalata.parkour.R;

/**
 * Acts on the chosen rating, records that the app was rated, then closes the dialog.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final RatingDialogBinding dialogBinding;
    public final i.f.b.d.h.d bottomDialog;

    @Override
    public final void onClick(View view) {
        m_2 fragment = this.fragment;
        RatingDialogBinding dialogBinding = this.dialogBinding;
        r bottomDialog = this.bottomDialog;
        // Ratings below four only show a message; higher ones open the store listing
        if ((int) dialogBinding.ratingBar.getRating() < 4) {
            // The cast truncates, so 3.5 stars counts as 3 and lands here; only 4.0 or more opens
            // the store.
            Toast.makeText(fragment.p0(), fragment.C(R.string.love_app_complete), Toast.LENGTH_LONG).show();
        } else {
            try {
                fragment.o0().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + fragment.o0().getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Fallback when no app handles the market: scheme: open the store's web page
                // instead.
                fragment.o0().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                        + fragment.o0().getPackageName())));
            }
        }
        // Remember that the rate dialog has been answered
        Context context = fragment.p0();
        // Set for every rating, low or high, both in memory and in preferences so it survives a
        // restart.
        ModListRepository.appRated = true;
        SharedPreferences.Editor editor = context.getSharedPreferences("seleven", Context.MODE_PRIVATE).edit();
        editor.putBoolean("appRate", true);
        editor.apply();
        // Closed last, after the rated state is saved.
        bottomDialog.dismiss();
    }

    public RateDialogClickListener(FavoritesFragment fragment, RatingDialogBinding dialogBinding,
            i.f.b.d.h.d bottomDialog) {
        this.fragment = fragment;
        this.dialogBinding = dialogBinding;
        this.bottomDialog = bottomDialog;
    }
}
