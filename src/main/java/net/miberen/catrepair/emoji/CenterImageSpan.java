/*
 * getSize and draw work from the same centre line, midway between the font's ascent and descent.
 * getSize grows the line metrics when the picture is taller than the font, and draw offsets the
 * picture from the baseline by that same centre, so the space reserved and the place drawn agree.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A smiley image centred on the text line, instead of resting on the baseline. A picture taller
 * than the font grows the line evenly above and below.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /**
     * fm is null when only the width is asked for. The width returned is the drawable's right
     * bound, which equals its width only when its bounds start at 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        int height = d.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            if (height > fontHeight) {
                // The extra height is split between ascent and descent around the text centre.
                int centerY = pfm.ascent + fontHeight / 2;
                fm.ascent = centerY - height / 2;
                fm.descent = fm.ascent + height;
            } else {
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
            }
            // top and bottom copy ascent and descent, so the line gets no extra leading beyond the
            // picture or the font.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline: the image centre goes to the centre of the font's ascent..descent.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // save and restore undo the translate, so the text and spans drawn after this one keep
        // their own coordinates.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
