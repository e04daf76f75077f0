/*
 * Shows a paged, two-column feed of posts from the server. Pull-down refresh, tab reselection,
 * load-more and results from the detail screen all keep it up to date. Each request runs on a
 * NetThread and reports back through myHandler, which routes results by message code: 1000 sends
 * feed pages to getJson and 17 sends like results to RetSendComment. The shared field s_page sets
 * which page is requested and whether getJson appends or replaces, and positon remembers which
 * item opened the detail screen. Actions that need a login check the stored token and otherwise go
 * through getProtocolLogin.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.data.RecommentListData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TopicAllActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommentPagerFragment extends SupportFragment {
    private static final String ARG_TYPE = "arg_type";
    private String mTitle;
    /**
     * One-based page number sent with each feed request; any value above 1 makes getJson append, 1
     * makes it replace the whole list.
     */
    private int s_page = 1;
    private RecommentListAdapter adapter;
    private ByRecyclerView commentHotRecycler;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rl_all;
    /**
     * Adapter index of the item last opened through jumpDetail, read back in onActivityResult;
     * reset to 0 whenever the first page is reloaded.
     */
    private int positon = 0;

    /**
     * The type goes into the arguments Bundle rather than a field so it survives fragment
     * recreation; onCreate copies it back into mTitle.
     */
    public static RecommentPagerFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        RecommentPagerFragment fragment = new RecommentPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance; a bare
        // constructor call would make this line throw.
        mTitle = getArguments().getString(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_child_pager_recomment, container, false);
        initView(view);
        // onCreateView can run again on the same instance when its view is rebuilt, and EventBus
        // throws if an already registered subscriber registers again, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    private void initView(View view) {
        TextView text_send = view.findViewById(R.id.text_send);
        text_send.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Logged-in users, judged by a non-empty stored token, open the composer with
                // request code 100; everyone else is sent into the login flow instead.
                if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty() && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    intent.putExtra("fromWhere", "看图");
                    startActivityForResult(intent, 100);
                } else {
                    getProtocolLogin();
                }
            }
        });
        // Second entry point to the composer with exactly the same login check and request code as
        // text_send.
        ImageView iv_sendMsgNew = view.findViewById(R.id.iv_sendMsgNew);
        iv_sendMsgNew.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty() && !"".equals(DataHelper.getInstance().getUserinfo().getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SendMsgNewActivity.class);
                    intent.putExtra("fromWhere", "看图");
                    startActivityForResult(intent, 100);
                } else {
                    getProtocolLogin();
                }
            }
        });
        commentHotRecycler = view.findViewById(R.id.snr_recycler_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(classicsHeader);
        // SmartRefreshLayout takes this height in dp for the custom classic header set just above.
        refreshLayout.setHeaderHeight(60f);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting s_page to 1 makes getJson replace the list rather than append, and
                // positon is reset because old indexes no longer match.
                s_page = 1;
                positon = 0;
                getRecommendList();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page", "看图刷新");
            }
        });
        adapter = new RecommentListAdapter(getContext());
        // Two columns laid out vertically, so items of different heights pack into a staggered
        // grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter.setRecommentListener(new RecommentListAdapter.RecommentListener() {
            @Override
            public void jumpAllTopic() {
                Intent intent = new Intent(getContext(), TopicAllActivity.class);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2,"首页","大家都在聊","","0",0);
            }

            @Override
            public void jumpTopicId(int id,String topicName) {
                Intent intent = new Intent(getContext(), TopicInnerActivity.class);
                intent.putExtra("arg_id", ""+id);
                startActivity(intent);
                GlobalStatistics.SendStatisticsInfo(2,"首页","话题",topicName,"0",0);
            }

            @Override
            public void clickUserHead(String userId,String isOfficial) {
                // Official accounts, marked by "1", have no homepage to open, so tapping their
                // avatar does nothing.
                if (!"1".equals(isOfficial)){
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", userId);
                    startActivity(intent);
                }
            }

            @Override
            public void login() {
                getProtocolLogin();
            }

            @Override
            public void clickZan(String name, String id) {
                // The like action is sent with the action string first and the post id second; the
                // server's answer comes back as message 17.
                NetSendDing(name, id);
            }

            @Override
            public void jumpDetail(String id, String type,int position) {
                // The index is saved before the detail screen opens so that the result for request
                // 101 can update the count on the right item.
                positon = position;
                Intent intent = new Intent();
                intent.putExtra("json", id);
                intent.putExtra("type", type);
                intent.setClass(getContext(), AppContentActivity.class);
                startActivityForResult(intent, 101);

                // Only types "1" and "2" are recorded as statistics; any other type opens the
                // detail screen without sending one.
                if ("1".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"广场","动态",id,"0",0);
                }else if ("2".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2,"广场","文章",id,"0",0);
                }

            }
        });
        // Stable ids only work if the adapter returns a distinct getItemId per item; they let the
        // grid keep item views across changes to the data.
        adapter.setHasStableIds(true);
        commentHotRecycler.setItemViewCacheSize(20);  //设置view的缓存数,默认2
        commentHotRecycler.setDrawingCacheEnabled(true);
        commentHotRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        commentHotRecycler.setLayoutManager(layoutManager);
        commentHotRecycler.setAdapter(adapter);
        commentHotRecycler.setOnLoadMoreListener(true, 7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With an empty list there is no first page yet, so a load-more trigger must not
                // ask for page 2.
                if (adapter.getItemCount() <= 0) {
                    return;
                }
                // The page is advanced before the request; if it fails, loadMoreFail steps it
                // back, e.g. a failed page 3 returns s_page to 2 so the next attempt asks for 3
                // again.
                s_page = s_page + 1;
                getRecommendList();
            }

        });
        // The first page is requested as soon as the views are wired, so the feed fills without
        // any user action.
        getRecommendList();
    }

    //发送评价
    private void NetSendDing(String action, String id) {
        NetThread nettthread = new NetThread(myHandler);
        // Message code 17 ties this request to the RetSendComment branch of myHandler.
        nettthread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance().getUserinfo().getToken(), "3", action, id, "");
        nettthread.start();// 启动网络线程
    }

    /**
     * 获取推荐列表
     */
    private void getRecommendList() {
        NetThread nettthread = new NetThread(myHandler);
        // Message code 1000 is the value the handler switch uses to route feed pages to getJson.
        nettthread.getRecommendList(1000, DataHelper.getInstance().getUserinfo().getToken(), s_page);
        nettthread.start();
    }

    private void getJson(String jsonString) {
        // A null or empty body counts as a failed load, which rolls back the page number and tells
        // the list that loading more failed.
        if (jsonString == null || "".equals(jsonString)) {
            loadMoreFail();
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(jsonString);
        if (code == 200) {
            try {
                Gson gson = new Gson();
                RecommentListData recommentListData = gson.fromJson(jsonString, RecommentListData.class);
                if (null != recommentListData && null != recommentListData.getData()) {

                    // The first picture of each post is loaded through Glide at 100 by 100 into an
                    // ImageView that is never added to the layout, so starting the image load is
                    // the only effect of this loop.
                    for (int i = 0; i < recommentListData.getData().getThreadList().size(); i++) {
                        if (recommentListData.getData().getThreadList().size() > 0 && null != recommentListData.getData().getThreadList().get(i).getTopimg() &&
                                null != recommentListData.getData().getThreadList().get(i).getTopimg().getPics() && recommentListData.getData().getThreadList().get(i).getTopimg().getPics().size() > 0) {
                            ImageView iv_Url = new ImageView(context);
                            Glide.with(context)
                                    .load(recommentListData.getData().getThreadList().get(i).getTopimg().getPics().get(0))
                                    .override(100, 100)
                                    .into(iv_Url);
                        }
                    }

                    // Filtering happens before either branch below, so appended and replaced data
                    // are both filtered the same way.
                    recommentListData.getData().setThreadList(examineFiltration(recommentListData));

                    // Pages after the first are appended and end the load-more state; page 1, from
                    // first load or refresh, replaces the list. Topics are set from every page
                    // either way.
                    if (this.s_page > 1) {
                        adapter.addData(recommentListData.getData().getThreadList());
                        adapter.setTopicDTOList(recommentListData.getData().getTopic());
                        if (commentHotRecycler != null) {
                            commentHotRecycler.loadMoreComplete();
                        }
                    } else {
                        adapter.setNewData(recommentListData.getData().getThreadList());
                        adapter.setTopicDTOList(recommentListData.getData().getTopic());
                    }
                } else {
                    loadMoreFail();
                }
            } catch (Exception e) {
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * 对频道设置数据进行筛选(临时审核使用)
     */
    private List<ThreadInfoData> examineFiltration(RecommentListData recommentListData) {
        if (recommentListData.getData() != null || recommentListData.getData().getThreadList() != null) {
            List<ThreadInfoData> list = new ArrayList<>();
            // Threads are filtered only when both the review period and the restricted-channel
            // check hold; then any thread whose topic isFilteredTopic accepts is dropped, and if
            // that loop throws, the whole unfiltered list is used.
            if (DataHelper.getInstance().isUnderExamination(getContext())) {//判断是否为临时审核期
                if (DataHelper.getInstance().isRestrictedChannel(getContext())) {//判断广场是否为需要过滤频道
                    try {
                        for (int i = 0; i < recommentListData.getData().getThreadList().size(); i++) {
                            if (!DataHelper.getInstance().isFilteredTopic(recommentListData.getData().getThreadList().get(i).getTopic())) {
                                list.add(recommentListData.getData().getThreadList().get(i));
                            }
                        }
                    } catch (Exception e) {
                        list = recommentListData.getData().getThreadList();
                    }
                    return list;
                } else {
                    return recommentListData.getData().getThreadList();
                }
            } else {
                return recommentListData.getData().getThreadList();
            }
        }
        return null;
    }

    private void loadMoreFail() {
        // The page never drops below 1: a failed page-1 load leaves s_page at 1, while a failed
        // page 4 goes back to 3.
        if (this.s_page > 1) {
            this.s_page = this.s_page - 1;
        }
        if (commentHotRecycler != null) {
            commentHotRecycler.loadMoreFail();
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment, so NetThread results and UI updates run on that thread.
     */
    Handler myHandler = new Handler() {
        // 处理来自于子线程的Message
        @Override
        public void handleMessage(Message msg) {
            //如果当前Activity不存在，那么消息不予理睬
            if (getActivity() == null ||
                    getActivity().isFinishing() ||
                    getActivity().isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 0:
                    String jsonString2 = msg.getData().getString("json");
                    break;
                case 1000:
                    // The refresh spinner stops for every page-1000 reply, whether getJson then
                    // succeeds or fails.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    final String jsonString = msg.getData().getString("json");
                    getJson(jsonString);
                    break;
                case 17:
                    String jsonStrings = msg.getData().getString("json");
                    RetSendComment(jsonStrings);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * On code 200 the toast shows the "data" field, otherwise the "msg" field; any parse failure
     * is only logged and shows no toast.
     */
    private void RetSendComment(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String Code = "";
            if (jsonObject.getInt("code") == 200) {
                Code = jsonObject.getString("data");
            } else {
                Code = jsonObject.getString("msg");
            }
            Toast.makeText(getContext(), Code, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reselecting the tab scrolls to the top when items are shown, then autoRefresh runs the same
     * onRefresh listener as a pull-down, which reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent event) {
        if (event == null || commentHotRecycler == null || refreshLayout == null) {
            return;
        }
        //广场统计
        GlobalStatistics.SendStatisticsInfo(2,"首页","广场","","0",0);

        if (commentHotRecycler.getChildCount() > 0) {
            commentHotRecycler.scrollToPosition(0);
        }

        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicArticleLikeStatusEcent(DynamicArticleLikeStatusEcent ecent) {
        // Like-count changes made on other screens arrive through this event so the matching card
        // here can show the new count.
        updateDynaArticLikeStatus(ecent.getId(), ecent.isLiked(), ecent.getLikeCount());
    }

    /**
     * 更新点赞状态
     *
     * @param id        id
     * @param liked     点赞状态
     * @param likeCount 点赞数量
     */
    private void updateDynaArticLikeStatus(String id, boolean liked, int likeCount) {
        if (adapter == null) {
            return;
        }
        // Only the first item whose id equals the event id gets its positive count set, then the
        // whole list is redrawn and the loop stops; a null id matches nothing.
        List<ThreadInfoData> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ThreadInfoData itemData = list.get(i);
            if (id == null || itemData == null ||
                    !id.equals(itemData.getId())) {
                continue;
            }
            if (itemData.getEvaluate() != null) {
                itemData.getEvaluate().setPositive(likeCount);
            }
            adapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the subscriber registered in onCreateView so the bus drops its
        // reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 101 from the detail screen adjusts the saved item's count: action "1" adds
        // one, any other non-empty action subtracts one but not below zero, e.g. 5 becomes 6 or 4,
        // and 0 stays 0. The size check skips it if positon now lies past the end of the list.
        if (requestCode == 101 && resultCode == 101) {
            if (adapter != null) {
                if (adapter.getData().size() > positon) {
                    String action = "";
                    if (data != null) {
                        // When an Intent comes back, its extras Bundle is read without a null
                        // check.
                        action = data.getExtras().getString("action");
                    }
                    if (action != null && !"".equals(action)) {
                        if (adapter.getData().get(positon).getEvaluate() != null) {
                            if ("1".equals(action)) {
                                adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive() + 1);
                            } else {
                                if (adapter.getData().get(positon).getEvaluate().getPositive() > 0) {
                                    adapter.getData().get(positon).getEvaluate().setPositive(adapter.getData().get(positon).getEvaluate().getPositive() - 1);
                                }
                            }
                            adapter.notifyItemChanged(positon);
                        }
                    }
                }
            }
        }

        // Result code 201 from the detail screen reloads the feed from page 1 instead of patching
        // a single item.
        if (requestCode == 101 && resultCode == 201) {
            s_page = 1;
            positon = 0;
            getRecommendList();
        }
    }

    //登陆
    private void getProtocolLogin() {
        // If the protocol has not been accepted yet, a popup asks first. A non-zero choice stores
        // the acceptance, starts the third-party SDKs through App, and opens login with request
        // code 100; a zero choice does nothing.
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener onItemClickListener = new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int on) {
                    if (on != 0) {
                        DataHelper.getInstance().saveProtocol(true);
                        //初始化第三方sdk
                        App uilApplication = ApplicationUtil.getUILApplication(getActivity());
                        if (uilApplication != null) {
                            uilApplication.initThird();
                        }
                        Intent intent1 = new Intent();
                        intent1.setClass(getContext(), AppLoginActivity.class);
                        startActivityForResult(intent1, 100);
                    }
                }
            };
            Private_popWindow popWindow = new Private_popWindow(onItemClickListener, getContext());
            // The popup is shown 30 ms later, anchored below rl_all, instead of during the click.
            rl_all.postDelayed(() -> {
                popWindow.showAsDropDown(rl_all);
            }, 30);
        } else {
            // Once the protocol has been accepted, login opens directly with the same request code
            // 100 used after the popup.
            Intent intent1 = new Intent();
            intent1.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent1, 100);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
