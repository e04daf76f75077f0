package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The game finder's platform row, fed by HorizontalScrollViewAdapter_newxs_pt. A tapped item is
 * reported to OnItemClickListener, then the row is drawn again so a changed selection shows.
 */
public class MyHorizontalScrollView_newxs_pt extends HorizontalScrollView implements View.OnClickListener {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private LinearLayout mContainer;
    private HorizontalScrollViewAdapter_newxs_pt mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public MyHorizontalScrollView_newxs_pt(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public MyHorizontalScrollView_newxs_pt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * The row's items sit in a horizontal LinearLayout: the layout's own child if it gives one,
     * else one made here.
     */
    private LinearLayout getContainer() {
        if (mContainer == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
                mContainer = (LinearLayout) getChildAt(0);
            } else {
                mContainer = new LinearLayout(getContext());
                mContainer.setOrientation(LinearLayout.HORIZONTAL);
                addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return mContainer;
    }

    /**
     * Replaces the row with one item view per adapter entry and scrolls back to the start; a
     * recycled row can be given a new adapter this way.
     */
    public void initDatas(HorizontalScrollViewAdapter_newxs_pt adapter) {
        mAdapter = adapter;
        LinearLayout container = getContainer();
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            view.setOnClickListener(this);
            container.addView(view);
        }
        scrollTo(0, 0);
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
