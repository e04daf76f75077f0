/*
 * Sizes a linear-list RecyclerView to the sum of the measured heights of every adapter item, while
 * width comes straight from the width spec. Auto-measure is turned off so RecyclerView calls this
 * onMeasure.
 */
package net.miberen.catrepair.view.ai;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度为所有条目高度之和的线性布局
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler,
                          @NonNull RecyclerView.State state,
                          int widthSpec,
                          int heightSpec) {
        // 记录所有条目的高度之和
        int height = 0;

        // 开始遍历并测量每个条目
        for (int i = 0; i < getItemCount(); i++) {
            try {
                View view = recycler.getViewForPosition(i);
                //测量第i个view
                measureChild( view , 0, 0);
                height += view.getMeasuredHeight();
            } catch ( Exception e) {
                // A failing item adds nothing to the total.
                e.printStackTrace();
            }
        }
        // 记录测量的界面大小
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
    }

    @Override
    public boolean isAutoMeasureEnabled()
    {
        // False makes RecyclerView use the onMeasure override above instead of its own
        // auto-measuring pass.
        return false;
    }
}
