/*
 * Hosts four order lists as OrderFragment pages in a ViewPager linked to a TabLayout. Each page
 * learns which order category it shows from an integer stored under "arg_type". Other code posts
 * messages to myHandler through getMyHandler to show toasts, and calls freshView to make every
 * page reload. The activity closes from its back button or when a launched screen returns result
 * code 111. Pending handler messages are dropped in onDestroy.
 */
package net.miberen.catrepair.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.store.adapter.OrderPagerFragmentAdapter;
import net.miberen.catrepair.store.tool.IBtnCallListener;
import net.miberen.catrepair.store.ui.fragment.OrderFragment;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class MyOrderActivity extends FragmentActivity implements IBtnCallListener, ViewPager.OnPageChangeListener {

    private static final String ARG_TYPE = "arg_type";
    private ViewPager mViewPager;
    private TabLayout mTab;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private OrderPagerFragmentAdapter fragmentAdapter;
    private ImageView btnBack;
    private TabLayoutUtil tabUtil;
    private OrderFragment orderFragment_all;
    private OrderFragment orderFragment_pay;
    private OrderFragment orderFragment_suc;
    private OrderFragment orderFragment_fail;

    /**
     * Bound to the looper of the thread that constructs the activity, so handleMessage runs there.
     * Messages that arrive after the activity starts finishing or is destroyed are ignored.
     */
    private final Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (MyOrderActivity.this.isFinishing()) {
                return;
            }
            if (MyOrderActivity.this.isDestroyed()){
                return;
            }
            // Only what 0 is handled; its Bundle carries a "json" string that is shown as a short
            // toast.
            if (msg.what == 0) {
                GlobalToast.showToastShort(msg.getData().getString("json"));
            }
            super.handleMessage(msg);
        }
    };

    public Handler getMyHandler() {
        return myHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        setContentView(R.layout.myorder);
        GlobalToast.init(getApplication());
        // 初始化界面控件
        initView();
    }

    private void initView() {
        mViewPager = findViewById(R.id.pager);
        btnBack = findViewById(R.id.left);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The slide animation is set right after the back handling so that it applies to
                // this activity's exit.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        mTab = findViewById(R.id.tab);

        orderFragment_all = new OrderFragment();
        orderFragment_pay = new OrderFragment();
        orderFragment_suc = new OrderFragment();
        orderFragment_fail = new OrderFragment();

        // Each fragment reads its category from ARG_TYPE. The codes used are 0, 1, 2 and 4, and
        // freshView matches on the same four values.
        Bundle args_all = new Bundle();
        args_all.putInt(ARG_TYPE, 0);
        orderFragment_all.setArguments(args_all);

        Bundle args_pay = new Bundle();
        args_pay.putInt(ARG_TYPE, 1);
        orderFragment_pay.setArguments(args_pay);

        Bundle args_suc = new Bundle();
        args_suc.putInt(ARG_TYPE, 2);
        orderFragment_suc.setArguments(args_suc);

        Bundle args_fail = new Bundle();
        args_fail.putInt(ARG_TYPE, 4);
        orderFragment_fail.setArguments(args_fail);

        fragments = new ArrayList<>();
        fragments.add(orderFragment_all);
        fragments.add(orderFragment_pay);
        fragments.add(orderFragment_suc);
        fragments.add(orderFragment_fail);

        // The titles are passed in the same order as the fragments list, so the first title labels
        // orderFragment_all and the last labels orderFragment_fail.
        fragmentAdapter = new OrderPagerFragmentAdapter(
                getSupportFragmentManager(),
                fragments,
                "全部",
                "待付款",
                "待发货",
                "退款售后"
        );
        mViewPager.setAdapter(fragmentAdapter);
        // Four pages have at most three neighbours, so a limit of 4 keeps every fragment alive
        // while the pager is shown, and all of them can be refreshed.
        mViewPager.setOffscreenPageLimit(4);

        mTab.setupWithViewPager(mViewPager);
        //默认选中第一个
        mViewPager.setCurrentItem(0);
        // Styling is applied after setupWithViewPager so that it acts on the tabs that call has
        // just created.
        tabUtil = TabLayoutUtil.build(mTab);
        tabUtil.setTextSizes(16, 14);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String title) {

            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        mViewPager.setCurrentItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void transferMsg(int data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 111 from a started screen closes this one too, with the same slide animation
        // as the back button.
        if (resultCode == 111) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

    }

    public void freshView(){
        // Use the fragments the pager actually hosts, which differ from the fields after a restore.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Fragments without arguments, or with any other type, are skipped. A field with no
            // matching hosted fragment keeps its earlier instance.
            if (f instanceof OrderFragment && f.getArguments() != null) {
                int type = f.getArguments().getInt(ARG_TYPE, -1);
                if (type == 0) {
                    orderFragment_all = (OrderFragment) f;
                } else if (type == 1) {
                    orderFragment_pay = (OrderFragment) f;
                } else if (type == 2) {
                    orderFragment_suc = (OrderFragment) f;
                } else if (type == 4) {
                    orderFragment_fail = (OrderFragment) f;
                }
            }
        }
        // Each refresh is null-checked, although initView assigns all four fields.
        if(orderFragment_all!=null){
            orderFragment_all.refreshData();
        }
        if(orderFragment_pay!=null){
            orderFragment_pay.refreshData();
        }
        if(orderFragment_suc!=null){
            orderFragment_suc.refreshData();
        }
        if(orderFragment_fail!=null){
            orderFragment_fail.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued toast messages so none are delivered after destruction; handleMessage also
        // checks isDestroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
