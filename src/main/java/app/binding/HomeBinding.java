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
 * The mod detail screen, rooted at a ScrollView: the ad frame, the button, the carousel, the
 * favourite icon, the title picture, the progress bar, the title and the content text.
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
  public final ImageView favIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * carouselFrame is accepted but not stored. The last two arguments are the content text, then
   * the title.
   */
  public HomeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adFrame,
      @NonNull Button button, @NonNull ImageCarousel imageCarousel, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull CardView carouselFrame,
      @NonNull ProgressBar loadingBar, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.button = button;
    this.imageCarousel = imageCarousel;
    this.favIcon = imageView1;
    this.titleImage = imageView3;
    this.progressBar = loadingBar;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
