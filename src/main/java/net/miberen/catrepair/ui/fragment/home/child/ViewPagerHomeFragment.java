package net.miberen.catrepair.ui.fragment.home.child;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.adapter.HomePagerFragmentAdapter;
import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ad.HomeTabData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.HomeFragmentMainPagerBinding;
import net.miberen.catrepair.event.FragmentSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.fragment.home.child.childpager.ActivityWebFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.FocusPagerFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.HomeCommunityFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.NewsFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.OriginalFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.RecommentNewPagerFragment;
import net.miberen.catrepair.ui.fragment.home.child.childpager.RecommentPagerFragment;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.TabHomeLayoutUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab's pager under a header with search, sign-in and the message icon. Page 1 (推荐)
 * opens first; push links pick a page through FragmentSelectedEvent (1 推荐, 2 广场, 3 社区). When
 * the stored home tab data names a title and a URL, an activity web page is added last. Every page
 * is made at once, so each hears the TabSelectedEvent of the start (资讯 loads its list only then).
 */
public class ViewPagerHomeFragment extends SimpleFragment {
    private HomeFragmentMainPagerBinding binding;

    public static ViewPagerHomeFragment newInstance() {
        Bundle args = new Bundle();
        ViewPagerHomeFragment fragment = new ViewPagerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || binding == null) {
                return;
            }
            // 113 is the code passed to SetParamByMessageNotRead.
            if (msg.what == 113) {
                parseNotReadJson(msg.getData().getString("json"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_main_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        binding = HomeFragmentMainPagerBinding.bind(view);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(FocusPagerFragment.newInstance());
        titles.add("关注");
        fragments.add(RecommentNewPagerFragment.newInstance("推荐"));
        titles.add("推荐");
        fragments.add(RecommentPagerFragment.newInstance("广场"));
        titles.add("广场");
        fragments.add(HomeCommunityFragment.newInstance("社区"));
        titles.add("社区");
        fragments.add(NewsFragment.newInstance("资讯"));
        titles.add("资讯");
        fragments.add(OriginalFragment.newInstance("原创"));
        titles.add("原创");
        HomeTabData tabData = DataHelper.getInstance().getTabData();
        if (tabData != null && !TextUtils.isEmpty(tabData.getTaptitle()) && !TextUtils.isEmpty(tabData.getTaparl())) {
            fragments.add(ActivityWebFragment.newInstance(tabData.getTaptitle(), tabData.getTaparl()));
            titles.add(tabData.getTaptitle());
        }

        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new HomePagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
        binding.tab.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(1);
        TabHomeLayoutUtil.build(binding.tab, 1)
                .setTextSizes(18, 15)
                .enableChangeStyle()
                .setOnSelectedListener(null);

        binding.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("openType", "1");
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clMessage.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MessageCenterActivity.class));
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page", "进入消息中心", "首页");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivSign.setOnClickListener(v -> {
            if (DataHelper.getInstance().getUserinfo() != null && !TextUtils.isEmpty(DataHelper.getInstance().getUserinfo().getToken())) {
                startActivity(new Intent(getContext(), TaskCenterActivity.class));
            } else {
                startActivity(new Intent(getContext(), AppLoginActivity.class));
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentSelectedEvent(FragmentSelectedEvent event) {
        if (binding != null && event.position >= 0 && event.position < binding.viewPager.getAdapter().getCount()) {
            binding.viewPager.setCurrentItem(event.position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNotReadList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void getNotReadList() {
        if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken() != null) {
            NetThread thread = new NetThread(myHandler);
            thread.SetParamByMessageNotRead(113, DataHelper.getInstance().getUserinfo().getToken());
            thread.start();
        } else if (binding != null) {
            binding.ivImgCircle.setVisibility(View.GONE);
        }
    }

    /**
     * The red dot on the message icon shows while the four unread counts add up to more than 0.
     */
    private void parseNotReadJson(String json) {
        if (TextUtils.isEmpty(json) || GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            MessageNotReadResultData result = new Gson().fromJson(json, MessageNotReadResultData.class);
            if (result != null && result.getData() != null) {
                MessageNotReadData data = result.getData();
                int count = NumberParseUtil.parseInt(data.getUpvoteunread(), 0)
                        + NumberParseUtil.parseInt(data.getCommentunread(), 0)
                        + NumberParseUtil.parseInt(data.getFollowunread(), 0)
                        + NumberParseUtil.parseInt(data.getLetterunread(), 0);
                binding.ivImgCircle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
