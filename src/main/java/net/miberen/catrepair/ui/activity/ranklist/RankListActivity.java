/*
 * Shows a five-tab ranking screen in which a MagicIndicator row of text titles drives a ViewPager
 * of fragments. onCreate reads the starting tab index from the "json" intent extra. initView wires
 * the back arrow and the title row, and initXSData then builds the fragments and the adapter and
 * jumps to that tab. The indicator counts titles while the pager counts fragments, so paihangs and
 * the fragment list must keep the same length and order. A main-looper Handler turns message code
 * 0 into a toast.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ranklist.RankData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityRanklistBinding;
import net.miberen.catrepair.util.NetUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RankListActivity extends AppCompatActivity {
    private ActivityRanklistBinding binding;
    private DataHelper datahelper;
    /**
     * Tab titles, one per fragment added in initXSData, in the same order; index 2 is the
     * popularity list built with tid 4.
     */
    private String[] paihangs = new String[]{"STEAM销量排行榜", "STEAM在线人数榜", "新游人气榜", "新游期待榜", "年度人气榜"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starting tab index, read once from the intent in onCreate and applied by setCurrentItem in
     * initXSData.
     */
    private int selectph = 0;
    private ArrayList<RankData> vArrayQDLists = new ArrayList<>();
    private ArrayList<RankData> vArrayRQLists = new ArrayList<>();
    private ArrayList<RankData> vArrayNDLists = new ArrayList<>();
    private ArrayList<RankData> vArraySteamLists = new ArrayList<>();

    /**
     * Parallel to ptimgs: the icon for ptnames[i] is ptimgs[i], so "PS4" at index 11 maps to
     * xs_ps; both arrays hold 29 entries and must grow together.
     */
    private String[] ptnames = {"PC", "PS3", "PS2", "XBOX360", "Wii", "NGC", "PSP", "NDS", "3DS", "PSV", "Wii U", "PS4", "XBOXONE", "HTCVive", "OculusRift", "PlayStationVR", "3Glasses", "GearVR", "ANTVR", "RazerOSVR", "DeePoon", "CardBoard", "Switch", "VR", "PS5", "XBOX SERIES X", "XSX", "XBOXSERIESX","Switch2"};
    private int[] ptimgs = new int[]{R.mipmap.xs_pc, R.mipmap.xs_ps, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_wiiu, R.mipmap.xs_other, R.mipmap.xs_psv, R.mipmap.xs_psv, R.mipmap.xs_3ds, R.mipmap.xs_psv, R.mipmap.xs_wiiu, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_ps, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_vr, R.mipmap.xs_switch, R.mipmap.xs_vr, R.mipmap.xs_ps, R.mipmap.xs_xbox,R.mipmap.xs_xbox, R.mipmap.xs_xbox, R.mipmap.xs_switch2};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Hands the launch intent to the analytics push tracker before the activity itself is
        // created.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding = ActivityRanklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is an int tab index despite its key; a missing extra gives 0, the first tab.
        selectph = getIntent().getIntExtra("json", 0);
        datahelper = DataHelper.getInstance(getApplicationContext());
        // initView binds the indicator to the pager first, so the setCurrentItem call made later
        // in initXSData is reflected in the title row.
        initView();
        initXSData(0);
    }

    private void initView() {
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Records the tap for analytics; finish() only schedules the close, so the view is
                // still valid here.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initPHMagicIndicator();
    }
    /**
     * Builds the scrollable title row, places 16dp gaps between titles, and binds the row to the
     * ViewPager so taps and swipes stay in sync.
     */
    private void initPHMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count is taken from paihangs, not from the fragment list.
                return paihangs.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls.
                SimplePagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.dn_color_magic_normal));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.dn_color_magic_sel));
                pagerTitleView.setPadding(0, 0, 0, 0);
                pagerTitleView.setmBold(1);
                // The selected title grows from size 12 to 16.
                pagerTitleView.setmNormalSize(12);
                pagerTitleView.setmSelectedSize(16);
                pagerTitleView.setText(paihangs[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the pager page is enough here; the ViewPagerHelper binding then
                        // moves the highlight to this title.
                        binding.viewpager.setCurrentItem(index);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, no underline is drawn; only the title color and size mark the
                // selected tab.
                return null;
            }
        });
        binding.paihangIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // SHOW_DIVIDER_MIDDLE puts this divider only between titles, not at either end. The
        // ColorDrawable has no color set, so it is transparent and serves only as a gap whose
        // width comes from getIntrinsicWidth.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(RankListActivity.this, 16);
            }
        });
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.paihangIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // setOnPageChangeListener fills the single legacy listener slot, which is separate from
        // the listeners added with addOnPageChangeListener, so this empty listener does not
        // replace the one installed by ViewPagerHelper.bind below.
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 5 keeps every page within reach of any other, so all five
        // fragments stay alive after they are first created and switching tabs does not rebuild
        // them.
        binding.viewpager.setOffscreenPageLimit(5);
        ViewPagerHelper.bind(binding.paihangIndicator, binding.viewpager);
    }
    /**
     * Rebuilds the page list from scratch. Only flag 0 adds fragments; any other flag leaves the
     * list empty, so the pager shows no pages.
     */
    private void initXSData(int flag) {
        fragments.clear();
        if (flag == 0) {
            RankSteamSellFragment rankSteamSellFragment=new RankSteamSellFragment(this);
            Bundle rankSteamSellbundle = new Bundle();
            // This fragment receives "tid" as a String while the RankListFragment pages below
            // receive an int; each must read the key with the matching Bundle getter, or it gets
            // the default value instead.
            rankSteamSellbundle.putString("tid", "1");
            rankSteamSellFragment.setArguments(rankSteamSellbundle);
            fragments.add(rankSteamSellFragment);
            SteamOnlineListFragment steamOnlineListFragment=new SteamOnlineListFragment();
            Bundle steamOnlinebundle = new Bundle();
            steamOnlinebundle.putInt("arg_type", 2);
            steamOnlineListFragment.setArguments(steamOnlinebundle);
            fragments.add(steamOnlineListFragment);
            RankListFragment renQiFragment = new RankListFragment(this);
            Bundle renQiBundle = new Bundle();
            // tids 4, 2 and 3 go to the pages at indices 2, 3 and 4, matching the titles 新游人气榜,
            // 新游期待榜 and 年度人气榜.
            renQiBundle.putInt("tid", 4);
            renQiFragment.setArguments(renQiBundle);
            fragments.add(renQiFragment);
            RankListFragment qiDaiFragment = new RankListFragment(this);
            Bundle qiDaiBundle = new Bundle();
            qiDaiBundle.putInt("tid", 2);
            qiDaiFragment.setArguments(qiDaiBundle);
            fragments.add(qiDaiFragment);
            RankListFragment neDuFragment = new RankListFragment(this);
            Bundle neDuBundle = new Bundle();
            neDuBundle.putInt("tid", 3);
            neDuFragment.setArguments(neDuBundle);
            fragments.add(neDuFragment);
        }
        // Clears the page views left by any previous adapter before the new adapter is attached.
        binding.viewpager.removeAllViewsInLayout();
        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setVisibility(View.VISIBLE);
        // Jumps to the tab requested by the intent.
        binding.viewpager.setCurrentItem(selectph);
    }

    /**
     * Serves the prebuilt fragment instances from the list it was given. That list is the
     * activity's own fragments object, so clearing that list also empties this adapter.
     */
    private class SliderPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mList;
        private int curpos = 0;

        public SliderPagerAdapter(FragmentManager fm, ArrayList<Fragment> Fragments) {
            super(fm);
            this.mList = Fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages
            // instead of keeping the existing ones.
            return POSITION_NONE;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-out animation after the back press finishes the activity; closing
        // through the back arrow's finish() does not pass through here.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs on the main looper so that handlers can show UI feedback. Message 0 carries its text in
     * the Bundle under "json".
     */
    Handler myHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // The activity may already be closing when a posted message arrives; returning here
            // avoids showing a toast for a dead window.
            if (isFinishing() || isDestroyed())
                return;
            switch (msg.what) {
                case 0:
                    Bundle bd = msg.getData();
                    final String json = bd.getString("json");
                    Toast.makeText(RankListActivity.this, json, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Bundle bddata = msg.getData();
                    final String tljson = bddata.getString("json");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the push tracker sees a new intent; selectph keeps the value read in onCreate.
        TAPushTrackHelper.onNewIntent(this, intent);
    }

}
