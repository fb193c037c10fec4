package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Card item binding; as the types show, section is an ImageView and icon3 a TextView.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView icon3;

  @NonNull
  public final ImageView section;

  /**
   * The frame CardView is not stored; icon3 is the last argument, after frame.
   */
  public CardItemBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView section,
      @NonNull CardView frame, @NonNull TextView icon3) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
