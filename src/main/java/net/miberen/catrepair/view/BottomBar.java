/*
 * Horizontal bar of equal-width BottomBarTabs that tracks one selected index and reports changes.
 * addItem wires each tab's click to select with the tab's index at add time. select updates the
 * selected states and mCurrentPosition before calling the listener. setCurrentItem posts the same
 * path.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's row of BottomBarTabs, in the order they are added. Tab 0 starts selected. A
 * tap on another tab selects it and reports onTabSelected then onTabUnselected; a tap on the
 * selected tab reports onTabReselected.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so the first tab added is the one marked selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(@NonNull Context context) {
        this(context, null);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Captured now, so a tab's position is its add order.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * Acts as a tap on that tab. It runs once the bar is attached, so the activity's fragments
     * are in place when the listener hears of it.
     */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Out-of-range positions, including any given before tabs are added, are ignored.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        // For the same tab only onTabReselected is called, with no state change.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        // State is updated before the listener runs, so the listener sees the new selection.
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            // Example: with tab 0 current, a tap on tab 2 gives onTabSelected(2, 0) then
            // onTabUnselected(0).
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        /**
         * prePosition is the index that was selected before.
         */
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
