/*
 * Wraps an inflated mod_item layout, the subscription card, in typed fields. inflate builds the
 * view tree and passes the root to bind, which looks up seven children by id and builds the
 * binding only if all are present. Any absent view makes bind throw, naming its resource id. The
 * constructor just assigns fields, so direct construction skips those checks.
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
 * The subscription mod card: its title picture and text, a large preview, the two favourite icons
 * and the premium button.
 */
public final class ModItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView favOutline;

  @NonNull
  public final ImageView favFilled;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleText;

  /**
   * Four ImageView arguments arrive in lookup order: icon becomes favOutline, icon2 favFilled,
   * icon3 titleImage and icon4 previewImage. icon5 is the title text.
   */
  public ModItemBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull CardView frame, @NonNull ImageView icon4, @NonNull TextView icon5) {
    this.rootView = rootView;
    this.button = button;
    this.favOutline = icon;
    this.favFilled = icon2;
    this.titleImage = icon3;
    this.previewImage = icon4;
    this.titleText = icon5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself for bind; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.mod_item, parent, false);
    // A null parent with a true flag fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by the id named like its parameter; the first one missing is reported.
   */
  @NonNull
  public static ModItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id left at the failing id, so the throw below reports
    // the first view missing in the order button, icon, icon2, icon3, frame, icon4, icon5.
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
      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }
      id = R.id.frame;
      CardView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.icon4;
      ImageView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }
      id = R.id.icon5;
      TextView icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ModItemBinding((CardView) rootView, button, icon, icon2, icon3, frame, icon4,
          icon5);
    }
    // The lookup order decides which id is named: if both icon2 and icon4 are absent, only icon2
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

}
