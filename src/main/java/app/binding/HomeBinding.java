package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import androidx.viewbinding.ViewBinding;

/**
 * Home screen binding rooted at a ScrollView, holding the ad frame, carousel, images, loading bar
 * and two text views.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageCarousel imageCarousel;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  /**
   * carouselFrame is accepted but not stored. The last two arguments are title then section, the
   * reverse of the field order, so a call that follows the fields would swap them.
   */
  public HomeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adFrame,
      @NonNull Button button, @NonNull ImageCarousel imageCarousel, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull CardView carouselFrame,
      @NonNull ProgressBar loadingBar, @NonNull TextView title, @NonNull TextView section) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.button = button;
    this.imageCarousel = imageCarousel;
    this.imageFirst = imageView1;
    this.imageView3 = imageView3;
    this.progressBar = loadingBar;
    this.title = title;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
