/*
 * Shows a single topic page for the topic id passed in the launching intent. The page has a header
 * and two tabbed post lists ("hot" and "newest") in a ViewPager. Every request goes through a
 * NetThread bound to myHandler, and each request tag (1000 topic info, 102 collect toggle, 58
 * report) matches a case in handleMessage that sends the reply JSON to its parser. initTopMsg runs
 * only after a successful topic reply; it fills the header and attaches the post, share and
 * collect listeners, so those buttons do nothing until the first reply is parsed. Actions that
 * need login go through getProtocolLogin, which first asks for protocol consent when it has not
 * been given.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.HotAndNewestPagerAdapter;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.topic.TopicBaseData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityTopicinnerBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.LocalHistorySaveUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.TabLayoutUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicInnerActivity extends AppCompatActivity {
    /**
     * Intent extra key for the topic id; onCreate reads it with getStringExtra, so callers must
     * put a String, and a missing extra leaves id null.
     */
    private static final String ARG_ID="arg_id";

    /**
     * Topic id sent with every request here (topic info, collect, report) and also used for the
     * share link and the history entry.
     */
    private String id;
    /**
     * Copied from the title in initTopMsg and read only when a collect succeeds, where it is
     * attached to the analytics event, so it stays null until the first topic reply is parsed.
     */
    private String topicName;
    /**
     * Report popup currently on screen, if any; openReportWindow checks it so a second popup is
     * not stacked, and each option handler dismisses it before acting.
     */
    private PopupWindow popupWindow_report;

    private ActivityTopicinnerBinding binding;

    /**
     * Built with the topic id so both tab pages load that topic's posts; pull-to-refresh and
     * result code 201 call refresh on it, and result code 101 passes an action string to update.
     */
    private HotAndNewestPagerAdapter pagerAdapter;
    private TabLayoutUtil tabUtil;

    /**
     * Local copy of the follow state. initTopMsg sets it from the server, and it changes otherwise
     * only on a 200 collect reply; it decides whether the collect buttons send "0" (remove) or "1"
     * (add).
     */
    private boolean isCollect=false;

    /**
     * Request code passed to requestPermissions when verifyStoragePermissions asks for storage
     * access.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launching intent to the push analytics tracker before the activity is set up;
        // onNewIntent does the same for later intents.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // Read before initView because the pager adapter and every request need the id.
        id=getIntent().getStringExtra(ARG_ID);

        // View binding is inflated and set first, because initView and every later handler reach
        // views only through binding.
        binding=ActivityTopicinnerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView runs before the request so the pager, tabs and refresh header already exist
        // when the topic reply comes back to fill the header.
        initView();
        getTopicBaseMsg();

        //游戏打卡话题的统计
        if ("792".equals(id)){
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","游戏打卡话题");
        }
    }

    private void initView(){
        binding.left.setOnClickListener(v->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Two blank tabs are added, then setupWithViewPager fills the tab strip from the adapter's
        // page titles (the hot and newest strings).
        binding.tab.addTab(binding.tab.newTab());
        binding.tab.addTab(binding.tab.newTab());
        pagerAdapter = new HotAndNewestPagerAdapter(getSupportFragmentManager(),id,
                getString(R.string.hot),getString(R.string.newest));
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tab.setupWithViewPager(binding.viewpager);

        // Wraps the tab layout to restyle the selected tab; each selection reports the tab text to
        // analytics with a topic prefix, e.g. picking the hot tab sends "话题" followed by that
        // tab's text.
        tabUtil=TabLayoutUtil.build(binding.tab);
        tabUtil.setTextSizes(16,14);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String text) {
                String side = "话题" + text;
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics", side);
            }
        });

        // Pull-to-refresh fetches the header again and reloads both lists; the spinner is stopped
        // by finishRefresh in handler case 1000, not here.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTopicBaseMsg();

                if (pagerAdapter!=null){
                    pagerAdapter.refresh();
                }
            }
        });
    }

    private void getTopicBaseMsg(){
        // Guests get an empty token, but the topic info request is still sent, so the page can be
        // viewed without logging in.
        String token = DataHelper.getInstance().getUserinfo()!=null ?
                DataHelper.getInstance().getUserinfo().getToken():"";
        // Tag 1000 is the value handleMessage switches on to send this reply to parseJson.
        NetThread thread = new NetThread(myHandler);
        thread.getTopicBaseMsg(1000,id,token);
        thread.start();
    }

    private void parseJson(String jsonData){
        // Only a non-empty reply whose code (as read by GsonCodeUtil) is 200 and whose data is
        // present reaches initTopMsg; any other reply leaves the header as it was, so a failed
        // refresh keeps the earlier content.
        if (jsonData != null && !"".equals(jsonData)){
            if (GsonCodeUtil.getInstance().parseCode(jsonData) == 200){
                Gson gson = new Gson();
                TopicBaseData topicData = gson.fromJson(jsonData, TopicBaseData.class);
                if (topicData != null && topicData.getData() != null){
                    initTopMsg(topicData);
                }
            }
        }
    }

    private void initTopMsg(TopicBaseData topicData){
        // The history entry is written before the finishing check, so it is recorded even when the
        // page is already closing.
        LocalHistorySaveUtil.getInstance().saveHistory(this,id,topicData.getData().getTitle(),"3","话题","");

        // Stops here if the activity is going away, because everything below touches views or
        // registers listeners.
        if (isFinishing() || isDestroyed()) return;

        // Both title views are set below whichever variant is shown, so a refresh that adds or
        // drops the background image only needs these visibility switches.
        if (topicData.getData().getBgimg() != null && !"".equals(topicData.getData().getBgimg()) ){//如果有背景图，则显示活动样式
            SetPicParams(topicData.getData().getBgimg(),binding.ivBg);
            binding.plIvbg.setVisibility(View.VISIBLE);
            binding.clNormal.setVisibility(View.GONE);
            binding.clActivity.setVisibility(View.VISIBLE);
        }else {
            binding.plIvbg.setVisibility(View.GONE);
            binding.clNormal.setVisibility(View.VISIBLE);
            binding.clActivity.setVisibility(View.GONE);
        }

        binding.tvTitleActivity.setText(topicData.getData().getTitle());
        binding.tvTitleNormal.setText(topicData.getData().getTitle());
        topicName = topicData.getData().getTitle();

        // Posting needs a non-empty token; without one, the login path runs instead. The post
        // screen receives the topic id and title so the new post is tied to this topic.
        binding.textSend.setOnClickListener(v->{
            String token = DataHelper.getInstance().getUserinfo().getToken();
            if (token!=null && !token.isEmpty()){
                Intent newsIntent = new Intent();
                newsIntent.setClass(this, SendMsgNewActivity.class);
                newsIntent.putExtra("topicId",""+id);
                newsIntent.putExtra("topicName",topicData.getData().getTitle());
                startActivityForResult(newsIntent, 100);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","点击发布");
                //游戏打卡话题的统计
                if ("792".equals(id)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_record","话题里发帖");
                }
            }else {
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //根据urltype判断活动按钮是否要显示
        if (topicData.getData().getUrltype() == 0){
            binding.clActivityTitle.setVisibility(View.GONE);
        }else {
            binding.clActivityTitle.setVisibility(View.VISIBLE);
        }

        binding.tvContent.setText(topicData.getData().getBrief());
        //添加游戏角标
        if (topicData.getData().getOdayInfo()!=null){
            binding.tvGameName.setText(topicData.getData().getOdayInfo().getName());
            binding.clGameLabel.setVisibility(View.VISIBLE);
        }else {
            binding.clGameLabel.setVisibility(View.GONE);
        }

        // Each topic reply, including one from a refresh, overwrites the local collect state with
        // the server's value.
        isCollect = topicData.getData().isIsfollow();
        if (topicData.getData().isIsfollow()){
            binding.tvCollectNormal.setText("已收藏");
            binding.tvCollectActivity.setText("已收藏");
        }else {
            binding.tvCollectNormal.setText("收藏");
            binding.tvCollectActivity.setText("收藏");
        }

        // Sharing requires protocol consent first. Without it a consent popup opens, and ShareMsg
        // runs only when the chosen position is not 0; choosing position 0 closes it without
        // sharing. Consenting also saves the flag and runs the app's third-party setup.
        binding.imageOk.setOnClickListener(v->{
            if (!DataHelper.getInstance().getProtocol()){
                Private_popWindow.OnItemClickListener onItemClickListener = pos ->{
                    if (pos != 0){
                        DataHelper.getInstance().saveProtocol(true);
                        App appData = ApplicationUtil.getUILApplication(this);
                        if (appData != null) {
                            appData.initThird();//初始化第三方
                        }
                        ShareMsg(topicData,v);
                    }
                };
                Private_popWindow popWindow = new Private_popWindow(onItemClickListener,this);
                View rootview = findViewById(android.R.id.content);
                rootview.postDelayed(() -> popWindow.showAsDropDown(rootview),30);
            }else {
                ShareMsg(topicData,v);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The normal and activity layouts each have a collect button with the same logic; neither
        // changes isCollect or the labels here, because that waits for the 102 reply.
        binding.tvCollectNormal.setOnClickListener(v->{
            if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                if (isCollect){
                    NetSendCollect(id,"0");//收藏态，点击了取消收藏
                }else{
                    NetSendCollect(id,"1");//非收藏态，点击了收藏
                }
            }else{
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvCollectActivity.setOnClickListener(v ->{
            if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                if (isCollect){
                    NetSendCollect(id,"0");//收藏态，点击了取消收藏
                }else{
                    NetSendCollect(id,"1");//非收藏态，点击了收藏
                }
            }else{
                getProtocolLogin();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Chooses the target screen by urltype: 1 and 4 open AppContentActivity with type "2" and
        // "1" and request code 101, so their results reach onActivityResult; 2 opens
        // AppXsActivity; 3 opens the web page screen. Each of these four sends the same statistics
        // event, and any other value does nothing.
        binding.tvActivityDetail.setOnClickListener(v->{
            if (topicData.getData().getUrltype()== 0){

            }else if (topicData.getData().getUrltype() == 1){
                Intent intent1 = new Intent();
                intent1.putExtra("json",topicData.getData().getUrl());
                intent1.putExtra("type","2");
                intent1.setClass(TopicInnerActivity.this, AppContentActivity.class);
                startActivityForResult(intent1,101);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "话题",
                        topicData.getData().getTitle(), topicData.getData().getUrl(), "1", 0);
            }else if (topicData.getData().getUrltype() == 2){
                Intent intent2 = new Intent();
                intent2.putExtra("json",topicData.getData().getUrl());
                intent2.setClass(TopicInnerActivity.this, AppXsActivity.class);
                intent2.putExtra("isorigin",0);
                intent2.putExtra("statisticsaction",2);
                intent2.putExtra("statisticsad","0");
                intent2.putExtra("statisticschannel","游戏");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "话题",
                        topicData.getData().getTitle(), topicData.getData().getUrl(), "1", 0);
            }else if (topicData.getData().getUrltype() == 3){// html
                Intent intent3 = new Intent();
                intent3.putExtra("title","");
                intent3.putExtra("redirecturl",topicData.getData().getUrl());
                intent3.putExtra("isredirect",3);
                intent3.setClass(TopicInnerActivity.this, NewHtmlWebActivity.class);
                startActivity(intent3);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "话题",
                        topicData.getData().getTitle(), topicData.getData().getUrl(), "1", 0);
            }else if (topicData.getData().getUrltype() == 4){
                Intent intent1 = new Intent();
                intent1.putExtra("json",topicData.getData().getUrl());
                intent1.putExtra("type","1");
                intent1.setClass(TopicInnerActivity.this, AppContentActivity.class);
                startActivityForResult(intent1,101);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GlobalStatistics.SendStatisticsInfo(2, "话题",
                        topicData.getData().getTitle(), topicData.getData().getUrl(), "1", 0);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //分享
    private void ShareMsg(TopicBaseData topicData, View view){
        //分享方式
        ShareDialog shareDialog = new ShareDialog(this, R.style.BottomSheetEdit);
        // The dialog gets the collect state as it is when opened; a later toggle does not update
        // an open dialog.
        shareDialog.setCollect(isCollect);//是否收藏

        String url = UtilURL.getTopicShareUrl(id);
        // With a background image, that image is shared and image type is 0; without one, the
        // image is empty and type is 1. Title, description and link are the same in both cases.
        if (topicData.getData().getBgimg() != null && !"".equals(topicData.getData().getBgimg())){
            shareDialog.setShareMsg(topicData.getData().getTitle(),"看看大家在讨论什么",
                    topicData.getData().getBgimg(),url, "","");
            shareDialog.setImgType(0);
        }else {
            shareDialog.setShareMsg(topicData.getData().getTitle(),"看看大家在讨论什么",
                    "",url, "","");
            shareDialog.setImgType(1);
        }

        shareDialog.setStatistics(7, "首页", "话题", id, "0", 0);

        shareDialog.setClickListener(new ShareDialog.ClickListener() {
            @Override
            public void clickCollect() {
                // Uses the same toggle rule as the header buttons, and the dialog closes whether
                // or not the user is logged in.
                if (DataHelper.getInstance().getUserinfo().getToken() != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    // 收藏状态在请求返回后更新
                    if (isCollect){
                        NetSendCollect(id,"0");//收藏态，点击了取消收藏
                    }else{
                        NetSendCollect(id,"1");//非收藏态，点击了收藏
                    }
                }else{
                    getProtocolLogin();
                }
                if (shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickReport() {
                // The share button passed in as view is used as the anchor when the report popup
                // opens.
                if (DataHelper.getInstance().getUserinfo().getToken()  != null && !"".equals(DataHelper.getInstance().getUserinfo().getToken())){
                    openReportWindow(view,"");
                }else {
                    getProtocolLogin();
                }

                if (shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickDelete(int types) {

            }

            @Override
            public void clickPic() {//截屏
                // The screenshot is taken only if storage permission is already granted. Otherwise
                // the permission dialog opens, nothing is captured and the share dialog stays
                // open, so the user must tap again after granting.
                if (verifyStoragePermissions(TopicInnerActivity.this)){
                    if (ScreenShotUtils.shotScreen(TopicInnerActivity.this)){
                        GlobalToast.showToast("截屏成功");
                    }else {
                        GlobalToast.showToast("截屏出错了");
                    }

                    if (shareDialog != null){
                        shareDialog.dismiss();
                    }
                }
            }

            @Override
            public void clickCopyUrl() {
                // Copies the same link that the share dialog uses.
                String text = UtilURL.getTopicShareUrl(id);

                ClipboardManager clip = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                clip.setText(text);
                Toast.makeText(getApplicationContext(),"复制成功", Toast.LENGTH_SHORT).show();

                if (shareDialog != null){
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickEdit() {
            }

            @Override
            public void clickSaveImg() {

            }

            @Override
            public void clickShareType(int type) {

            }

            @Override
            public void clickShareFriend() {
            }

            @Override
            public void shareResult() {
            }
        });

        // The share content is prepared before the dialog is shown.
        shareDialog.shareMsg();
        shareDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    /**
     * 根据地址加载图片
     * @param url
     * @param imageView
     */
    private void SetPicParams(String url, ImageView imageView) {
        // Loading and failure both show the same image; DiskCacheStrategy.NONE stores nothing on
        // disk, so the background is downloaded again on each load unless Glide's memory cache
        // still holds it.
        int errorImg = R.mipmap.ic_error;
        int loadingImg = R.mipmap.ic_error;

        RequestOptions options = new RequestOptions()
                .placeholder(loadingImg)
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(errorImg);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Tag 102 sends the reply to RetSendCollectComment; ctrl "1" adds and "0" removes, matching
     * the comments at the call sites.
     */
    private void NetSendCollect(String collectme_id,String ctrl){
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(102,DataHelper.getInstance().getUserinfo().getToken(),"5",collectme_id,ctrl,"");
        thread.start();
    }

    /**
     * Flips the state it currently holds rather than checking which ctrl was sent. For example,
     * with isCollect false the button sends "1"; a 200 reply sets isCollect true, logs analytics
     * and shows "已收藏". A non-200 reply shows the server's msg and leaves the state as it was.
     * Parse failures are only printed, with no toast.
     */
    private void RetSendCollectComment(String jsonData){
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int code = jsonObject.getInt("code");
            String msg = "";
            if (code == 200){
                msg = jsonObject.getString("data");
                if (isCollect){
                    isCollect = false;
                    binding.tvCollectNormal.setText("收藏");
                    binding.tvCollectActivity.setText("收藏");
                }else {
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("topics","收藏的话题",topicName);
                    isCollect = true;
                    binding.tvCollectNormal.setText("已收藏");
                    binding.tvCollectActivity.setText("已收藏");
                }
            }else {
                msg = jsonObject.getString("msg");
            }
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 101/101 result carries an "action" extra that is forwarded to the pager adapter; a
        // missing or empty action is ignored.
        if (requestCode == 101 && resultCode == 101){
            String status = "";
            if (data!=null){
                status=data.getExtras().getString("action");
            }
            if (status!=null && !"".equals(status)){
                if (pagerAdapter!=null){
                    pagerAdapter.update(status);
                }
            }
        }

        // A 101/201 result reloads the header and both lists, the same as pull-to-refresh.
        if (requestCode == 101 && resultCode == 201){//刷新话题信息和列表
            getTopicBaseMsg();
            if (pagerAdapter!=null){
                pagerAdapter.refresh();
            }
        }
    }

    /**
     * Created with no looper while the activity is being built, so it runs on the main thread and
     * may touch views. Every reply is dropped once the activity is finishing or destroyed, so late
     * network results never reach torn-down views.
     */
    Handler myHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            if(!isFinishing() && !isDestroyed()){
                String jsonData;
                switch (msg.what){
                    case 0:
                        jsonData = msg.getData().getString("json");

                        break;
                    case 102:
                        jsonData = msg.getData().getString("json");
                        RetSendCollectComment(jsonData);
                        break;
                    case 1000:
                        // The refresh spinner stops before parsing, so it ends even when the reply
                        // is empty or fails.
                        if (binding.refreshLayout != null){
                            binding.refreshLayout.finishRefresh();
                        }
                        jsonData = msg.getData().getString("json");
                        parseJson(jsonData);
                        break;
                    case 58:
                        jsonData = msg.getData().getString("json");
                        parseReportJson(jsonData);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Uses the same consent gate as sharing, but consenting leads to the login screen; choosing
     * position 0 leaves the user on this page.
     */
    private void getProtocolLogin(){
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener onItemClickListener = pos ->{
                if (pos != 0){
                    DataHelper.getInstance().saveProtocol(true);
                    App appData = ApplicationUtil.getUILApplication(this);
                    if (appData != null) {
                        appData.initThird();//初始化第三方
                    }
                    startActivity(new Intent(this, AppLoginActivity.class));
                }
            };
            Private_popWindow popWindow = new Private_popWindow(onItemClickListener,this);
            View rootview = findViewById(android.R.id.content);
            rootview.postDelayed(() -> popWindow.showAsDropDown(rootview),30);
        }else {
            startActivity(new Intent(this, AppLoginActivity.class));
        }
    }

    //显示举报弹框
    public void openReportWindow(View parent, String comment_id){
        // Returns early while a report popup is already open, so repeated taps cannot stack
        // popups.
        if (popupWindow_report!=null && popupWindow_report.isShowing()){
            return;
        }
        //获取举报弹框布局的视图
        View pview = LayoutInflater.from(this).inflate(R.layout.popupwindow_innear_report, null,false);
        // 创建PopupWindow实例，宽度铺满，高度自适应
        popupWindow_report = new PopupWindow(pview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set along with outside-touchable so a tap outside the popup
        // dismisses it.
        popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
        // 设置popWindow弹出窗体可获取焦点
        popupWindow_report.setFocusable(true);
        popupWindow_report.setOutsideTouchable(true);            //点击外部消失
        popupWindow_report.setAnimationStyle(R.style.PopupWindow);  // 设置动画
        // 全面屏navigationBar高度获取 navigation_bar_height
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        popupWindow_report.showAtLocation(parent, Gravity.BOTTOM, 0, height);

        // Dismissal by any route (an option, cancel or an outside tap) restores full window alpha,
        // undoing the 0.5 dimming applied just below.
        popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }

        });
        setOnReportPopupViewClick(pview);
        setBackgroundAlpha(0.5f);

    }

    /**
     * 设置屏幕的背景透明度
     *  alpha: [0.0,1.0]
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window; the popup dims it to 0.5 when shown and
        // restores it to 1 when dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    //举报弹框点击设置
    private void setOnReportPopupViewClick(View pview){
        // The five reasons map in layout order to the codes "1" to "5"; each one closes the popup
        // and then sends the report, while cancel only closes it.
        TextView tv_pick_yxzp = (TextView)pview.findViewById(R.id.tv_pick_yxzp);
        TextView tv_pick_sqyh = (TextView)pview.findViewById(R.id.tv_pick_sqyh);
        TextView tv_pick_srmm = (TextView)pview.findViewById(R.id.tv_pick_srmm);
        TextView tv_pick_dygj = (TextView)pview.findViewById(R.id.tv_pick_dygj);
        TextView tv_pick_other = (TextView)pview.findViewById(R.id.tv_pick_other);
        TextView tv_cancel = (TextView)pview.findViewById(R.id.tv_cancel2);
        tv_pick_yxzp.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            setReport("1");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_sqyh.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            setReport("2");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_srmm.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            setReport("3");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_dygj.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            setReport("4");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_other.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            setReport("5");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener( v ->{
            if (popupWindow_report != null){
                popupWindow_report.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Permission list handed to requestPermissions when the user taps "继续" in the explanation
     * dialog.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    //检查存储权限
    public boolean verifyStoragePermissions(Activity activity) {
        try {
            // Returns false when the permission is missing, after showing a dialog whose positive
            // button starts the system request. It returns true when the permission is granted,
            // and also when an exception is caught, because the catch falls through to the final
            // return.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                builder.setMessage("需要开启储存权限，以上传或保存图片");
                builder.setTitle("申请授权");
                builder.setPositiveButton("继续",(dialog, which) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton("关闭",(dialog, which) -> {
                    dialog.dismiss();
                    ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.create().show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    //执行举报
    private void setReport(String reason){
        // Tag 58 sends the reply to parseReportJson; the report carries the chosen reason code and
        // this topic's id.
        NetThread thread = new NetThread(myHandler);
        thread.SetReport(58,DataHelper.getInstance().getUserinfo().getToken(),"3",reason,id,"");
        thread.start();
    }

    private void parseReportJson(String jsonData){
        // A null or empty reply does nothing. Otherwise the toast shows the data field on code 200
        // and the msg field on any other code.
        if ( jsonData != null && !"".equals(jsonData) ){
            Gson gson = new Gson();
            ResultData data = gson.fromJson(jsonData,ResultData.class);
            if (data!=null){
                if (data.getCode() == 200){
                    String showMsg = data.getData();
                    GlobalToast.showToastShort(showMsg);
                }else {
                    String showMsg = data.getMsg();
                    GlobalToast.showToastShort(showMsg);
                }
            }
        }
    }
}
