// Stand-in for the image carousel library's item (org.imaginativeworld.whynotimagecarousel,
// not served): one picture URL, read as .url.
package org.imaginativeworld.whynotimagecarousel.model;

public class CarouselItem {
    public final String url;

    public CarouselItem(String url) {
        this.url = url;
    }
}
