/* Stand-in for ShapeBlurView (not served): instead of blurring what lies behind it, it draws a translucent
 * overlay in its shape (mode 0 rectangle, 1 circle, 2 oval), with edges softened by the blur radius (in px). */
package net.center.blurview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {

    private int mBlurMode = 0;
    private float mBlurRadius = 0f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Builder build(Context context) {
        return new Builder();
    }

    /** Takes the builder's settings and redraws. */
    public void refreshView(Builder builder) {
        mBlurMode = builder.blurMode;
        mBlurRadius = builder.blurRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay colour is fixed at white with alpha 102 of 255 (40%), whereas the library's
        // builder lets the overlay colour be set.
        mPaint.setColor(Color.argb(102, 255, 255, 255));
        mPaint.setMaskFilter(mBlurRadius > 0 ? new BlurMaskFilter(mBlurRadius, BlurMaskFilter.Blur.NORMAL) : null);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (mBlurMode == 1) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, mPaint);
        } else if (mBlurMode == 2) {
            canvas.drawOval(rect, mPaint);
        } else {
            canvas.drawRect(rect, mPaint);
        }
    }

    public static class Builder {
        private int blurMode;
        private float blurRadius;

        public Builder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        public Builder setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }
    }
}
