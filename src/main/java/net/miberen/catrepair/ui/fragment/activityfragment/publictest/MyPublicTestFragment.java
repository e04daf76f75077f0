/*
 * Shows the signed-in user's own public-test entries for one category, given as the type argument,
 * in a vertical list with three tap actions per item. onCreateView sets up the list, then loadData
 * starts a NetThread with the user's token. The reply comes back through myHandler, is parsed by
 * getJson and passed to initData, which either fills the list or shows the empty view. Load-more
 * raises s_page and loadMoreFail lowers it again. Coming back from the plan screen with code 100
 * reloads this list and asks the hosting PublicTestMyActivity to refresh by the numeric type.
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

import com.google.gson.Gson;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.adapter.publictest.PublicTestMyListAdapter;
import net.miberen.catrepair.data.publictest.PublicTestListMyData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentPublictestMyBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestMyActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestPlanActivity;

public class MyPublicTestFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the category and onCreateView reads it back.
     */
    private static final String ARG_TYPE = "arg_type";
    private String type = "0";
    private FragmentPublictestMyBinding binding;
    private PublicTestMyListAdapter adapter;
    /**
     * Page counter that load-more raises and loadMoreFail lowers, never below 1.
     */
    private int s_page = 1;

    /**
     * Passes the category through arguments rather than a constructor parameter, so the fragment
     * can read it back in onCreateView.
     */
    public static MyPublicTestFragment newInstance(String type) {
        Bundle args = new Bundle();
        MyPublicTestFragment fragment = new MyPublicTestFragment();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPublictestMyBinding.inflate(inflater, container, false);
        // getArguments() is only non-null when the fragment was built through newInstance, so
        // creating it any other way throws here.
        type = getArguments().getString(ARG_TYPE);
        initView();
        loadData();
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.brvList.setItemViewCacheSize(20);
        binding.brvList.setDrawingCacheEnabled(true);
        binding.brvList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvList.setLayoutManager(mLayoutManager);

        adapter = new PublicTestMyListAdapter(getContext());
        adapter.setListener(new PublicTestMyListAdapter.OnItemClickListener() {
            @Override
            public void ClickItem(PublicTestListMyData.DataDTO data, int pos) {
                if(data!=null){
                    Intent intent = new Intent(getContext(), PublicTestDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "进入众测", data.getTitle());
                }
            }

            @Override
            public void ClickBtn(PublicTestListMyData.DataDTO data, int pos) {
                if(data!=null){
                    Intent intent = new Intent(getContext(), SendMsgNewActivity.class);
                    intent.putExtra("topicId", "" + data.getTopicid());
                    intent.putExtra("topicName", data.getTopictit());
                    intent.putExtra("defaultType", "1");
                    intent.putExtra("openPublicTest", 1);
                    startActivity(intent);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "写文章");
                }
            }

            @Override
            public void ClickBtnPlan(PublicTestListMyData.DataDTO data, int pos) {
                if(data!=null){
                    Intent intent = new Intent(getContext(), PublicTestPlanActivity.class);
                    intent.putExtra("id", data.getId());
                    // Request code 100 is the value onActivityResult checks to know the plan
                    // screen has closed.
                    startActivityForResult(intent, 100);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews", "填写计划");
                }
            }
        });
        binding.brvList.setAdapter(adapter);
        binding.brvList.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored until a first page has filled the list.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                s_page++;
                loadData();
            }
        }, 10);
    }


    /**
     * Sends the category and the stored user token; handleMessage handles a reply only when its
     * what is 2.
     */
    private void loadData() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetPublicTestMy(2, type, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            // Replies can arrive after the screen has gone, so they are dropped once the activity
            // is null, finishing or destroyed, before any view is touched.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 2:
                    String jsonValue = msg.getData().getString("json");
                    getJson(jsonValue);
                    break;
                case 0:
                    // The text of a what-0 message is read but has no effect on the screen.
                    String result = msg.getData().getString("json");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Null or empty text returns without changing the UI, while malformed JSON goes to
     * loadMoreFail so the page counter is rolled back.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            PublicTestListMyData data = new Gson().fromJson(json, PublicTestListMyData.class);
            if (data != null) {
                initData(data);
            }
        } catch (Exception ee) {
            loadMoreFail();
        }
    }

    /**
     * A code of 200 with items ends load-more and replaces the whole list with the reply. A code
     * of 200 with no items hides the list and shows the empty view. Any other code shows the
     * server message, if it has one, and rolls back.
     */
    private void initData(PublicTestListMyData data) {
        if (data.getCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                binding.brvList.setVisibility(View.VISIBLE);
                binding.llEmpty.setVisibility(View.GONE);
                binding.brvList.loadMoreEnd();
                adapter.setNewData(data.getData());
            } else {
                binding.brvList.setVisibility(View.GONE);
                binding.llEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.getMsg() != null && !"".equals(data.getMsg())) {
                GlobalToast.showToastShort(data.getMsg());
            }
            loadMoreFail();
        }
    }

    /**
     * Undoes the s_page increment so that a retry asks for the same page. For example, a failure
     * at page 3 returns the counter to 2, while at page 1 it stays 1.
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
     * Lets code outside the fragment reload the list without recreating the fragment.
     */
    public void notifyData() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // Acts only when the request and result codes are both 100. The fragment must then be
        // hosted by PublicTestMyActivity, because the cast below throws for any other host.
        if (requestCode == 100 && resultCode == 100) {
            loadData();
            PublicTestMyActivity activity = (PublicTestMyActivity) getActivity();
            if (activity != null) {
                int type1 = 0;
                try {
                    // Turns a type such as "1" into 1. If parsing fails, the empty catch leaves
                    // type1 at 0.
                    type1 = NumberParseUtil.parseInt(type, 0);
                } catch (Exception eee) {
                }
                activity.refreshList(type1);
            }
        }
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
