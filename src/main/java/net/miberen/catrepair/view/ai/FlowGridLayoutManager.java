/*
 * Sizes a RecyclerView from its items' content. It is a 3-span grid in which each item takes all
 * spans, so each row holds one item. onMeasure measures every adapter item, sums their sizes along
 * the orientation, takes the cross-axis size from the first item, and fits the totals to the
 * parent's spec.
 */
package net.miberen.catrepair.view.ai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按条目内容测量自身尺寸的网格布局，每个条目占满整行
 */
public class FlowGridLayoutManager extends GridLayoutManager {

        /**
         * Output buffer reused for each item. If fetching an item throws, it keeps the previous
         * item's size, or zeros for the first item, and that value is still added.
         */
        private int[] mMeasuredDimension = new int[2];

        public FlowGridLayoutManager(Context context) {
            super(context, 3);
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Returning the full span count puts one item per row.
                    return getSpanCount();
                }
            });
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                              int heightSpec) {
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;

            for (int i = 0; i < getItemCount(); i++) {
                try {
                    // UNSPECIFIED specs let each item report its natural size instead of being
                    // squeezed to the parent.
                    measureScrapChild(recycler, i,
                            View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.UNSPECIFIED),
                            mMeasuredDimension);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // Example, vertical: items 100, 120 and 90px tall give height 310, and width comes
                // only from item 0. With no items both stay 0.
                if (getOrientation() == HORIZONTAL) {
                    width = width + mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    height = height + mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }

            // EXACTLY takes the parent size. AT_MOST caps the sum, so 310 under a 250 limit
            // becomes 250. UNSPECIFIED keeps the sum.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                    break;
                case View.MeasureSpec.AT_MOST:
                    width = Math.min(width, widthSize);
                    break;
                case View.MeasureSpec.UNSPECIFIED:
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                    break;
                case View.MeasureSpec.AT_MOST:
                    height = Math.min(height, heightSize);
                    break;
                case View.MeasureSpec.UNSPECIFIED:
            }

            setMeasuredDimension(width, height);
        }

        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                       int heightSpec, int[] measuredDimension) {
            // Gets or binds a view for the position, measures it with margins added, then returns
            // it to the recycler's pool.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams
                        p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }


}
