/*
 * Shows the user's liked and collected lists in a ViewPager driven by a tab bar. The like, collect
 * and topic titles go to the pager adapter, and tab selection is reported to analytics by title
 * text. onCreate inflates the binding and calls initView, which builds the tabs, adapter and
 * TabLayoutUtil styling. notification lets other code ask the like or collect fragment to reload
 * its list.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.LikeAndCollectPagerFragmentAdapter;
import net.miberen.catrepair.databinding.ActivityLikeandcollectBinding;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect.CollectListFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.likeandcollect.LikeListFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class LikeAndCollectActivity extends SupportActivity {
    private ActivityLikeandcollectBinding binding;
    private LikeAndCollectPagerFragmentAdapter pagerFragmentAdapter;
    private TabLayoutUtil tabUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityLikeandcollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }
    private void initView()
    {
        binding.ivLeft.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setupWithViewPager below rebuilds the tabs from the adapter's titles, so the adapter
        // determines which tabs end up shown.
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());
        pagerFragmentAdapter = new LikeAndCollectPagerFragmentAdapter(getSupportFragmentManager(),
                getString(R.string.like),getString(R.string.collect),"话题");
        binding.viewPager.setAdapter(pagerFragmentAdapter);
        binding.tab.setupWithViewPager(binding.viewPager);
        // Built after setupWithViewPager, once the adapter's tabs exist, so the text sizes and
        // style change apply to them.
        tabUtil = TabLayoutUtil.build(binding.tab);
        tabUtil.setTextSizes(16, 14);
        tabUtil.enableChangeStyle();

        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String tab) {
                // Matches by displayed title text, so each branch fires only if its string equals
                // a title given to the adapter.
                if (tab.equals(getString(R.string.like))){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","切换tap:赞");
                }else if (tab.equals(getString(R.string.collect))){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","切换tap:收藏");
                }else if (tab.equals("话题")){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","切换tap:话题");
                }else if (tab.equals("游戏单")){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("home_page","切换tap:游戏单");
                }
            }
        });
    }

    /**
     * Only positions 0 and 1 act, casting the adapter item to LikeListFragment or
     * CollectListFragment respectively. Any exception, such as a failed cast, is swallowed, so the
     * list is simply not refreshed. Before initView runs, the adapter is null and the call does
     * nothing.
     */
    public void notification(int pos){//通知list刷新

        if(pagerFragmentAdapter!=null) {
            try {
                if (pos == 0) {
                    LikeListFragment fragment = (LikeListFragment) pagerFragmentAdapter.getItem(pos);
                    if (fragment != null) {
                        fragment.notifyData();
                    }
                } else if (pos == 1) {
                    CollectListFragment fragment = (CollectListFragment) pagerFragmentAdapter.getItem(pos);
                    if (fragment != null) {
                        fragment.notifyData();
                    }
                }
            }catch (Exception e){

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
