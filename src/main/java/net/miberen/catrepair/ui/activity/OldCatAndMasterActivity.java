/*
 * Shows a two-page screen: a ViewPager filled by OldCatAndMasterFragmentAdapter with two title
 * strings, linked to a TabLayout, opening on the first page. TabLayoutUtil then applies text sizes
 * and selection styling to that tab layout.
 */
package net.miberen.catrepair.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.renlaria.fragmentation.SupportActivity;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.OldCatAndMasterFragmentAdapter;
import net.miberen.catrepair.databinding.ActivityOldcatandmasterBinding;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.TabLayoutUtil;

public class OldCatAndMasterActivity extends SupportActivity {
    private ActivityOldcatandmasterBinding binding;
    private static final String ARG_JSON = "arg_json";
    private static final String ARG_TYPE = "arg_type";
    private TabLayoutUtil tabUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NetUtil.setWindowStatusBarColor(OldCatAndMasterActivity.this, R.color.transparent);
        binding = ActivityOldcatandmasterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener((v)->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());

        binding.viewPager.setAdapter(new OldCatAndMasterFragmentAdapter(
                getSupportFragmentManager(), getString(R.string.MasterIcosu), getString(R.string.OldcatChinesize)));
        // setupWithViewPager rebuilds the tab list from the adapter's pages, so the shown tabs and
        // their titles come from the adapter.
        binding.tab.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);

        // The styling utility is built from the tab layout only after the pager link has created
        // its tabs.
        tabUtil = TabLayoutUtil.build(binding.tab);
        tabUtil.setTextSizes(16, 15);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String keyword) {

            }
        });
    }
}
