/*
 * Screen listing the user's own public-test entries as pages under a tab strip. initView builds a
 * MyPublicTestPageFragmentAdapter from four title strings, attaches it to the ViewPager and links
 * the TabLayout to that pager. It then hands the tabs to TabLayoutUtil for selected-tab styling.
 * refreshList lets one page ask every other page to reload.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.publictest.MyPublicTestPageFragmentAdapter;
import net.miberen.catrepair.databinding.ActivityPublictestMyBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.publictest.MyPublicTestFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class PublicTestMyActivity extends FragmentActivity {

    private ActivityPublictestMyBinding binding;
    private TabLayoutUtil tabUtil;
    private MyPublicTestPageFragmentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);//通知栏背景色
        binding = ActivityPublictestMyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){

        binding.left.setOnClickListener((v)->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // setupWithViewPager below clears the tab list and creates one tab per adapter page, so
        // these two tabs do not remain.
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());

        // The four titles are passed in this order: all, applying, succeeded, failed.
        adapter = new MyPublicTestPageFragmentAdapter(getSupportFragmentManager(),getString(R.string.all),
                getString(R.string.applyFor), getString(R.string.applySucceed),getString(R.string.applyFailed));
        binding.viewPager.setAdapter(adapter);
        binding.tab.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        // This is built after setupWithViewPager, so the tabs it styles already exist; 0 matches
        // the page selected just above.
        tabUtil = TabLayoutUtil.build(binding.tab,0);
        tabUtil.setTextSizes(16,15);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String content) {

            }
        });
    }

    /**
     * This calls notifyData on every page except the one at index, so the caller's own page is
     * skipped. For example, with four pages and index 1, pages 0, 2 and 3 reload. It does nothing
     * until initView has created the adapter. Every page is cast to MyPublicTestFragment, so each
     * page in the adapter must be of that type.
     */
    public void refreshList(int index){
        if(adapter!=null){
            for(int i = 0;i<adapter.getFragments().size();i++){
                if(i!=index){
                    MyPublicTestFragment fragment = (MyPublicTestFragment)adapter.getFragments().get(i);
                    // Null entries in the adapter's list are skipped.
                    if(fragment!=null){
                        fragment.notifyData();
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
