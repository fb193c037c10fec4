/*
 * Holds the settings page views: the banner container and three checkboxes, kept in typed fields.
 * Callers build it by passing views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The settings page: the banner container and the three setting checkboxes.
 */
public final class CheckboxDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox deleteAfterCheckBox;

  @NonNull
  public final CheckBox clearCacheCheckBox;

  @NonNull
  public final CheckBox useLastCheckBox;

  @NonNull
  public final FrameLayout container;

  /**
   * The three checkboxes share one type, so argument order alone decides the mapping: checkbox1
   * becomes deleteAfterCheckBox, checkbox2 clearCacheCheckBox and checkbox3 useLastCheckBox.
   * Swapping two of them still compiles.
   */
  public CheckboxDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3) {
    this.rootView = rootView;
    this.container = container;
    this.deleteAfterCheckBox = checkbox1;
    this.clearCacheCheckBox = checkbox2;
    this.useLastCheckBox = checkbox3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
