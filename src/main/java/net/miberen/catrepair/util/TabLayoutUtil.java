/*
 * Restyles one TabLayout's tabs so the selected title is larger and bold. enableChangeStyle gives
 * each plain tab a TextView custom view sized for its current state and sets a flag. The listener
 * added by setOnSelectedListener checks that flag on every event, resizes the selected and
 * unselected views, and reports the title and an analytics event. setTextSizes should come first,
 * because enableChangeStyle reads the sizes once when it builds the views.
 */
package net.miberen.catrepair.util;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.databinding.TabLayoutTextBinding;

/**
 * Wraps one TabLayout and restyles its tabs: the selected title grows and turns bold. Call
 * enableChangeStyle after the tabs are added (or after setupWithViewPager).
 */
public class TabLayoutUtil {

    private final TabLayout tabLayout;

    /**
     * Read at event time by the listener, so the listener may be added before or after
     * enableChangeStyle.
     */
    private boolean enableChangeSize = false;
    /**
     * Sizes are in sp, since TextView.setTextSize with one argument uses sp.
     */
    private int unSelectSize = 14;
    private int selectSize = 16;

    /**
     * Tab index drawn with the selected style when enableChangeStyle runs; -1 matches no tab.
     */
    private int selectNum = -1;

    private TabLayoutUtil(TabLayout layout) {
        this.tabLayout = layout;
    }

    private TabLayoutUtil(TabLayout layout, int selectNum) {
        this.tabLayout = layout;
        this.selectNum = selectNum;
    }

    public static TabLayoutUtil build(TabLayout layout) {
        return new TabLayoutUtil(layout);
    }

    public static TabLayoutUtil build(TabLayout layout, int selectNum) {
        return new TabLayoutUtil(layout, selectNum);
    }

    public TabLayoutUtil setTextSizes(int selectTextSize, int unSelectTextSize) {
        this.selectSize = selectTextSize;
        this.unSelectSize = unSelectTextSize;
        return this;
    }

    /**
     * 为每个 tab 设置自定义标题视图，选中时字体放大加粗
     */
    public TabLayoutUtil enableChangeStyle() {
        enableChangeSize = true;
        // Copying the TabLayout's colour list keeps the tab text colours on the custom view.
        ColorStateList colors = tabLayout.getTabTextColors();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tabs that already have a custom view are left alone, so a second call adds nothing;
            // changeStyle later ignores any custom view that is not a TextView.
            if (tab == null || tab.getCustomView() != null) {
                continue;
            }
            TextView tabTx = TabLayoutTextBinding.inflate(LayoutInflater.from(tabLayout.getContext()), tabLayout, false).tvTabTitle;
            if (colors != null) {
                tabTx.setTextColor(colors);
            }
            tabTx.setText(tab.getText());
            tabTx.setGravity(Gravity.CENTER);
            tabTx.setSingleLine(true);
            tabTx.setEllipsize(TextUtils.TruncateAt.END);
            tabTx.setIncludeFontPadding(false);
            // selectNum lets a tab look selected before it is selected: build(layout, 2) draws tab
            // 2 large and bold even while tab 0 is the selected one.
            boolean selected = tab.isSelected() || selectNum == i;
            tabTx.setTextSize(selected ? selectSize : unSelectSize);
            tabTx.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setCustomView(tabTx);
        }
        return this;
    }

    public TabLayoutUtil setOnSelectedListener(OnSelectedListener onSelectedListener) {
        // Each call adds one more listener, and each listener restyles the tabs and reports the
        // title.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (enableChangeSize) {
                    changeStyle(tab, true);
                }
                if (onSelectedListener != null) {
                    // A tab without text reports an empty string.
                    onSelectedListener.onSelected(tab.getText() == null ? "" : tab.getText().toString());
                }
                ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (enableChangeSize) {
                    changeStyle(tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return this;
    }

    /**
     * 选中第 position 个 tab；已选中的 tab 不再回调
     */
    public TabLayoutUtil setSelectTab(int position) {
        // Out-of-range positions return null from getTabAt and are ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        return this;
    }

    private void changeStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView tv = (TextView) customView;
            tv.setTextSize(selected ? selectSize : unSelectSize);
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public interface OnSelectedListener {
        void onSelected(String title);
    }
}
