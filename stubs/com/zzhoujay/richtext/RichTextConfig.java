/* Stand-in for RichText (not served): the settings of one rendering, set in a chain that ends in into(TextView).
 * Sizes are in dp; a width or height of 0 or less means the image's own size, fitted to the TextView's width. */
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

public class RichTextConfig {

    final String source;
    private Object tag;
    private float borderRadius;
    private float borderSize;
    private CacheType cacheType;
    private boolean autoPlay = true;
    private DrawableGetter errorImage;
    private OnImageClickListener imageClick;
    private DefaultImageGetter imageGetter;
    private ImageHolder.ScaleType scaleType;
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;
    private volatile boolean cleared;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Ties the rendering to a tag (e.g. the Activity) so that RichText.clear(tag) stops its image loads. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichTextConfig borderRadius(float radius) {
        borderRadius = radius;
        return this;
    }

    public RichTextConfig borderSize(float size) {
        borderSize = size;
        return this;
    }

    public RichTextConfig cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    /** GIFs are shown as their first frame unless this is on; the stand-in always shows still images. */
    public RichTextConfig autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public RichTextConfig errorImage(DrawableGetter getter) {
        errorImage = getter;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        imageClick = listener;
        return this;
    }

    public RichTextConfig imageGetter(DefaultImageGetter getter) {
        imageGetter = getter;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RichTextConfig size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RichText into(TextView textView) {
        RichText richText = new RichText(this, textView);
        richText.render();
        return richText;
    }

    public Object getTag() {
        return tag;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public float getBorderSize() {
        return borderSize;
    }

    public CacheType getCacheType() {
        return cacheType;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public DrawableGetter getErrorImage() {
        return errorImage;
    }

    public OnImageClickListener getImageClick() {
        return imageClick;
    }

    public DefaultImageGetter getImageGetter() {
        return imageGetter;
    }

    public ImageHolder.ScaleType getScaleType() {
        return scaleType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** True once RichText.clear was called for its tag: pending images are then dropped. */
    public boolean isCleared() {
        return cleared;
    }

    void setCleared() {
        cleared = true;
    }
}
