/*
 * A NestedScrollView that reports its new vertical offset to the listener on every scroll change.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The page's outer scroll view, holding the content and the lists nested in it. Every scroll
 * change reports the scrolled height to OnScrollHeightListener, so the host can show its header
 * once the height passes a view of the page.
 */
public class HeightNestedRecyclerView extends NestedScrollView {

    public interface OnScrollHeightListener {
        void onScrollHeightExceeded(int scrollHeight);
    }

    private OnScrollHeightListener onScrollHeightListener;

    public HeightNestedRecyclerView(Context context) {
        super(context);
    }

    public HeightNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollHeightListener(OnScrollHeightListener onScrollHeightListener) {
        this.onScrollHeightListener = onScrollHeightListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called for every change, up or down, with the new vertical offset t rather than a delta;
        // the host decides when that offset counts as past its threshold.
        if (onScrollHeightListener != null) {
            onScrollHeightListener.onScrollHeightExceeded(t);
        }
    }
}
