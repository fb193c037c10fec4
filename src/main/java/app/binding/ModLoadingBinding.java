package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the list binding, but title here is a ProgressBar and the list field is
 * loadingList.
 */
public final class ModLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView loadingList;

  @NonNull
  public final ProgressBar title;

  /**
   * Icon and section are accepted but not stored; the ProgressBar comes before the RecyclerView.
   */
  public ModLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull TextView section, @NonNull ProgressBar title,
      @NonNull RecyclerView loadingList) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.loadingList = loadingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
