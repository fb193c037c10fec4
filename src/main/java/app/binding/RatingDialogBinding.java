/*
 * Holds the rating dialog's root, button and rating bar in typed fields. RateDialogClickListener
 * reads ratingBar from it to decide what happens when the button is pressed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Only button and ratingBar are kept beyond the root; the other views are taken for construction
   * only.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RatingBar ratingBar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
