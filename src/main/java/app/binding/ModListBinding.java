package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The favourites page: the banner container, the headline, the empty-state text and the list.
 */
public final class ModListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView headlineIcon;

  @NonNull
  public final TextView headlineTitle;

  /**
   * Icon and section are kept as the headline views; title is the fifth argument and list the sixth,
   * after it.
   */
  public ModListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull TextView section, @NonNull TextView title,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.headlineIcon = icon;
    this.headlineTitle = section;
    this.emptyText = title;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
