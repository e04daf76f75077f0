/*
 * Wraps a TabLayout to give its tabs custom title views, selection-driven text size and weight,
 * and per-position background decoration. enableChangeStyle inflates a title view for each tab
 * that lacks one, sets its initial size from the current selection, and may show an image taken
 * from DataHelper's tab data. setOnSelectedListener registers a listener that redecorates the tab,
 * forwards its title, and resizes and bolds titles while enableChangeStyle has run. The size
 * fields are read by enableChangeStyle at call time, so setTextSizes must come first to affect
 * initial sizes. Decoration reaches each tab's container view through the TabLayout's first child.
 */
package net.miberen.catrepair.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;

public class TabHomeLayoutUtil {

    /**
     * Selector drawable given to every tab except a selected tab whose position is in
     * noSelectorPositions.
     */
    private static final int DEFAULT_TAB_BACKGROUND_RES = R.drawable.tab_selector;
    /**
     * One transparent drawable shared by every tab that gets a blank background; this class only
     * assigns it and never mutates it.
     */
    private static final Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

    private final TabLayout tabLayout;

    /**
     * Set by enableChangeStyle; the selection listener resizes and bolds titles only while this is
     * true.
     */
    private boolean enableChangeSize = false;
    /**
     * Passed to TextView.setTextSize, which treats them as sp; enableChangeStyle reads them once
     * at setup, while the listener reads them at each event.
     */
    private int unSelectSize = 14;
    private int selectSize = 16;
    /**
     * Positions whose selected state shows the transparent background instead of the selector;
     * each hideSelectedBackgroundFor call replaces the set rather than adding to it.
     */
    private final Set<Integer> noSelectorPositions = new HashSet<>();

    /**
     * Index of the tab made bold during enableChangeStyle; the default -1 matches no tab, so the
     * one-argument build bolds none at setup.
     */
    private int selectNum = -1;

    private TabHomeLayoutUtil(TabLayout layout) {
        this.tabLayout = layout;
    }

    private TabHomeLayoutUtil(TabLayout layout, int tabSize){
        this.tabLayout = layout;
        selectNum = tabSize;
    }

    public static TabHomeLayoutUtil build(TabLayout layout) {
        return new TabHomeLayoutUtil(layout);
    }
    public static TabHomeLayoutUtil build(TabLayout layout, int tabSize) {
        return new TabHomeLayoutUtil(layout, tabSize);
    }

    /**
     * 为每个 tab 设置自定义标题视图，并开启选中时字体放大加粗
     *
     * @return 当前实例
     */
    public TabHomeLayoutUtil enableChangeStyle() {
        enableChangeSize = true;
        ColorStateList colors = tabLayout.getTabTextColors();
        // Tabs that already have a custom view keep it untouched, but every tab still has its
        // background refreshed at the end of the loop.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A tab without text makes requireNonNull throw NullPointerException, so every tab
            // needs a title before this runs.
            String title = Objects.requireNonNull(tab.getText()).toString();
            if (tab.getCustomView() == null) {
                // The TabLayout is passed for layout parameters only, with attachToRoot false,
                // because setCustomView attaches the view itself.
                View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.item_home_tab_style, tabLayout, false);
                tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tabTx = tabView.findViewById(R.id.tv_title);
                ImageView tabIv = tabView.findViewById(R.id.iv_img);
                tabIv.setVisibility(View.GONE);
                // The image shows only when stored tab data exists with a non-empty title equal to
                // this tab's text and a non-empty image URL; with a stored title matching only the
                // second tab, only that tab loads the image through Glide.
                if (DataHelper.getInstance().getTabData() != null && !TextUtils.isEmpty(DataHelper.getInstance().getTabData().getTaptitle())
                        && DataHelper.getInstance().getTabData().getTaptitle().equals(title) && !TextUtils.isEmpty(DataHelper.getInstance().getTabData().getTapimg())) {
                    tabIv.setVisibility(View.VISIBLE);
                    Glide.with(tabIv).load(DataHelper.getInstance().getTabData().getTapimg()).into(tabIv);
                }
                // Using the TabLayout's own ColorStateList lets the text colour follow the tab's
                // selected state automatically.
                tabTx.setTextColor(colors);
                tabTx.setText(title);
                tabTx.setGravity(Gravity.CENTER);
                tabTx.setSingleLine(true);
                tabTx.setMaxLines(1);
                tabTx.setEllipsize(TextUtils.TruncateAt.END);
                tabTx.setIncludeFontPadding(false);
                tabTx.setTextSize(tab.isSelected() ? selectSize : unSelectSize);
                // Bold at setup depends only on selectNum, not on the selection; the selected tab
                // turns bold only when a selection event reaches the listener.
                if(selectNum == i){
                    tabTx.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tab.setCustomView(tabView);
            }
            updateTabDecoration(i, tab.isSelected());
        }
        return this;
    }

    public TabHomeLayoutUtil setTextSizes(int selectTextSize, int unSelectTextSize) {
        this.selectSize = selectTextSize;
        this.unSelectSize = unSelectTextSize;
        return this;
    }

    public TabHomeLayoutUtil hideSelectedBackgroundFor(int... positions) {
        noSelectorPositions.clear();
        // A null array leaves the set empty and returns without refreshing, so backgrounds already
        // applied stay until the next selection change.
        if (positions == null) {
            return this;
        }
        for (int position : positions) {
            noSelectorPositions.add(position);
        }
        refreshAllTabsDecoration();
        return this;
    }

    public TabHomeLayoutUtil setOnSelectedListener(OnSelectedListener onSelectedListener) {
        // Each call adds another listener; earlier ones stay registered and all of them run on
        // every event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The background is updated before the callback runs, so the tab is already
                // decorated when the caller reacts.
                updateTabDecoration(tab.getPosition(), true);
                String title = Objects.requireNonNull(tab.getText()).toString();
                if (onSelectedListener != null)
                    onSelectedListener.onSelected(title);
                //自动放大
                if (enableChangeSize) {
                    // Null when the tab has no custom view, or when its custom view has no view
                    // with id tv_title, so such tabs keep their text style.
                    TextView selectTv = getTabTitleView(tab);
                    if (selectTv != null) {
                        selectTv.setTextSize(selectSize);
                        selectTv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
                // Reports the selection to ThinkingData, passing this listener and the selected
                // tab.
                ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabDecoration(tab.getPosition(), false);
                //恢复未选中样式
                if (enableChangeSize) {
                    TextView selectTv = getTabTitleView(tab);
                    if (selectTv != null) {
                        selectTv.setTextSize(unSelectSize);
                        selectTv.setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            // Reselecting leaves background, size and callback untouched.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return this;
    }

    private TextView getTabTitleView(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return null;
        }
        return customView.findViewById(R.id.tv_title);
    }

    /**
     * 根据当前 tab 的选中状态、位置，动态设置选中背景。
     * <p>
     * - 正常 tab：使用默认的 selector 背景
     * - 特殊 tab：选中时设置透明背景
     */
    private void updateTabDecoration(int position, boolean selected) {
        View tabContainerView = getTabContainerView(position);
        if (tabContainerView == null){
            return;
        }

        // A listed position turns transparent only while selected; when unselected it falls
        // through and gets the normal selector.
        if (selected && noSelectorPositions.contains(position)) {
            tabContainerView.setBackground(TRANSPARENT_DRAWABLE);
            return;
        }

        // Loaded fresh on every call, so no drawable instance is shared between tabs.
        Drawable drawable = tabLayout.getContext().getResources().getDrawable(DEFAULT_TAB_BACKGROUND_RES);
        if (drawable == null) {
            tabContainerView.setBackground(TRANSPARENT_DRAWABLE);
            return;
        }
        // newDrawable gives each tab its own instance, and mutate detaches its state, so state
        // changes on one tab's background leave the others alone.
        tabContainerView.setBackground(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable.mutate());
    }

    /**
     * 获取指定位置的 Tab 容器（TabView）。
     */
    private View getTabContainerView(int position) {
        // Relies on the first child being the strip holding one tab view per position in order;
        // any other structure, a negative position or one past the strip's end returns null, and
        // callers then skip decoration.
        if (position < 0 || tabLayout.getChildCount() == 0) {
            return null;
        }
        View slidingGroup = tabLayout.getChildAt(0);
        if (!(slidingGroup instanceof ViewGroup)) {
            return null;
        }
        ViewGroup sliding = (ViewGroup) slidingGroup;
        if (position >= sliding.getChildCount()) {
            return null;
        }
        return sliding.getChildAt(position);
    }

    /**
     * Reapplies backgrounds for every position from its current selection, so a changed
     * noSelectorPositions takes effect without waiting for a selection event.
     */
    private void refreshAllTabsDecoration() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            updateTabDecoration(i, tab != null && tab.isSelected());
        }
    }

    public interface OnSelectedListener {
        void onSelected(String title);
    }

}
