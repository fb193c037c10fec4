// Stand-in for the image carousel library's view (org.imaginativeworld.whynotimagecarousel, not
// served): a horizontally scrolling row that shows each item's picture through Picasso.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.List;

public class ImageCarousel extends FrameLayout {
    private final LinearLayout row;
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(row, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
        for (int i = 0; i < row.getChildCount(); i++) {
            ((ImageView) row.getChildAt(i)).setScaleType(scaleType);
        }
    }

    /** Replaces the shown pictures by one page per item, each as wide as the carousel. */
    public void setData(List<CarouselItem> data) {
        row.removeAllViews();
        // The page width is read once, when setData is called, so data set before the first layout
        // gets pictures wrapped to their own width, and later resizes never widen them, unlike the
        // library, whose pages follow the carousel's width.
        int width = getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (CarouselItem item : data) {
            if (item.url == null || item.url.trim().isEmpty()) {
                continue;
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(imageScaleType);
            image.setAdjustViewBounds(true);
            row.addView(image, new LinearLayout.LayoutParams(
                    width, ViewGroup.LayoutParams.MATCH_PARENT));
            Picasso.get().load(item.url).into(image);
        }
    }
}
