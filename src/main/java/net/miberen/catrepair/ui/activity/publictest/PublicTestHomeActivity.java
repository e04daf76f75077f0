/*
 * Hosts two pages in a ViewPager whose titles come from the publictest and hottest string
 * resources, with the tab strip tied to the pager and restyled by TabLayoutUtil. Selecting the tab
 * whose title is 热门评测 sends an analytics event. The handler shows a server-failure toast for what
 * GET_CHECK_CODE and ignores every other message.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.publictest.PublicTestPagerFragmentAdapter;
import net.miberen.catrepair.databinding.ActivityPublictestHomeBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class PublicTestHomeActivity extends AppCompatActivity {
    private static final int GET_CHECK_CODE = 1;
    private ActivityPublictestHomeBinding binding;
    private TabLayoutUtil tabUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityPublictestHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());
        binding.viewPager.setAdapter(new PublicTestPagerFragmentAdapter(getSupportFragmentManager(), getString(R.string.publictest), getString(R.string.hottest)));
        // Ties the tab strip to the pager, so tapping a tab changes the page and swiping changes
        // the selected tab; the tab titles come from the adapter.
        binding.tab.setupWithViewPager(binding.viewPager);
        tabUtil = TabLayoutUtil.build(binding.tab,0);
        tabUtil.setTextSizes(16,14);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String name) {
                // Compares the tab's text with a fixed literal, so the event fires only when the
                // hottest string resource reads exactly this.
                if ("热门评测".equals(name)) {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "热门评测");
                }

            }
        });
        // Opens on the first page, the one titled from the publictest resource.
        binding.viewPager.setCurrentItem(0);
    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages that arrive after the screen is finishing or destroyed are dropped, so no
            // toast is shown for a closed screen.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case GET_CHECK_CODE: {
                    GlobalToast.showToastShort("访问服务器失败！");
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
