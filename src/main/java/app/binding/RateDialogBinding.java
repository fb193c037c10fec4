/*
 * Holds one favourites row: its card, open and premium buttons, picture and title in typed fields.
 * Callers pass already-found views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * A row of the favourites list: its card, the open and premium buttons, the picture and the title.
 */
public final class RateDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button openButton;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * buttonCancel becomes openButton, buttonRate premiumButton and imageView4 icon. Both Button
   * arguments and both ImageView arguments must come in this order, since a swap still compiles.
   */
  public RateDialogBinding(@NonNull CardView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonRate, @NonNull ImageView imageView, @NonNull ImageView imageView4,
      @NonNull CardView cardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.openButton = buttonCancel;
    this.premiumButton = buttonRate;
    this.icon = imageView4;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
