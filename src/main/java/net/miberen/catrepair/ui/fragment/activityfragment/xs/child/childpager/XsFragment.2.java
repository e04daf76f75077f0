package net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.RecommentListAdapter;
import net.miberen.catrepair.adapter.XSToolsAdapter;
import net.miberen.catrepair.adapter.XsPlatAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSFocusDataDTO;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.data.XSSettings;
import net.miberen.catrepair.data.XSToolsDetailData;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.modified.ModifiedData;
import net.miberen.catrepair.data.modified.ModlistData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.XsfragmentBinding;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppSteamDatasInfoActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentsActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.TagsAddActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.modified.ModifiedItemActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.ModifierHistoricalVersionFragment;
import net.miberen.catrepair.ui.dialog.SaleTimeDialogFragment;
import net.miberen.catrepair.ui.dialog.SettingDialogFragment;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.ObjectUtils;
import net.miberen.catrepair.view.HorizontalScrollViewAdapter_xs_img_pt;
import net.miberen.catrepair.view.OnDoubleClickListener;

/**
 * Game detail fragment. It fills the header, share card, tool, follow and request, price and
 * platform sections from gameBaseData, and its buttons send the follow, request and collect calls.
 */
public class XsFragment extends SupportFragment {

    XsfragmentBinding binding;
    private XSBaseData gameBaseData;
    private String gameId ,gameName;
    private String commodityIdInt;
    private ModifiedData modifiedData;
    private XSFocusDataDTO xsFocusDataDTO;
    /**
     * One instance is reused for every settings dialog and refilled before each show.
     */
    XSSettings xsSettings = new XSSettings();
    /**
     * Platform icon ids for both scroll views. They are added in updatebaseViews and never cleared
     * there.
     */
    public ArrayList<Integer> vImgs = new ArrayList<>();
    /**
     * Becomes true when a follow or request click also checks the collect state.
     */
    private boolean isOperate = false;
    private ArrayList<XSToolsDetailData> gjData = new ArrayList<>();
    /**
     * The colour string of the current game, saved when the share background is set.
     */
    private String bgColor = "";
    private XsPlatAdapter platAdapter;
    private RecommentListAdapter adapter;

    private SaleTimeDialogFragment saleTimeDialogFragment;

    /**
     * Starts as an empty ArrayList so intents always get a non-null Serializable list.
     */
    private List<XSOdayData.XSSaledate> saledateList = new ArrayList<>();

    // Fills the detail screen from the loaded base data and wires its click handlers.
    private void updatebaseViews() {
        // Everything below needs a live activity. Glide.with(getContext()) needs a non-null
        // context, and the dialogs use the activity's fragment manager.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (gameBaseData!=null&&gameBaseData.getData()!=null){
                XSOdayData data = gameBaseData.getData().getXsOdayData();
                // parseColor throws IllegalArgumentException on text it cannot parse, and nothing
                // here catches it. So getColor() must be a colour string such as "#RRGGBB" or
                // "#AARRGGBB".
                binding.clSharebg.setBackgroundColor(Color.parseColor(data.getColor()));
                bgColor = data.getColor();
                gameName = data.getName();
                // gameName is set before readSteamTime and before any click handler reads it.
                readSteamTime();
                // Every call to this method records a history entry for this game.
                LocalHistorySaveUtil.getInstance()
                        .saveHistory(getContext(),gameId,data.getName(),"2","游戏","");
                // The share card repeats the header image, names and score, so each value is set
                // twice.
                Glide.with(getContext()).load(data.getImg()).into(binding.gameImg);
                Glide.with(getContext()).load(data.getImg()).into(binding.civShareGameImg);
                binding.gameEngName.setText(data.getEname());
                binding.tvShareGameEName.setText(data.getEname());
                binding.gameName.setText(data.getName());
                binding.tvShareGameName.setText(data.getName());
                if (data.getSaledateList() != null&&data.getSaledateList().size()>0){
                    // Only a non-empty list replaces the field. A null or empty list keeps the
                    // previous value.
                    saledateList = data.getSaledateList();
                    // The first entry is used as the main sale date for both labels.
                    binding.gameSaleDate.setText(data.getSaledateList().get(0).getSaledate());
                    binding.textTimeName.setText(data.getSaledateList().get(0).getSaledate());
                    binding.layoutSalesdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new dialog is built on every tap from the current data. Its
                            // callbacks are empty, so it only displays the dates.
                            saleTimeDialogFragment = new SaleTimeDialogFragment(getContext(),data.getSaledateList());
                            saleTimeDialogFragment.setOnItemClickListener(new SaleTimeDialogFragment.OnItemClickListener() {
                                @Override
                                public void onClosePopwindow() {
                                }
                                @Override
                                public void onClickOKPop(String result1, String result, String result2) {
                                }
                            });
                            // getActivity() is read at tap time, not when the listener is set.
                            saleTimeDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                binding.gameScore.setText(data.getZhpf());
                // A negative count skips the label altogether. tvJoinNum is made visible only
                // here, so it keeps its layout visibility otherwise.
                if(data.getPfman() >= 0){
                    int pfman = data.getPfman();
                    SpannableString spannableString = new SpannableString("共"+data.getPfman()+"人参与");
                    int digitCount = 0;
                    // Counts decimal digits by repeated division by 10. For 0 the loop never runs
                    // and digitCount stays 0. The span is then empty, so the "0" keeps the default
                    // colour.
                    while (pfman != 0) {
                        pfman /= 10;
                        digitCount++;
                    }
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    // The span covers only the digits. Index 0 is "共", so the number runs from 1
                    // to digitCount+1. For 1234 the text is "共1234人参与", digitCount is 4, and
                    // characters 1 to 5 turn white.
                    spannableString.setSpan(colorSpan, 1, digitCount+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvJoinNum.setText(spannableString);
                    binding.tvJoinNum.setVisibility(View.VISIBLE);
                }
                if (data.getZhpf() != null&&!data.getZhpf().isEmpty()){
                    if (data.getZhpf().contains(".")){
                        try {
                            // split takes a regular expression, so the dot is escaped. An
                            // unescaped "." matches every character, and "8.5" would split into an
                            // empty array.
                            String[] parts = data.getZhpf().split("\\.");
                            // "8.5" gives ["8","5"], shown as "8" and ".5". "8." gives ["8"]
                            // because split drops trailing empty strings. ".5" gives ["","5"], so
                            // the large field is blank. Two or more dots match neither branch and
                            // leave tvShareScore unchanged.
                            if (parts.length==2){
                                binding.tvShareScore.setText(parts[0]);
                                binding.tvSecondScore.setText("."+parts[1]);
                            }else if (parts.length==1){
                                binding.tvShareScore.setText(parts[0]);
                            }
                        }catch (Exception e){

                        }
                    }else {
                        // A score without a dot goes whole into the large field, and tvSecondScore
                        // is not touched.
                        binding.tvShareScore.setText(data.getZhpf());
                    }
                }
                if (xsFocusDataDTO ==null||xsFocusDataDTO.getFocusDataDTO()==null){
                    if (data.getZhpf()==null){

                    }else if ("".equals(data.getZhpf())){

                    }else {

                    }
                }
                if (gameBaseData.getData()!=null&&gameBaseData.getData().getToolsData()!=null){
                    binding.clTool.setVisibility(View.VISIBLE);
                    XSToolsAdapter xsToolsAdapter = new XSToolsAdapter(getContext());
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    // Tools scroll sideways. The layout manager is set here, before the adapter is
                    // attached at the end of this block.
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.rvToolsList.setLayoutManager(manager);
                    getToolData(gameBaseData.getData().getToolsData());
                    // With no map entry, the embedded web view and its button stay hidden.
                    // Otherwise both are shown after the URL starts loading.
                    if (findToolsMap()==null){
                        binding.cvWebview.setVisibility(View.GONE);
                        binding.llToolCheckMap.setVisibility(View.GONE);
                    }else {
                        // The map entry is held in a final local so the touch and click handlers
                        // below both capture the same object.
                        XSToolsDetailData mapData = findToolsMap();
                        binding.webTools.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                int action = motionEvent.getAction();
                                if (action == MotionEvent.ACTION_UP) {
                                    // A login value of "1" means the page needs a signed-in user.
                                    // Without a token the login prompt shows and nothing opens.
                                    if ("1".equals(mapData.login)) {
                                        // Signed out means no user info or an empty token. Here
                                        // getToken() is read only after the null test, so user
                                        // info may be absent.
                                        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                            getProtocolLogin();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("redirecturl", mapData.url);
                                            intent.putExtra("isredirect", 0);
                                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                                            // Every tool-page launch in this method uses request
                                            // code 101, so a result under 101 cannot tell which
                                            // entry started it.
                                            startActivityForResult(intent, 101);
                                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("redirecturl",mapData.url);
                                        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                            intent.putExtra("isredirect", 3);
                                        } else {
                                            intent.putExtra("isredirect", 0);
                                        }
                                        intent.putExtra("isredirect", 3);
                                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                                        startActivityForResult(intent, 101);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "工具的链接", mapData.url);
                                }
                                // Returning false leaves the event unconsumed, so the WebView
                                // still scrolls and handles the touch itself. Every ACTION_UP
                                // opens the page, including the end of a scroll.
                                return false;
                            }
                        });
                        binding.llToolCheckMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("1".equals(mapData.login)) {
                                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                        getProtocolLogin();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("redirecturl", mapData.url);
                                        intent.putExtra("isredirect", 0);
                                        intent.setClass(getContext(), NewHtmlWebActivity.class);
                                        startActivityForResult(intent, 101);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                } else {
                                    // Pages without the login flag open for everyone. isredirect
                                    // is 3 when signed out and 0 when signed in.
                                    Intent intent = new Intent();
                                    intent.putExtra("redirecturl",mapData.url);
                                    if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                        intent.putExtra("isredirect", 3);
                                    } else {
                                        intent.putExtra("isredirect", 0);
                                    }
                                    intent.setClass(getContext(), NewHtmlWebActivity.class);
                                    startActivityForResult(intent, 101);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        binding.webTools.loadUrl(mapData.getUrl());
                        binding.cvWebview.setVisibility(View.VISIBLE);
                        binding.llToolCheckMap.setVisibility(View.VISIBLE);
                    }
                    // The tool list opens every item with isredirect 3 and no login check, unlike
                    // the map entry.
                    xsToolsAdapter.setList(gjData);
                    xsToolsAdapter.setClickListener(new XSToolsAdapter.ClickListener() {
                        @Override
                        public void clickItem(XSToolsDetailData data) {
                            Intent intent = new Intent();
                            intent.putExtra("redirecturl",data.url);
                            intent.putExtra("isredirect",3);
                            intent.setClass(getContext(), NewHtmlWebActivity.class);
                            startActivityForResult(intent,101);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }
                    });
                    binding.rvToolsList.setAdapter(xsToolsAdapter);
                }else {
                    // Without tool data, the whole tool card is hidden.
                    binding.clTool.setVisibility(View.GONE);
                }
                if (data.getLang() != null) {
                    // This is a substring check, so any language text containing "中文" counts as
                    // supported and hides the request button.
                    if (data.getLang().contains("中文")) {
                        binding.textUnCat.setText("此游戏支持中文");
                        binding.textUnCatSet.setVisibility(View.GONE);
                    } else {
                        binding.textUnCat.setText("此游戏暂未收录");
                    }
                }

                // The AI entry shows only for a non-empty getYxxqyai(), which is loaded as the
                // entry image.
                if (DataHelper.getInstance().getYxxqyai() ==null || "".equals(DataHelper.getInstance().getYxxqyai())){
                    binding.clAigl.setVisibility(View.GONE);
                }else {
                    binding.clAigl.setVisibility(View.VISIBLE);
                    Glide.with(context).load(DataHelper.getInstance().getYxxqyai()).into(binding.ivAigl);
                    binding.clAigl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the map handlers, this reads getUserinfo() without a null
                            // test, so a user-info object must exist. Only a null or empty token
                            // counts as signed out.
                            if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                Intent intent = new Intent(getContext(), AIGLActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("chatId", "1");
                                bundle.putString("tid", "0");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "游戏入口", data.getID());
                            } else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

                // The score row, the ready panel and the seek bar all open AppXsCommentActivity
                // with request code 1. Only the seek bar adds a preset score.
                binding.layoutWanandplayed.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (DataHelper.getInstance().getUserinfo().getToken() != null && !DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                            Intent intent = new Intent();
                            intent.putExtra("json", gameId);
                            intent.putExtra("gameName", gameName);
                            // The cast needs the list from getSaledateList() to be Serializable at
                            // runtime, such as an ArrayList, or it throws ClassCastException.
                            // saledateList starts as an empty ArrayList, so this extra is never
                            // null.
                            intent.putExtra("saledateList", (Serializable) saledateList);
                            intent.setClass(getContext(), AppXsCommentActivity.class);
                            startActivityForResult(intent, 1);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "进入游戏评分");
                        }else {
                            getProtocolLogin();
                        }
                    }
                });
                binding.clScoreReady.setOnClickListener(v -> {
                    if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                        Intent intent = new Intent();
                        intent.putExtra("json",gameId);
                        intent.putExtra("gameName",gameName);
                        intent.putExtra("saledateList", (Serializable)saledateList);
                        intent.setClass(getContext(), AppXsCommentActivity.class);
                        startActivityForResult(intent,1);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
                    }else {
                        getProtocolLogin();
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.userScoreValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // progress+"" passes text for the same reason: setText(int) reads an int
                        // as a resource id. This fires for every change, including ones made from
                        // code, so the label always follows the bar.
                        binding.textScoreValue.setText(progress+"");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            // The launch happens only when the finger lifts, with the final
                            // progress as the score. Dragging alone only updates the label.
                            int mScore = seekBar.getProgress();
                            Intent intent = new Intent();
                            intent.putExtra("json",gameId);
                            intent.putExtra("score",mScore);
                            intent.putExtra("gameName",gameName);
                            intent.putExtra("saledateList", (Serializable)saledateList);
                            intent.setClass(getContext(), AppXsCommentActivity.class);
                            startActivityForResult(intent,1);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","进入游戏评分");
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(seekBar,"");
                    }
                });
                // Online counts are filled only when stream data exists. Otherwise the labels keep
                // their layout text.
                if (gameBaseData.getData().getxSnewStream()!=null){
                    gameBaseData.getData().getxSnewStream().getPlayRightNow();
                    binding.textOnlineCur.setText(gameBaseData.getData().getxSnewStream().getPlayRightNow());
                    binding.textOnlineMax.setText(gameBaseData.getData().getxSnewStream().getPlay24HourPeak());
                    binding.textOnlinePj.setText(gameBaseData.getData().getxSnewStream().getAvg30DayPeople());
                }
                binding.textOnlineMore.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("gameid",gameId);
                        intent.setClass(getContext(), AppSteamDatasInfoActivity.class);
                        startActivityForResult(intent, 1);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","游戏数据");
                    }
                });
                binding.introContent.setText(data.getContent());
                binding.textZzName.setText(data.getMaker());
                binding.textFxName.setText(data.getCompany());
                // Shown when either TJCpu or ZDCpu is non-empty. The listener is set either way.
                if ((data.getTJCpu()!= null && !"".equals(data.getTJCpu())) || (data.getZDCpu() != null && !"".equals(data.getZDCpu()))){
                    binding.textSetting.setVisibility(View.VISIBLE);
                }else {
                    binding.textSetting.setVisibility(View.GONE);
                }
                binding.textSetting.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The shared xsSettings is refilled on each tap so the dialog gets this
                        // game's values.
                        xsSettings.TJCpu = data.getTJCpu();
                        xsSettings.TJHar = data.getTJHar();
                        xsSettings.TJMem = data.getTJMem();
                        xsSettings.TJSys = data.getTJSys();
                        xsSettings.TJVid = data.getTJVid();
                        xsSettings.ZDCpu = data.getZDCpu();
                        xsSettings.ZDHar = data.getZDHar();
                        xsSettings.ZDMem = data.getZDMem();
                        xsSettings.ZDSys = data.getZDSys();
                        xsSettings.ZDVid = data.getZDVid();
                        SettingDialogFragment settingDialogFragment = new SettingDialogFragment(getActivity(),xsSettings);
                        settingDialogFragment.setOnItemClickListener(new SettingDialogFragment.OnItemClickListener() {
                            @Override
                            public void onClosePopwindow() {
                            }
                            @Override
                            public void onClickOKPop(String result1, String result, String result2) {
                            }
                        });
                        settingDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","配置需求");
                    }
                });
                if (gameBaseData.getData().getMxinfo() !=null &&gameBaseData.getData().getMxinfo().getLmaoData()!=null){
                    binding.textCatModifyValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getNum());
                    binding.textCatVerValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getSupversion());
                    binding.textCatTimeValue.setText(gameBaseData.getData().getMxinfo().getLmaoData().getUptime());
                    binding.tvChineseUpdate.setVisibility(View.GONE);
                    binding.textCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            // Without focus data, the click does nothing beyond tracking the tap.
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("2");
                                collectData.setEntityid(gameId);
                                // Toggle: a getLmao() of 1 sends 0, and anything else sends 1. The
                                // type "2" CollectData carries the same value as the call.
                                if (xsFocusDataDTO.getFocusDataDTO().getLmao()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("2",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("2",gameId,"1");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.tvChineseUpdate.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null){
                                if (xsFocusDataDTO.getFocusDataDTO()!=null){

                                }
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.textUnCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("7");
                            collectData.setEntityid(gameId);
                            // The button label acts as the state. Only the exact text "求汉化" sends
                            // a request with status 1. Any other label withdraws it with status 0.
                            if ("求汉化".equals(binding.textUnCatSet.getText().toString())){
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","求汉化",gameName);
                                try {
                                    // A missing or unparsable count defaults to 0, which skips the
                                    // dialog. Any exception in this block falls back to the same
                                    // no-dialog request in the catch.
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                       CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        // A tap outside does not dismiss the dialog, so the
                                        // request is normally sent through one of its two buttons.
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                // Sets the status on the captured type "7" entry,
                                                // which was already passed to setCollectData when
                                                // the dialog opened.
                                                collectData.setStatus("1");
                                                // The fourth argument is "1" only when the user
                                                // accepts in clickSure. Every other path in this
                                                // handler sends "0".
                                                NetSendHope("7",gameId,"1","1");
                                               GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                // A request also collects the game. When getOday()
                                                // is 0, a type "1" entry with status 1 is sent for
                                                // getXsOdayData().getID(). isOperate turns true
                                                // whenever focus data exists, even if nothing is
                                                // collected.
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    // This local shadows the captured collectData. Below
                                                    // this line the name means the type "1" entry, not
                                                    // the type "7" one.
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        collectData.setStatus("1");
                                        NetSendHope("7",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception ignored){
                                    collectData.setStatus("1");
                                    NetSendHope("7",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                collectData.setStatus("0");
                                NetSendHope("7",gameId,"0","0");
                            }
                            // In the dialog path this runs right after show() returns, before
                            // either button is pressed. The status set later in clickSure or
                            // clickCancel therefore comes after this call. In the other paths it
                            // runs after any type "1" entry, so the type "7" entry is passed last.
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    binding.textCatModify.setVisibility(View.GONE);
                    binding.textCatVer.setVisibility(View.GONE);
                    binding.textCatTime.setVisibility(View.GONE);
                    binding.tvChineseUpdate.setVisibility(View.GONE);
                    binding.textUnCat.setVisibility(View.VISIBLE);
                    // getLang() is read here without the null check used above, so it must be
                    // non-null in this branch.
                    if (data.getLang().contains("中文")){
                        binding.textUnCatSet.setVisibility(View.GONE);
                    }else {
                        binding.textUnCatSet.setVisibility(View.VISIBLE);
                    }
                    binding.textUnCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("7");
                            collectData.setEntityid(gameId);
                            if ("求汉化".equals(binding.textUnCatSet.getText().toString())){
                                try {
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","1");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("7",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getLmao();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (XsFragment.this.xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        collectData.setStatus("1");
                                        NetSendHope("7",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception ignored){
                                    collectData.setStatus("1");
                                    NetSendHope("7",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求汉化", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getLmao();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                collectData.setStatus("0");
                                NetSendHope("7",gameId,"0","0");
                            }
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.textCatSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("2");
                                collectData.setEntityid(gameId);
                                // Following here also collects the game when getOday() is 0.
                                // Unfollowing sends only the type "2" call.
                                if (xsFocusDataDTO.getFocusDataDTO().getLmao()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("2",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("2",gameId,"1");
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                binding.tvGetChine.setOnClickListener(v -> {
                    copyUrlOpen();
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","获取汉化",gameName);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.tvGetEdit.setOnClickListener(v -> {
                    copyUrlOpen();
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","获取一修大师",gameName);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
                if (gameBaseData.getData().getMxinfo()!=null&&gameBaseData.getData().getMxinfo().getYixiuData()!=null){
                    binding.tvEditerUpdate.setVisibility(View.VISIBLE);
                    binding.tvEditerCheck.setVisibility(View.VISIBLE);
                    binding.tvHistoryVersion.setVisibility(View.VISIBLE);
                    binding.textRepairTimeValue.setVisibility(View.VISIBLE);
                    binding.textRepairVerValue.setVisibility(View.VISIBLE);
                    getModdetaiMsg(gameBaseData.getData().getMxinfo().getYixiuData().getId());
                    binding.textRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("3");
                                collectData.setEntityid(gameId);
                                // Here getYixiu() 0 means not following. It sends 1 and also
                                // collects the game when getOday() is 0. Any other value sends 0.
                                if (xsFocusDataDTO.getFocusDataDTO().getYixiu()==0){
                                    collectData.setStatus("1");
                                    NetSendFocus("3",gameId,"1");
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }else {
                                    collectData.setStatus("0");
                                    NetSendFocus("3",gameId,"0");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.tvEditerUpdate.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","求更新",gameName);
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                // A getQiugengxin() of 1 withdraws the update request at once
                                // (type "9", status 0), with no dialog.
                                if (xsFocusDataDTO.getFocusDataDTO().getQiugengxin()==1){
                                    NetSendUPDATE("9",gameId,"0","0");
                                    CollectData collectData = new CollectData();
                                    collectData.setType("9");
                                    collectData.setEntityid(gameId);
                                    collectData.setStatus("0");
                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                }else {
                                    try {
                                        int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                        if (nums > 0) {
                                            String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数" + nums + "次 ";
                                            CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                    "期望值加速", contentStr, "是", "否");
                                            customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                            customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                                @Override
                                                public void clickSure() {
                                                    // The boost was accepted, so the fourth argument is
                                                    // "1". The type "9" entry is stored before the type
                                                    // "1" entry.
                                                    NetSendUPDATE("9",gameId,"1","1");
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("9");
                                                    collectData.setEntityid(gameId);
                                                    collectData.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                        isOperate = true;
                                                        CollectData collectData2 = new CollectData();
                                                        collectData2.setType("1");
                                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                            collectData2.setStatus("1");
                                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void clickCancel() {
                                                    NetSendUPDATE("9",gameId,"1","0");
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("9");
                                                    collectData.setEntityid(gameId);
                                                    collectData.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                        isOperate = true;
                                                        CollectData collectData2 = new CollectData();
                                                        collectData2.setType("1");
                                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                            collectData2.setStatus("1");
                                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                        }
                                                    }
                                                }
                                            });
                                            customDoubleButtomDialog.show();
                                        } else {
                                            NetSendUPDATE("9",gameId,"1","0");
                                            CollectData collectData = new CollectData();
                                            collectData.setType("9");
                                            collectData.setEntityid(gameId);
                                            collectData.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                isOperate = true;
                                                CollectData collectData2 = new CollectData();
                                                collectData2.setType("1");
                                                collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                    NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                    collectData2.setStatus("1");
                                                    DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                                }
                                            }
                                        }
                                    }catch (Exception ignored){
                                        NetSendUPDATE("9",gameId,"1","0");
                                        CollectData collectData = new CollectData();
                                        collectData.setType("9");
                                        collectData.setEntityid(gameId);
                                        collectData.setStatus("1");
                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.tvEditerCheck.setOnClickListener(v -> {
                        // modifiedData may still be null when tapped. The click then only records
                        // the tap.
                        if (modifiedData == null || modifiedData.getData() == null) {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Opens the first modlist entry, serialised to JSON with Gson. An empty
                        // list only records the tap.
                        if (modifiedData.getData().getModlist()!=null&&modifiedData.getData().getModlist().size()>0){
                            String json = new Gson().toJson(modifiedData.getData().getModlist().get(0));
                            Intent intent = new Intent(getContext(), ModifiedItemActivity.class);
                            intent.putExtra("gameid",gameId);
                            intent.putExtra("json",json);
                            startActivity(intent);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看一修详情",gameName);
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }else {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    binding.tvHistoryVersion.setOnClickListener(v -> {
                        if (modifiedData == null || modifiedData.getData() == null) {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ModifierHistoricalVersionFragment modifierHistoricalVersionDialog = new ModifierHistoricalVersionFragment(getContext());
                        // Lists every modlist entry. The tapped one is passed on as Gson JSON
                        // together with the game id.
                        modifierHistoricalVersionDialog.setList(modifiedData.getData().getModlist());
                        modifierHistoricalVersionDialog.setClickListener(new ModifierHistoricalVersionFragment.ClickListener() {
                            @Override
                            public void clickItem(ModlistData data) {
                                String json = new Gson().toJson(data);
                                Intent intent = new Intent(getContext(),ModifiedItemActivity.class);
                                intent.putExtra("gameid",gameId);
                                intent.putExtra("json",json);
                                startActivity(intent);
                            }
                        });
                        modifierHistoricalVersionDialog.show(getActivity().getSupportFragmentManager(),"");
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看一修版本",gameName);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    binding.textRepairModify.setVisibility(View.GONE);
                    binding.textRepairVer.setVisibility(View.GONE);
                    binding.textRepairTime.setVisibility(View.GONE);
                    binding.tvEditerUpdate.setVisibility(View.GONE);
                    binding.textRepairTimeValue.setVisibility(View.GONE);
                    binding.textRepairVerValue.setVisibility(View.GONE);
                    binding.tvEditerCheck.setVisibility(View.GONE);
                    binding.tvHistoryVersion.setVisibility(View.GONE);
                    binding.textUnRepair.setVisibility(View.VISIBLE);
                    binding.textUnRepairSet.setVisibility(View.VISIBLE);
                    binding.textUnRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            CollectData collectData = new CollectData();
                            collectData.setType("8");
                            collectData.setEntityid(gameId);
                            if ("求修改器".equals(binding.textUnRepairSet.getText().toString())){
                                try {
                                    int nums = NumberParseUtil.parseInt(DataHelper.getInstance().getUserinfo().getReelnum(),0);
                                    if (nums>0){
                                        String contentStr = "是否使用加速服务,本次加速期望值*3,剩余加速次数"+nums+"次 ";
                                        CustomDoubleButtomDialog customDoubleButtomDialog = new CustomDoubleButtomDialog(getContext(),
                                                "期望值加速",contentStr,"是","否");
                                        customDoubleButtomDialog.setCanceledOnTouchOutside(false);
                                        customDoubleButtomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                                            @Override
                                            public void clickSure() {
                                                collectData.setStatus("1");
                                                NetSendHope("8",gameId,"1","1");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (XsFragment.this.xsFocusDataDTO !=null&&XsFragment.this.xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void clickCancel() {
                                                collectData.setStatus("1");
                                                NetSendHope("8",gameId,"1","0");
                                                GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                                    if (statu ==1){

                                                    }
                                                }
                                                if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                                    isOperate = true;
                                                    CollectData collectData = new CollectData();
                                                    collectData.setType("1");
                                                    collectData.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                                    if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                        NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                        collectData.setStatus("1");
                                                        DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                                                    }
                                                }
                                            }
                                        });
                                        customDoubleButtomDialog.show();
                                    }else {
                                        collectData.setStatus("1");
                                        NetSendHope("8",gameId,"1","0");
                                        GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                            if (statu ==1){

                                            }
                                        }
                                        if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                            isOperate = true;
                                            CollectData collectData2 = new CollectData();
                                            collectData2.setType("1");
                                            collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                            if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                                NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                                collectData2.setStatus("1");
                                                DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    collectData.setStatus("1");
                                    NetSendHope("8",gameId,"1","0");
                                    GlobalStatistics.SendStatisticsInfo(11,"游戏","求修改器", gameId, "0", 0);
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        int statu = xsFocusDataDTO.getFocusDataDTO().getYixiu();
                                        if (statu ==1){

                                        }
                                    }
                                    if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                        isOperate = true;
                                        CollectData collectData2 = new CollectData();
                                        collectData2.setType("1");
                                        collectData2.setEntityid(gameBaseData.getData().getXsOdayData().getID());
                                        if (xsFocusDataDTO.getFocusDataDTO().getOday()==0){
                                            NetSendCollect(gameBaseData.getData().getXsOdayData().getID(),"1");
                                            collectData2.setStatus("1");
                                            DataHelper.getInstance().getUserinfo().setCollectData(collectData2);
                                        }
                                    }
                                }
                            }else {
                                collectData.setStatus("0");
                                NetSendHope("8",gameId,"0","0");
                            }
                            DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.textRepairSet.setOnClickListener(v -> {
                        if (DataHelper.getInstance().getUserinfo().getToken()!=null&& !DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                            if (xsFocusDataDTO !=null&&xsFocusDataDTO.getFocusDataDTO()!=null){
                                CollectData collectData = new CollectData();
                                collectData.setType("3");
                                collectData.setEntityid(gameId);
                                // Same type "3" toggle without the collect step: 1 sends 0, and
                                // anything else sends 1.
                                if (xsFocusDataDTO.getFocusDataDTO().getYixiu()==1){
                                    collectData.setStatus("0");
                                    NetSendFocus("3",gameId,"0");
                                }else {
                                    collectData.setStatus("1");
                                    NetSendFocus("3",gameId,"1");
                                }
                                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                            }
                        }else {
                            getProtocolLogin();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // This runs after the lmao block, so its visibility decision is final. The
                    // request button hides when lmao data exists or the language includes "中文".
                    if (gameBaseData.getData().getMxinfo() != null && gameBaseData.getData().getMxinfo().getLmaoData() !=null){
                        binding.textUnCatSet.setVisibility(View.GONE);
                    }else {
                        // Same rule: getLang() must be non-null here.
                        if (data.getLang().contains("中文")) {
                            binding.textUnCatSet.setVisibility(View.GONE);
                        } else {
                            binding.textUnCatSet.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // setFlags replaces the whole flag set rather than adding to it, so underline is
                // the only flag left on this paint.
                binding.tvHistoryVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // The price area shows when odayptprice passes isValidObject. Each platform row
                // then shows or hides on its own.
                if (gameBaseData != null && gameBaseData.getData()!=null&& ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice())) {
                    binding.layoutGame.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getSteamPrice())) {
                        binding.layoutSteamSd.setVisibility(View.VISIBLE);
                        binding.layoutSteamCur.setVisibility(View.VISIBLE);
                        binding.textSteam.setVisibility(View.VISIBLE);
                        binding.viewSteam.setVisibility(View.VISIBLE);
                        // Current and lowest price each get a "¥" prefix. Epic, Switch and Xbox
                        // repeat the pattern, and the hide helpers clear any platform that is
                        // absent.
                        binding.textSteamCur.setText("¥" + gameBaseData.getData().getOdayptprice().getSteamPrice().getLocalPrice());
                        binding.textSteamSd.setText("¥" + gameBaseData.getData().getOdayptprice().getSteamPrice().getLowPrice());
                    }else {
                        hideSteamPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getEpicPrice())) {
                        binding.layoutEpicSd.setVisibility(View.VISIBLE);
                        binding.layoutEpicCur.setVisibility(View.VISIBLE);
                        binding.textEpic.setVisibility(View.VISIBLE);
                        binding.viewEpic.setVisibility(View.VISIBLE);
                        binding.textEpicCur.setText("¥" + gameBaseData.getData().getOdayptprice().getEpicPrice().getLocalPrice());
                        binding.textEpicSd.setText("¥" + gameBaseData.getData().getOdayptprice().getEpicPrice().getLowPrice());
                    }else {
                        hideEpicPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getSwitchPrice())) {
                        binding.layoutSwitchSd.setVisibility(View.VISIBLE);
                        binding.layoutSwitchCur.setVisibility(View.VISIBLE);
                        binding.textSwitch.setVisibility(View.VISIBLE);
                        binding.viewSwitch.setVisibility(View.VISIBLE);
                        binding.textSwitchCur.setText("¥" + gameBaseData.getData().getOdayptprice().getSwitchPrice().getLocalPrice());
                        binding.textSwtichSd.setText("¥" + gameBaseData.getData().getOdayptprice().getSwitchPrice().getLowPrice());
                    }else {
                        hideSwitchPrice();
                    }

                    if (ObjectUtils.isValidObject(gameBaseData.getData().getOdayptprice().getXboxPrice())) {

                        binding.layoutXboxSd.setVisibility(View.VISIBLE);
                        binding.layoutXboxCur.setVisibility(View.VISIBLE);
                        binding.textXbox.setVisibility(View.VISIBLE);
                        binding.viewXbox.setVisibility(View.VISIBLE);
                        binding.textXboxCur.setText("¥" + gameBaseData.getData().getOdayptprice().getXboxPrice().getLocalPrice());
                        binding.textXboxSd.setText("¥" + gameBaseData.getData().getOdayptprice().getXboxPrice().getLowPrice());
                    }else {
                        hideXBoxPrice();
                    }
                    if (ObjectUtils.isValidObject(gameBaseData.getData().getCoinbuy())){
                        binding.textPointStore.setVisibility(View.VISIBLE);
                        binding.layoutPointStoreCur.setVisibility(View.VISIBLE);
                        binding.viewPointStore.setVisibility(View.VISIBLE);
                        // The "" + turns the number into text. Passing an int to TextView.setText
                        // looks it up as a string resource id instead.
                        binding.tvPointStoreScore.setText(""+gameBaseData.getData().getCoinbuy().getCoins());
                        binding.tvPointStoreBuy.setOnClickListener(v -> {
                            // Here a missing user info counts as signed out before the token is
                            // read.
                            if (DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                Bundle bundle = new Bundle();
                                ExchangeCommodityData exchangeCommodityData = new ExchangeCommodityData();
                                // ""+ turns the numeric id into the String that setId takes here.
                                exchangeCommodityData.setId(gameBaseData.getData().getCoinbuy().getId()+"");
                                exchangeCommodityData.setTitle(gameBaseData.getData().getCoinbuy().getCname());
                                exchangeCommodityData.setTotal(gameBaseData.getData().getCoinbuy().getTnum());
                                exchangeCommodityData.setPrize(gameBaseData.getData().getCoinbuy().getCoins());
                                exchangeCommodityData.setGourl(gameBaseData.getData().getCoinbuy().getUrl());
                                exchangeCommodityData.setDimg(gameBaseData.getData().getCoinbuy().getCpic());
                                exchangeCommodityData.setCimg(gameBaseData.getData().getCoinbuy().getCimg());
                                exchangeCommodityData.setContent(gameBaseData.getData().getCoinbuy().getContent());
                                exchangeCommodityData.setSales(gameBaseData.getData().getCoinbuy().getUnum());
                                exchangeCommodityData.setCid(gameBaseData.getData().getCoinbuy().getCid());
                                // The whole item goes in as a Serializable. Coins and id are also
                                // passed as separate extras.
                                bundle.putSerializable("data", exchangeCommodityData);
                                bundle.putInt("coins", exchangeCommodityData.getPrize());
                                bundle.putString("id", exchangeCommodityData.getId());
                                Intent intent = new Intent(getContext(), AppMallDetailActivity.class);
                                intent.putExtras(bundle);
                                // Request code 100 marks the mall launch. Tool pages use 101, and
                                // the score and data screens use 1.
                                startActivityForResult(intent,100);
                            } else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }else {
                        hideScoreExchange();
                    }
                } else {
                    // Without a valid price object, every platform row and the points-store row
                    // are hidden.
                    binding.layoutGame.setVisibility(View.GONE);
                    binding.layoutPrice.setVisibility(View.GONE);
                    hideSteamPrice();
                    hideEpicPrice();
                    hideSwitchPrice();
                    hideXBoxPrice();
                    hideScoreExchange();
                }
                // This runs after the price block, so it can show the price area again even when
                // odayptprice was not valid.
                if (ObjectUtils.isValidObject(gameBaseData.getData().getFhyx())) {
                    binding.layoutGame.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    binding.layoutFhscSd.setVisibility(View.VISIBLE);
                    binding.layoutFhscCur.setVisibility(View.VISIBLE);
                    binding.textFhsc.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the divider but keeps its space, while the other branch uses
                    // GONE.
                    binding.viewFhsc.setVisibility(View.INVISIBLE);
                    binding.tvFhscPrice.setText("¥"+gameBaseData.getData().getFhyx().getPrice());
                    // A null or empty price shows "暂无价格" in the second field. tvFhscPrice above
                    // still gets the "¥" prefix.
                    if (gameBaseData.getData().getFhyx().getPrice() == null || gameBaseData.getData().getFhyx().getPrice().isEmpty()) {
                        binding.textFhscSd.setText("暂无价格");
                    } else {
                        binding.textFhscSd.setText("¥" + gameBaseData.getData().getFhyx().getPrice());
                    }
                    commodityIdInt = gameBaseData.getData().getFhyx().getCommodityid();
                    // When isUnderExamination returns true, the buy button is hidden and no
                    // listener is set.
                    if (DataHelper.getInstance().isUnderExamination(getContext())){
                        binding.tvFhscBuy.setVisibility(View.GONE);
                    }else {
                        binding.tvFhscBuy.setVisibility(View.VISIBLE);
                        binding.tvFhscBuy.setOnClickListener(v -> {
                            if (DataHelper.getInstance().getUserinfo().getToken()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                // getFhyx() is read again at click time, so it is null-checked
                                // again here.
                                if (gameBaseData.getData().getFhyx()!=null){
                                    getFhscMsg(gameBaseData.getData().getFhyx().getGameid());
                                }
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("buy_game",gameName);
                            }else {
                                getProtocolLogin();
                            }
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }else {
                    // This uses a plain null check, not isValidObject. A non-null price object
                    // that failed the check above still leaves the price area visible.
                    if (gameBaseData !=null&&gameBaseData.getData()!=null&& gameBaseData.getData().getOdayptprice()!=null){
                        binding.layoutGame.setVisibility(View.VISIBLE);
                        binding.layoutPrice.setVisibility(View.VISIBLE);
                    }else {
                        binding.layoutGame.setVisibility(View.GONE);
                        binding.layoutPrice.setVisibility(View.GONE);
                    }
                    binding.layoutFhscSd.setVisibility(View.GONE);
                    binding.layoutFhscCur.setVisibility(View.GONE);
                    binding.textFhsc.setVisibility(View.GONE);
                    binding.viewFhsc.setVisibility(View.GONE);
                }
                // getSaledateList() is read here without the null check used above, so it must be
                // non-null at this point. An empty list just adds no icons. Each entry's getPt()
                // must also be non-null for toLowerCase.
                for(int i=0;i< data.getSaledateList().size();i++){
                    for(int j=0;j<DataHelper.getInstance().getPtnames().length;j++){
                        String pt = data.getSaledateList().get(i).getPt();
                        // getPtnames() and getPtimgsW() are used as parallel arrays: the icon at
                        // index j belongs to the name at index j. Names compare
                        // case-insensitively, so "PC" and "pc" match.
                        if (DataHelper.getInstance().getPtnames()[j].toLowerCase().equals(pt.toLowerCase())){
                            //去重
                            if (!isfind(DataHelper.getInstance().getPtimgsW()[j])){
                                // vImgs is a field and is not cleared in this method, so a second
                                // call keeps the icons from the first. The isfind check guards
                                // against adding the same icon twice.
                                vImgs.add(DataHelper.getInstance().getPtimgsW()[j]);
                            }
                        }
                    }
                }
                ArrayList<String> sellLst = new ArrayList<>();
                // getPtIconList() must be non-null. Its entries are copied in order into a fresh
                // list for platAdapter.
                for(int i=0;i<data.getPtIconList().size();i++){
                    sellLst.add(data.getPtIconList().get(i) );
                }
                HorizontalScrollViewAdapter_xs_img_pt mAdapter = new HorizontalScrollViewAdapter_xs_img_pt(getContext(),vImgs);
                binding.ptHorizontalScrollView.initDatas(mAdapter);

                // Each scroll view gets its own adapter instance, both built over vImgs.
                HorizontalScrollViewAdapter_xs_img_pt mAdapter2 = new HorizontalScrollViewAdapter_xs_img_pt(getContext(),vImgs);
                binding.ptScrollView.initDatas(mAdapter2);

                // platAdapter is used without a null check, so it must exist before this method
                // runs.
                platAdapter.setList(sellLst);
                platAdapter.notifyDataSetChanged();

                binding.clAddTag.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(),TagsAddActivity.class));
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Tag data comes first. After that, each init call runs before the matching load
                // of page 1.
                initTagData(data.getNewsTag());
                //初始化板块数据
                loadimgdata();
                initImageAdapter();
                loadData(1);

                initAdAdapter();
                loadAdData(1);

                binding.textCommentsAll.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("json",gameId);
                        intent.setClass(getContext(), AppXsCommentsActivity.class);
                        startActivity(intent);
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details","查看全部");
                    }
                });
            }
        }
    }
}
