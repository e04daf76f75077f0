/*
 * Hosts the platform filter row. initDatas builds one child per adapter entry inside the scroll
 * view's container, with this view as the click listener. A tap becomes a position through the
 * child's index in the container and is passed to the listener. freshview then rebinds all
 * children from the adapter, so changed isSelected flags show without rebuilding the row.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The game finder's platform row, fed by HorizontalScrollViewAdapter_newxs_pt. A tapped item is
 * reported to OnItemClickListener, then the row is drawn again so a changed selection shows.
 */
public class MyHorizontalScrollView_newxs_pt extends AdapterRowScrollView implements View.OnClickListener {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Kept so freshview can rebind later; it is null until initDatas runs.
     */
    private HorizontalScrollViewAdapter_newxs_pt mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public MyHorizontalScrollView_newxs_pt(Context context) {
        super(context);
    }

    public MyHorizontalScrollView_newxs_pt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the row with one item view per adapter entry, each reporting its taps, and scrolls
     * back to the start; a recycled row can be given a new adapter this way.
     */
    public void initDatas(HorizontalScrollViewAdapter_newxs_pt adapter) {
        mAdapter = adapter;
        fill(adapter.getCount(), (i, container) -> adapter.getView(i, null, container), this);
    }

    /**
     * Binds every item view again from the adapter's current data, e.g. after the selection
     * changed.
     */
    public void freshview() {
        if (mAdapter == null) {
            return;
        }
        LinearLayout container = getContainer();
        // If the adapter's count changed, rebinding in place cannot work, so the row is rebuilt.
        // The scroll offset saved first is put back, because rebuilding returns the row to its
        // start.
        if (container.getChildCount() != mAdapter.getCount()) {
            int x = getScrollX();
            initDatas(mAdapter);
            scrollTo(x, 0);
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            mAdapter.getView(i, container.getChildAt(i), container);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A view that is not in the container gives -1 and is ignored.
        int position = getContainer().indexOfChild(v);
        if (position < 0) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v, position);
        }
        freshview();
    }
}
