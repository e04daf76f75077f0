/*
 * Draws the image through the product of two matrices: mBaseMatrix fits the drawable into the
 * padded view area, and mZoomMatrix holds the user's zoom and pan on top of it. Touch events feed
 * a ScaleGestureDetector and a GestureDetector, whose callbacks change only mZoomMatrix and then
 * call applyMatrix. applyMatrix and getDisplayRect share mRect and mDrawMatrix: the image's
 * landing bounds are measured, mZoomMatrix is nudged to close gaps, and both matrices are composed
 * into the drawn one. A new drawable or a new frame size recomputes mBaseMatrix, so the fit
 * follows layout changes.
 */
package net.miberen.catrepair.gestureimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for the full-screen viewer. The image first fits the view, centered; two fingers
 * zoom it between 1x and MAX_SCALE, a double tap zooms in at the tap point or back to fit, and a
 * zoomed image pans with one finger, never leaving an edge gap. A single tap is a click.
 * canScrollHorizontally tells a ViewPager whether the zoomed image still has room to pan, so the
 * pager turns the page only at the image's edge.
 */
public class GestureImageView extends AppCompatImageView {

    /**
     * Zoom is relative to the fitted image, so 4 means four times the fit size; zoomBy clamps
     * every change into the range 1 to 4.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * A double tap at fit zooms to this scale; from any scale above 1.01 it returns to 1.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /** fits the image into the view */
    private final Matrix mBaseMatrix = new Matrix();
    /** the user's zoom and pan over the fitted image */
    private final Matrix mZoomMatrix = new Matrix();
    /**
     * Scratch matrix reused for base times zoom, both when measuring in getDisplayRect and when
     * setting the image matrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Filled by getDisplayRect with the image bounds in view coordinates, and read right
     * afterwards by applyMatrix and canScrollHorizontally.
     */
    private final RectF mRect = new RectF();
    /**
     * Buffer for reading matrix entries; getScale reads only the MSCALE_X slot.
     */
    private final float[] mValues = new float[9];

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The image matrix set in applyMatrix takes effect only with ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the ratio since the previous onScale call, so successive calls
                // multiply. For example, factors 1.1 then 1.2 from scale 1 reach 1.32, subject to
                // the clamp in zoomBy.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports the scrolls, double taps and single taps of a gesture
                // only if onDown returns true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning runs only when zoomed in and not during a pinch, so a pinch's finger
                // movement does not also shift the image.
                if (getScale() > 1f && !mScaleDetector.isInProgress()) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // they are negated. A finger moving right by 10 px gives distanceX -10 and
                    // moves the image 10 px right; applyMatrix then clamps the result.
                    mZoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin lets floating-point drift just above 1 count as fit. For
                // example, at scale 3 the target is 1 and the factor 1/3; at scale 1 the factor is
                // 2.5 around the tap point.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap window has passed. It then
                // goes through performClick, so the view's click listener runs.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mZoomMatrix == null) {
            // ImageView 的构造方法设 src 时，本类的字段还没建好
            return;
        }
        // 换图后重新适配，清掉缩放
        mZoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real frame change refits. The zoom matrix is kept, and the applyMatrix inside
        // updateBaseMatrix pulls it back within the new bounds.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image there is nothing to zoom, so the default ImageView handling applies,
        // including clicks.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector runs first, so its isInProgress is already current when onScroll
        // checks it on the same event.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 缩放中不让父控件（ViewPager）抢走手势
        if (getParent() != null && (mScaleDetector.isInProgress() || event.getPointerCount() > 1)) {
            // The disallow flag lasts until the gesture ends. Single-finger pans leave the parent
            // free to intercept, so the pager can take them at the image edge.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At fit scale, or without measurable bounds, the image never claims a horizontal scroll,
        // so the pager may turn the page.
        if (getDrawable() == null || getScale() <= 1f || !getDisplayRect()) {
            return false;
        }
        // direction < 0: the content can move right, i.e. its left edge is off screen
        if (direction < 0) {
            // The 0.5 px slack absorbs rounding after applyMatrix has moved an edge to exactly 0.
            return mRect.left < -0.5f;
        }
        // The right edge is compared with the padded content width. For example, with content
        // width 1080 a right edge at 1080.3 gives false and one at 1200 gives true.
        return mRect.right > getWidth() - getPaddingLeft() - getPaddingRight() + 0.5f;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The new scale is clamped first, and the matrix is then scaled by the ratio to it. For
        // example, scale 3.5 with factor 1.5 targets 5.25, which is clamped to 4, so the
        // post-scale is 4/3.5, about 1.143, around the focus point.
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        mZoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private float getScale() {
        mZoomMatrix.getValues(mValues);
        // mZoomMatrix only ever gets uniform scales and translations, so MSCALE_X is the zoom
        // level, with 1 meaning fit.
        return mValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Resetting first leaves the base as identity when there is no image or no laid-out size.
        mBaseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly so the whole image fits, then centers it. For example, a
            // 2000x1000 image in a 1000x1000 area is scaled by 0.5 to 1000x500 and shifted 250 px
            // down.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the image on screen, then shows base plus zoom. An image side smaller than the view is
     * centered; a larger one may not leave a gap at either end.
     */
    private void applyMatrix() {
        // Without an image the zoom is left as it is, and only the composition runs.
        if (getDisplayRect()) {
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction is posted onto the zoom matrix itself, so it persists and later
            // gestures start from the corrected position.
            mZoomMatrix.postTranslate(fixDelta(mRect.left, mRect.right, viewWidth),
                    fixDelta(mRect.top, mRect.bottom, viewHeight));
        }
        // Base comes first and zoom second, so zoom and pan act in view coordinates, where gesture
        // focus points can be used directly.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Worked values with viewSize 1000: a 600 px side starting at 100 gives (1000-600)/2-100 =
     * 100, moving its start to 200. A 2000 px side starting at 50 gives -50. A side spanning -1500
     * to 500 gives 500.
     */
    private static float fixDelta(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        // A larger side that already covers the whole view needs no shift.
        return 0;
    }

    /** the image's bounds as drawn now, in mRect; false without an image of its own size */
    private boolean getDisplayRect() {
        Drawable drawable = getDrawable();
        // An intrinsic size of -1, as a ColorDrawable reports, cannot be mapped, so callers skip
        // their bounds logic.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        // mapRect stores the axis-aligned bounds of the transformed rectangle; with scale and
        // translation only, this is exactly the drawn image.
        mDrawMatrix.mapRect(mRect);
        return true;
    }
}
