/* Stand-in for RichText (not served): the image getter. It hands back an empty drawable at once, loads the image
 * (http/https download, file:// or a path) on a worker thread, and then fills the drawable (rounded corners, border
 * and centre crop as configured; the error drawable when loading fails) and lays the text out again. With
 * CacheType.all the downloaded file is kept under RichText's cache directory and read from there next time. */
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultImageGetter {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Drawable getDrawable(final ImageHolder holder, final RichTextConfig config, final TextView textView) {
        final ImageDrawable drawable = new ImageDrawable(config, textView);
        final int maxWidth = maxWidth(textView);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = config.isCleared() ? null : load(holder.getSource(), config, maxWidth);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (config.isCleared()) return;
                        if (bitmap != null) {
                            drawable.setBitmap(bitmap, maxWidth);
                        } else if (config.getErrorImage() != null) {
                            drawable.setDrawable(config.getErrorImage().getDrawable(holder, config, textView), maxWidth);
                        } else {
                            return;
                        }
                        // the spans read the new size when the text is set again
                        textView.setText(textView.getText());
                    }
                });
            }
        });
        return drawable;
    }

    private static int maxWidth(TextView textView) {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return width > 0 ? width : textView.getResources().getDisplayMetrics().widthPixels;
    }

    private static Bitmap load(String source, RichTextConfig config, int maxWidth) {
        if (source == null || source.isEmpty()) return null;
        File file;
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        boolean keep = config.getCacheType() == CacheType.all && RichText.getCacheDir() != null;
        try {
            if (remote) {
                File dir = RichText.getCacheDir();
                file = keep ? new File(dir, md5(source)) : File.createTempFile("richtext", null, dir);
                if (!keep || !file.isFile()) {
                    download(source, file);
                }
            } else if (source.startsWith("file://")) {
                file = new File(Uri.parse(source).getPath());
            } else {
                file = new File(source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(file, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxWidth) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(file, options);
            if (remote && !keep) {
                file.delete();
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static void download(String url, File file) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        File part = new File(file.getPath() + ".part");
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot write " + file);
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    /** The drawable put into the text: empty until its image (or the error drawable) arrives. */
    static class ImageDrawable extends Drawable {
        private final RichTextConfig config;
        private final float density;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private Bitmap bitmap;
        private Drawable drawable;

        ImageDrawable(RichTextConfig config, TextView textView) {
            this.config = config;
            this.density = textView.getResources().getDisplayMetrics().density;
            setBounds(0, 0, 0, 0);
        }

        /** The configured size, else the given size (a half-width strip when it has none) scaled down to the width available. */
        private void fit(int width, int height, int maxWidth) {
            if (width <= 0 || height <= 0) {
                width = maxWidth;
                height = maxWidth / 2;
            }
            if (config.getWidth() > 0 && config.getHeight() > 0) {
                width = (int) (config.getWidth() * density);
                height = (int) (config.getHeight() * density);
            } else if (width > maxWidth && width > 0) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }

        void setBitmap(Bitmap bitmap, int maxWidth) {
            this.bitmap = bitmap;
            fit(bitmap.getWidth(), bitmap.getHeight(), maxWidth);
            invalidateSelf();
        }

        void setDrawable(Drawable drawable, int maxWidth) {
            this.drawable = drawable;
            if (drawable != null) {
                fit(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), maxWidth);
            }
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bounds.isEmpty()) return;
            RectF rect = new RectF(bounds);
            float radius = config.getBorderRadius() * density;
            int saveId = canvas.save();
            if (radius > 0) {
                Path clip = new Path();
                clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.clipPath(clip);
            }
            if (bitmap != null) {
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (config.getScaleType() == ImageHolder.ScaleType.center_crop) {
                    float scale = Math.max(rect.width() / src.width(), rect.height() / src.height());
                    int w = (int) (rect.width() / scale);
                    int h = (int) (rect.height() / scale);
                    src.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                            (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
                }
                canvas.drawBitmap(bitmap, src, rect, paint);
            } else if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            }
            canvas.restoreToCount(saveId);
            float border = config.getBorderSize() * density;
            if (border > 0) {
                Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(border);
                stroke.setColor(Color.LTGRAY);
                rect.inset(border / 2f, border / 2f);
                canvas.drawRoundRect(rect, radius, radius, stroke);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
