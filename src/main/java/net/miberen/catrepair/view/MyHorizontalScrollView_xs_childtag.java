/*
 * Hosts a tag strip whose children initDatas builds from the adapter, with this view listening for
 * clicks on each child. onClick maps the tapped view to its index in the container and reports it.
 * Unlike the platform row, nothing is rebound after a tap.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A game row's tag strip, fed by HorizontalScrollViewAdapter_newxs_childtag; a tapped tag is
 * reported to OnItemClickListener with its index.
 */
public class MyHorizontalScrollView_xs_childtag extends AdapterRowScrollView implements View.OnClickListener {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public MyHorizontalScrollView_xs_childtag(Context context) {
        super(context);
    }

    public MyHorizontalScrollView_xs_childtag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the row with one item view per adapter entry, each reporting its taps, and scrolls
     * back to the start; a recycled row can be given a new adapter this way.
     */
    public void initDatas(HorizontalScrollViewAdapter_newxs_childtag adapter) {
        fill(adapter.getCount(), (i, container) -> adapter.getView(i, null, container), this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // -1 means the view is not a child of the container, and such taps are dropped; so are all
        // taps while no listener is set.
        int position = getContainer().indexOfChild(v);
        if (position >= 0 && mOnItemClickListener != null) {
            mOnItemClickListener.onClick(v, position);
        }
    }
}
