/*
 * read drains the stream into one byte array, passes it to Glide's StandardGifDecoder, and copies
 * out each frame as its own bitmap together with its delay. It fills two parallel lists, which
 * getFrameCount, getFrame and getDelay then only index into. Each call to read clears both lists
 * first, so frames from one stream never mix with those of another. Every decoded frame stays in
 * memory until the next read.
 */
package net.miberen.catrepair.emoji;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes every frame of a GIF at read time, for AnimatedGifDrawable. The decoding itself is done
 * by Glide's gifdecoder.
 */
public class GifDecoder {
    /**
     * Glide's own status values, so the status returned by read compares equal against either
     * class's constants.
     */
    private static final int STATUS_OK = com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK;
    private static final int STATUS_OPEN_ERROR = com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OPEN_ERROR;

    /**
     * Parallel lists: index i in frames and in delays describe the same frame, and read only ever
     * adds to both together.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    /**
     * Reads the whole stream and decodes all frames. Returns STATUS_OK, or the decoder's error
     * status (STATUS_OPEN_ERROR when the stream cannot be read); then there are no frames.
     */
    public int read(InputStream is) {
        frames.clear();
        delays.clear();
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KB at a time until read returns -1, because StandardGifDecoder.read takes
            // the whole file as a single array.
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
            is.close();
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameBitmapProvider());
        int status = decoder.read(data);
        // A failing status is passed through unchanged, leaving both lists empty after the clear
        // above.
        if (status != STATUS_OK) {
            return status;
        }
        int count = decoder.getFrameCount();
        // On each pass advance moves the decoder on to the next frame, the first one on the first
        // pass, before getNextFrame renders it. A null frame ends the loop early, so getFrameCount
        // can be lower than the GIF's own frame count while the status is still STATUS_OK.
        for (int i = 0; i < count; i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                break;
            }
            frames.add(frame);
            delays.add(decoder.getDelay(i));
        }
        return STATUS_OK;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /**
     * An index outside 0 to getFrameCount - 1 gives null instead of throwing.
     */
    public Bitmap getFrame(int n) {
        if (n < 0 || n >= frames.size()) {
            return null;
        }
        return frames.get(n);
    }

    /**
     * The frame's delay in milliseconds, -1 for a frame that doesn't exist.
     */
    public int getDelay(int n) {
        if (n < 0 || n >= delays.size()) {
            return -1;
        }
        return delays.get(n);
    }

    /**
     * Every frame gets a fresh bitmap, so the decoded frames can all be kept.
     */
    private static class FrameBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        /**
         * Nothing is pooled, so the release methods do nothing, and each bitmap and array goes to
         * the garbage collector once it is no longer referenced.
         */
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
