/*
 * Holds one file-picker row's card, picture and title text for callers that supply the views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * A row of the file picker: the mod's picture and the file's title.
 */
public final class ModCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * icon is kept as icon and icon3, despite its name, as the TextView title.
   */
  public ModCardBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView section, @NonNull ImageView icon2, @NonNull TextView icon3) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = icon3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
