/*
 * A LineWrapLayout that adds item clicks: it gives each child a click handler that reports the
 * child and its index. Children present when the listener is set are bound at once, and children
 * added later are bound in onViewAdded.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 流式布局（话题标签等）：按 LineWrapLayout 自动换行，点击子 View 时回调 onItemClick(子 View, 下标)。
 */
public class FlowLayout extends LineWrapLayout {
    private OnItemClickListener onItemClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Children already present are bound here; onViewAdded covers later ones.
        for (int i = 0; i < getChildCount(); i++) {
            bindItemClick(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (onItemClickListener != null) {
            bindItemClick(child);
        }
    }

    /**
     * Replaces any click listener the child already had.
     */
    private void bindItemClick(final View child) {
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The index is looked up at click time, so it stays correct after children are
                    // removed or reordered.
                    onItemClickListener.onItemClick(v, indexOfChild(v));
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
