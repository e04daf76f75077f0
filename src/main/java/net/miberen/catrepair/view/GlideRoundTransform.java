/*
 * A Glide bitmap transformation that centre-crops to the target size, then rounds the corners by a
 * radius given in dp. Equality, hash and the disk cache key all depend on the class ID and the
 * radius, so instances with the same radius share cache entries.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import net.miberen.catrepair.util.UIUtil;

/**
 * Glide 圆角变换：先居中裁剪，再按 dp 圆角裁成圆角图。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "net.miberen.catrepair.view.GlideRoundTransform";
    /**
     * The ID as UTF-8 bytes, fed into the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converted from dp to px once, at construction.
        this.radius = UIUtil.dip2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final output size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Instances with the same radius are equal, so Glide treats them as the same
        // transformation when caching.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is appended as 4 big-endian bytes, so each radius gives a different disk
        // cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
