/*
 * Decodes a GIF stream into an AnimationDrawable whose frame bounds are the pixel size divided by
 * scale. Frames are then stepped by hand: nextFrame advances mCurrentIndex and notifies the
 * UpdateListener so the host can redraw. getDrawable and getFrameDuration both read whichever
 * frame mCurrentIndex points at.
 */
package net.miberen.catrepair.emoji;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class AnimatedGifDrawable extends AnimationDrawable {
    private int mCurrentIndex = 0;
    private UpdateListener mListener;

    public AnimatedGifDrawable(InputStream input, UpdateListener listener, float scale) {
        mListener = listener;
        // Decode the gif.
        GifDecoder decoder = new GifDecoder();
        decoder.read(input);
        for (int i = 0, n = decoder.getFrameCount(); i < n; ++i) {
            Bitmap bitmap = decoder.getFrame(i);

            // Add each frame to this animation.  We must create a new BitmapDrawable
            // since we cannot reuse a Drawable object.
            BitmapDrawable frame = new BitmapDrawable(bitmap);
            // A scale above 1 shrinks the frame: a 64x64 bitmap with scale 2 gets bounds
            // 0,0,32,32.
            frame.setBounds(0, 0,
                    (int) (bitmap.getWidth() / scale),
                    (int) (bitmap.getHeight() / scale));
            addFrame(frame, decoder.getDelay(i));
            if (i == 0) {
                // The whole drawable takes the first frame's scaled size as its own bounds.
                setBounds(0, 0,
                        (int) (bitmap.getWidth() / scale),
                        (int) (bitmap.getHeight() / scale));
            }
        }
    }

    public void nextFrame() {
        // Wraps to 0 after the last frame, so with 3 frames the index runs 0, 1, 2, 0.
        mCurrentIndex = ++mCurrentIndex % getNumberOfFrames();
        if (mListener != null) {
            mListener.update();
        }
    }

    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public interface UpdateListener {
        void update();
    }

}
