/*
 * Renders an HTML string into a TextView, loading images asynchronously, with optional tap
 * handling. into() parses with an ImageGetter that records each image url and returns an
 * ImageDrawable placeholder. When the loader answers, the placeholder's inner drawable and bounds
 * are swapped on the main thread. The text is then set again so the span is measured anew. With a
 * listener, image and link ranges get ClickableSpans that report to it.
 */
package net.miberen.catrepair.util.htmltext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML in a TextView: from(html).setImageLoader(loader).setOnTagClickListener(listener).into(textView).
 * Each &lt;img&gt; first shows the loader's default drawable and is replaced once its bitmap arrives.
 */
public class HtmlText {

    private final String html;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;

    private HtmlText(String html) {
        this.html = html == null ? "" : html;
    }

    public static HtmlText from(String html) {
        return new HtmlText(html);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }

    public void into(final TextView textView) {
        // Filled in document order while fromHtml calls the getter, and shared as the list every
        // image click span passes to onImageClick.
        final List<String> imageUrls = new ArrayList<>();
        Html.ImageGetter imageGetter = source -> {
            imageUrls.add(source);
            ImageDrawable drawable = new ImageDrawable();
            // Without a loader the drawable keeps no inner drawable and zero bounds, so the image
            // takes no space and nothing is loaded.
            if (imageLoader != null) {
                // The placeholder keeps its intrinsic size without scaling, since isImage is
                // false.
                drawable.setInner(imageLoader.getDefaultDrawable(), textView, false);
                imageLoader.loadImage(source, bitmap -> runOnMain(() -> {
                    Drawable loaded = bitmap != null
                            ? new BitmapDrawable(textView.getResources(), bitmap) : imageLoader.getErrorDrawable();
                    // An error drawable also stays unscaled, because isImage is false when the
                    // bitmap is null.
                    drawable.setInner(loaded, textView, bitmap != null);
                    // 图片尺寸变了，重新排版
                    textView.setText(textView.getText());
                }));
            }
            return drawable;
        };
        Spanned spanned = Html.fromHtml(html, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (onTagClickListener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            // position is the image span's index in the getSpans result and serves as the index
            // into imageUrls.
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onTagClickListener.onImageClick(widget.getContext(), imageUrls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = link.getURL();
                int start = text.getSpanStart(link);
                int end = text.getSpanEnd(link);
                // The URLSpan is removed so the listener's span is the only clickable span on that
                // range.
                text.removeSpan(link);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onTagClickListener.onLinkClick(widget.getContext(), url);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // ClickableSpans react to taps only when LinkMovementMethod is set on the TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /**
     * Runs inline when already on the main thread, else posts to it, so the view updates always
     * happen on the main thread.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Stands in the text for one image, drawing whatever drawable it holds at the moment.
     */
    private class ImageDrawable extends Drawable {
        private Drawable inner;

        /**
         * Also sets this placeholder's bounds, because the ImageSpan takes its line space from
         * them.
         */
        void setInner(Drawable drawable, TextView textView, boolean isImage) {
            inner = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int width = Math.max(drawable.getIntrinsicWidth(), 0);
            int height = Math.max(drawable.getIntrinsicHeight(), 0);
            int maxWidth = imageLoader.getMaxWidth();
            if (maxWidth <= 0) {
                // Before the TextView is laid out its width is 0, so maxWidth stays at or below 0
                // and no scaling happens.
                maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            }
            // 图片按宽缩放；fitWidth 时小图也放大到最大宽度
            if (isImage && width > 0 && maxWidth > 0 && (width > maxWidth || imageLoader.fitWidth())) {
                // Example: 400x300 with maxWidth 1000 and fitWidth gives 1000x750; 2000x1000
                // without fitWidth gives 1000x500. The long product keeps height*maxWidth from
                // overflowing int.
                height = (int) ((long) height * maxWidth / width);
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            // Reported as translucent whatever the inner drawable holds, so the text behind is
            // never assumed hidden.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
