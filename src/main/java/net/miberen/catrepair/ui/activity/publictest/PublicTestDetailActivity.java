/*
 * Shows one public-test campaign chosen by the "id" intent extra: its header, prize details, time
 * window, winner list and review posts, plus one action button whose label and click target depend
 * on the time window, login state, the "apply" flag and the "isprize" flag. Data comes from
 * NetThread workers started in loadData, getBaseData, NetSendFocus, NetSendDing and sendApplyFor;
 * each worker reports back to myHandler, with Message.what equal to the code passed to its setter,
 * and the handler hands the JSON to the matching parser. The two first requests can finish in
 * either order; the detail response drives initData, and the base response only stores bzqNum,
 * which the apply dialog reads when it is opened. Results from the plan, login and mall screens
 * reload both requests. A second flow builds a share card with a QR code and saves a snapshot of
 * svAll, asking for storage access first.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.InterestlistAdapter;
import net.miberen.catrepair.adapter.publictest.PublicTestNameListAdapter;
import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.exchange.ExchangeCommodityData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.gson.GsonTypeAdapterFactory;
import net.miberen.catrepair.data.publictest.PublicTestDetailData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPublictestDetailBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.dialog.PublicTestApplyDialogFragment;
import net.miberen.catrepair.ui.dialog.signdialog.SignRuleDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.ScreenShotUtils;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.Private_popWindow;
import net.miberen.catrepair.view.ShareDialog;
import net.miberen.catrepair.view.ShareImgContentDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UI state lives in the fields below and is changed only on the main thread, through myHandler
 * callbacks, click listeners and lifecycle methods; the NetThread workers only deliver JSON
 * strings.
 */
public class PublicTestDetailActivity extends AppCompatActivity {
    /**
     * Request code used when verifyStoragePermissions is called with type 1, both for the runtime
     * permission dialog and for the all-files settings screen; either result leads to saving a
     * snapshot of svAll.
     */
    private static final int REQUEST_EXTERNAL_STORAGE2 = 22;
    /**
     * Request code for any type other than 1; when its settings screen returns on Android R or
     * later, onActivityResult takes a full-screen shot through ScreenShotUtils.shotScreen instead
     * of the svAll snapshot.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private ActivityPublictestDetailBinding binding;//视图绑定

    /**
     * Set in clickFocus to the opposite of the status sent and flipped again in
     * RetSendFocusComment, so by the time the response is handled it equals "status was 1".
     */
    private boolean isFocus = false; //记录用户点击关注事件
    /**
     * Uid from the last follow click; RetSendFocusComment writes it into the CollectData entity
     * id.
     */
    private String focusUid="";
    /**
     * Adapter index of the last follow click; checked against the item count before it is redrawn.
     */
    private int focusPos =0;
    /**
     * Handle to the one-second countdown; initData disposes of the old handle before it makes a
     * new one, so a reload never leaves two timers writing the digit views.
     */
    private Disposable mCountdownDisposable;

    /**
     * Index of the last review opened through OpenPost.
     */
    private int positon = 0;
    /**
     * Test id from the launch intent; reused by every detail reload, the apply plan screen, the QR
     * code and the share URL.
     */
    private String lastid="0",id="";

    /**
     * Count from the base-info response; stays 0 until that response has been parsed, and is read
     * when the apply dialog is built.
     */
    private int bzqNum=0;

    private InterestlistAdapter shapeRevAdapter;
    private PublicTestNameListAdapter nameListAdapter;

    private ShareImgContentDialog shareImgDialog;
    /**
     * Kept so onDestroy can recycle the QR bitmap made in ShareImgMsg.
     */
    private Bitmap qrCodeBitmap;
    private String shareImgUrl;

    /**
     * Last apply dialog shown; kept so onDestroy can dismiss it.
     */
    private PublicTestApplyDialogFragment applyDialogFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the launch intent to the push tracking helper before the normal activity setup
        // runs.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);

        // Gives the status bar a transparent color so the header can draw under it.
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        binding = ActivityPublictestDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once; every later reload and share action reuses this value.
        id = getIntent().getStringExtra("id");

        // initView must run before loadData: the adapters it creates are used by initData as soon
        // as the detail response arrives.
        initView();
        getBaseData();
        loadData();
    }

    private void initView(){
        // Back arrow closes the screen; the click is also reported to the analytics helper.
        binding.left.setOnClickListener(v->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        //名单
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // Winner list scrolls sideways.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvNameList.setLayoutManager(mLinearLayoutManager);
        // The guard keeps a second initView call from stacking another spacing decoration on the
        // list.
        if (binding.rvNameList.getItemDecorationCount() == 0){
            binding.rvNameList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Pixel sizes are worked out once, when the decoration is created, not on each
                // layout pass.
                final int left = UIUtil.dip2px(PublicTestDetailActivity.this,16);
                final int space = UIUtil.dip2px(PublicTestDetailActivity.this,14);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every child gets a right gap and only position 0 gets a left margin; at
                    // density 2.0 that is 32 px before the first avatar and 28 px after each one,
                    // and views without a layout position get no offset.
                    int position = parent.getChildLayoutPosition(view);
                    if (position != RecyclerView.NO_POSITION) {
                        if (position == 0) {
                            outRect.left = left;
                        }
                        outRect.right = space;
                    }
                }
            });
        }
        // Winner adapter; its clicks open a profile or toggle following that winner.
        nameListAdapter = new PublicTestNameListAdapter(this);
        nameListAdapter.setClickListener(new PublicTestNameListAdapter.ClickListener() {
            @Override
            public void clickUser(PublicTestDetailData.DataDTO.UserDTO bean, int position) {
                // A null user row does nothing; otherwise the profile opens with request code 102,
                // whose result makes onActivityResult redraw this list.
                if(bean != null){
                    Intent in = new Intent(PublicTestDetailActivity.this, OtherPersonalHomepageActivity.class);
                    in.putExtra("arg_id", bean.getUid());
                    startActivityForResult(in, 102);
                }
            }

            @Override
            public void clickFocus(String uid, String status,int position) {
                // A missing or empty token means a guest, so the login route is shown instead of
                // sending the request.
                if (DataHelper.getInstance().getUserinfo().getToken()==null||DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    getProtocolLogin();
                }else {
                    focusUid = uid;
                    // Status "1" sets isFocus false and is logged to analytics; "0" sets it true;
                    // any other status leaves isFocus as it was, and the request is still sent.
                    if ("1".equals(status)) {

                        isFocus = false;
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "关注用户", uid);
                    }else if ("0".equals(status)){
                        isFocus = true;
                    }
                    focusPos = position;
                    // The reply comes back through myHandler as what 101.
                    NetSendFocus(uid, status);
                }
            }
        });
        binding.rvNameList.setAdapter(nameListAdapter);

        //点评
        binding.brvShapeRev.setItemViewCacheSize(20);
        binding.brvShapeRev.setDrawingCacheEnabled(true);
        binding.brvShapeRev.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Layout manager that rejects horizontal scrolling, so the review list moves only
        // vertically.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.brvShapeRev.setLayoutManager(linearLayoutManager);
        shapeRevAdapter = new InterestlistAdapter(this);
        shapeRevAdapter.setListener(new InterestlistAdapter.OnItemClickListener() {
            @Override
            public void OpenPost(String json, String tnype, int pos) {
                // Remembers the row and opens the post with request code 101; the statistics call
                // picks a label by type ("1" or "2") and sends nothing for other types.
                positon = pos;
                Intent m_intent = new Intent();
                m_intent.putExtra("json", json);
                m_intent.putExtra("type", tnype);
                m_intent.setClass(PublicTestDetailActivity.this, AppContentActivity.class);
                startActivityForResult(m_intent,101);
                if("1".equals(tnype)){
                    GlobalStatistics.SendStatisticsInfo(2,"关注","动态",json,"0",0);
                }else if ("2".equals(tnype)){
                    GlobalStatistics.SendStatisticsInfo(2,"关注","文章",json,"0",0);
                }
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "查看测评", json);
            }

            @Override
            public void PraiseClick(int position, String extra, String entityId, String type) {
                // Like request; its reply arrives as what 17 and only produces a toast.
                NetSendDing(entityId, type);
            }

            @Override
            public void ClickUser(String uid) {
                // Opens the author profile without waiting for a result.
                Intent userIntent = new Intent(PublicTestDetailActivity.this, OtherPersonalHomepageActivity.class);
                userIntent.putExtra("arg_id", uid);
                startActivity(userIntent);
            }

            @Override
            public void clickGame(String poststr) {
                Intent detailIntent = new Intent();
                detailIntent.putExtra("json", poststr);
                detailIntent.setClass(PublicTestDetailActivity.this, AppXsActivity.class);
                // Opens the game screen with request code 1; onActivityResult does nothing for
                // that code.
                startActivityForResult(detailIntent, 1);
            }

            @Override
            public void clickTopic(TopicData topicData) {

                // A null topic is ignored; otherwise its id opens the topic screen.
                if (topicData != null) {
                    Intent intent =new Intent(PublicTestDetailActivity.this, TopicInnerActivity.class);
                    intent.putExtra("arg_id", topicData.getId());
                    startActivity(intent);
                }

            }

            @Override
            public void clickShare(ThreadInfoData bean) {
                //未同意协议时先弹出协议
                if (!DataHelper.getInstance().getProtocol()){
                    // Only a non-zero click type counts as agreement: it saves the flag, starts
                    // the app's third-party setup if the App instance is found, then shares; a 0
                    // click shares nothing.
                    Private_popWindow.OnItemClickListener listener = clickType -> {
                        if (clickType!=0){
                            DataHelper.getInstance().saveProtocol(true);
                            App app= ApplicationUtil.getUILApplication(PublicTestDetailActivity.this);
                            if (app!=null){
                                app.initThird();//自动初始化分享等SDK
                            }
                            ShareMsg(bean);
                        }
                    };
                    Private_popWindow protocalPopWindow = new Private_popWindow(listener, PublicTestDetailActivity.this);
                    // Posting to clAll shows the popup 30 ms later on the UI queue, anchored under
                    // the root layout.
                    binding.clAll.postDelayed(() -> protocalPopWindow.showAsDropDown(binding.clAll), 30);
                }else {
                    ShareMsg(bean);
                }
            }

            @Override
            public void SharePost(String s, String s1, String s2) {

            }

            @Override
            public void OpenZone(String s, String s1, String s2, String s3) {

            }

            @Override
            public void OpenInfocenter(String s, String s1, String s2, String s3) {

            }

            @Override
            public void login() {
                // Guest actions inside a review row go through the same protocol-then-login route
                // as the follow button.
                getProtocolLogin();
            }
        });
        // Rows stay empty until initData feeds them the thread list.
        binding.brvShapeRev.setAdapter(shapeRevAdapter);
    }

    private void loadData(){
        // Starts the detail request on a worker thread; the response comes back as what 20 and is
        // parsed by getJson.
        NetThread thread = new NetThread(myHandler);
        // A guest token (null or empty) is passed through as is; the response then decides what
        // the apply flag holds.
        thread.SetPublicTestDetail(20, id, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Created on the main thread, so every parser and view update below runs there even though the
     * NetThread workers post from background threads.
     */
    Handler myHandler = new Handler(){

        public void handleMessage(Message msg) {

            // Drops replies that arrive after the screen is closing, so no view is touched after
            // teardown starts.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 0: {
                    msg.getData().getString("json");
                    break;
                }
                // Like reply from NetSendDing.
                case 17:
                    String json2 = msg.getData().getString("json");
                    RetSendComment(json2);
                    break;
                // Detail reply from loadData; each reload goes through here again and rebuilds the
                // screen.
                case 20:
                    String json3 = msg.getData().getString("json");
                    getJson(json3);
                    break;
                // Reply from sendApplyFor.
                case 141://申请众测
                    String json4 = msg.getData().getString("json");
                    RetApply(json4);
                    break;
                // Follow reply from NetSendFocus.
                case 101:
                    String jsonFocus =msg.getData().getString("json");
                    RetSendFocusComment(jsonFocus);
                    break;
                // Base-info reply from getBaseData; it only updates bzqNum.
                case 1001://猫币数量等信息
                    String jsonBase =msg.getData().getString("json");
                    parseJson(jsonBase);
                    break;

            }
            super.handleMessage(msg);


        }
    };

    //解析数据
    private void getJson(String json){
        // Null or empty payloads are ignored, leaving the screen as it was.
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            // The detail model is parsed with the project's type adapter factory registered; a
            // parse error is caught and ignored, so the screen simply stays as it was.
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
            PublicTestDetailData data = gson.fromJson(json,PublicTestDetailData.class);
            if (data != null) {
                // Only code 200 fills the screen; any other code shows the server message as a
                // toast.
                if (data.getCode() == 200){
                    initData(data);

                }else {
                    GlobalToast.showToastShort(data.getMsg());
                }
            }
        } catch (Exception e) {
        }
    }

    //初始化数据
    private void initData(PublicTestDetailData data){

        // No data block means nothing on the screen changes, not even the counters further down.
        if (data.getData() == null){
            return;
        }
        //顶部信息
        if (data.getData().getInfo() != null){
            // The menu icon builds a fresh share card on each click; OnDoubleClickListener filters
            // fast repeated taps.
            binding.ivThreepoint.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (shareImgUrl==null||"".equals(shareImgUrl)){
                    }
                    ShareImgMsg();
                }
            });
            // The main body is made visible only here, once the info block has been seen.
            binding.plBody.setVisibility(View.VISIBLE);
            binding.tvGameName.getPaint().setFakeBoldText(true);
            // The game name is the title with a fixed prefix removed; a title without that prefix
            // is shown unchanged.
            String game_name=data.getData().getInfo().getTitle().replace("猫修众测：","");
            binding.tvTitle.setText(data.getData().getInfo().getTitle());
            binding.tvGameName.setText(game_name);
            Glide.with(this).load(data.getData().getInfo().getImg()).into(binding.civImg);
            Glide.with(this).load(data.getData().getInfo().getImg()).into(binding.ivShareImg);
            // One blur transform is reused for the two background images, while the avatar and the
            // share image load the picture unblurred.
            MultiTransformation multi= new MultiTransformation<>(new BlurTransformation(100));
            Glide.with(this).load(data.getData().getInfo().getImg()).apply(RequestOptions.bitmapTransform(multi)).into(binding.ivEndTimeBg);
            Glide.with(this).load(data.getData().getInfo().getImg()).apply(RequestOptions.bitmapTransform(multi)).into(binding.civTimebg);

            binding.tvProductName.setText(data.getData().getInfo().getPrize());
            binding.tvShareImgTitle.setText("产品名："+data.getData().getInfo().getPrize());
            // Start and end fields are epoch seconds; they are formatted by UtilURL.getTimeStr
            // from their string form.
            String startTime = UtilURL.getTimeStr(data.getData().getInfo().getStime()+"");
            String endTime = UtilURL.getTimeStr(data.getData().getInfo().getFtime()+"");
            binding.tvShareStartTime.setText(startTime);
            binding.tvShareEndTime.setText(endTime);
            String timeString = startTime+" ～ "+endTime;
            binding.tvTime.setText(timeString);

            // The same prize count appears both in the header and, with a unit suffix, on the
            // share card.
            binding.tvNum.setText(data.getData().getInfo().getPnum()+"");
            binding.tvShareGiftNum.setText(data.getData().getInfo().getPnum()+"份");
            binding.tvLevel.setText("Lv."+data.getData().getInfo().getLevel()+"及以上");
            binding.tvScore.setText(data.getData().getInfo().getCoins() +"");
            binding.tvEndTime.setText(data.getData().getInfo().getPtime());

            long nowTime = System.currentTimeMillis();
            // Stime and ftime are seconds and are scaled by 1000L before the comparison, since
            // currentTimeMillis is in milliseconds: ftime 100 becomes 100000 ms, so any later
            // clock time counts as closed.
            if (nowTime>data.getData().getInfo().getFtime()*1000L){//已截止申请
                binding.llEnd.setVisibility(View.VISIBLE);
                binding.clEndtime.setVisibility(View.GONE);
                binding.tvEnd.setText("申请已截止");
                // In the closed window the button starts with the inactive style; only a winning
                // applicant gets the active style back below.
                binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                if (data.getData().getApply() == null){
                    if (Integer.valueOf(1).equals(data.getData().getApply())){
                        if (data.getData().getIsprize()==1){
                            binding.tvBtn.setText("发文章");
                            binding.tvBtn.setBackgroundResource(R.drawable.btn_sendmsg);
                            binding.tvBtn.setOnClickListener(v -> {
                                // Opens the editor preset to the test's topic id and title, with
                                // the two public-test extras set.
                                Intent intent = new Intent(this, SendMsgNewActivity.class);
                                intent.putExtra("topicId", data.getData().getInfo().getTopicid()+"");
                                intent.putExtra("topicName",data.getData().getInfo().getTopictit());
                                intent.putExtra("defaultType","1");
                                intent.putExtra("openPublicTest",1);
                                startActivity(intent);
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "写文章");
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }else {
                            binding.tvEnd.setText("申请已截止");
                            binding.tvBtn.setText("已结束");
                            binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                        }
                    }else {
                        binding.tvEnd.setText("申请已截止");
                        binding.tvBtn.setText("已结束");
                        binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                    }
                }else {
                        // A winning applicant (isprize 1) gets a button that opens the article
                        // editor; every other applicant, and a user who did not apply, sees the
                        // closed label.
                        if (1==data.getData().getApply()){
                            if (data.getData().getIsprize() == 1){
                                binding.tvBtn.setText("发文章");
                                binding.tvBtn.setBackgroundResource(R.drawable.btn_sendmsg);
                                binding.tvBtn.setOnClickListener(v -> {
                                    Intent intent = new Intent(this, SendMsgNewActivity.class);
                                    intent.putExtra("topicId", data.getData().getInfo().getTopicid()+"");
                                    intent.putExtra("topicName",data.getData().getInfo().getTopictit());
                                    intent.putExtra("defaultType","1");
                                    intent.putExtra("openPublicTest",1);
                                    startActivity(intent);
                                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "写文章");
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }else {
                                binding.tvEnd.setText("申请已截止");
                                binding.tvBtn.setText("已结束");
                                binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                            }
                        }else {
                            binding.tvEnd.setText("申请已截止");
                            binding.tvBtn.setText("已结束");
                            binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                        }
                    }
            }else if (nowTime<data.getData().getInfo().getStime()*1000L){//未开始
                binding.llEnd.setVisibility(View.VISIBLE);
                binding.clEndtime.setVisibility(View.GONE);
                binding.tvEnd.setText("申请未开始");
                binding.tvBtn.setText("申请未开始");
                binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
            }else {//申请中
                // Open window: the countdown block is shown instead of the closed banner.
                binding.llEnd.setVisibility(View.GONE);
                binding.clEndtime.setVisibility(View.VISIBLE);
                // Stops the timer left by an earlier load before a new one is started.
                if (mCountdownDisposable != null) {
                    mCountdownDisposable.dispose();
                }
                try {
                    long startTimeInt = data.getData().getInfo().getFtime();
                    // The interval fires at once and then every second on the main thread, so the
                    // digits are filled on the first frame and refreshCountdown can write views
                    // directly.
                    mCountdownDisposable = Observable
                            .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(i -> {
                                refreshCountdown(startTimeInt);
                            });
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // A missing user record or an empty token means a guest, whose button only leads
                // to login.
                if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null || DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
                    binding.tvBtn.setText("申请众测");
                    binding.tvBtn.setBackgroundResource(R.drawable.btn_sendmsg);
                    binding.tvBtn.setOnClickListener(new OnDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            getProtocolLogin();
                        }
                    });
                }else {
                    // For an applicant the second text and background calls replace the first, so
                    // the button ends up with the plan label and the active style, opening the
                    // plan screen.
                    if (1==data.getData().getApply()){ //已申请
                        binding.tvBtn.setText("已申请");
                        binding.tvBtn.setBackgroundResource(R.drawable.btn_publictest_ready);
                        binding.tvBtn.setText("填写计划");
                        binding.tvBtn.setBackgroundResource(R.drawable.btn_sendmsg);
                        binding.tvBtn.setOnClickListener(v->{
                            // Request code 100 makes onActivityResult reload both base info and
                            // detail once the plan screen closes.
                            Intent intent = new Intent(PublicTestDetailActivity.this, PublicTestPlanActivity.class);
                            intent.putExtra("id", id);
                            startActivityForResult(intent,100);
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "填写计划");
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }else {
                        binding.tvBtn.setText("申请众测");
                        binding.tvBtn.setBackgroundResource(R.drawable.btn_sendmsg);
                        binding.tvBtn.setOnClickListener(new OnDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The dialog is made again on each click, so it gets the latest
                                // detail data and whatever bzqNum holds at that moment.
                                applyDialogFragment = new PublicTestApplyDialogFragment(PublicTestDetailActivity.this,
                                        data, bzqNum);
                                applyDialogFragment.setOnItemClickListener(new PublicTestApplyDialogFragment.OnItemClickListener() {
                                    @Override
                                    public void onClosePopwindow() {

                                    }

                                    @Override
                                    public void apply(String bzqid, String examine, String plan) {
                                        // The examine value goes only to analytics; the request
                                        // sends the ticket id and the plan, and its reply arrives
                                        // as what 141.
                                        sendApplyFor(bzqid, plan);
                                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "申请众测", examine);
                                    }

                                    @Override
                                    public void clickJumpTicketExchange(PublicTestDetailData data) {
                                        Bundle bundle = new Bundle();
                                        // The mall screen gets a new ExchangeCommodityData, coins
                                        // taken from that object's prize, and the ticket id when
                                        // the detail has a bzq block.
                                        ExchangeCommodityData mData = new ExchangeCommodityData();
                                        bundle.putSerializable("data", mData);
                                        bundle.putInt("coins", mData.getPrize());
                                        if(data.getData().getBzq() != null){
                                            bundle.putString("id",data.getData().getBzq().getId());
                                        }
                                        Intent detailIntent = new Intent(PublicTestDetailActivity.this, AppMallDetailActivity.class);
                                        detailIntent.putExtras(bundle);
                                        // Shares request code 100 with login and plan, so
                                        // returning from the mall reloads the page.
                                        startActivityForResult(detailIntent, 100);
                                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "跳转必中券");
                                    }
                                });
                                // Shown with an empty tag.
                                applyDialogFragment.show(getSupportFragmentManager(),"");
                            }
                        });
                    }
                }
            }
        }
        // The applicant count is set even when the info block is missing.
        binding.tvReadyNum.setText(data.getData().getAnum()+"");
        //名单
        if (data.getData().getPrizer() != null && data.getData().getPrizer().size() > 0){
            binding.clNameList.setVisibility(View.VISIBLE);
            // The whole list is replaced and redrawn on every load.
            nameListAdapter.setList(data.getData().getPrizer());
            nameListAdapter.notifyDataSetChanged();
        }else {
            binding.clNameList.setVisibility(View.GONE);
        }
        //问号
        binding.llQuestion.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The question mark opens the rules screen and also constructs a SignRuleDialog.
                Intent intent = new Intent(PublicTestDetailActivity.this, PublicTestRuleActivity.class);
                startActivity(intent);
                new SignRuleDialog(PublicTestDetailActivity.this);

                TDAnlyticsUtil.getInstance().sendTDAnlyticsData( "catreviews", "发布规范");
            }
        });

        //点评
        if (data.getData().getThread()!=null&&data.getData().getThread().size()>0){
            binding.clSharpReview.setVisibility(View.VISIBLE);
            binding.tvSharpReviewNum.setText(data.getData().getThread().size()+"");
            shapeRevAdapter.clear();
            shapeRevAdapter.setNewData(data.getData().getThread());
            // Tells the list no more pages follow.
            binding.brvShapeRev.loadMoreEnd();
        }else {
            binding.clSharpReview.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the seconds left before endTimeSecond into two-digit day, hour, minute and second
     * fields; for 93784 s this gives 1 day, 2 h, 3 min, 4 s, shown as 01 02 03 04.
     */
    private void refreshCountdown(long endTimeSecond) {
        long currentTime = System.currentTimeMillis() / 1000;
        // Past the end time the count stays at zero instead of going negative.
        long remaining = endTimeSecond < currentTime ? 0 : endTimeSecond - currentTime;

        // Hours and minutes are taken from the remainder: 93784 % 86400 = 7384, which gives 2
        // hours, and 93784 % 3600 = 184, which gives 3 minutes.
        long days  = remaining / 86400;
        long hours = (remaining % 86400) / 3600;
        long mins  = (remaining % 3600) / 60;
        long secs  = remaining % 60;

        // Only two digits per field are written, so 123 days shows as 23.
        long dayTens = (days / 10) % 10;
        long dayUnits  = days % 10;

        long hourTens = (hours / 10) % 10;
        long hourUnits  = hours % 10;

        long minTens = (mins / 10) % 10;
        long minUnits  = mins % 10;

        long secTens = (secs / 10) % 10;
        long secUnits  = secs % 10;

        // Each digit has its own view: the first takes the tens digit, the second the units.
        binding.tvEndTimeDay1.setText(String.valueOf(dayTens));
        binding.tvEndTimeDay2.setText(String.valueOf(dayUnits));

        binding.tvEndTimeHour1.setText(String.valueOf(hourTens));
        binding.tvEndTimeHour2.setText(String.valueOf(hourUnits));

        binding.tvEndTimeMin1.setText(String.valueOf(minTens));
        binding.tvEndTimeMin2.setText(String.valueOf(minUnits));

        binding.tvEndTimeSecond1.setText(String.valueOf(secTens));
        binding.tvEndTimeSecond2.setText(String.valueOf(secUnits));
    }



    /**
     * 用户收藏
     */
    private void NetSendFocus(String param, String isFocus) {
        // Sends entity type "6" with the uid and the status from the list row; the reply is
        // handled as what 101 by RetSendFocusComment.
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByUserCollectOper(101, DataHelper.getInstance()
                .getUserinfo().getToken(), "6", param, isFocus, "");
        thread.start();
    }


    /**
     * 收藏回调
     */
    private void RetSendFocusComment(String jsonstr) {
        // On code 200 the server's data text is toasted; otherwise its msg text is; a reply
        // missing those keys throws, is caught, and shows nothing.
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            int code = jsonObject.getInt("code");

            String msg = "";
            if (code == 200) {
                msg = jsonObject.getString("data");
                CollectData collectData = new CollectData();
                collectData.setType("6");
                collectData.setEntityid(focusUid);
                int focus = 0;
                // The clicked row is redrawn only when its index is still inside the list, so a
                // list replaced meanwhile by a reload is not hit with a stale index.
                if (focusPos< nameListAdapter.getItemCount()){
                    nameListAdapter.notifyItemChanged(focusPos);
                }
                // The stored status equals the status that was sent: a click on "0" set isFocus
                // true, which is flipped here and gives status "0" and focus 0; a click on "1"
                // gives "1" and 1.
                if (isFocus) {
                    isFocus = false;
                    collectData.setStatus("0");
                    focus = 0;
                } else {
                    isFocus = true;
                    collectData.setStatus("1");
                    focus = 1;
                }
                // The result is stored on the shared user info so other screens can read the
                // latest follow change.
                DataHelper.getInstance().getUserinfo().setCollectData(collectData);
                // Tells the app-wide main handler that follow state changed.
                SendMainFocusMsg(focus);
            } else {
                msg = jsonObject.getString("msg");
            }
           GlobalToast.showToastShort(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户点赞
     */
    private void NetSendDing(String param, String type) {
        // Sends entity type "3" with the post's entity id and type; the reply is handled as what
        // 17.
        NetThread thread = new NetThread(myHandler);
        thread.SetPostParamByFeedearnCommentOper(17, DataHelper.getInstance()
                .getUserinfo().getToken(), "3", param, type, "");
        thread.start();
    }

    /**
     * 网络获取👇
     */
    private void getBaseData() {
        // Fetches the user's base info; the reply is handled as what 1001 by parseJson.
        NetThread thread = new NetThread(myHandler);
        thread.SetParamGradeBaseMsg(1001, DataHelper.getInstance()
                .getUserinfo().getToken());
        thread.start();
    }

    /**
     * 数据解析👇
     * @param json
     */
    private void parseJson(String json){
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            // Plain Gson is enough here; parse errors are swallowed and bzqNum keeps its old
            // value.
            Gson gson = new Gson();
            GradeResultData data = gson.fromJson(json, GradeResultData.class);
            if (data!=null&&data.getData()!=null){
                initBaseData(data);
            }
        } catch (Exception e) {

        }
    }

    private void initBaseData(GradeResultData data){
        // Without a baseinfo block bzqNum is left as it was.
        if(data.getData().getBaseinfo() != null){
            bzqNum = data.getData().getBaseinfo().getBzqnum();
        }
    }

    /**
     * 点评、回复、点赞回调
     */
    private void RetSendComment(String jsonstr) {
        // Shared result path for like requests: the server's data text is toasted on 200, its msg
        // text otherwise.
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            int code = jsonObject.getInt("code");
            String msg = "";
            if (code == 200) {
                msg = jsonObject.getString("data");
                GlobalToast.showToastShort(msg);
            } else {
                msg = jsonObject.getString("msg");
                GlobalToast.showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //申请众测
    private void sendApplyFor(String bzqid, String plan){
        // Submits the chosen ticket id and plan; the reply is handled as what 141.
        NetThread thread = new NetThread(myHandler);
        thread.SetPublicTestApply(141, bzqid, plan, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }
    //申请回调
    private void RetApply(String json){
        // Null or empty replies are ignored with no toast.
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            Gson gson = new Gson();
            ResultData data = gson.fromJson(json, ResultData.class);
            if (data != null) {
                // On success the server text is toasted and the detail is loaded again, so the
                // button switches to the applied state.
                if (data.getCode() == 200) {
                    GlobalToast.showToastShort(data.getData());
                    loadData();
                } else {
                   GlobalToast.showToastShort(data.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    //跳转登录
    private void getProtocolLogin(){
        // Until the protocol is accepted, login is reached only through the agreement popup;
        // afterwards it opens directly.
        if (!DataHelper.getInstance().getProtocol()){
            Private_popWindow.OnItemClickListener listener = clickType -> {
                if (clickType!=0){
                    DataHelper.getInstance().saveProtocol(true);
                    App app= ApplicationUtil.getUILApplication(PublicTestDetailActivity.this);
                    if (app!=null){
                        app.initThird();//自动初始化分享等SDK
                    }
                    // Login uses request code 100, so coming back reloads base info and detail
                    // with the new token.
                    startActivityForResult(new Intent(this, AppLoginActivity.class),100);
                }
            };
            Private_popWindow protocalPopWindow = new Private_popWindow(listener, PublicTestDetailActivity.this);
            binding.clAll.postDelayed(() -> protocalPopWindow.showAsDropDown(binding.clAll), 30);
        }else {
            startActivityForResult(new Intent(this, AppLoginActivity.class),100);
        }
    }

    /**
     * 发送收藏后的事件通知
     *
     * @param isfocus 是否收藏
     */
    private void SendMainFocusMsg(int isfocus) {
        // Nothing is sent once the screen is closing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The App instance is looked up twice; the message is sent only when the lookup returns
        // one.
        if (ApplicationUtil.getUILApplication(this) != null) {
            ApplicationUtil.getUILApplication(this).getMyMainHandler().sendEmptyMessage(1002);
        }
    }

    private void ShareMsg(ThreadInfoData bean) {
        // A null post opens no share sheet.
        if (bean==null){
            return;
        }
        ShareDialog shareDialog = new ShareDialog((Activity) this,
                R.style.BottomSheetEdit);
        // Converting the HTML content through Html.fromHtml gives the plain text used as the share
        // description.
        String content = String.valueOf(Html.fromHtml(bean.getContent()));
        // Articles ("2") share their own title and dynamics ("1") a fixed title; for any other
        // type no message is set before the sheet is shown.
        if ("2".equals(bean.getType())) {     //文章

            String imgurl;
            // The first picture is shared by URL (type 0). Without pictures, no image is shared
            // and type 1 makes the sheet use the launcher icon.
            if (bean.getTopimg()!=null&&bean.getTopimg().getTotal()>0){
                imgurl = bean.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            }else {
                imgurl = "";
                shareDialog.setImgType(1);
            }

            String url = UtilURL.getContentShareUrl(bean.getId(),bean.getType());
            shareDialog.setShareMsg(bean.getTitle(), content, imgurl, url, "", "");
        } else if ("1".equals(bean.getType())) {         //动态
            String imgurl;

            // Same picture rule as articles: first picture by URL, or the icon mode when there are
            // none.
            if (bean.getTopimg()!=null&&bean.getTopimg().getTotal()>0){
                imgurl = bean.getTopimg().getPics().get(0);
                shareDialog.setImgType(0);
            }else {
                imgurl = "";
                shareDialog.setImgType(1);
            }
            String url = UtilURL.getContentShareUrl(bean.getId(),bean.getType());
            shareDialog.setShareMsg("猫修app 让游戏更简单", content, imgurl, url, "",
                    "");
        }
        // Mode 3 is set and shareMsg is called before the listener is attached and the sheet is
        // shown.
        shareDialog.setType(3);
        shareDialog.shareMsg();

        if("1".equals(bean.getType())){

        }else if("2".equals(bean.getType())){

        }
        // In this sheet report, copy-link, blacklist and collect only close it, blacklist also
        // showing a success toast; the other callbacks do nothing.
        shareDialog.setClickListener(new ShareDialog.ClickListener() {

            @Override
            public void clickShareType(int type) {
            }

            @Override
            public void clickSaveImg() {
            }

            @Override
            public void clickShareFriend() {
            }

            @Override
            public void clickReport() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickPic() {
            }

            @Override
            public void clickEdit() {

            }

            @Override
            public void clickDelete(int type) {
            }

            @Override
            public void clickCopyUrl() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {
                GlobalToast.showToastShort("加入黑名单成功");
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void clickCollect() {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void shareResult() {

            }
        });
        // The sheet appears only after every setting above is in place.
        shareDialog.show();
    }

    private void ShareImgMsg() {
        // Builds a new image share dialog each time, in mode 1.
        shareImgDialog = new ShareImgContentDialog(this,
                R.style.MyDialog, 1);
        Window window = shareImgDialog.getWindow();
        // Lets the dialog window draw under the status bar; the bar color is made transparent only
        // on Lollipop and later.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //改变状态栏的颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        //生成二维码
        int width = UIUtil.dip2px(this,100);
        // The encoded link carries this test's id as a query value; the resulting bitmap is kept
        // for recycling in onDestroy.
        qrCodeBitmap = EncodingUtils.createQRCode("https://www.app.example/mobile/transfer?crowdtestid="+id, width, width,null);
        // The QR image is placed in the page before svAll is captured below, so the saved card
        // includes it.
        binding.ivQrcode.setImageBitmap(qrCodeBitmap);

        // The copy-link action copies this URL, built from the same id as the QR code.
        String shareUrl = UtilURL.getPublicTestShareUrl(id);
        shareImgDialog.setImgType(1);
        shareImgDialog.setShareMsg("猫修众测", "参与众测，猫修给游戏，你来写测评！～", "", shareUrl, "", "");
        // Mode 7 is set before shareMsg, in the same order as in ShareMsg.
        shareImgDialog.setType(7);
        shareImgDialog.shareMsg();
        // The card image is a bitmap shot of the scroll view svAll taken at this moment.
        shareImgDialog.setImgPath(ScreenShotUtils.shotScreenBitmap(binding.svAll,PublicTestDetailActivity.this,1,""));
        shareImgDialog.setClickListener(new ShareImgContentDialog.ClickListener() {

            @Override
            public void clickShareType(int type) {
            }

            @Override
            public void shareResult() {
            }

            @Override
            public void clickShareFriend() {

            }

            @Override
            public void clickSendToDynamic() {

            }

            @Override
            public void clickSaveImg() {
                // Saving closes the dialog first and then runs the permission check and the
                // snapshot.
                if (shareImgDialog != null) {
                    shareImgDialog.dismiss();
                }
                shotSreen();
            }

            @Override
            public void clickReport() {

            }

            @Override
            public void clickPic() {
            }

            @Override
            public void clickDelete(int type) {

            }

            @Override
            public void clickCopyUrl() {
                // Puts the share URL on the clipboard and confirms with a toast.
                ClipboardManager manager = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                manager.setText(shareUrl);
                Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
                if (shareImgDialog != null) {
                    shareImgDialog.dismiss();
                }
            }

            @Override
            public void clickBlackList() {

            }

            @Override
            public void clickCollect() {

            }
        });
        shareImgDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer as soon as the activity is finishing, not only when it is destroyed.
        if(isFinishing() || isDestroyed()) {
            if (mCountdownDisposable!=null){
                mCountdownDisposable.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup ends the countdown, closes any open dialogs and frees the QR bitmap.
        if (mCountdownDisposable != null){
            mCountdownDisposable.dispose();
        }
        if (applyDialogFragment != null){
            applyDialogFragment.dismiss();
        }
        if (shareImgDialog!=null){
            shareImgDialog.dismiss();
        }
        if (qrCodeBitmap != null){
            // The QR bitmap is recycled here, after its dialog has been dismissed.
            qrCodeBitmap.recycle();
        }
    }

    public void shotSreen() {
        // Saves at once only when access is already held; otherwise the save happens after the
        // permission or settings result comes back.
        if (verifyStoragePermissions(this,1)){
            // Shoots svAll again and reports success or failure with a toast.
            if (ScreenShotUtils.shotScreenView2(binding.svAll,PublicTestDetailActivity.this,1,"")){
                GlobalToast.showToast("保存成功");
            }else {
                GlobalToast.showToast("保存出错了");
            }
        }
    }

    /**
     * Returns true when storage access is already held; when a prompt is shown it returns false
     * and type picks which request code the answer will carry: 1 gives REQUEST_EXTERNAL_STORAGE2,
     * anything else REQUEST_EXTERNAL_STORAGE.
     */
    public boolean verifyStoragePermissions(Activity activity,int type) {
        try {
            // From Android R on, access means all-files access, which can only be granted on the
            // system settings page for this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //判断是否有权限
                if (Environment.isExternalStorageManager()){
                    return true;
                } else {
                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    if (type==1){
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent2 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent2.setData(Uri.parse("package:" + getPackageName()));
                            // The settings page result comes back through onActivityResult, not
                            // through onRequestPermissionsResult.
                            startActivityForResult(intent2, REQUEST_EXTERNAL_STORAGE2);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    }else {
                        builder.setPositiveButton("继续", (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent2 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent2.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent2, REQUEST_EXTERNAL_STORAGE);
                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                        });
                    }
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });

                    builder.create().show();
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // From Android M through Q the runtime WRITE_EXTERNAL_STORAGE permission is
                // checked.
                int permission = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_GRANTED){
                    return true;
                }else{

                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(activity);
                    builder.setMessage("需要开启储存权限，以保存图片");
                    builder.setTitle("申请授权");
                    // The system permission dialog is shown only after the user taps continue in
                    // the app's own dialog.
                    builder.setPositiveButton("继续", (dialog, which) -> {
                        dialog.dismiss();
                        if (type==1){
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_EXTERNAL_STORAGE2);
                        }else {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_EXTERNAL_STORAGE);
                        }

                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                    });

                    builder.create().show();
                }
            }
            // Reached after a prompt has been shown, and also on versions below M.
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        // If the check throws, the save is tried anyway.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_EXTERNAL_STORAGE2 is handled below; a cancelled request gives an empty
        // array and does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //如果请求被取消，对应的结果数组为空。
        if (requestCode == REQUEST_EXTERNAL_STORAGE2) {
            if (grantResults.length > 0) {
                // One denied entry stops the flow with no message.
                for (int grantResult:grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED){
                        return;
                    }
                }
                // Checks again before shooting; if it still fails, a failure toast is shown.
                if (verifyStoragePermissions(this,1)){
                    if (ScreenShotUtils.shotScreenView2(binding.svAll,PublicTestDetailActivity.this,1,"")){
                        GlobalToast.showToast("保存成功");
                    }else {
                        GlobalToast.showToast("保存出错了");
                    }
                }else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Passes an intent that reuses this activity to the push tracking helper.
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes back from login, plan and mall; both requests are sent again so bzqNum
        // and the button state match the new account or application.
        if (requestCode == 100) {
            getBaseData();
            loadData();

        } else if(requestCode == 102){
            if(nameListAdapter != null){
                nameListAdapter.notifyDataSetChanged();
            }
        }

        // Settings-page results are acted on only on Android R and later, by checking all-files
        // access again.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if (Environment.isExternalStorageManager()) {
                    if (ScreenShotUtils.shotScreen(this)) {
                        GlobalToast.showToast("截屏成功");
                    } else {
                        GlobalToast.showToast("截屏出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }
        // Same check for type 1: with access granted the svAll snapshot is saved, without it a
        // failure toast is shown.
        if (requestCode == REQUEST_EXTERNAL_STORAGE2) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                if (Environment.isExternalStorageManager()) {
                    if (ScreenShotUtils.shotScreenView2(binding.svAll,PublicTestDetailActivity.this,1,"")) {
                        GlobalToast.showToast("保存成功");
                    } else {
                        GlobalToast.showToast("保存出错了");
                    }
                } else {
                    GlobalToast.showToast("存储权限获取失败");
                }
            }
        }
    }
}
