/*
 * Shows a community feed page: a pull-to-refresh list of posts paged by the id of the last loaded
 * post, plus a horizontal strip of recommended topics and one of recommended games that arrive
 * with the first page. Every load goes through loadData, which starts a NetThread bound to
 * myHandler; on the main thread the handler passes what 2 replies to getJson and what 17 replies
 * to RetSendComment. The fields lastid and orderType are shared by all load paths: lastid "0"
 * replaces the list and rebuilds the strips, and any other value appends a page. Login and sharing
 * first show a privacy-consent popup when consent is not yet saved, and EventBus events scroll to
 * the top or update like counts in place.
 */
package net.miberen.catrepair.ui.fragment.home.child.childpager;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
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
import net.miberen.catrepair.adapter.HomeCommunityTJGameAdapter;
import net.miberen.catrepair.adapter.HomeHotTopicAdapter;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.data.HomeCommunityListData;
import net.miberen.catrepair.data.HomeCommunityTJGameData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.event.DynamicArticleLikeStatusEcent;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TopicAllActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCommunityFragment extends SupportFragment {
    /**
     * Bundle key written by newInstance; it is also reused as an intent extra name when a
     * recommended game is opened, where it carries the int 2.
     */
    private static final String ARG_TYPE = "arg_type";

    /**
     * Stores the given string under ARG_TYPE; nothing in this class reads that argument back.
     */
    public static HomeCommunityFragment newInstance(String s){
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, s);
        HomeCommunityFragment fragment = new HomeCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;

    private RecyclerView rv_topicList;
    private HomeHotTopicAdapter hotTopicAdapter;
    private ByRecyclerView brv_recommend;
    private InterestlistAdapter adapter;

    private ConstraintLayout cl_all;

    private TextView text_send;
    private ImageView iv_sendMsgNew;
    private RecyclerView rv_gameTJList;
    private HomeCommunityTJGameAdapter tjGameAdapter;
    /**
     * Paging cursor sent with each feed request. "0" asks for the first page and makes getJson
     * replace rather than append; otherwise it holds the id of the last post in the adapter, set
     * by the load-more listener.
     */
    private String lastid="0";
    private ConsecutiveScrollerLayout line_scroll;
    private TextView tv_screen_new;
    private TextView tv_screen_com;
    private TextView tv_screen_gamePunch;
    /**
     * Sort key sent with each request, set to "new", "com" or "game" by the three filter tabs;
     * starts as "com".
     */
    private String orderType = "com";

    /**
     * Adapter position of the post last opened through OpenPost; pull-to-refresh resets it to 0.
     */
    private int positon=0;

    private TextView tv_topicMore;
    private TextView tv_topicMoreSymbol;

    /**
     * Inflates the layout and wires the views, registers for EventBus only if not already
     * registered (EventBus rejects a second registration of the same subscriber), then requests a
     * page with the current lastid and orderType, which start as "0" and "com".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment_child_pager_community, container, false);
        initView(view);

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        loadData();

        return view;
    }

    /**
     * Looks up every view and attaches listeners, decorations and adapters. It must run before
     * loadData, because getJson writes into adapter, brv_recommend and tjGameAdapter, which are
     * created here.
     */
    private void initView(View rootView){

        line_scroll= rootView.findViewById(R.id.line_scroll);

        tv_screen_new=rootView.findViewById(R.id.tv_screen_new);
        tv_screen_com=rootView.findViewById(R.id.tv_screen_com);
        tv_screen_gamePunch=rootView.findViewById(R.id.tv_screen_gamePunch);

        tv_topicMore=rootView.findViewById(R.id.tv_topicMore);
        tv_topicMoreSymbol=rootView.findViewById(R.id.tv_topicMoreSymbol);

        refreshLayout=rootView.findViewById(R.id.refreshLayout);
        rv_topicList=rootView.findViewById(R.id.rv_topicList);
        brv_recommend=rootView.findViewById(R.id.brv_recommend);
        cl_all=rootView.findViewById(R.id.cl_all);
        text_send=rootView.findViewById(R.id.text_send);
        iv_sendMsgNew=rootView.findViewById(R.id.iv_sendMsgNew);
        rv_gameTJList=rootView.findViewById(R.id.rv_gameTJList);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setHeaderHeight(60);
        // Pull-to-refresh resets the cursor and reloads the first page under the current
        // orderType. The spinner is stopped in myHandler when the what 2 reply arrives, not here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                positon=0;
                lastid="0";
                loadData();
                // Reports the refresh as an analytics event with a page key and a label.
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("main_page","社区刷新");
            }
        });

        // The "more" text and its symbol both open the full topic list with the same intent, so
        // either can be tapped.
        tv_topicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TopicAllActivity.class);
                startActivity(intent);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_topicMoreSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TopicAllActivity.class);
                startActivity(intent);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Filter tabs: the tapped tab gets the highlighted background and bold type, the other two
        // get background 0 and normal type, and the feed restarts from the first page under the
        // new sort key. The three listeners differ only in which view is highlighted and which
        // orderType ("new", "com", "game") is set.
        tv_screen_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //on
                tv_screen_new.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                tv_screen_new.setTypeface(Typeface.DEFAULT_BOLD);
                //off
                tv_screen_com.setBackgroundResource(0);
                tv_screen_com.setTypeface(Typeface.DEFAULT);
                //off
                tv_screen_gamePunch.setBackgroundResource(0);
                tv_screen_gamePunch.setTypeface(Typeface.DEFAULT);

                // Resetting lastid makes getJson clear the adapter instead of appending the new
                // order's posts below the old ones.
                lastid="0";
                orderType="new";
                loadData();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_screen_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //on
                tv_screen_com.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                tv_screen_com.setTypeface(Typeface.DEFAULT_BOLD);

                //off
                tv_screen_new.setBackgroundResource(0);
                tv_screen_new.setTypeface(Typeface.DEFAULT);

                //off
                tv_screen_gamePunch.setBackgroundResource(0);
                tv_screen_gamePunch.setTypeface(Typeface.DEFAULT);

                lastid="0";
                orderType="com";
                loadData();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_screen_gamePunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //on
                tv_screen_gamePunch.setBackgroundResource(R.drawable.newxs_shuaixuan_white);
                tv_screen_gamePunch.setTypeface(Typeface.DEFAULT_BOLD);

                //off
                tv_screen_new.setBackgroundResource(0);
                tv_screen_new.setTypeface(Typeface.DEFAULT);

                //off
                tv_screen_com.setBackgroundResource(0);
                tv_screen_com.setTypeface(Typeface.DEFAULT);

                lastid="0";
                orderType="game";
                loadData();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (rv_topicList.getItemDecorationCount() == 0) {//避免重复添加间距
            // Topic strip spacing: only the first item gets a left inset of 10dp and every item
            // gets a right gap of 6dp. Items therefore sit 6dp apart with 10dp before the first. A
            // view whose layout position is -1 gets no offsets.
            rv_topicList.addItemDecoration(new RecyclerView.ItemDecoration() {

                // The dp values are converted to pixels once, when the decoration is created, not
                // on each layout pass.
                int left = UIUtil.dip2px(getContext(),10);
                int right = UIUtil.dip2px(getContext(),6);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == -1) {
                        return;
                    }
                    if (pos == 0){
                        outRect.left = left;
                    }
                    outRect.right = right;
                }
            });
        }

        LinearLayoutManager hotListLlm=new LinearLayoutManager(getContext());
        hotListLlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_topicList.setLayoutManager(hotListLlm);

        // Keeps up to 20 off-screen rows bound and caches their drawings, which uses more memory
        // in exchange for less rebinding while the post list scrolls.
        brv_recommend.setItemViewCacheSize(20);
        brv_recommend.setDrawingCacheEnabled(true);
        brv_recommend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Vertical list manager whose canScrollHorizontally is forced to false.
        LinearLayoutManager mlinearlayoutmanager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        brv_recommend.setLayoutManager(mlinearlayoutmanager);
        adapter = new InterestlistAdapter(getContext());
        // Callbacks from the post rows. OpenInfocenter, OpenZone and SharePost have empty bodies,
        // so those row actions do nothing on this page.
        adapter.setListener(new InterestlistAdapter.OnItemClickListener() {


            @Override
            public void OpenInfocenter(String id,String type, String title,String iconUrl) {
            }

            @Override
            public void OpenZone(String id,String type, String title,String iconUrl) {
            }

            @Override
            public void OpenPost(String json,String type,int positon) {
                // 打开文章
                HomeCommunityFragment.this.positon = positon;
                Intent intent=new Intent();
                intent.putExtra("json",json);
                intent.putExtra("type",type);
                intent.setClass(getContext(), AppContentActivity.class);
                HomeCommunityFragment.this.startActivityForResult(intent,101);

                if ("1".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2, "关注", "动态", json, "0", 0);

                }else if ("2".equals(type)){
                    GlobalStatistics.SendStatisticsInfo(2, "关注", "文章", json, "0", 0);
                }

            }

            @Override
            public void PraiseClick(int postion, String id, String type, String name) {
                // The like request is sent through NetSendDing. Its reply comes back as what 17
                // and is shown as a toast by RetSendComment.
                NetSendDing(type,name);
            }

            @Override
            public void SharePost(String Id, String Type, String ImageUrl) {
            }

            @Override
            public void ClickUser(String userId) {
                //展开个人信息
                Intent intent=new Intent(getContext(), OtherPersonalHomepageActivity.class);
                intent.putExtra("arg_id",userId);
                startActivity(intent);

            }

            @Override
            public void login() {
                // Uses the same consent-then-login path as the publish buttons.
                getProtocolLogin();
            }

            @Override
            public void clickGame(String id) {
                //跳转游戏
                Intent intent=new Intent();
                intent.putExtra("json",id);
                intent.setClass(getContext(), AppXsActivity.class);
                HomeCommunityFragment.this.startActivityForResult(intent,1);
            }

            @Override
            public void clickTopic(TopicData data) {
                // A null topic is ignored rather than opening a topic page with no id.
                if (data!=null){
                    Intent intent=new Intent(getContext(), TopicInnerActivity.class);
                    intent.putExtra("arg_id",data.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void clickShare(ThreadInfoData d) {

                if (!DataHelper.getInstance().getProtocol()){
                    Private_popWindow.OnItemClickListener mOnItemClickListener= new Private_popWindow.OnItemClickListener() {
                        @Override
                        public void OnClick(int choice) {
                            if(choice != 0){
                                DataHelper.getInstance().saveProtocol(true);
                                App application= ApplicationUtil.getUILApplication(getActivity());
                                if (application != null){
                                    application.initThird();
                                }
                                ShareMsg(d);
                            }
                        }
                    };
                    Private_popWindow mPrivatePopupWindow= new Private_popWindow(mOnItemClickListener,getContext());
                    // The popup is shown through a 30 ms delayed post on cl_all. This moves the
                    // showAsDropDown call out of the current click callback into a later
                    // main-thread pass.
                    cl_all.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPrivatePopupWindow.showAsDropDown(cl_all);
                        }
                    }, 30L);

                }else {

                    ShareMsg(d);
                }

            }
        });
        brv_recommend.setAdapter(adapter);
        // Before the next page is requested, the cursor becomes the id of the last row now in the
        // adapter. For example, with 20 rows loaded it is the id at index 19, and the request
        // keeps the same orderType. An empty adapter returns early, because index -1 would throw.
        brv_recommend.setOnLoadMoreListener(true,7, new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int lastCount = adapter.getItemCount();
                if (lastCount <= 0) {
                    return;
                }
                lastid = adapter.getData().get(lastCount - 1).getId();
                loadData();
            }
        });

        // Publishing needs a login token, so an empty token sends the user through
        // getProtocolLogin instead. With a token, the compose screen opens under request code 100
        // with "fromWhere" set to the community label; code 100 triggers no reload in
        // onActivityResult. The click is reported to analytics on both paths.
        text_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击发动态
                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty() ||
                        "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Intent intent=new Intent();
                intent.setClass(getContext(), SendMsgNewActivity.class);
                intent.putExtra("fromWhere", "社区");
                startActivityForResult(intent,100);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Behaves the same as text_send, so the icon is a second entry point to the compose
        // screen.
        iv_sendMsgNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击发动态
                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty() ||
                        "".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    getProtocolLogin();
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                Intent intent=new Intent();
                intent.setClass(getContext(), SendMsgNewActivity.class);
                intent.putExtra("fromWhere", "社区");
                startActivityForResult(intent,100);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The game strip scrolls horizontally. Its decoration gives the first item a 13dp left
        // inset and every item a 3dp right gap, with the same -1 skip as the topic strip.
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_gameTJList.setLayoutManager(llm);

        if (rv_gameTJList.getItemDecorationCount() == 0) {//避免重复添加间距
            rv_gameTJList.addItemDecoration(new RecyclerView.ItemDecoration() {

                int left = UIUtil.dip2px(getContext(),13);
                int right = UIUtil.dip2px(getContext(),3);



                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == -1) {
                        return;
                    }
                    if (pos == 0){
                        outRect.left = left;
                    }
                    outRect.right = right;
                }
            });
        }

        // The game adapter starts empty; getJson fills it from the first page's game list. Tapping
        // a game opens its page with the id under "json" and ARG_TYPE set to the int 2, and a null
        // item is ignored.
        tjGameAdapter=new HomeCommunityTJGameAdapter(getContext());
        tjGameAdapter.setClickListener(new HomeCommunityTJGameAdapter.ClickListener() {
            @Override
            public void clickItem(HomeCommunityTJGameData d) {
                if (d!=null){
                    Intent intent=new Intent(getContext(), AppXsActivity.class);
                    intent.putExtra("json",d.getId());
                    intent.putExtra(ARG_TYPE,2);
                    startActivity(intent);
                }
            }
        });
        rv_gameTJList.setAdapter(tjGameAdapter);

    }

    /**
     * Starts one background request per call, using the current lastid, orderType and login token;
     * the reply reaches myHandler as what 2. Calls are not serialised, and getJson reads lastid as
     * it stands when a reply arrives, not as it was when the request was sent.
     */
    private void loadData(){
        NetThread t = new NetThread(myHandler);
        t.SetParamHomeCoummunity(2,lastid,orderType, DataHelper.getInstance().getUserinfo().getToken());
        t.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Replies are dropped once the activity is null, finishing or destroyed, so no view is touched
     * after teardown. A what 0 reply is only read, 17 goes to RetSendComment, and 2 goes to
     * getJson.
     */
    Handler myHandler = new Handler() {  //如果想要udate ui 线程的话，那么我们就要在这里进行处理了。
        public void handleMessage(Message msg) { //这里的msg就是从子线程中获取到的消息
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            String msginfo;
            switch (msg.what) {
                case 0:
                    msginfo = msg.getData().getString("json");
                    break;
                case 17: {
                    msginfo = msg.getData().getString("json");
                    RetSendComment(msginfo);
                }
                break;
                case 2: {//更新motify
                    // The refresh is finished before parsing, so the spinner stops even when the
                    // reply is empty, non-200 or malformed.
                    if (refreshLayout != null && refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();
                    }
                    msginfo = msg.getData().getString("json");
                    getJson(msginfo);
                }
                break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Replies that are null, empty or have a code other than 200 are ignored and leave the list as
     * it is. A parsed body with no data, or any exception, marks load-more as failed. When lastid
     * is "0", the post list is replaced and both strips are rebuilt; otherwise the page is
     * appended and load-more is marked complete. An empty or missing thread list ends load-more in
     * both cases, and on the first page it leaves the earlier rows in place.
     */
    private void getJson(String json){

        if(json != null && !"".equals(json)){

            int code = GsonCodeUtil.getInstance().parseCode(json);
            if (code != 200){
                return;
            }

            try {

                HomeCommunityListData d=new Gson().fromJson(json,HomeCommunityListData.class);
                if (d!=null && d.getData()!=null){

                    if ("0".equals(lastid)){

                        if (d.getData().getThreadList()==null ||
                                d.getData().getThreadList().size()==0){

                            brv_recommend.loadMoreEnd();

                        }else {
                            adapter.clear();
                            // Two filters run in order: posts whose topics are filtered are
                            // dropped first, then posts whose author uid is filtered. Each step
                            // returns the list unchanged unless isUnderExamination and
                            // isRestrictedChannel both return true. The same two steps run in the
                            // same order for appended pages.
                            d.getData().setThreadList(examineFiltration(d));
                            d.getData().setThreadList(examineFiltrationList(d));
                            adapter.setNewData(d.getData().getThreadList());
                        }

                        if (d.getData().getTjTopic()!=null){

                            // A new topic adapter replaces the old one on every first page, so the
                            // strip is rebuilt rather than updated. A null topic list leaves the
                            // previous strip as it was.
                            hotTopicAdapter=new HomeHotTopicAdapter(context);
                            hotTopicAdapter.setList(d.getData().getTjTopic());
                            hotTopicAdapter.setClickListener(new HomeHotTopicAdapter.ClickListener() {
                                @Override
                                public void clickItem(HotTopicData data) {
                                    Intent intent=new Intent(getContext(), TopicInnerActivity.class);
                                    intent.putExtra("arg_id",data.getId());
                                    startActivity(intent);
                                }
                            });
                            rv_topicList.setAdapter(hotTopicAdapter);
                        }

                        if (d.getData().getTjGmae()!=null){
                            // The game strip keeps its adapter; its list is swapped and fully
                            // redrawn. A null list leaves the previous games on screen.
                            tjGameAdapter.setList(d.getData().getTjGmae());
                            tjGameAdapter.notifyDataSetChanged();
                        }

                    }else {

                        if (d.getData().getThreadList()==null ||
                                d.getData().getThreadList().size()==0){

                            brv_recommend.loadMoreEnd();

                        }else {
                            d.getData().setThreadList(examineFiltration(d));
                            d.getData().setThreadList(examineFiltrationList(d));
                            adapter.addData(d.getData().getThreadList());
                            // Tells the list this page has finished loading, so a later scroll to
                            // the end can fire load-more again.
                            if (brv_recommend != null){
                                brv_recommend.loadMoreComplete();
                            }
                        }


                    }

                }else {
                    loadMoreFail();
                }

            }catch (Exception ex){
                loadMoreFail();
            }
        }
    }

    /**
     * Returns the thread list unchanged unless isUnderExamination and isRestrictedChannel both
     * hold. In that case it copies, in order, only the posts whose uid isFilteredUser rejects. For
     * example, posts by users a, b and c with b filtered give [a, c]. An exception during the copy
     * falls back to the whole unfiltered list.
     */
    private List<ThreadInfoData> examineFiltrationList(HomeCommunityListData d){

        List<ThreadInfoData> newList=new ArrayList<>();
        if (DataHelper.getInstance().isUnderExamination(getContext())){
            if (DataHelper.getInstance().isRestrictedChannel(getContext())){
                try {
                    for (int i=0;i<d.getData().getThreadList().size();i++){
                        String tid=d.getData().getThreadList().get(i).getUid();
                        if (!DataHelper.getInstance().isFilteredUser(tid)){
                            newList.add(d.getData().getThreadList().get(i));
                        }
                    }
                }catch (Exception ex){
                    newList=d.getData().getThreadList();
                }

            }else {
               return d.getData().getThreadList();
            }

        }else {
            return d.getData().getThreadList();
        }

        return newList;
    }

    /**
     * Same shape as examineFiltrationList, but each post's topic list is tested with
     * isFilteredTopic instead of its author. For example, with posts p1, p2 and p3 where only p2's
     * topics are filtered, the result is [p1, p3].
     */
    private List<ThreadInfoData> examineFiltration(HomeCommunityListData d){

        List<ThreadInfoData> newList=new ArrayList<>();
        if (DataHelper.getInstance().isUnderExamination(getContext())){
            if (DataHelper.getInstance().isRestrictedChannel(getContext())){
                try {
                    for (int i=0;i<d.getData().getThreadList().size();i++){
                        List<TopicData> tid=d.getData().getThreadList().get(i).getTopic();
                        if (!DataHelper.getInstance().isFilteredTopic(tid)){
                            newList.add(d.getData().getThreadList().get(i));
                        }
                    }
                }catch (Exception ex){
                    newList=d.getData().getThreadList();
                }

            }else {
                return d.getData().getThreadList();
            }

        }else {
            return d.getData().getThreadList();
        }

        return newList;

    }

    /**
     * Tells the list the current load-more attempt failed; a null list is skipped.
     */
    private void loadMoreFail() {
        if (brv_recommend != null) {
            brv_recommend.loadMoreFail();
        }
    }

    /**
     * Sends the like as a request tagged with result code 17, carrying the user's token, a fixed
     * "3" argument, the post type and the passed id. The reply is handled by RetSendComment.
     */
    private void NetSendDing(String type,String id){
        NetThread t = new NetThread(myHandler);
        t.SetPostParamByFeedearnCommentOper(17,DataHelper.getInstance().getUserinfo().getToken(),"3",type,id,"");
        t.start();
    }

    /**
     * Toasts the server's "data" string on code 200 and its "msg" string otherwise. Malformed JSON
     * or a missing key is caught and printed, so no toast appears.
     */
    private void RetSendComment(String info) {
        try {
            JSONObject json = new JSONObject(info);
            int  code = json.getInt("code");
            String msg = "";
            if (code == 200) {
                msg = json.getString("data");
            } else {
                msg = json.getString("msg");
            }
            GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the share sheet from a post; a null item returns before any dialog is created. Type
     * "2" uses the post's own title, and type "1" uses a fixed title string. Both use the first
     * top image when there is one and the same share URL builder. Any other type still reaches
     * setType(3) and show without setShareMsg being called.
     */
    private void ShareMsg(ThreadInfoData item) {
        if (item == null) return;
        final ShareDialog shareDialog = new ShareDialog(getActivity(), R.style.BottomSheetEdit);
        // Appending "" turns the Spanned returned by Html.fromHtml into a plain String of its
        // text.
        String desc = Html.fromHtml(item.getContent()) + "";
        if ("2".equals(item.getType())){
            int type = 0;
            String image = "";
            // For example, a top image with total 3 shares pics[0] with image type 0. A total of
            // 0, or no top image, leaves image as "".
            if(item.getTopimg() != null && item.getTopimg().getTotal() > 0) {
                image = item.getTopimg().getPics().get(0);
                type = 0;
            }else{
                // With no top image, no image is shared. Image type 1 makes the sheet use the
                // launcher icon; type 0 marks a remote URL.
                type =1;
            }
            String url= UtilURL.getContentShareUrl(item.getId(),item.getType());
            shareDialog.setImgType(type);
            shareDialog.setShareMsg(item.getTitle(), desc,image, url, "", "");
        }else if ("1".equals(item.getType())){

            int type = 0;
            String image = "";
            if(item.getTopimg() != null && item.getTopimg().getTotal() > 0) {
                image = item.getTopimg().getPics().get(0);
                type = 0;
            }else{
                type =1;
            }
            String url= UtilURL.getContentShareUrl(item.getId(),item.getType());
            shareDialog.setImgType(type);
            shareDialog.setShareMsg("猫修app 让游戏更简单",desc, image,url, "", "");

        }

        // The type and message are applied before the click listener is attached and before show
        // is called.
        shareDialog.setType(3);
        shareDialog.shareMsg();

        if("1".equals(item.getType())){
        }else if("2".equals(item.getType())){
        }

        // Collect, report and copy-URL only dismiss the sheet. Blacklist shows a success toast and
        // dismisses. The remaining callbacks have empty bodies.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickReport() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickCopyUrl() {
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickBlackList() {
                GlobalToast.showToastShort("加入黑名单成功");
                if (shareDialog != null) shareDialog.dismiss();
            }

            @Override
            public void clickDelete(int deleType) {

            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickShareType(int position) {

            }

            @Override
            public void shareResult() {

            }
        });
        shareDialog.show();
    }

    /**
     * Without saved consent, the consent popup is shown first. A non-zero choice saves consent,
     * calls initThird on the App if found, and opens login with plain startActivity, so no reload
     * follows. With consent already saved, login opens under request code 102, whose result
     * reloads the first page once a token exists.
     */
    private void getProtocolLogin(){
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener mOnItemClickListener= new Private_popWindow.OnItemClickListener() {
                @Override
                public void OnClick(int choice) {
                    if(choice != 0){
                        DataHelper.getInstance().saveProtocol(true);
                        App application= ApplicationUtil.getUILApplication(getActivity());
                        if (application != null){
                            application.initThird();
                        }
                        Intent intent=new Intent();
                        intent.setClass(getContext(), AppLoginActivity.class);
                        startActivity(intent);
                    }
                }
            };
            Private_popWindow mPrivatePopupWindow= new Private_popWindow(mOnItemClickListener,getContext());
            cl_all.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPrivatePopupWindow.showAsDropDown(cl_all);
                }
            }, 30L);

        }else {
            Intent intent=new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent,102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This reload starts again from the first page.
        if (requestCode==101 && resultCode==201){
            lastid="0";
            loadData();
        }

        if (requestCode==102){
            if (DataHelper.getInstance().getUserinfo() != null && DataHelper.getInstance().getUserinfo().getToken()!=null &&
                    !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                lastid="0";
                loadData();
            }
        }
    }

    /**
     * On TabSelectedEvent, scrolls the outer scroller and the post list to the top, then starts an
     * animated refresh. That refresh runs the pull-to-refresh listener and reloads the first page.
     * The event is skipped until the views have been looked up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent data) {
        if (data!=null && brv_recommend!=null && refreshLayout!=null){
            line_scroll.scrollTo(0,0);
            if (brv_recommend.getChildCount()>0){
                brv_recommend.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Keeps rows in step with like changes posted elsewhere. It runs on the main thread because it
     * changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicArticleLikeStatusEcent(DynamicArticleLikeStatusEcent data) {
        updateDynaArticLikeStatus(data.getId(), data.isLiked(), data.getLikeCount());
    }

    /**
     * Searches for the first row whose id equals targetId, writes likeCount into its evaluate's
     * positive count when evaluate exists, and redraws only that row. For example, rows with ids
     * 5, 9 and 12 and targetId "9" update index 1. A null id, no match or no adapter leaves the
     * list untouched.
     */
    private void updateDynaArticLikeStatus(String targetId, boolean liked, int likeCount) {
        if (adapter != null){
            List<ThreadInfoData> datas = adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                ThreadInfoData threadInfoData = datas.get(i);
                if (targetId != null && threadInfoData != null &&
                           targetId.equals(threadInfoData.getId())) {
                    if (threadInfoData.getEvaluate() != null) {
                        threadInfoData.getEvaluate().setPositive(likeCount);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * Pairs with the registration in onCreateView; after this, no events reach the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
