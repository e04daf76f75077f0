/*
 * Draws a semi-transparent mask over the whole view, with rounded holes cut at the given screen
 * rectangles. setHighlightRects copies the list and redraws. onDraw fills an offscreen layer with
 * the mask colour, then clears each rounded rectangle, shifted into view coordinates, before
 * restoring the layer onto the canvas.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导遮罩：整屏画半透明黑色，在各高亮区域（屏幕坐标）挖出圆角透明洞。
 */
public class GuideOverlayView extends View {
    /**
     * Black with alpha 0x99, so what lies under the mask is partly visible.
     */
    private static final int MASK_COLOR = 0x99000000;

    private final List<HighlightRect> highlightRects = new ArrayList<>();
    /**
     * With CLEAR mode, drawing with this paint erases pixels instead of painting them.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final int[] location = new int[2];

    public GuideOverlayView(Context context) {
        this(context, null);
    }

    public GuideOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setHighlightRects(List<HighlightRect> rects) {
        // The list is copied, though the Rect objects inside are the caller's own.
        highlightRects.clear();
        if (rects != null) {
            highlightRects.addAll(rects);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer is needed so that CLEAR erases only the mask, not whatever the
        // window has drawn underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        // 高亮区域是屏幕坐标，换成本 View 内的坐标
        getLocationOnScreen(location);
        for (HighlightRect highlight : highlightRects) {
            drawRect.set(highlight.rect);
            // For example, with the view at screen y 80, a highlight whose top is at 300 is drawn
            // at 220.
            drawRect.offset(-location[0], -location[1]);
            canvas.drawRoundRect(drawRect, highlight.radius, highlight.radius, clearPaint);
        }
        canvas.restoreToCount(layer);
    }

    /**
     * 一个高亮区域：屏幕坐标的矩形和圆角半径（px）。
     */
    public static class HighlightRect {
        public final Rect rect;
        public final int radius;

        public HighlightRect(Rect rect, int radius) {
            this.rect = rect;
            this.radius = radius;
        }
    }
}
