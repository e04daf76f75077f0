/*
 * Hosts a two-page pager of reply messages, with tabs titled by the two labels given to
 * MessageReplyPagerFragmentAdapter, and a back button that finishes the activity. initView builds
 * the tabs, binds the pager, and hands tab styling to TabLayoutUtil. onActivityResult passes
 * results on to the page currently shown in the pager.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.renlaria.fragmentation.SupportFragment;

import net.miberen.catrepair.adapter.MessageReplyPagerFragmentAdapter;
import net.miberen.catrepair.databinding.FragmentMessageReplyandmyBinding;
import net.miberen.catrepair.util.TabLayoutUtil;

public class MessageReplyAndMyFragment extends SupportFragment {
    private FragmentMessageReplyandmyBinding binding;
    private TabLayoutUtil tabUtil;
    private MessageReplyPagerFragmentAdapter replyPagerFragmentAdapter;

    public static MessageReplyAndMyFragment newInstance() {
        Bundle args = new Bundle();
        MessageReplyAndMyFragment fragment = new MessageReplyAndMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageReplyandmyBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setupWithViewPager on the next lines rebuilds the tabs from the adapter's titles, so the
        // titles come from the adapter.
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());
        replyPagerFragmentAdapter = new MessageReplyPagerFragmentAdapter(getChildFragmentManager(), "评论我的","我的评论");
        binding.viewPager.setAdapter(replyPagerFragmentAdapter);
        binding.tab.setupWithViewPager(binding.viewPager);
        // Styling starts with the tab at index 0 as the selected one. The selection listener is
        // empty, so switching tabs triggers nothing extra here.
        tabUtil = TabLayoutUtil.build(binding.tab, 0);//第一个位置的tab为选中样式
        tabUtil.setTextSizes(16,15);
        tabUtil.enableChangeStyle();//tab样式是否改变
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String tab) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only once the view and the adapter exist, and only to the page at
        // the pager's current position.
        if(this.binding != null && this.binding.viewPager !=null && this.replyPagerFragmentAdapter != null){
            Fragment fragment = this.replyPagerFragmentAdapter.getItem(this.binding.viewPager.getCurrentItem());
            if(fragment !=null){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
