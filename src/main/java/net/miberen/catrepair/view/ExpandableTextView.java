/*
 * A text view locked to MAX_LINES lines with an end ellipsis. getExpandState inspects the current
 * Layout to tell whether the text was cut short.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 折叠文本：最多显示 MAX_LINES 行，超出部分以省略号收起。
 * getExpandState() 为 STATE_SHRINK (0) 表示文字被收起、未显示全，为 STATE_EXPAND (1) 表示已全部显示。
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES = 2;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(MAX_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Reliable only after layout; before a Layout exists it reports STATE_EXPAND.
     */
    public int getExpandState() {
        Layout layout = getLayout();
        if (layout == null) {
            return STATE_EXPAND;
        }
        int lines = layout.getLineCount();
        // Any ellipsis on the last shown line means text was cut, as does a line count above
        // MAX_LINES.
        if (lines > MAX_LINES || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0)) {
            return STATE_SHRINK;
        }
        return STATE_EXPAND;
    }
}
