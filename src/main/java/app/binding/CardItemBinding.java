/*
 * Wraps an inflated card_item layout so callers reach its views through typed fields. inflate
 * builds the view tree and passes its root to bind, which looks up each child by id and hands them
 * to the constructor. If any view is missing, bind throws instead of returning a half-filled
 * binding. The constructor only assigns fields, so a binding built directly gets none of bind's
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import lalata.parkour.R;

/**
 * The free mod card: its title picture and text, the two favourite icons and the open button.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView favOutline;

  @NonNull
  public final ImageView favFilled;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleImage;

  /**
   * Arguments arrive in bind's lookup order: icon becomes favOutline, icon2 favFilled, section
   * titleImage and icon3 titleText. Swapping two views of the same type still compiles but wires
   * the wrong widget.
   */
  public CardItemBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView section,
      @NonNull CardView frame, @NonNull TextView icon3) {
    this.rootView = rootView;
    this.button = button;
    this.favOutline = icon;
    this.favFilled = icon2;
    this.titleText = icon3;
    this.titleImage = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the card itself rather than the parent, and bind needs the
    // card as its root; the parent still supplies the card's layout params.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by the id named like its parameter; the first one missing is reported.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, so one
    // error path serves all six views.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.section;
      ImageView section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }
      id = R.id.frame;
      CardView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.icon3;
      TextView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }
      return new CardItemBinding((CardView) rootView, button, icon, icon2, section, frame, icon3);
    }
    // If icon2 is absent, id holds R.id.icon2 here and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

}
