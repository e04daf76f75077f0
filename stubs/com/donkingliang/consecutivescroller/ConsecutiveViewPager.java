/* Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller, not served): the ViewPager
   it offers for use inside a ConsecutiveScrollerLayout; a plain ViewPager here. */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
