/*
 * Shows four platform pages in a ViewPager, each a SaleSoonInnerFragment told its platform through
 * a "type" argument. headers, headers_normal and headers_selected are parallel lists indexed by
 * tab position, and they must follow the same order as fragmentList. They feed a CommonNavigator
 * title bar bound to the pager, so swipes and tab taps both move the indicator. fragmentList is
 * kept pointing at the fragments the pager actually hosts, so updateFrgament can ask every page to
 * refresh.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivitySalesoonInnerBinding;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.fragment.salesoon.SaleSoonInnerFragment;
import net.miberen.catrepair.util.NetUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SaleSoonInnerActivity extends AppCompatActivity {
    private ArrayList<String> headers = new ArrayList<>();
    private List<Integer> headers_normal = new ArrayList<>();
    private List<Integer> headers_selected = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ActivitySalesoonInnerBinding binding;
    /**
     * Built at the end of initMagicIndicatorbk and used by the tab tap handlers to animate the
     * indicator.
     */
    private FragmentContainerHelper fgContainerHelperbk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        binding = ActivitySalesoonInnerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Makes the status bar transparent before the views are set up.
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        this.initView();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        headers.clear();
        // Each title added here is paired with a normal and a selected icon at the same index.
        // Order matters: position 0 is PC and position 3 is NINTENDO, matching the fragment codes
        // below.
        headers.add("PC");
        headers_normal.add(R.mipmap.newxs_pc_a);
        headers_selected.add(R.mipmap.newxs_pc_b);

        headers.add("PLAYSTATION");
        headers_normal.add(R.mipmap.newxs_ps_a);
        headers_selected.add(R.mipmap.newxs_ps_b);

        headers.add("XBOX");
        headers_normal.add(R.mipmap.newxs_xbox_a);
        headers_selected.add(R.mipmap.newxs_xbox_b);

        headers.add("NINTENDO");
        headers_normal.add(R.mipmap.newxs_switch_a);
        headers_selected.add(R.mipmap.newxs_switch_b);

        fragmentList.clear();
        // Builds one fragment per tab. The loop index picks the platform code, for example i = 2
        // gives "xb", which lines up with the third header.
        for (int i = 0; i < 4; i++) {
            SaleSoonInnerFragment fragment = new SaleSoonInnerFragment();
            Bundle bundle = new Bundle();
            String ft = "";
            switch (i) {
                case 0:
                    ft = "pc";
                    break;
                case 1:
                    ft = "ps";
                    break;
                case 2:
                    ft = "xb";
                    break;
                case 3:
                    ft = "ns";
                    break;
            }
            bundle.putString("type", ft);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // With a limit of 4 and only four pages, every page stays alive after it is first created.
        // Switching tabs does not destroy fragments, and updateFrgament can reach all of them.
        binding.viewpager.setOffscreenPageLimit(4);
        // instantiateItem stores the fragment the pager actually shows, whether built above or
        // restored, so updateFrgament reaches the fragments that are actually shown.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment manager calls this only when it has no fragment for the position
                // yet, so the prebuilt instance is returned.
                SaleSoonInnerFragment fm = (SaleSoonInnerFragment) fragmentList.get(position);
                return fm;
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, f);
                return f;
            }
        });
        initMagicIndicatorbk();
    }
    private void initMagicIndicatorbk() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Supplies the title bar: one title view per header, plus a single rounded fill
            // indicator behind the selected title.
            @Override
            public int getCount() {
                return headers.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.dn_color_magic_sel));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setmNormalSize(12);
                simplePagerTitleView.setmSelectedSize(13);
                simplePagerTitleView.setmBold(Typeface.BOLD);
                simplePagerTitleView.setText(headers.get(index));
                // Sends an analytics event each time a title view is built, with the platform name
                // appended to the event text.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_page", "发售时间表上的平台" + headers.get(index));
                simplePagerTitleView.setCompoundDrawablePadding(4);

                // Icons are set only when an icon exists for this index, so a header without a
                // matching icon entry still gets a text-only title.
                if (index < headers_normal.size()) {
                    simplePagerTitleView.setResourceID(headers_normal.get(index), headers_selected.get(index));
                }

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Animates the indicator through the container helper, then switches the
                        // pager page. Swipes reach the indicator through the ViewPagerHelper
                        // binding instead.
                        fgContainerHelperbk.handlePageSelected(index);
                        binding.viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // Horizontal padding is converted from 15 dp, while the vertical padding of 4 is
                // passed unconverted. The 99 radius keeps the fill fully rounded at usual title
                // heights.
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 15));
                indicator.setVerticalPadding(4);
                indicator.setFillColor(Color.parseColor("#262626"));
                indicator.setRoundRadius(99.0f);
                return indicator;
            }
        });
        binding.magicIndicatorBk.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider has a fixed 5 dp width. SHOW_DIVIDER_MIDDLE places it only between titles,
        // adding 5 dp gaps without edge margins.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SaleSoonInnerActivity.this, 5);
            }
        });
        fgContainerHelperbk = new FragmentContainerHelper(binding.magicIndicatorBk);
        // Tap-driven indicator moves take 300 ms and overshoot with tension 2.0 before settling.
        fgContainerHelperbk.setInterpolator(new OvershootInterpolator(2.0f));
        fgContainerHelperbk.setDuration(300);
        ViewPagerHelper.bind(binding.magicIndicatorBk, binding.viewpager);
    }

    /**
     * Asks each hosted page to refresh its list. Entries are the fragments stored by
     * instantiateItem, so restored instances are reached, not only the ones built in initView.
     */
    public void updateFrgament() {
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                SaleSoonInnerFragment fragment = (SaleSoonInnerFragment) fragmentList.get(i);
                if (fragment != null) {
                    fragment.updateAdapter();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Drops any message once the activity is finishing or destroyed. For what 0, it reads a "json"
     * string from the message data.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String json = msg.getData().getString("json");
                    break;

            }
            super.handleMessage(msg);
        }
    };
}
