/*
 * Wraps the fragment_home layout: the banner container, loading bar and mod list in typed fields.
 * inflate builds the tree and passes its root to bind, which finds five children by id and builds
 * the binding only when all exist. The constructor only assigns, so direct construction checks
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import lalata.parkour.R;

/**
 * The mods page: the banner container, the loading bar and the mod list (loadingList).
 */
public final class ModLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView loadingList;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The ProgressBar arrives as the parameter title and is kept as loadingBar.
   */
  public ModLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull TextView section, @NonNull ProgressBar title,
      @NonNull RecyclerView loadingList) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = title;
    this.loadingList = loadingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is fragment_home; false returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by the id named like its parameter; the first one missing is reported.
   */
  @NonNull
  public static ModLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.section;
      TextView section = rootView.findViewById(id);
      if (section == null) {
        break missingId;
      }
      id = R.id.title;
      // The view with id title is assigned to a ProgressBar, so a view of another type there
      // throws ClassCastException rather than breaking to the missing-id path.
      ProgressBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.loadingList;
      RecyclerView loadingList = rootView.findViewById(id);
      if (loadingList == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws.
      return new ModLoadingBinding((ConstraintLayout) rootView, container, icon, section,
          title, loadingList);
    }
    // id still holds the first failed lookup, checked in the order container, icon, section,
    // title, loadingList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

}
