/* Stand-in for MagicIndicator (modified fork, not served): a line (or a block with rounded corners)
   under the selected title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** the line as wide as the title, less xOffset on each side */
    public static final int MODE_MATCH_EDGE = 0;
    /** the line lineWidth wide, centred under the title */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float[] cornerRadii;
    private float xOffset;
    private float yOffset;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        int last = positions.size() - 1;
        PositionData current = positions.get(Math.max(0, Math.min(position, last)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            left = current.centerX() - lineWidth / 2 + (next.centerX() - current.centerX()) * positionOffset;
            right = left + lineWidth;
        } else {
            left = current.bounds.left + xOffset + (next.bounds.left - current.bounds.left) * positionOffset;
            right = current.bounds.right - xOffset + (next.bounds.right - current.bounds.right) * positionOffset;
        }
        rect.set(left, getHeight() - yOffset - lineHeight, right, getHeight() - yOffset);
        // The colour jumps at a page change; the library blends the current page's colour into the
        // next page's colour by positionOffset.
        paint.setColor(colors.isEmpty() ? 0xff000000 : colors.get(Math.max(0, position) % colors.size()));
        if (cornerRadii != null) {
            path.reset();
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
            canvas.drawPath(path, paint);
        } else {
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        }
    }

    public void setMode(int mode) {
        // Any value is accepted, and everything but MODE_EXACTLY draws as MODE_MATCH_EDGE; the
        // library also has MODE_WRAP_CONTENT (1), which follows the text bounds, and throws
        // IllegalArgumentException for other modes.
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** used in MODE_EXACTLY */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        cornerRadii = null;
        invalidate();
    }

    /** a radius for each corner: top left, top right, bottom right, bottom left */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    /** inset from each side of the title (MODE_MATCH_EDGE) */
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    /** distance from the bottom */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** one colour a page, repeated */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }
}
