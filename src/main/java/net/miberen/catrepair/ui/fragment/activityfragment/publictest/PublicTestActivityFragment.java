/*
 * Builds the public-test home tab, which has shortcut buttons, pull-to-refresh and a paged list of
 * tests. Both pull-to-refresh and load-more change s_page and then call loadData, which sends
 * fooStr and the page through a NetThread. myHandler stops the refresh spinner and passes the JSON
 * on to initData. initData replaces the list on page 1 and appends to it on later pages. The wish,
 * my-tests and ticket buttons first check for a token, and without one they go to
 * getProtocolLogin, which either shows the privacy popup or opens login directly.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.publictest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.adapter.publictest.PublicTestListAdapter;
import net.miberen.catrepair.data.publictest.PublicTestListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentPublictestActivityBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestExchangeTicketActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestMakeWishActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestMyActivity;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class PublicTestActivityFragment extends Fragment {

    private FragmentPublictestActivityBinding binding;
    private PublicTestListAdapter adapter;
    /**
     * Current page number, which refresh sets back to 1, load-more raises and loadMoreFail lowers.
     */
    private int s_page = 1;
    /**
     * Fixed text sent with every list request alongside the page.
     */
    private String fooStr = "@ctitle";

    public static PublicTestActivityFragment newInstance() {
        Bundle args = new Bundle();
        PublicTestActivityFragment fragment = new PublicTestActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublictestActivityBinding.inflate(inflater, container, false);
        initView();
        loadData();
        return binding.getRoot();
    }


    private void initView() {
        // The calendar button only shows a toast.
        binding.llCalendar.setOnClickListener(view -> {
            GlobalToast.showToastShort("敬请期待");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llWish.setOnClickListener(view -> {
            // A null or empty token means no one is logged in. The click then goes to the login
            // flow and returns before the wish screen opens, and the same check guards the next
            // two buttons.
            if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                getProtocolLogin();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(getContext(), PublicTestMakeWishActivity.class);
            startActivity(intent);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "许愿众测");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llMytest.setOnClickListener(view -> {
            if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                getProtocolLogin();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(getContext(), PublicTestMyActivity.class);
            startActivity(intent);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "我的众测");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llSurname.setOnClickListener(view -> {
            if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                getProtocolLogin();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(getContext(), PublicTestExchangeTicketActivity.class);
            startActivity(intent);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "必中券");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so that initData replaces the list instead of adding to
                // it.
                s_page = 1;
                loadData();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.brvList.setItemViewCacheSize(20);
        binding.brvList.setDrawingCacheEnabled(true);
        binding.brvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvList.setLayoutManager(mLayoutManager);

        adapter = new PublicTestListAdapter(getContext());
        adapter.setListener(new PublicTestListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(PublicTestListData.DataDTO data) {
                if (data != null) {
                    Intent intent = new Intent(getContext(), PublicTestDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "进入众测", data.getTitle());
                }
            }
        });
        binding.brvList.setAdapter(adapter);
        binding.brvList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while the list is empty, because the first page must come
                // from loadData in onCreateView or from a refresh.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                loadData();
            }
        }, 10);
    }


    private void loadData() {
        NetThread netThread = new NetThread(myHandler);
        // The request includes the current s_page, so refresh and load-more each fetch the page
        // they have just set.
        netThread.SetPublicTestList(2, fooStr, s_page);
        netThread.start();
    }

    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            // Replies that arrive after the activity has ended are dropped before any view is
            // touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 2:
                    // The spinner is stopped for every what-2 reply, including one with no body or
                    // bad JSON, so a pull-to-refresh never stays stuck.
                    if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh();
                    }
                    String jsonValue = msg.getData().getString("json");
                    getJson(jsonValue);
                    break;
                case 0:
                    String result = msg.getData().getString("json");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * An empty reply or a parse exception returns without changing s_page or the list.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            PublicTestListData data = new Gson().fromJson(json, PublicTestListData.class);
            if (data != null) {
                initData(data);
            }
        } catch (Exception e) {

        }
    }

    /**
     * On page 1, an empty result calls loadMoreEnd and keeps the current items, while a non-empty
     * one clears the list and sets the new items. On later pages, items are appended and load-more
     * is marked complete, and an empty page marks the end. A code other than 200 rolls the page
     * back through loadMoreFail.
     */
    private void initData(PublicTestListData data) {
        if (data.getCode() == 200) {
            if (s_page == 1) {
                if (data.getData() != null) {
                    if (data.getData().size() == 0) {
                        binding.brvList.loadMoreEnd();
                    } else {
                        adapter.clear();
                        adapter.setNewData(data.getData());
                    }
                }
            } else {
                if (data.getData() != null && data.getData().size() > 0) {
                    adapter.addData(data.getData());
                    binding.brvList.loadMoreComplete();
                } else {
                    binding.brvList.loadMoreEnd();
                }
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Steps s_page back so that the next load-more asks for the failed page again. Page 1 stays at
     * 1.
     */
    private void loadMoreFail() {
        if (binding.brvList != null) {
            if (s_page > 1) {
                s_page--;
            }
            binding.brvList.loadMoreFail();
        }
    }

    /**
     * If the privacy terms have not been accepted, a popup is shown first. Choosing position 0
     * does nothing. Any other choice saves acceptance, calls initThird on the App if one is found,
     * and opens login. If the terms were accepted before, login opens straight away.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener listener = new Private_popWindow.OnItemClickListener() {

                @Override
                public void OnClick(int position) {
                    if (position == 0) {

                    } else {
                        DataHelper.getInstance().saveProtocol(true);
                        App app = ApplicationUtil.getUILApplication(getContext());
                        if (app != null)
                            app.initThird();
                        Intent intent = new Intent(getContext(), AppLoginActivity.class);
                        startActivity(intent);
                    }
                }
            };
            Private_popWindow menuWindow = new Private_popWindow(listener, getContext());
            // The popup is anchored to clAll and posted with a 30 ms delay, so it is shown after
            // the current click handler has returned.
            binding.clAll.postDelayed(() -> {
                menuWindow.showAsDropDown(binding.clAll);
            }, 30);
        } else {
            Intent i = new Intent(getContext(), AppLoginActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timers the adapter holds, so that they stop running once the fragment is
        // destroyed.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
