/*
 * Holds the premium offer screen's root plus the continue button and two texts; callers supply all
 * twelve views directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The premium offer screen, rooted at a ScrollView.
 */
public final class ModDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView disclaimerText;

  /**
   * downloadButton is kept as continueButton, title as cancelText and watchSection as
   * disclaimerText. The other arguments are not kept as fields, and all of them are TextView or
   * ImageView, so order must match exactly.
   */
  public ModDetailBinding(@NonNull ScrollView rootView, @NonNull TextView error,
      @NonNull TextView title, @NonNull Button downloadButton, @NonNull TextView watchSection,
      @NonNull TextView treeSection, @NonNull ImageView unfav,
      @NonNull ImageView upvoteImage, @NonNull ImageView upvoteIcon,
      @NonNull TextView upvoteSection, @NonNull TextView upvoteText,
      @NonNull TextView nameSection) {
    this.rootView = rootView;
    this.continueButton = downloadButton;
    this.cancelText = title;
    this.disclaimerText = watchSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
