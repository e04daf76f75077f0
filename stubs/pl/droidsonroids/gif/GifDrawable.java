/* Stand-in for android-gif-drawable (its decoder is native): an animated GIF Drawable that hands the decoding to
 * Glide's gifdecoder (StandardGifDecoder). It runs from the start: each draw schedules the next frame after the
 * frame's delay, as often as the GIF's loop count says (forever when 0). A source that is not a GIF throws
 * IOException. */
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {

    private final StandardGifDecoder mDecoder;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private Bitmap mFrame;
    private boolean mRunning = true;
    private boolean mScheduled;
    private int mLoops;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            mScheduled = false;
            if (!mRunning) return;
            mDecoder.advance();
            if (mDecoder.getCurrentFrameIndex() == mDecoder.getFrameCount() - 1) {
                mLoops++;
            }
            Bitmap frame = mDecoder.getNextFrame();
            if (frame != null) mFrame = frame;
            int total = mDecoder.getTotalIterationCount();
            if (total != GifDecoder.TOTAL_ITERATION_COUNT_FOREVER && mLoops >= total) {
                mRunning = false;
            }
            invalidateSelf();
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    public GifDrawable(String filePath) throws IOException {
        this(readAll(new FileInputStream(filePath)));
    }

    public GifDrawable(File file) throws IOException {
        this(readAll(new FileInputStream(file)));
    }

    /**
     * Reads the whole stream into memory and accepts any stream. android-gif-drawable instead
     * needs a stream that supports marking, and throws IllegalArgumentException for one that does
     * not.
     */
    public GifDrawable(InputStream stream) throws IOException {
        this(readAll(stream));
    }

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(readAll(assets.open(assetName)));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        mDecoder = new StandardGifDecoder(new SimpleBitmapProvider());
        int status = mDecoder.read(bytes);
        if (status != GifDecoder.STATUS_OK || mDecoder.getFrameCount() == 0) {
            throw new IOException("not a GIF (decoder status " + status + ")");
        }
        mDecoder.advance();
        mFrame = mDecoder.getNextFrame();
        if (mFrame == null) {
            throw new IOException("GIF has no readable frame");
        }
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mFrame, null, getBounds(), mPaint);
        if (mRunning && !mScheduled && mDecoder.getFrameCount() > 1 && getCallback() != null) {
            mScheduled = true;
            scheduleSelf(mNextFrame, SystemClock.uptimeMillis() + Math.max(mDecoder.getNextDelay(), 20));
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void start() {
        mRunning = true;
        mLoops = 0;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
        mScheduled = false;
        unscheduleSelf(mNextFrame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Fresh bitmaps and arrays for the decoder; the garbage collector takes them back. */
    private static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
