/*
 * An image view that clips its drawing to a rounded rectangle with a fixed 4dp radius. When a
 * positive aspect ratio is set, onMeasure keeps the measured width and derives the height from it,
 * ignoring the height spec.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.miberen.catrepair.util.UIUtil;

/**
 * 圆角 ImageView：按圆角裁剪绘制内容；设置了宽高比 (宽/高) 时按宽度算出高度。
 */
public class CornerImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    /**
     * Zero, or any value that is not positive, leaves measuring to the superclass.
     */
    private float aspectRatio = 0f;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = UIUtil.dip2px(context, 4);
    }

    /** 宽高比 (宽/高)，0 表示不限定 */
    public void setAspectRatio(float ratio) {
        // Asks for a new layout only when the value really changes.
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Truncates toward zero: width 300 with ratio 1.5 gives height 200.
            int height = (int) (width / aspectRatio);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the view has a size there is nothing to clip, so it draws plainly.
        if (cornerRadius > 0 && getWidth() > 0 && getHeight() > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Saving and restoring keeps the clip from affecting anything drawn after this view's
            // content.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
