/*
 * Builds Glide targets for an ImageView that set a placeholder resource as the view's background
 * while an image loads or after a load fails. The background is removed again once an image is set
 * or the load is cleared, so only one of the two shows. The three-argument version also sets the
 * aspect ratio of a CornerImageView from the loaded drawable, clamped by maxRatio.
 */
package net.miberen.catrepair.tool;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import net.miberen.catrepair.view.CornerImageView;

/**
 * 图片加载后自动处理 9-Patch 的工具类。
 * 当图片未加载时显示占位符 drawable，图片加载失败时也显示占位符。
 */
public class NinePatchUtils {
    /**
     * The placeholder given to Glide itself still goes through super; this target adds
     * placeholderResId behind it as background.
     */
    public static DrawableImageViewTarget buildGlideTarget(ImageView imageView, int placeholderResId) {
        return new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // view is the ImageView the target was built with.
                view.setBackgroundResource(placeholderResId);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                view.setBackgroundResource(placeholderResId);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                // Clearing removes the background too, so a reused view does not keep the old
                // placeholder.
                view.setBackground(null);
            }

            @Override
            protected void setResource(Drawable resource) {
                super.setResource(resource);
                // Runs after super has set the drawable, leaving only the loaded image visible.
                view.setBackground(null);
            }
        };
    }

    /**
     * 返回一个 DrawableImageViewTarget，加载成功时：
     * 1. 设置原图 resource
     * 2. 若 maxRatio > 0 且 view 是 CornerImageView，按比例限幅 aspect ratio
     *    （超过 maxRatio 时用 maxRatio；低于 1/maxRatio 时用 1/maxRatio）
     * 加载中 / 失败均显示 placeholderResId 对应的 drawable。
     *
     * @param imageView      目标 ImageView
     * @param placeholderResId 占位图资源 ID
     * @param maxRatio       最大/最小限幅比例，0 表示不做限幅
     */
    public static DrawableImageViewTarget buildGlideTarget(ImageView imageView, int placeholderResId, float maxRatio) {
        return new DrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                view.setBackgroundResource(placeholderResId);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                view.setBackgroundResource(placeholderResId);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                super.onLoadCleared(placeholder);
                view.setBackground(null);
            }

            @Override
            protected void setResource(Drawable resource) {
                // Clamping needs a positive maxRatio, a CornerImageView and a non-null drawable;
                // otherwise the image is set unchanged.
                if (maxRatio > 0 && view instanceof CornerImageView && resource != null) {
                    int w = resource.getIntrinsicWidth();
                    int h = resource.getIntrinsicHeight();
                    // Worked with maxRatio 2: a 1000x200 image gives 5, clamped to 2; 200x1000
                    // gives 0.2, raised to 0.5; 800x600 gives 1.33, kept.
                    float ratio = (float) w / (float) h;
                    if (ratio > maxRatio) {
                        ratio = maxRatio;
                    } else if (ratio < 1f / maxRatio) {
                        ratio = 1f / maxRatio;
                    }
                    ((CornerImageView) view).setAspectRatio(ratio);
                }
                super.setResource(resource);
                view.setBackground(null);
            }
        };
    }
}
