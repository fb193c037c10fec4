package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Mod item card with a button, four images and the TextView named icon5.
 */
public final class ModItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView icon5;

  /**
   * The frame CardView sits between icon3 and icon4 and is not stored; icon5, the only TextView,
   * comes last.
   */
  public ModItemBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull CardView frame, @NonNull ImageView icon4, @NonNull TextView icon5) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
