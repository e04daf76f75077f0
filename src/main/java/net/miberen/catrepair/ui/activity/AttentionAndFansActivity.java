/*
 * Shows two tabbed pages, each a FansListFragment told its list kind by an ARG_TYPE of "1" or "2",
 * with the tab texts taken from titles. The caller's ARG_TYPE extra picks the page shown first.
 * updateList lets other code ask one page to reload.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AttentionAndFansPageFragmentAdapter;
import net.miberen.catrepair.databinding.ActivityAttentionandfansBinding;
import net.miberen.catrepair.ui.fragment.activityfragment.attentionandfans.FansListFragment;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class AttentionAndFansActivity extends AppCompatActivity {
    private ActivityAttentionandfansBinding binding;
    private AttentionAndFansPageFragmentAdapter adapter;
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private String type = "1";
    private TabLayoutUtil tabUtil;

    private static final String ARG_TYPE = "arg_type";
    @Override
    protected void onCreate(Bundle savedInstanceState){
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding= ActivityAttentionandfansBinding.inflate(getLayoutInflater());
        // Null when the extra is absent, in which case intiView opens the second page.
        type = getIntent().getStringExtra(ARG_TYPE);
        setContentView(binding.getRoot());
        intiView();
    }

    private void intiView(){
        binding.ivLeft.setOnClickListener((v)->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());

        titles.add("关注");
        titles.add("粉丝");

        FansListFragment fansListFragment_first=new FansListFragment();
        Bundle bundle1=new Bundle();
        bundle1.putString(ARG_TYPE,1+"");
        fansListFragment_first.setArguments(bundle1);

        FansListFragment fansListFragment_second=new FansListFragment();
        Bundle bundle2=new Bundle();
        bundle2.putString(ARG_TYPE,2+"");
        fansListFragment_second.setArguments(bundle2);

        // The order of adding sets the adapter indexes: the "1" page is index 0 and the "2" page
        // is index 1.
        fragments.add(fansListFragment_first);
        fragments.add(fansListFragment_second);
        adapter=new AttentionAndFansPageFragmentAdapter(getSupportFragmentManager(),titles,fragments);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's pages and keeps the
        // selected tab in step with swipes.
        binding.tab.setupWithViewPager(binding.viewPager);

        tabUtil = TabLayoutUtil.build(binding.tab);
        tabUtil.setTextSizes(16, 14);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String currentTabText) {

            }
        });

        // Only the exact string "1" opens the first page; "2", null or anything else opens the
        // second.
        if ("1".equals(type)) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }

    /**
     * Maps state to a page index: state 0 reloads index 1, and any other state reloads index 0, so
     * updateList(3) refreshes the first page. Does nothing before intiView has built the adapter.
     */
    public void updateList(int state) {
        if (adapter == null)
            return;
        int type;
        if (state == 0) {
            type = 1;
        } else {
            type = 0;
        }
        if (type <= adapter.getCount()) {
            // The cast holds because both pages are FansListFragment instances.
            FansListFragment item = (FansListFragment) adapter.getItem(type);
            if (item != null)
                item.updateList();
        }
    }
}
