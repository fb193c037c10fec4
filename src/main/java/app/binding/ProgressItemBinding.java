/*
 * Inflates fragment_splash and checks its three required views in one place. It then keeps the
 * picture and progress bar in typed fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import lalata.parkour.R;

/**
 * The splash screen: its picture and progress bar.
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView18,
      @NonNull ImageView icon, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // Attaching happens before the checks, so if a view is missing, the root stays added to parent
    // when the exception leaves.
    if (attachToParent) {
      parent.addView(root);
    }
    ConstraintLayout rootView = (ConstraintLayout) root;
    TextView textView18 = root.findViewById(R.id.textView18);
    ImageView icon = root.findViewById(R.id.icon);
    ProgressBar progress = root.findViewById(R.id.progress);
    // The first missing view wins: if icon and progress are both absent, missingId is R.id.icon.
    // Zero means all three were found, since resource ids are never zero.
    int missingId = textView18 == null ? R.id.textView18 : icon == null ? R.id.icon
        : progress == null ? R.id.progress : 0;
    if (missingId != 0) {
      String missingIdName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
    return new ProgressItemBinding(rootView, textView18, icon, progress);
  }

}
