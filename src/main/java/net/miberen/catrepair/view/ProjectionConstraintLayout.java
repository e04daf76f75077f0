/*
 * Draws a cached, blurred shadow behind each child whose layout params give it a positive
 * projectionRadius and at least one side flag. onLayout rebuilds each such child's outline path,
 * shifted by a margin of 1.5 × projectionRadius. dispatchDraw renders that path into a per-child
 * bitmap, keeps it in a weak map keyed by the child, and paints it before the children themselves
 * are drawn. drawCache paints an outer blur in the child's colour, then erases the margin strips
 * of sides not enabled. The nested LayoutParams reads the shadow settings from XML attributes.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;
import java.util.WeakHashMap;

import net.miberen.catrepair.R;

public class ProjectionConstraintLayout extends ConstraintLayout {
    /**
     * Weak keys let a child's cache entry be dropped once the view is no longer strongly
     * referenced elsewhere.
     */
    private final Map<View, CacheBitmap> mProjectionCache = new WeakHashMap<>();
    /**
     * A single paint is shared by all children; drawCache overwrites its colour, mask filter and
     * transfer mode on each pass, so every pass must set all three.
     */
    private Paint mShadowPaint;
    private final PorterDuffXfermode mClearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private final PorterDuffXfermode mSrcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

    public ProjectionConstraintLayout(Context context) {
        super(context);
        init();
    }

    public ProjectionConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProjectionConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mShadowPaint = new Paint();
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setDither(true);
        mShadowPaint.setFilterBitmap(true);
        mShadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returning this class's LayoutParams for XML children is what lets the l_ attributes reach
     * readAttr; checkLayoutParams forces conversion on the other paths too, which dispatchDraw
     * relies on when it casts every visible child's params.
     */
    @Override
    public ConstraintLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ConstraintLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 保存阴影绘制路径
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                if (lp.projectionRadius > 0 && lp.side > 0) {
                    lp.path.reset();
                    float cardWidth = child.getWidth();
                    float cardHeight = child.getHeight();
                    int cardLeft = child.getLeft();
                    int cardTop = child.getTop();
                    int cardRight = child.getRight();
                    int cardBottom = child.getBottom();
                    // Margin the shadow may spread into on each side, e.g. projectionRadius 10
                    // gives 15 px. Every path coordinate is shifted by it so the outline sits
                    // inside the padded cache bitmap.
                    int pHalfSpread = (int) (lp.projectionRadius * 1.5);
                    float minSide = Math.min(cardWidth, cardHeight);
                    float maxRadius = max(lp.cornerRadiusLeftTop, lp.cornerRadiusRightTop, lp.cornerRadiusLeftBottom, lp.cornerRadiusRightBottom);
                    float r = minSide / 2.0f;
                    // If any corner radius exceeds half the shorter side, the outline becomes a
                    // circle of that half-side radius centred on the card. E.g. a 100×60 card with
                    // a 40 px corner gives r = 30, and with a 15 px margin the centre is (65, 45).
                    if (maxRadius > r) {
                        lp.path.addCircle(cardWidth / 2.0f + pHalfSpread, cardHeight / 2.0f + pHalfSpread, r, Path.Direction.CW);
                    } else {
                        /**
                         * 1   2
                         * 8   3
                         * 7   4
                         * 6   5
                         */
                        lp.path.moveTo(0 + pHalfSpread, lp.cornerRadiusLeftTop  + pHalfSpread);
                        // Each corner is a quadratic curve whose control point is the rectangle's
                        // corner, joined by straight edges, starting on the left edge below the
                        // top-left radius. cardRight - cardLeft equals cardWidth and cardBottom -
                        // cardTop equals cardHeight.
                        lp.path.quadTo(0  + pHalfSpread, 0  + pHalfSpread, lp.cornerRadiusLeftTop + pHalfSpread, 0  + pHalfSpread);
                        lp.path.lineTo(cardWidth + pHalfSpread - lp.cornerRadiusRightTop, 0  + pHalfSpread);
                        lp.path.quadTo(cardWidth + pHalfSpread, 0  + pHalfSpread, cardRight +pHalfSpread - cardLeft, lp.cornerRadiusRightTop + pHalfSpread);
                        lp.path.lineTo(cardWidth + pHalfSpread, cardHeight + pHalfSpread - lp.cornerRadiusRightBottom);
                        lp.path.quadTo(cardWidth + pHalfSpread, cardHeight + pHalfSpread,  cardRight +pHalfSpread-  cardLeft - lp.cornerRadiusRightBottom, cardBottom +pHalfSpread -  cardTop);
                        lp.path.lineTo( lp.cornerRadiusLeftBottom+pHalfSpread, cardHeight  + pHalfSpread);
                        lp.path.quadTo(0 + pHalfSpread , cardHeight  + pHalfSpread, 0 + pHalfSpread, cardHeight  + pHalfSpread - lp.cornerRadiusLeftBottom);
                        lp.path.lineTo(0  + pHalfSpread, lp.cornerRadiusLeftTop  + pHalfSpread);
                    }
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Skips children with no shadow configuration and those whose path onLayout has
                // not filled.
                if (lp.projectionRadius <= 0 || lp.side <= 0 || lp.path.isEmpty()) {
                    continue;
                }

                int cardLeft = child.getLeft();
                int cardTop = child.getTop();
                int cardRight = child.getRight();
                int cardBottom = child.getBottom();

                int cardWidth = cardRight - cardLeft;
                int cardHeight = cardBottom - cardTop;

                int pHalfSpread = (int) (lp.projectionRadius * 1.5);

                // The shadow is drawn into the cache once and reused on later frames; it is
                // redrawn only when the cache is missing or recycled, or when the child's size
                // differs from the size stored at build time.
                CacheBitmap cacheBitmap = mProjectionCache.get(child);
                if (cacheBitmap == null || cacheBitmap.bitmap.isRecycled()) {
                    cacheBitmap = buildCache(cardWidth, cardHeight, pHalfSpread);
                    mProjectionCache.put(child, cacheBitmap);
                    drawCache(cacheBitmap.canvas, lp, cardWidth, cardHeight, pHalfSpread);
                } else if (cardWidth != cacheBitmap.width || cardHeight != cacheBitmap.height) {
                    cacheBitmap.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    int newW = cardWidth + 2 * pHalfSpread;
                    int newH = cardHeight + 2 * pHalfSpread;
                    // Reuses the allocation through reconfigure when the new padded size fits the
                    // bitmap's current dimensions, and allocates a new bitmap otherwise.
                    if (newW <= cacheBitmap.bitmap.getWidth() && newH <= cacheBitmap.bitmap.getHeight()) {
                        cacheBitmap.bitmap.reconfigure(newW, newH, Bitmap.Config.ARGB_8888);
                    } else {
                        cacheBitmap.bitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
                    }
                    cacheBitmap.canvas = new Canvas(cacheBitmap.bitmap);
                    drawCache(cacheBitmap.canvas, lp, cardWidth, cardHeight, pHalfSpread);
                }

                // Offsetting by the margin lines the path's shifted origin up with the child's
                // top-left corner, e.g. a child at (50, 80) with a 15 px margin has its shadow
                // drawn at (35, 65).
                canvas.drawBitmap(cacheBitmap.bitmap, cardLeft - pHalfSpread, cardTop - pHalfSpread, null);
            }
        }

        // Children are drawn after every shadow, so no shadow covers any child.
        super.dispatchDraw(canvas);
    }

    /**
     * Pads by the margin on all four sides, e.g. a 100×60 child with a 15 px margin gets a 130×90
     * bitmap. The unpadded size is recorded for the resize check in dispatchDraw.
     */
    private CacheBitmap buildCache(int width, int height, int halfSpreadRadius) {
        int w = width + 2 * halfSpreadRadius;
        int h = height + 2 * halfSpreadRadius;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        return new CacheBitmap(bitmap, canvas, width, height);
    }

    private void drawCache(Canvas cacheCanvas, LayoutParams lp, int cardWidth, int cardHeight, float pHalfSpread) {
        // 投影
        mShadowPaint.setColor(lp.color);
        // OUTER blur paints only the halo outside the path and leaves the card area transparent.
        mShadowPaint.setMaskFilter(lp.projectionFilter);
        mShadowPaint.setXfermode(mSrcOverMode);
        cacheCanvas.drawPath(lp.path, mShadowPaint);

        // 删除应该被删除的部分
        mShadowPaint.setMaskFilter(lp.cleanSideFilter);
        // The second pass erases: CLEAR removes pixels under each strip, and the SOLID blur on the
        // strip lets the cut fade rather than end at a hard line.
        mShadowPaint.setXfermode(mClearMode);
        mShadowPaint.setColor(Color.WHITE);

        // Top and bottom strips span the whole padded width, and left and right strips the whole
        // padded height, so a corner is erased when either of its adjacent sides is off.
        if (lp.hasTop == false) {
            cacheCanvas.drawRect(0, 0, cardWidth + pHalfSpread * 2, pHalfSpread, mShadowPaint);
        }
        if (lp.hasRight == false) {
            cacheCanvas.drawRect(cardWidth + pHalfSpread, 0, cardWidth + pHalfSpread * 2, cardHeight + 2 * pHalfSpread, mShadowPaint);
        }
        if (lp.hasBottom == false) {
            cacheCanvas.drawRect(0, cardHeight + pHalfSpread, cardWidth + 2 * pHalfSpread, cardHeight + pHalfSpread * 2, mShadowPaint);
        }
        if (lp.hasLeft == false) {
            cacheCanvas.drawRect(0, 0, pHalfSpread, cardHeight + 2 * pHalfSpread, mShadowPaint);
        }
    }

    /**
     * Starts from 0, so with only negative values it returns 0.
     */
    private float max(float... args) {
        float max = 0;
        for (float f : args) {
            if (f > max) {
                max = f;
            }
        }

        return max;
    }

    /**
     * Only the XML constructor fills the shadow fields; children whose params come from the other
     * two constructors keep projectionRadius and side at 0 and get no shadow.
     */
    public static class LayoutParams extends ConstraintLayout.LayoutParams {
        /**
         * Factor corner radii
         */
        private int cornerRadiusLeftTop;
        private int cornerRadiusLeftBottom;
        private int cornerRadiusRightTop;
        private int cornerRadiusRightBottom;

        /**
         * Projection
         */
        public int projectionRadius;
        /**
         * 投影颜色
         */
        private int color;
        /**
         * 四边
         */
        private int side;
        /**
         * 自身上下左右四边
         */
        boolean hasTop, hasRight, hasBottom, hasLeft;
        /**
         * 绘制阴影路径
         */
        private final Path path = new Path();

        /**
         * 内凸投影滤镜
         */
        private MaskFilter projectionFilter;

        /**
         * 向内裁剪边缘，防止出现投影覆盖到本该被裁掉的地方
         */
        private MaskFilter cleanSideFilter;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttr(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }

        private void readAttr(Context c, AttributeSet attrs) {
            TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.ProjectionConstraintLayout_Layout);
            projectionRadius = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_projectionRadius, 0);
            // Filters stay null for a radius of 0, and onLayout and dispatchDraw skip such
            // children, so the filters are never used.
            if (projectionRadius > 0) {
                projectionFilter = new BlurMaskFilter(projectionRadius, BlurMaskFilter.Blur.OUTER);
                cleanSideFilter = new BlurMaskFilter(projectionRadius, BlurMaskFilter.Blur.SOLID);
            }

            color = typedArray.getColor(R.styleable.ProjectionConstraintLayout_Layout_l_backgroundColor, Color.GRAY);

            // side is a bit mask of Side values, e.g. TOP | LEFT = 0b10001 sets only hasTop and
            // hasLeft.
            side = typedArray.getInt(R.styleable.ProjectionConstraintLayout_Layout_l_side, 0);
            hasTop = (side & Side.TOP) == Side.TOP;
            hasRight = (side & Side.RIGHT) == Side.RIGHT;
            hasBottom = (side & Side.BOTTOM) == Side.BOTTOM;
            hasLeft = (side & Side.LEFT) == Side.LEFT;

            int cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_cornerRadius, 0);
            // An explicit per-corner attribute wins; otherwise the shared radius applies only
            // where both adjacent sides are enabled, e.g. with TOP | LEFT only the left-top corner
            // gets it and the rest default to 0.
            cornerRadiusLeftTop = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_cornerRadiusLeftTop, hasLeft & hasTop ? cornerRadius : 0);
            cornerRadiusRightTop = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_cornerRadiusRightTop, hasRight & hasTop ? cornerRadius : 0);
            cornerRadiusLeftBottom = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_cornerRadiusLeftBottom, hasLeft & hasBottom ? cornerRadius : 0);
            cornerRadiusRightBottom = typedArray.getDimensionPixelSize(R.styleable.ProjectionConstraintLayout_Layout_l_cornerRadiusRightBottom, hasRight & hasBottom ? cornerRadius : 0);
            typedArray.recycle();
        }
    }

    private static class CacheBitmap {
        Bitmap bitmap;
        Canvas canvas;
        int width;
        int height;

        public CacheBitmap(Bitmap bitmap, Canvas canvas, int width, int height) {
            this.bitmap = bitmap;
            this.canvas = canvas;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Each flag uses a distinct bit, so membership is tested by masking, and ALL combines the
     * four.
     */
    public interface Side {
        int TOP = 0b000000000000010000;
        int RIGHT = 0b000000000100000000;
        int BOTTOM = 0b000001000000000000;
        int LEFT = 0b000000000000000001;
        int ALL = TOP | RIGHT | BOTTOM | LEFT;
    }
}
