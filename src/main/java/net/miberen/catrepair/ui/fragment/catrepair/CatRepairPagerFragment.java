package net.miberen.catrepair.ui.fragment.catrepair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renlaria.fragmentation.SupportFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.CatRepairToolListAdapter;
import net.miberen.catrepair.adapter.ChinesizationListAdapter;
import net.miberen.catrepair.adapter.EditListAdapter;
import net.miberen.catrepair.adapter.ModRecentUseListAdapter;
import net.miberen.catrepair.adapter.ModifiedUpdateAdapter;
import net.miberen.catrepair.data.CatRepairData;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.LastUpdateData;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.RecentUseData;
import net.miberen.catrepair.data.ad.HomeCatADData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.data.tools.GjData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.HomeFragmentChildPagerCatrepairBinding;
import net.miberen.catrepair.event.TabSelectedEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.CatRepairHopeActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.OldCatAndMasterActivity;
import net.miberen.catrepair.ui.activity.RecentUseActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.ui.activity.ToolsAllActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatRepairPagerFragment extends SupportFragment {
    private static final String ARG_TYPE = "arg_type";
    private HomeFragmentChildPagerCatrepairBinding binding;
    private String mTitle;
    //汉化 1 修改器 2
    private int moreTypeHead = 2;
    /**
     * Which hope-board tab is showing: 1 for the hanhua list, 2 for the mod list. The tab click
     * handlers keep it in step with the visible list, and the "more" link forwards it as arg_type.
     */
    private int moreType = 2;

    /**
     * Sent both to the tools request and to ToolsAllActivity as arg_id, so both screens list the
     * same tool set.
     */
    private String toolId = "119";
    private CatRepairToolListAdapter toolListAdapter;
    private ArrayList<GjData> datas = new ArrayList<>();

    private CatRepairData catRepairData;

    //最近更新
    private ModifiedUpdateAdapter updateAdapter;
    private String dataJson = "";

    /**
     * Each pos_/action_ pair records the row and the requested state of the last request from one
     * list: "0" undoes, anything else sets. Replies carry only JSON, so these fields are how a
     * reply finds its row. A second tap before the reply arrives replaces them.
     */
    private int pos_oldCat = 0;
    private String action_oldCat = "";
    private int pos_master = 0;
    private String action_master = "";
    //汉化期望
    private int pos_chin = 0;
    private String action_chin = "";
    private ChinesizationListAdapter chinesAdapter;
    //修改器
    private int pos_edit = 0;
    private String action_edit = "";
    private EditListAdapter editAdapter;
    //最近使用
    private int pos_recentUse = 0;
    private String action_recentUse = "";
    private ModRecentUseListAdapter recentUseAdapter;

    private int pos_edit_update = 0;
    private String action_edit_update = "";

    /**
     * Recent-use visibility switch taken from the ad reply. "0" hides the section; "1" shows it
     * when there are items. Starting at "0" keeps the section hidden until the ad reply says
     * otherwise.
     */
    private String xgqzjsyclose="0";

    //期望值加速确认
    private CustomDoubleButtomDialog buttomDialog;


    /**
     * Every network reply comes back here, routed by msg.what, which is the code the request
     * passed to NetThread. The reply body is under the "json" key. The Handler is built without a
     * Looper, so it binds to the thread that creates the fragment. That makes these branches run
     * on the UI thread, where they may touch views.
     */
    Handler myHandler = new Handler(){
        public void handleMessage(Message msg) {
            // A reply can arrive after the host has started to finish. It is dropped here so no
            // view or dialog is touched on a dying activity.
            if(getActivity()==null || getActivity().isFinishing() || getActivity().isDestroyed()){
                return;
            }
            switch(msg.what){
                case 0:
                    Bundle data0 = msg.getData();
                    String json1 = data0.getString("json");
                    break;
                case 1000:
                    Bundle data = msg.getData();
                    String json = data.getString("json");
                    getJson(json);
                    break;
                case 1001:
                    Bundle data1 = msg.getData();
                    String json2 = data1.getString("json");
                    getToolJson(json2);
                    break;
                case 1002:
                    Bundle data2 = msg.getData();
                    String json3 = data2.getString("json");
                    RetAdComment(json3);
                    break;
                // Codes 2, 3, 4 and 1003 all go to RetSendComment. The code is passed on as the
                // type that picks which list's stored row is updated.
                case 1003:
                    Bundle data3 = msg.getData();
                    String json4 = data3.getString("json");
                    RetSendComment(json4, 1003);
                    break;
                case 2:
                    Bundle data4 = msg.getData();
                    String json5 = data4.getString("json");
                    RetSendComment(json5, 2);
                    break;
                case 3:
                    Bundle data5 = msg.getData();
                    String json6 = data5.getString("json");
                    RetSendComment(json6, 3);
                    break;
                case 4:
                    Bundle data6 = msg.getData();
                    String json7 = data6.getString("json");
                    RetSendComment(json7, 4);
                    break;
                // Code 5 is the follow-up collect request sent by the two hope lists. Its reply is
                // read but not acted on, so it raises no toast.
                case 5:
                    Bundle data7 = msg.getData();
                    String json8 = data7.getString("json");
                    break;
                case 20://个人信息
                    Bundle data9 = msg.getData();
                    String json9 = data9.getString("json");
                    parseInfoJson(json9);
                    break;
                case 104://期望
                    Bundle data10 = msg.getData();
                    String json10 = data10.getString("json");
                    RetSendHopeComment(json10);
                    break;
                case 105:
                    Bundle data11 = msg.getData();
                    String json11 = data11.getString("json");
                    RetSendUpdateComment(json11);
                    break;
                case 113:
                    Bundle data12 = msg.getData();
                    String json12 = data12.getString("json");
                    parseNotReadJson(json12);
                    break;
                case 107:
                    Bundle data13 = msg.getData();
                    String json13 = data13.getString("json");
                    RetSendHopeComment2(json13);
                    break;
            } //end switch
            super.handleMessage(msg);
        }
    };



    /**
     * The only path that sets ARG_TYPE, which onCreate reads back into mTitle. A fragment made any
     * other way has no arguments there.
     */
    public static CatRepairPagerFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        CatRepairPagerFragment fragment = new CatRepairPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString(ARG_TYPE);
    }

    /**
     * The EventBus registration is guarded because the view can be recreated for the same fragment
     * instance, while unregistering happens only once, in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=HomeFragmentChildPagerCatrepairBinding.inflate(inflater);
        initView(binding.getRoot());
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }



    /**
     * Wires the header controls and the tool row, then sends the first ad, page and tool requests.
     * Their replies reach myHandler in any order.
     */
    private void initView(View v) {


        binding.searchLayout.setOnClickListener(v1 -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("openType", "3");
            startActivityForResult(intent,101);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("search","猫修搜索页面");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v1);
        });

        binding.srl.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.srl.setHeaderHeight(60.0f);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The three requests run in parallel, and only the page reply ends the refresh
                // animation, in getJson.
                loadAd();
                getCatRepairData();
                getToolsData(toolId);
            }
        });

        //tool
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.brvToolList.setLayoutManager(layoutManager);
        if (binding.brvToolList.getItemDecorationCount() == 0) {
            binding.brvToolList.addItemDecoration(new RecyclerView.ItemDecoration() {

                final int space = UIUtil.dip2px(context, 4);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = space;
                }
            });
        }
        //更多工具
        binding.clToolMore.setOnClickListener(v12 -> {
            Intent intent = new Intent(getContext(), ToolsAllActivity.class);
            intent.putExtra("arg_id", toolId);
            startActivityForResult(intent,101);
            GlobalStatistics.SendStatisticsInfo(2, "猫修", "更多", "工具", "0", 0);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page", "更多工具");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v12);
        });

        //Toollist
        toolListAdapter = new CatRepairToolListAdapter(getContext());
        toolListAdapter.setToolListener(new CatRepairToolListAdapter.ToolListener() {
            @Override
            public void clickItem(GjData data) {
                Intent intent1 = new Intent();
                intent1.putExtra("json", data.xbid);
                intent1.setClass(context, AppXsActivity.class);
                intent1.putExtra("isorigin", 0);
                intent1.putExtra("statisticsaction", 2);
                intent1.putExtra("statisticsad", "0");
                intent1.putExtra("statisticschannel", "游戏");
                intent1.putExtra("statisticstab", data.name);
                startActivityForResult(intent1,101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "猫修", data.name, "", "0", 0);
            }

            @Override
            public void clickTool(GjData data, int position) {
                Intent intent = new Intent();
                intent.putExtra("title", data.gname);
                // position indexes vgjchilds, the tool slots kept by getToolJson, not the outer
                // game list.
                intent.putExtra("redirecturl", data.vgjchilds.get(position).url);
                intent.putExtra("isredirect", 3);
                intent.setClass(getContext(), NewHtmlWebActivity.class);
                startActivityForResult(intent,101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                GlobalStatistics.SendStatisticsInfo(2, "猫修", data.vgjchilds.get(position).url, "", "0", 0);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","游戏工具",data.gname);
            }
        });
        binding.brvToolList.setAdapter(toolListAdapter);




        loadAd();
        getCatRepairData();
        getToolsData(toolId);

        //消息
        binding.clMessage.setOnClickListener(v13 -> {
            startActivity(new Intent(getContext(), MessageCenterActivity.class));
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","进入消息中心","猫修");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v13);
        });
    }



    /**
     * Reply code 1000 goes to getJson, which rebuilds every section below the tool row.
     */
    private void getCatRepairData() {
        NetThread mThread = new NetThread(myHandler);
        mThread.getCatRepair(1000, DataHelper.getInstance().getUserinfo().getToken());
        mThread.start();
    }

    /**
     * Reply code 1001 goes to getToolJson.
     */
    private void getToolsData(String id) {
        NetThread mThread = new NetThread(myHandler);
        mThread.getTools(1001, id);
        mThread.start();
    }

    /**
     * Runs on every onResume. With no user or token no request is made and the dot is hidden at
     * once.
     */
    private void getNotReadList(){
        if(DataHelper.getInstance().getUserinfo()!=null && DataHelper.getInstance().getUserinfo().getToken()!=null){
            NetThread mThread = new NetThread(myHandler);
            mThread.SetParamByMessageNotRead(113,DataHelper.getInstance().getUserinfo().getToken());
            mThread.start();
        }else{
            binding.ivImgCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the pull-to-refresh before any check, so a failed or non-200 reply never leaves the
     * spinner running. Parse errors are swallowed and the page keeps what it showed before.
     */
    private void getJson(String json) {
        if (binding.srl != null && binding.srl.isRefreshing()) {
            binding.srl.finishRefresh();
        }
        if (json==null || "".equals(json) || GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            Gson gson = new Gson();
            catRepairData = gson.fromJson(json, CatRepairData.class);
            if (catRepairData == null || catRepairData.getData() == null)
                return;

            initData(catRepairData);


        } catch (Exception e) {

        }
    }

    /**
     * The array is parsed before datas is cleared, so a reply that is not a JSON array leaves the
     * old list in place. gjname, gjlogo, gjurl and transparent are required keys, and getString
     * throws if one is missing. That ends the loop early: games parsed before it stay in datas,
     * the one being read is dropped.
     */
    private void getToolJson(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            datas.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                GjData gjData = new GjData();
                gjData.gname = obj.getString("gname");
                gjData.id = obj.getString("id");
                gjData.modelid = obj.getString("modelid");
                gjData.name = obj.getString("name");
                gjData.gpic = obj.getString("gpic");
                gjData.xbid = obj.getString("xbid");
                gjData.mobilegame = obj.getString("mobilegame");
                // Each game has six numbered tool slots, 1 to 6. A slot is kept only when name,
                // logo and url are all non-empty. For example, gjname3 set but gjurl3 empty skips
                // slot 3, so a game can have fewer than six tools.
                for (int a = 1; a < 7; a++) {
                    String gjname = obj.getString("gjname" + a);
                    String gjlogo = obj.getString("gjlogo" + a);
                    String gjurl = obj.getString("gjurl" + a);
                    String trans = obj.getString("transparent" + a);
                    String shortcut="";
                    // shortcut and login are optional keys defaulting to "" and "0". shortcutlogo
                    // is read, and then required, only when a shortcut is present.
                    if(obj.has("shortcut" + a)){
                        shortcut=obj.getString("shortcut" + a);
                    }
                    String shortcutlogo="";
                    if(!shortcut.isEmpty()){
                        shortcutlogo=obj.getString("shortcutlogo" + a);
                    }
                    String loginstatus="0";
                    if(obj.has("login"+a)){
                        loginstatus= obj.getString("login" + a);
                    }
                    if (!gjname.isEmpty() && !gjlogo.isEmpty() && !gjurl.isEmpty()) {
                        gjData.addchilddata(gjname, gjurl, gjlogo,trans,shortcut,shortcutlogo,loginstatus);
                    }
                }
                datas.add(gjData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Also reached after a JSONException, so the adapter gets whatever was parsed before the
        // error.
        toolListAdapter.setGjDataArrayList(datas);
        toolListAdapter.notifyDataSetChanged();
    }

    /**
     * The red dot shows when the four unread counts add up to more than zero. Null, empty and "0"
     * counts stay 0; unparsable ones fall back to 0. Example: likes "2", comments "0", follows "1"
     * and letters null add up to 3, so the dot is visible.
     */
    private void parseNotReadJson(String json){
        if(json==null || "".equals(json) || GsonCodeUtil.getInstance().parseCode(json)!=200){
            return;
        }
        try{
            Gson gson = new Gson();
            MessageNotReadResultData result= gson.fromJson(json, MessageNotReadResultData.class);

            if(result!=null && result.getData()!=null){
                MessageNotReadData notReadData=result.getData();
                int likecount = 0;
                int replycount = 0;
                int followcount = 0;
                int msgcount = 0;
                if(notReadData.getUpvoteunread()!=null && !"".equals(notReadData.getUpvoteunread()) && !"0".equals(notReadData.getUpvoteunread())){
                    try{
                        likecount = NumberParseUtil.parseInt(notReadData.getUpvoteunread(), 0);
                    }catch (Exception e){

                    }
                }
                if(notReadData.getCommentunread()!=null && !"".equals(notReadData.getCommentunread()) && !"0".equals(notReadData.getCommentunread())){
                    try{
                        replycount =  NumberParseUtil.parseInt(notReadData.getCommentunread(), 0);
                    }catch (Exception e){

                    }
                }
                if(notReadData.getFollowunread()!=null && !"".equals(notReadData.getFollowunread()) && !"0".equals(notReadData.getFollowunread())){
                    try{
                        followcount =  NumberParseUtil.parseInt(notReadData.getFollowunread(), 0);
                    }catch (Exception e){

                    }
                }
                if(notReadData.getLetterunread()!=null && !"".equals(notReadData.getLetterunread()) && !"0".equals(notReadData.getLetterunread())){
                    try{
                        msgcount =  NumberParseUtil.parseInt(notReadData.getLetterunread(), 0);
                    }catch (Exception e){

                    }
                }

                int allcount=likecount+replycount+followcount+msgcount;
                if(allcount>0){
                    binding.ivImgCircle.setVisibility(View.VISIBLE);
                }else{
                    binding.ivImgCircle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on every successful page reply, not just once. Adapters and listeners are replaced each
     * time, so the lists always show the latest page data.
     */
    private void initData(CatRepairData data) {


        binding.tvRecordsMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OldCatAndMasterActivity.class);
            startActivityForResult(intent,102);
            GlobalStatistics.SendStatisticsInfo(2, "猫修", "更多", "最近更新", "0", 0);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近更新列表");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //old cat list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvRecords.setLayoutManager(layoutManager);
        // Decorations live on the RecyclerView, which survives repeated initData calls. Without
        // this guard every refresh would add another decoration and the gaps would grow by a
        // further 11dp each time.
        if (binding.rvRecords.getItemDecorationCount() == 0) {
            binding.rvRecords.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 11);
                final int start = UIUtil.dip2px(context, 16f);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if (childAdapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the first card gets the 16dp left inset; every card gets 11dp on its
                    // right.
                    if (childAdapterPosition == 0) {
                        outRect.left = start;
                    }
                    outRect.right = space;
                }
            });
        }
        updateAdapter = new ModifiedUpdateAdapter(getContext());
        updateAdapter.setList(data.getData().getLastupdate());
        updateAdapter.setClickListener(new ModifiedUpdateAdapter.ClickListener() {

            @Override
            public void clickItem(LastUpdateData data) {
                Intent intent1 = new Intent();
                intent1.putExtra("json", data.getId());
                intent1.setClass(context, AppXsActivity.class);
                intent1.putExtra("isorigin", 0);
                intent1.putExtra("statisticsaction", 2);
                intent1.putExtra("statisticsad", "0");
                intent1.putExtra("statisticschannel", "游戏");
                intent1.putExtra("statisticstab", data.getName());
                startActivityForResult(intent1,101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                GlobalStatistics.SendStatisticsInfo(2, "猫修", "最近更新", data.getName(), "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近更新进入的游戏名",data.getName());
            }
        });
        binding.rvRecords.setAdapter(updateAdapter);

        ForegroundColorSpan  foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dn_color_catreapir_more_symbol));
        // Colours only the fifth character of the tool "more" label (index 4, end exclusive), then
        // reuses that one text for all four "more" labels. The label must be at least five
        // characters long or setSpan throws.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(binding.tvToolMore.getText().toString());
        spannableStringBuilder.setSpan(foregroundColorSpan, 4,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRecentUseMore.setText(spannableStringBuilder);
        binding.tvRecordsMore.setText(spannableStringBuilder);
        binding.tvToolMore.setText(spannableStringBuilder);
        binding.tvListMore.setText(spannableStringBuilder);



        // Hands the hope screen the current tab as arg_type and the whole page data as JSON. The
        // data is re-serialized on each click so that collect flags changed by RetSendComment are
        // included.
        binding.tvListMore.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CatRepairHopeActivity.class);
            if(moreType==1){
                intent.putExtra("arg_type","1");
                GlobalStatistics.SendStatisticsInfo(2, "猫修", "汉化期望榜", "", "0", 0);
            }else if (moreType==2){
                intent.putExtra("arg_type","2");
                GlobalStatistics.SendStatisticsInfo(2, "猫修", "修改器期望榜", "", "0", 0);
            }
            if(catRepairData!=null){
                Gson gson = new Gson();
                dataJson = gson.toJson(catRepairData);
            }

            intent.putExtra("arg_json",dataJson);
            startActivityForResult(intent,101);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","期望榜列表");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The two tab handlers mirror each other. The selected tab gets 16sp bold in the title
        // colour, the other 14sp normal in grey, and moreType must follow the visible list.
        binding.tvChinesizationList.setOnClickListener(v -> {
            binding.tvChinesizationList.setTextColor(getResources().getColor(R.color.dn_color_catreapir_title));
            binding.tvChinesizationList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvChinesizationList.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvEditList.setTextColor(getResources().getColor(R.color.dn_color_catreapir_title_gray));
            binding.tvEditList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvEditList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.brvChinesization.setVisibility(View.VISIBLE);
            binding.brvEdit.setVisibility(View.GONE);
            moreType = 1;
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","期望榜切换","汉化期望榜");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvEditList.setOnClickListener(v -> {
            binding.tvChinesizationList.setTextColor(getResources().getColor(R.color.dn_color_catreapir_title_gray));
            binding.tvChinesizationList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvChinesizationList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvEditList.setTextColor(getResources().getColor(R.color.dn_color_catreapir_title));
            binding.tvEditList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvEditList.setTypeface(Typeface.DEFAULT_BOLD);

            binding.brvChinesization.setVisibility(View.GONE);
            binding.brvEdit.setVisibility(View.VISIBLE);
            moreType = 2;
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","期望榜切换","修改器期望榜");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //chinsa期望榜
        if (binding.brvChinesization.getItemDecorationCount() == 0) {
            binding.brvChinesization.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 12);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.brvChinesization.setLayoutManager(new LinearLayoutManager(getContext()));
        chinesAdapter = new ChinesizationListAdapter(getContext());
        chinesAdapter.setType(1);
        chinesAdapter.setList(data.getData().getHanhuaHope());
        chinesAdapter.setChinesListener(new ChinesizationListAdapter.ChinesListener() {
            @Override
            public void clickCollect(String id,String collect, int position, String name) {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                } else {
                    // Stored before sending, so RetSendHopeComment2 (code 107) knows which row to
                    // update.
                    pos_chin = position;
                    action_chin = collect;
                    if("1".equals(collect)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","求汉化",name);
                    }

                    // Only a "1" request can be boosted. With boosts left (reelnum above 0) the
                    // user is asked first, and isSpeed is "1" for yes and "0" for no. No boosts,
                    // an unreadable count, or an undo all send "0" straight away. Every path also
                    // records the action with setCollectData type "7".
                    boolean judgejump="1".equals(collect)?true:false;
                    if(judgejump){
                        try{
                            int reelnum=NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                            if(reelnum>0){
                                String message = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+reelnum+"次 ";
                                buttomDialog = new CustomDoubleButtomDialog(getContext(),"期望值加速",message,"是","否");
                                // A tap outside cannot dismiss the dialog, so it closes through
                                // one of its two buttons.
                                buttomDialog.setCanceledOnTouchOutside(false);
                                buttomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                    @Override
                                    public void clickSure() {
                                        NetSendHope2("7",id,collect,"1");
                                        setCollectData("7",id,collect);

                                    }

                                    @Override
                                    public void clickCancel() {
                                        NetSendHope2("7",id,collect,"0");
                                        setCollectData("7",id,collect);
                                    }
                                });
                                buttomDialog.show();
                            }else{
                                NetSendHope2("7",id,collect,"0");
                                setCollectData("7",id,collect);
                            }
                        }catch (Exception e){
                            NetSendHope2("7",id,collect,"0");
                            setCollectData("7",id,collect);
                        }
                    }else{
                        NetSendHope2("7",id,collect,"0");
                        setCollectData("7",id,collect);
                    }



                    // Runs right away, even while the boost dialog is still open. Its reply comes
                    // back under code 5.
                    if("1".equals(collect)){
                        NetSendCollect(5,"1",id,collect);
                    }
                }
            }

            @Override
            public void clickTag(String tag) {

            }

            @Override
            public void clickItem(String json, String name) {
                Intent intent1 = new Intent();
                intent1.putExtra("json", json);
                intent1.setClass(context, AppXsActivity.class);
                intent1.putExtra("isorigin", 0);
                intent1.putExtra("statisticsaction", 2);
                intent1.putExtra("statisticsad", "0");
                intent1.putExtra("statisticschannel", "游戏");
                intent1.putExtra("statisticstab", name);
                startActivityForResult(intent1,101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","汉化期望榜打开的游戏名",name);
            }
        });
        binding.brvChinesization.setAdapter(chinesAdapter);

        //edit期望榜
        if (binding.brvEdit.getItemDecorationCount() == 0) {
            binding.brvEdit.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(context, 12);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = space;
                }
            });
        }
        binding.brvEdit.setLayoutManager(new LinearLayoutManager(getContext()));
        editAdapter = new EditListAdapter(getContext());
        editAdapter.setType(1);
        editAdapter.setList(data.getData().getModHope());
        editAdapter.setChinesListener(new EditListAdapter.ChinesListener() {
            @Override
            public void clickUpdate(String id,String status,boolean isUpload,int position,String name) {
                if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    getProtocolLogin();
                } else {

                    if("1".equals(status)){
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","求更新",name);
                    }

                    // isUpload chooses between two requests. When true it sends the update
                    // request: type "9", reply code 105, row kept in pos_edit_update. Otherwise it
                    // sends the hope request: type "8", reply code 104, row kept in pos_edit. Both
                    // branches follow the same boost rules as the hanhua list.
                    if(isUpload){
                        pos_edit_update=position;
                        action_edit_update=status;
                        boolean judgejump="1".equals(status)?true:false;
                        if(judgejump){
                            try{
                                int reelnum=NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                if(reelnum>0){
                                    String message = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+reelnum+"次 ";
                                    buttomDialog = new CustomDoubleButtomDialog(getContext(),"期望值加速",message,"是","否");
                                    buttomDialog.setCanceledOnTouchOutside(false);
                                    buttomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                        @Override
                                        public void clickSure() {
                                            NetSendUPDATE("9",id,status,"1");
                                            setCollectData("9",id,status);
                                        }

                                        @Override
                                        public void clickCancel() {
                                            NetSendUPDATE("9",id,status,"0");
                                            setCollectData("9",id,status);
                                        }
                                    });
                                    buttomDialog.show();
                                }else{
                                    NetSendUPDATE("9",id,status,"0");
                                    setCollectData("9",id,status);
                                }
                            }catch (Exception e){
                                NetSendUPDATE("9",id,status,"0");
                                setCollectData("9",id,status);
                            }
                        }else{
                            NetSendUPDATE("9",id,status,"0");
                            setCollectData("9",id,status);
                        }
                    }else{
                        pos_edit=position;
                        action_edit=status;
                        boolean judgejump="1".equals(status)?true:false;
                        if(judgejump){
                            try{
                                int reelnum=NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                if(reelnum>0){
                                    String message = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+reelnum+"次 ";
                                    buttomDialog = new CustomDoubleButtomDialog(getContext(),"期望值加速",message,"是","否");
                                    buttomDialog.setCanceledOnTouchOutside(false);
                                    buttomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                        @Override
                                        public void clickSure() {
                                            NetSendHope("8",id,status,"1");
                                            setCollectData("8",id,status);
                                        }

                                        @Override
                                        public void clickCancel() {
                                            NetSendHope("8",id,status,"0");
                                            setCollectData("8",id,status);
                                        }
                                    });
                                    buttomDialog.show();
                                }else{
                                    NetSendHope("8",id,status,"0");
                                    setCollectData("8",id,status);
                                }
                            }catch (Exception e){
                                NetSendHope("8",id,status,"0");
                                setCollectData("8",id,status);
                            }
                        }else{
                            NetSendHope("8",id,status,"0");
                            setCollectData("8",id,status);
                        }
                    }

                    // Runs right away, even while a boost dialog is open; its reply comes back
                    // under code 5.
                    if("1".equals(status)){
                        NetSendCollect(5,"1",id,status);
                    }
                }
            }

            @Override
            public void clickCollect(String id,String collect, int position) {

            }

            @Override
            public void clickTag(String tag) {

            }

            @Override
            public void clickItem(String json, String name) {
                Intent intent1 = new Intent();
                intent1.putExtra("json", json);
                intent1.setClass(context, AppXsActivity.class);
                intent1.putExtra("isorigin", 0);
                intent1.putExtra("statisticsaction", 2);
                intent1.putExtra("statisticsad", "0");
                intent1.putExtra("statisticschannel", "游戏");
                intent1.putExtra("statisticstab", name);
                startActivityForResult(intent1,101);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","修改器期望榜打开的游戏名",name);
            }
        });
        binding.brvEdit.setAdapter(editAdapter);

        //最近使用
        initModView(data);
    }

    /**
     * The first argument is only the handler code for the reply. NetSendHope, NetSendHope2 and
     * NetSendUPDATE make the same call with fixed codes 104, 107 and 105, so each reply lands in
     * its matching Ret method. isSpeed "1" asks for the boost.
     */
    private void NetSendCollect(int code,String type,String element,String accept) {
        NetThread mThread = new NetThread(myHandler);
        mThread.SetPostParamByUserCollectOper(code, DataHelper.getInstance().getUserinfo().getToken(),type,element,accept,"");
        mThread.start();
    }

    private void NetSendHope(String type,String element,String accept,String isSpeed){
        NetThread mThread = new NetThread(myHandler);
        mThread.SetPostParamByUserCollectOper(104, DataHelper.getInstance().getUserinfo().getToken(),type,element,accept,isSpeed);
        mThread.start();
    }

    private void NetSendHope2(String type,String element,String accept,String isSpeed){
        NetThread mThread = new NetThread(myHandler);
        mThread.SetPostParamByUserCollectOper(107, DataHelper.getInstance().getUserinfo().getToken(),type,element,accept,isSpeed);
        mThread.start();
    }

    private void NetSendUPDATE(String type,String element,String accept,String isSpeed){
        NetThread mThread = new NetThread(myHandler);
        mThread.SetPostParamByUserCollectOper(105, DataHelper.getInstance().getUserinfo().getToken(),type,element,accept,isSpeed);
        mThread.start();
    }

    /**
     * On code 200 the row at the stored position is flipped in both the adapter list and
     * catRepairData. This keeps the JSON later passed to the hope screen in line with what is
     * shown. The change is also saved as the user's last CollectData. The toast shows "data" on
     * success and "msg" otherwise. Type 2 matches no branch and only toasts.
     */
    private void RetSendComment(String json, int type) {
        try {
            JSONObject obj = new JSONObject(json);
            String msg = "";
            if (obj.getInt("code") == 200) {
                CollectData collectData = new CollectData();
                collectData.setType("1");
                msg = obj.getString("data");
                // With no page data the method returns before the toast, so no message is shown.
                if (catRepairData == null || catRepairData.getData() == null) {
                    return;
                }
                if (type == 3) {
                    //汉化期望榜
                    if (chinesAdapter == null || chinesAdapter.getList().size() < pos_chin) {
                        return;
                    }
                    if(catRepairData.getData().getHanhuaHope()==null){
                        return;
                    }
                    collectData.setEntityid(chinesAdapter.getList().get(pos_chin).getId());
                    if ("0".equals(action_chin)) {
                        chinesAdapter.getList().get(pos_chin).setCollect(false);
                        collectData.setStatus("0");
                        catRepairData.getData().getHanhuaHope().get(pos_chin).setCollect(false);
                    } else {
                        chinesAdapter.getList().get(pos_chin).setCollect(true);
                        collectData.setStatus("1");
                        catRepairData.getData().getHanhuaHope().get(pos_chin).setCollect(true);
                    }
                    //统计数据
                    GlobalStatistics.SendStatisticsInfo(8, "猫修", chinesAdapter.getList().get(pos_chin).getName(), "", "0", 0);
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    chinesAdapter.notifyItemChanged(pos_chin);
                } else if (type == 4) {
                    //修改器期望榜
                    if (editAdapter == null || editAdapter.getList().size() < pos_edit) {
                        return;
                    }
                    if(catRepairData.getData().getModHope()==null){
                        return;
                    }
                    collectData.setEntityid(editAdapter.getList().get(pos_edit).getId());
                    if ("0".equals(action_edit)) {
                        editAdapter.getList().get(pos_edit).setCollect(false);
                        collectData.setStatus("0");
                        catRepairData.getData().getModHope().get(pos_edit).setCollect(false);
                    } else {
                        editAdapter.getList().get(pos_edit).setCollect(true);
                        collectData.setStatus("1");
                        catRepairData.getData().getModHope().get(pos_edit).setCollect(true);
                    }
                    //统计数据
                    GlobalStatistics.SendStatisticsInfo(8, "猫修", editAdapter.getList().get(pos_edit).getName(), "", "0", 0);
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    editAdapter.notifyItemChanged(pos_edit);
                } else if (type == 1003) {
                    //最近使用
                    if (recentUseAdapter == null || recentUseAdapter.getList().size() < pos_recentUse) {
                        return;
                    }
                    if(catRepairData.getData().getUsergame()==null){
                        return;
                    }
                    collectData.setEntityid(recentUseAdapter.getList().get(pos_recentUse).getOid());
                    if ("0".equals(action_recentUse)) {
                        recentUseAdapter.getList().get(pos_recentUse).setCollect(false);
                        collectData.setStatus("0");
                        catRepairData.getData().getUsergame().get(pos_recentUse).setCollect(false);
                    } else {
                        recentUseAdapter.getList().get(pos_recentUse).setCollect(true);
                        collectData.setStatus("1");
                        catRepairData.getData().getUsergame().get(pos_recentUse).setCollect(true);
                    }
                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                    recentUseAdapter.notifyItemChanged(pos_recentUse);
                }
            } else {
                msg = obj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reply to code 104. On success both the page and the user info are fetched again; the user
     * info because a boost may have used up one of reelnum. The row is updated now so the change
     * shows before the new page data rebuilds the lists.
     */
    private void RetSendHopeComment(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String msg = "";
            if (obj.getInt("code") == 200) {
                getCatRepairData();
                getMyInfo();
                msg = obj.getString("data");

                //更新布局
                if (editAdapter != null && pos_edit < editAdapter.getList().size()) {
                    if ("0".equals(action_edit)) {
                        editAdapter.getList().get(pos_edit).setCollect(false);
                    } else {
                        editAdapter.getList().get(pos_edit).setCollect(true);
                        GlobalStatistics.SendStatisticsInfo(11, "猫修", "求修改器", editAdapter.getList().get(pos_edit).getId(), "0", 0);
                    }

                    editAdapter.notifyDataSetChanged();
                }
            } else {
                msg = obj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reply to code 107, the hanhua-list counterpart of RetSendHopeComment: same refetch, then the
     * row in pos_chin is updated at once.
     */
    private void RetSendHopeComment2(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String msg = "";
            if (obj.getInt("code") == 200) {
                msg = obj.getString("data");
                getCatRepairData();
                getMyInfo();
                //更新布局
                if (chinesAdapter != null && pos_chin < chinesAdapter.getList().size()) {
                    if ("0".equals(action_chin)) {
                        chinesAdapter.getList().get(pos_chin).setCollect(false);
                    } else {
                        chinesAdapter.getList().get(pos_chin).setCollect(true);
                        GlobalStatistics.SendStatisticsInfo(11, "猫修", "求汉化", chinesAdapter.getList().get(pos_chin).getId(), "0", 0);
                    }

                    chinesAdapter.notifyDataSetChanged();
                }
            } else {
                msg = obj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reply to code 105. Same as RetSendHopeComment, but it flips the upload flag of the row in
     * pos_edit_update.
     */
    private void RetSendUpdateComment(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String msg = "";
            if (obj.getInt("code") == 200) {
                getCatRepairData();
                getMyInfo();
                msg = obj.getString("data");

                //更新布局
                if (editAdapter != null && pos_edit_update < editAdapter.getList().size()) {
                    if ("0".equals(action_edit_update)) {
                        editAdapter.getList().get(pos_edit_update).setUpload(false);
                    } else {
                        editAdapter.getList().get(pos_edit_update).setUpload(true);
                    }
                    editAdapter.notifyDataSetChanged();
                }
            } else {
                msg = obj.getString("msg");
            }
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Reply code 1002 goes to RetAdComment.
     */
    private void loadAd() {
        NetThread mThread = new NetThread(myHandler);
        mThread.getHomeCatAdMsg(1002, "154");
        mThread.start();
    }

    /**
     * Only the first element of the array is used. It controls the banner, shown when xgqimg is
     * set and xgqclose is "1". Through xgqzjsyclose it also controls the recent-use section.
     */
    private void RetAdComment(String json){
        if(json==null || "".equals(json)){
            return;
        }
        if(!GsonCodeUtil.getInstance().isJSONValidArr(json)){
            return;
        }
        try{
            Gson gson = new Gson();
            List<HomeCatADData> catADDataList = gson.fromJson(json, new TypeToken<List<HomeCatADData>>(){}.getType());

            if(catADDataList!=null && catADDataList.size()>0){
                HomeCatADData homeCatADData=catADDataList.get(0);
                if(homeCatADData!=null){
                    if(homeCatADData.getXgqimg()!=null && !"".equals(homeCatADData.getXgqimg()) && "1".equals(homeCatADData.getXgqclose())){
                        binding.ivAd.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(homeCatADData.getXgqimg()).into(new SimpleTarget<Drawable>(){
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The banner spans the screen width less 30dp and keeps the
                                // image's aspect ratio. Example: on a 1080px screen where 30dp is
                                // 90px, the width is 990px. A 750×300 image then gets a height of
                                // 990*300/750 = 396px. The integer division truncates.
                                int imgWidth=resource.getIntrinsicWidth();
                                int imgHeight=resource.getIntrinsicHeight();
                                ViewGroup.LayoutParams imgparmas=binding.ivAd.getLayoutParams();
                                DisplayMetrics metrics = new DisplayMetrics();
                                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                int spawidth= metrics.widthPixels - UIUtil.dip2px(context, 30);
                                int realheight=spawidth*imgHeight/imgWidth;
                                imgparmas.height=realheight;
                                binding.ivAd.setImageDrawable(resource);
                                binding.ivAd.setLayoutParams(imgparmas);
                            }
                        });
                    }else{
                        binding.ivAd.setVisibility(View.GONE);
                    }

                    // Page and ad replies can arrive in either order. This branch covers the ad
                    // arriving second, with page data already present. initModView covers the page
                    // arriving second by reading xgqzjsyclose. Any value other than "0" or "1"
                    // leaves the visibility as it was.
                    xgqzjsyclose=homeCatADData.getXgqzjsyclose();
                    if("0".equals(homeCatADData.getXgqzjsyclose())){
                        binding.clRecentUser.setVisibility(View.GONE);
                    }else if("1".equals(homeCatADData.getXgqzjsyclose())){
                        if(catRepairData!=null && catRepairData.getData()!=null){
                            if(catRepairData.getData().getUsergame()!=null && catRepairData.getData().getUsergame().size()>0){
                                binding.clRecentUser.setVisibility(View.VISIBLE);
                            }else{
                                binding.clRecentUser.setVisibility(View.GONE);
                            }
                        }else{
                            binding.clRecentUser.setVisibility(View.GONE);
                        }
                    }

                    // xgqtoken "1" means the link needs a logged-in user; without a token the
                    // login flow opens instead.
                    binding.ivAd.setOnClickListener(v -> {
                        if("1".equals(homeCatADData.getXgqtoken())){
                            if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                getProtocolLogin();
                            }else{
                                Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);
                                intent.putExtra("redirecturl",homeCatADData.getXgqurl());
                                intent.putExtra("isredirect", 2);
                                startActivity(intent);
                                GlobalStatistics.SendStatisticsInfo(2, "猫修", "浏览器", homeCatADData.getXgqurl(), "0", 0);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","推荐位里的网址",homeCatADData.getXgqurl());
                            }
                        }else{
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","推荐位里的网址",homeCatADData.getXgqurl());
                            Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);
                            intent.putExtra("redirecturl",homeCatADData.getXgqurl());
                            intent.putExtra("isredirect", 2);
                            startActivity(intent);
                            GlobalStatistics.SendStatisticsInfo(2, "猫修", "浏览器", homeCatADData.getXgqurl(), "0", 0);
                        }

                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }

        } catch (Exception e) {

        }


    }

    /**
     * With no recent games the section is hidden, whatever xgqzjsyclose says.
     */
    private void initModView(CatRepairData data){
        //最近使用
        if(data.getData().getUsergame()!=null && data.getData().getUsergame().size()>0){
            if("0".equals(xgqzjsyclose)){
                binding.clRecentUser.setVisibility(View.GONE);
            }else if("1".equals(xgqzjsyclose)){
                binding.clRecentUser.setVisibility(View.VISIBLE);
            }
            if (binding.rvRecentUse.getItemDecorationCount() == 0) {
                binding.rvRecentUse.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(context, 12);
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.bottom = space;
                    }
                });
            }
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
            binding.rvRecentUse.setLayoutManager(layoutManager1);
            recentUseAdapter = new ModRecentUseListAdapter(getContext());
            recentUseAdapter.setClickListener(new ModRecentUseListAdapter.ClickListener() {
                @Override
                public void clickItem(RecentUseData data) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("json", data.getOid());
                    intent1.setClass(context, AppXsActivity.class);
                    intent1.putExtra("isorigin", 0);
                    intent1.putExtra("statisticsaction", 2);
                    intent1.putExtra("statisticsad", "0");
                    intent1.putExtra("statisticschannel", "游戏");
                    intent1.putExtra("statisticstab", data.getGame());
                    GlobalStatistics.SendStatisticsInfo(2, "猫修", "最近使用", data.getGame(), "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近使用列表的游戏名",data.getGame());
                    startActivityForResult(intent1,101);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                @Override
                public void clickCollect(String id, String collect, int position, RecentUseData data) {
                    if (DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                        getProtocolLogin();
                    } else {
                        pos_recentUse = position;
                        action_recentUse = collect;
                        // The reply comes back under 1003, and RetSendComment applies it to the
                        // row in pos_recentUse.
                        NetSendCollect(1003,"1",id,collect);

                        //最近使用关注的游戏名
                        if("1".equals(collect)){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近使用关注的游戏名",data.getGame());
                        }

                    }
                }

                @Override
                public void clickUse(RecentUseData data) {
                    Intent intent = new Intent(getContext(), NewHtmlWebActivity.class);
                    intent.putExtra("redirecturl",  "https://www.gametools.example/tools/yixiuws/");
                    intent.putExtra("isredirect", 2);
                    intent.putExtra("gameId",data.getGid());
                    startActivity(intent);
                    GlobalStatistics.SendStatisticsInfo(2, "猫修", "浏览器", "https://www.gametools.example/tools/yixiuws/", "0", 0);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近使用的游戏名",data.getGame());
                }
            });

            // The home card shows at most the first three games. With five, three show here while
            // the "more" screen gets all five.
            List<RecentUseData> recentUseDataList = new ArrayList<>();
            for (int i = 0; i < data.getData().getUsergame().size(); i++) {
                if (i >= 3) {
                    break;
                }
                recentUseDataList.add(data.getData().getUsergame().get(i));
            }
            recentUseAdapter.setList(recentUseDataList);
            binding.rvRecentUse.setAdapter(recentUseAdapter);

            binding.tvRecentUseMore.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), RecentUseActivity.class);
                // The cast requires the list object itself to be Serializable. Request code 87
                // reloads the page on return.
                intent.putExtra("arg_json",(Serializable)data.getData().getUsergame());
                startActivityForResult(intent,87);
                GlobalStatistics.SendStatisticsInfo(2, "猫修", "更多", "最近使用", "0", 0);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("lmaoyx_page","最近使用列表");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else{
            binding.clRecentUser.setVisibility(View.GONE);
        }
    }

    /**
     * On a tab change the three lists are redrawn from their current data; no request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabSelectedEvent tabSelectedEvent) {
        if(tabSelectedEvent!=null){
            if(chinesAdapter!=null){
                chinesAdapter.notifyDataSetChanged();
            }
            if(editAdapter!=null){
                editAdapter.notifyDataSetChanged();
            }
            if(recentUseAdapter!=null){
                recentUseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with the registration in onCreateView and sits in onDestroy, so the subscription lasts
     * across view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Until the user has accepted the agreement, a popup comes first. Any choice other than
     * position 0 saves the acceptance, runs the app's initThird, then opens login. Position 0
     * leaves the user where they are. Login returns with request code 87, which reloads the page.
     */
    private void getProtocolLogin() {
        if (!DataHelper.getInstance().getProtocol()) {
            Private_popWindow.OnItemClickListener itemsOnClick = position -> {
                if (position != 0) {
                    DataHelper.getInstance().saveProtocol(true);
                    App app = ApplicationUtil.getUILApplication(getActivity());
                    if (app != null) {
                        app.initThird();
                    }
                    Intent intent1 = new Intent();
                    intent1.setClass(getContext(), AppLoginActivity.class);
                    startActivityForResult(intent1, 87);
                }
            };
            Private_popWindow popWindow = new Private_popWindow(itemsOnClick, getContext());
            // Posting through llAll defers the popup to a later main-loop pass, 30ms on, after the
            // current click has been handled.
            binding.llAll.postDelayed(() -> popWindow.showAsDropDown(binding.llAll), 30L);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), AppLoginActivity.class);
            startActivityForResult(intent, 87);
        }
    }

    /**
     * Reply code 20 goes to parseInfoJson, which refreshes the reelnum count the boost dialog
     * reads.
     */
    public void getMyInfo() {
        if(DataHelper.getInstance().getUserinfo()!=null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread mThread = new NetThread(myHandler);
            mThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            mThread.start();
        }
    }

    private void parseInfoJson(String json){
        if(json==null || "".equals(json) || GsonCodeUtil.getInstance().parseCode(json)!=200){
            return;
        }
        try{
            Gson gson = new Gson();
            MyInfoData myInfoData= gson.fromJson(json, MyInfoData.class);
            if(myInfoData!=null && myInfoData.getData()!=null){
                DataHelper.getInstance().getUserinfo().setUsername(myInfoData.getData().getUserName());
                DataHelper.getInstance().getUserinfo().setSteamid(myInfoData.getData().getSteamid());
                DataHelper.getInstance().getUserinfo().setAlertsignin(myInfoData.getData().getAlertsignin());
                // An empty sex leaves the stored value. The male value maps to 1 and any other
                // value to 0.
                if(myInfoData.getData().getSex()!=null && !"".equals(myInfoData.getData().getSex())){
                    int sex=0;
                    if("男".equals(myInfoData.getData().getSex())){
                        sex=1;
                    }
                    DataHelper.getInstance().getUserinfo().setSex(sex);
                }
                DataHelper.getInstance().getUserinfo().setReelnum(myInfoData.getData().getReelnum());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records the last collect-style action on the shared user info. The type tells the lists
     * apart: "7" hanhua hope, "8" mod hope, "9" mod update.
     */
    private void setCollectData(String type,String element,String status){
        CollectData collectData = new CollectData();
        collectData.setType(type);
        collectData.setEntityid(element);
        collectData.setStatus(status);
        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
    }

    /**
     * Request codes 101 and 87 reload the page; 102, from the recent-updates screen, only redraws
     * the lists. Result codes are not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        if(requestCode == 101 ){
            getCatRepairData();
        }else if(requestCode == 87){
            getCatRepairData();
        }else if(requestCode == 102){
            if(chinesAdapter!=null){
                chinesAdapter.notifyDataSetChanged();
            }
            if(editAdapter!=null){
                editAdapter.notifyDataSetChanged();
            }
            if(recentUseAdapter!=null){
                recentUseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNotReadList();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The boost dialog is built on this fragment's context; dismissing it here keeps it from
        // outliving the view.
        if(buttomDialog!=null && buttomDialog.isShowing()){
            buttomDialog.dismiss();
        }
    }
}
