package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A strip of text tags, fed by HorizontalScrollViewAdapter_xs_tag or its white variant.
 */
public class MyHorizontalScrollView_xs_tag extends HorizontalScrollView {

    private LinearLayout mContainer;

    public MyHorizontalScrollView_xs_tag(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
    }

    public MyHorizontalScrollView_xs_tag(Context context, AttributeSet attrs) {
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
    public void initDatas(HorizontalScrollViewAdapter_xs_tag adapter) {
        LinearLayout container = getContainer();
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            container.addView(view);
        }
        scrollTo(0, 0);
    }
}
