/*
 * Contract that HtmlText uses to fetch images, and to size and replace the drawable for each img
 * tag.
 */
package net.miberen.catrepair.util.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Loads the images of an HtmlText. The loader fetches each url and hands the bitmap back through
 * the callback; a null bitmap shows the error drawable.
 */
public interface HtmlImageLoader {

    /**
     * HtmlText moves the callback to the main thread itself, so the callback may be called from
     * any thread.
     */
    void loadImage(String url, Callback callback);

    /**
     * Shown while an image is loading.
     */
    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /**
     * Widest an image may be drawn, in pixels; 0 or less means the TextView's width.
     */
    int getMaxWidth();

    /**
     * True stretches every image to getMaxWidth; false only shrinks wider ones.
     */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);
    }
}
