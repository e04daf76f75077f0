/*
 * Shows a one-to-one message thread with the user whose id comes in the launching intent; it loads
 * the thread page by page, sends new messages and files reports against that user. Each network
 * call runs on a NetThread given myHandler and a request code (1000 for the list, 1001 for a send,
 * 58 for a report), and the handler passes each reply's JSON to the matching parse method. s_page
 * is the shared paging state: a pull-down refresh raises it to fetch the next page, whose messages
 * go in front of the current list. An empty page or a failure rolls it back, and a successful send
 * resets it to 1 and reloads. Before any list reaches the adapter, resetData decides for each
 * message whether its timestamp is shown.
 */
package net.miberen.catrepair.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ChatListAdapter;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.chat.ChatDetailsData;
import net.miberen.catrepair.data.chat.ChatListData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityChatBinding;
import net.miberen.catrepair.emoji.SmileyParser;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialog;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyDialogListener;
import net.miberen.catrepair.ui.dialog.commentdialog.ReplyImageDialogListener;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

public class ChatActivity  extends AppCompatActivity {
    /**
     * Intent extra key. It is read here to get hfuid and is also used to pass a uid to
     * OtherPersonalHomepageActivity.
     */
    private static final String ARG_ID = "arg_id";
    private ActivityChatBinding binding;
    /**
     * Page of the thread last requested, starting at 1. onRefresh raises it, and parseJson or
     * loadMoreFail lower it again when that page brings nothing.
     */
    private int s_page = 1;
    /**
     * Id of the other party, read once in onCreate and sent with every list, send and report
     * request.
     */
    private String hfuid;
    private ChatListAdapter adapter;
    ReplyDialog.Builder replyDialog = null;
    /**
     * Kept so that a second open is ignored while the popup shows, and so the option buttons can
     * dismiss it.
     */
    private PopupWindow popupWindow_report;
    /**
     * Set on a send tap and cleared only when the send reply (code 1001) reaches the handler, so
     * repeat taps while a send is pending are dropped.
     */
    private boolean isSendMsg = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        // hfuid must be set before initView, because initView ends by requesting page 1 for this
        // id.
        hfuid = getIntent().getStringExtra(ARG_ID);
        setContentView(binding.getRoot());
        initView();
        initEmoji();
    }

    private void initView(){
        binding.left.setOnClickListener(view ->{
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.clSenMsg.setOnClickListener(view -> {
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvInput.setOnClickListener(view->{
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Empty input only shows a toast. Otherwise the text is sent, unless an earlier send is
        // still waiting for its reply.
        binding.tvSend.setOnClickListener(view->{
          //发送消息
            String content = binding.tvInput.getText().toString();
            if(TextUtils.isEmpty(content)){
                Toast.makeText(this,"评论内容请为空哦",Toast.LENGTH_SHORT).show();
            }else{
                if(!isSendMsg) {
                    isSendMsg = true;
                    sendMsg(content);
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With nothing loaded there is no page to extend, so the refresh ends at once
                // without a request and s_page stays unchanged.
                if(adapter.getItemCount() <= 0){
                    refreshLayout.finishRefresh();
                    return;
                }
                // Raised before the request is made; the reply decides whether this page number is
                // kept.
                s_page++;
                getChatList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setHeaderHeight(60f);
        binding.brvChatList.setItemViewCacheSize(20);
        binding.brvChatList.setDrawingCacheEnabled(true);
        binding.brvChatList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.brvChatList.setLayoutManager(layoutManager);
        // The guard keeps the spacing decoration from being added twice if this setup runs again.
        if(binding.brvChatList.getItemDecorationCount() == 0) {
            binding.brvChatList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(ChatActivity.this, 16f);

                @Override
                public void getItemOffsets(@NonNull Rect outRect,
                                           @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    // Every item except the last gets 16dp of bottom space. For example, with 5
                    // items the last index is 4, so positions 0 to 3 get the gap and position 4
                    // gets none.
                    int itemCount = state.getItemCount() - 1;
                    int position = parent.getChildLayoutPosition(view);
                    // A view with no layout position gets no offset.
                    if (position == RecyclerView.NO_POSITION)
                        return;

                    if (position != itemCount) {
                        outRect.bottom = space;
                    }
                }
            });
        }
        adapter = new ChatListAdapter(this);
        adapter.setListener(new ChatListAdapter.OnItemClickListener() {
            @Override
            public void ClickOther(String uid) {
                Intent intent = new Intent(ChatActivity.this , OtherPersonalHomepageActivity.class);
                intent.putExtra(ARG_ID, uid);
                startActivity(intent);
            }

            @Override
            public void ClickOneself() {

            }

            @Override
            public void ClickLong(String msg) {
                // A long press copies the message text to the clipboard and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(msg);
                GlobalToast.showToast("复制成功");
            }
        });
        binding.brvChatList.setAdapter(adapter);
        binding.imageOk.setOnClickListener(view->{
            // Opens the report sheet, anchored to the send bar.
            openReportWindow(binding.clSenMsg , "");
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        getChatList();
    }

    private void initEmoji(){
        // getDensity gives the screen diagonal in inches. It replaces SmileyParser's value only
        // when it is positive, and then the parser is set up with the current display metrics.
        double size = getDensity();
        if(size > 0)
            SmileyParser.SCREEN_INCH = size;
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        SmileyParser.init(getBaseContext(), dm);
    }

    public double getDensity() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Diagonal in inches, from pixel size over dpi on each axis. For example, 1080x2340 px at
        // 400 dpi gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.22) is about 6.44.
        return Math.sqrt(Math.pow(point.x / dm.xdpi, 2) + Math.pow(point.y / dm.ydpi, 2));
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity, and every parse method runs there. Replies that arrive once the activity is
     * finishing or destroyed are dropped.
     */
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    String json = msg.getData().getString("json");

                    break;
                case 1001:
                    String json3 = msg.getData().getString("json");
                    // Cleared before parsing, so the next send is allowed whether this one
                    // succeeded or not.
                    isSendMsg = false;
                    parseMsgJson(json3);
                    break;
                case 1000:
                    // The refresh spinner is stopped for every list reply, whether it succeeded or
                    // failed, before the reply is parsed.
                    if(binding.refreshLayout != null){
                        binding.refreshLayout.finishRefresh();
                    }
                    String json2 = msg.getData().getString("json");
                    parseJson(json2);
                    break;
                case 58:
                    String json4 = msg.getData().getString("json");
                    parseReportJson(json4);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private void getChatList(){
        if (DataHelper.getInstance().getUserinfo() == null
                || DataHelper.getInstance().getUserinfo().getToken() == null)
            return;
        NetThread netThread = new NetThread(myHandler);
        // 1000 is the code the handler routes to parseJson. s_page and hfuid pick which page of
        // which thread is fetched.
        netThread.SetParamByChatList(1000, DataHelper.getInstance().getUserinfo().getToken(),s_page,hfuid);
        netThread.start();
    }

    private void parseJson(String json) {
        // An empty reply counts as a failed load, and the page number is rolled back.
        if (json == null || "".equals(json)) {
            loadMoreFail();
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            Gson gson = new Gson();
            ChatListData chatData = gson.fromJson(json, ChatListData.class);
            if(chatData != null && chatData.getData() != null && chatData.getData().size() > 0){
                // Later pages are merged: the new page's details go in front of what is already
                // shown. Timestamps are then recomputed over the whole list, because the message
                // at the join depends on its neighbour across the boundary.
                if(s_page > 1){
                    // An empty page means there is nothing more. The page number steps back, so
                    // the next pull asks for the same page again.
                    if(chatData.getData().get(0).getDetails().size() == 0){
                        if(s_page > 1)
                            s_page = s_page - 1;
                        GlobalToast.showToast("没有更多数据了");
                        return;
                    }
                    adapter.setUserData(chatData.getData().get(0).getChatwho(),chatData.getData().get(0).getChatid(),chatData.getData().get(0).getChaticon());
                    List<ChatDetailsData> listData = new ArrayList<>();
                    listData.addAll(chatData.getData().get(0).getDetails());
                    listData.addAll(adapter.getData());
                    adapter.setNewData(resetData(listData));
                } else{
                    // Page 1 replaces the list and sets the title. This path also runs after each
                    // successful send, so the view jumps to the last item.
                    binding.tvTitle.setText(chatData.getData().get(0).getChatwho());
                    adapter.setUserData(chatData.getData().get(0).getChatwho(),chatData.getData().get(0).getChatid(),chatData.getData().get(0).getChaticon());
                    adapter.setNewData(resetData(chatData.getData().get(0).getDetails()));
                    //设置页面位置在最后
                    binding.brvChatList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        } else {
            loadMoreFail();
        }
    }

    /**
     * Undoes the increment made by onRefresh; page 1 is never lowered.
     */
    private void loadMoreFail() {
        if(s_page > 1)
            s_page = s_page - 1;
        if (binding.brvChatList != null) {
            binding.brvChatList.loadMoreFail();
        }
    }

    private void showCommentDialog() {
        // A non-empty submission from the reply dialog goes straight to sendMsg; empty text only
        // shows a toast.
        ReplyDialogListener listener = new ReplyImageDialogListener() {
            @Override
            public void OnBtnCommentClick(String txt) {
                if(TextUtils.isEmpty(txt)){
                    Toast.makeText(ChatActivity.this,"评论内容请为空哦",Toast.LENGTH_SHORT).show();
                }else{
                    sendMsg(txt);
                }
            }

            @Override
            public void OnBtnTempComment(String txt) {

            }

            @Override
            public void OnBtnReUploadImage(int id) {

            }
        };
        showReplyDialog("说些什么...", "", listener, this);
    }

    private void showReplyDialog(String hint, String txt,ReplyDialogListener listener, Context context){
        replyDialog = ReplyDialog.NewBuilder(context);
        // Each call builds a new dialog through the builder chain and keeps the builder in
        // replyDialog.
        replyDialog.CreateDialog().SetHint(hint).SetText(txt).SetListener(listener).ShowDialog().build();
    }

    private void sendMsg(String msg){
        if (DataHelper.getInstance().getUserinfo() == null
                || DataHelper.getInstance().getUserinfo().getToken() == null)
            return;
        //发送私信
        NetThread netThread = new NetThread(myHandler);
        // 1001 routes the reply to parseMsgJson. The analytics event below is recorded when the
        // request starts, not when it succeeds.
        netThread.SetParamByChatMsg(1001, DataHelper.getInstance().getUserinfo().getToken(),hfuid, msg);
        netThread.start();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","发送私信");
    }

    private void parseMsgJson(String json){

        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (json == null || "".equals(json)) {
            GlobalToast.showToast("消息发送失败");
            return;
        }
        int code = GsonCodeUtil.getInstance().parseCode(json);
        if (code == 200) {
            // On success the input is cleared and the keyboard closed.
            binding.tvInput.setText("");
            //关闭键盘
            closeKeyboard();
            //获取页面数据
            s_page = 1;
            // With s_page back at 1, parseJson replaces the whole list with the first page and
            // scrolls to its end.
            getChatList();
            GlobalStatistics.SendStatisticsInfo(10,"个人",hfuid, DataHelper.getInstance().getUserinfo().getUid(),"0",0);
        } else {
            // On failure the server's msg is shown. If the reply does not parse as ResultData, the
            // generic failure toast is shown instead.
            try {
                Gson gson = new Gson();
                ResultData resultData = gson.fromJson(json, ResultData.class);
                if(resultData != null) {
                    GlobalToast.showToastShort(resultData.getMsg());
                }
            }catch(Exception e){
                GlobalToast.showToast("消息发送失败");
            }
        }
    }


    /**
     * Works on the list's own items, changing their showTime flags, and returns them in the same
     * order. Index 0 always shows its time. Any other item hides its time when its date and HH:mm
     * both match the item after it, and otherwise keeps whatever flag it had. For example, with
     * items at 09:00, 10:00 and 10:00 on one day, index 2 is left alone, index 1 matches index 2
     * and is hidden, and index 0 is shown.
     */
    public List<ChatDetailsData> resetData(List<ChatDetailsData> listData){
        List<ChatDetailsData> resultList = new ArrayList<>();
        String lastTime = "";
        String lastData = "";
        for(int i = listData.size() - 1; i >= 0 ; i--){
            ChatDetailsData chatDetailsData = listData.get(i);
            if(i == 0) {
                lastTime = getCurrentData(chatDetailsData.getAddtime());
                lastData = getCurrentTime(chatDetailsData.getAddtime());
                chatDetailsData.setShowTime(true);
                resultList.add(chatDetailsData);
                continue;
            }
            String currentTime = getCurrentData(chatDetailsData.getAddtime());
            String currentData = getCurrentTime(chatDetailsData.getAddtime());
            // After each pass, lastTime holds the previous item's HH:mm and lastData its date, so
            // this compares time with time and date with date. The starting "" values mean the
            // last item is never hidden here.
            if(lastTime.equals(currentData) && lastData.equals(currentTime)){
                //不显示时间
                chatDetailsData.setShowTime(false);
            }
            resultList.add(chatDetailsData);
            lastTime = currentData;
            lastData = currentTime;
        }
        // The loop filled resultList back to front, so reversing it restores the input order.
        Collections.reverse(resultList);
        return resultList;
    }

    /**
     * addTime is read as Unix seconds, and a value that cannot be parsed becomes 0. The result is
     * formatted as yyyy.MM.dd in the device's default time zone.
     */
    public String getCurrentData(String addTime){
        if(addTime == null || "".equals(addTime)){
            return null;
        }
        long currentTime = NumberParseUtil.parseLong(addTime,0);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date currentDate = new Date(currentTime * 1000);
        return formatter.format(currentDate);
    }

    /**
     * Same parsing as getCurrentData, formatted as a 24-hour HH:mm.
     */
    public String getCurrentTime(String addTime){
        if(addTime == null || "".equals(addTime)){
            return null;
        }
        long currentTime = NumberParseUtil.parseLong(addTime,0);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date currentDate = new Date(currentTime * 1000);
        return formatter.format(currentDate);
    }

    private void closeKeyboard() {
        if (getApplication() != null) {
            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hiding the keyboard needs a window token from the focused view; if nothing has
                // focus, the keyboard is left as it is.
                if (getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 打开举报弹出框
     */
    public void openReportWindow(final View view, String msg) {
        // The dim flag is added at once, while the popup itself is built 300 ms later on
        // myHandler.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        myHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A tap while the popup is showing does nothing.
                if (popupWindow_report != null && popupWindow_report.isShowing()) {
                    return;
                }
                //加载布局文件
                final View viewTop = LayoutInflater.from(ChatActivity.this).inflate(R.layout.popupwindow_innear_report, null);
                popupWindow_report = new PopupWindow(viewTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //popupwindow是窗口，没有背景无法响应事件，设置背景可获得焦点
                popupWindow_report.setBackgroundDrawable(new BitmapDrawable());
                popupWindow_report.setFocusable(true);
                popupWindow_report.setOutsideTouchable(true);
                popupWindow_report.setAnimationStyle(R.style.PopupWindow);

                // 显示在底部，避开导航栏
                int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int height = getResources().getDimensionPixelSize(resourceId);
                popupWindow_report.showAtLocation(view, Gravity.BOTTOM, 0,
                        height);

                //监听关闭事件
                popupWindow_report.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //还原黑色背景
                        setBackgroundAlpha(1.0f);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                });
                setOnReportPopupViewClick(viewTop);
                // The alpha applies to the activity window, not the popup's own window, so only
                // the page behind fades. onDismiss sets it back to 1.0.
                setBackgroundAlpha(0.5f);
            }
        }, 300);
    }

    /**
     * 窗口透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The dim flag is added again on every call, including the reset to 1.0; onDismiss clears
        // it right after that call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void setOnReportPopupViewClick(View view) {
        TextView tv_pick_yxzp = (TextView) view.findViewById(R.id.tv_pick_yxzp);
        TextView tv_pick_sqyh = (TextView) view.findViewById(R.id.tv_pick_sqyh);
        TextView tv_pick_srmm = (TextView) view.findViewById(R.id.tv_pick_srmm);
        TextView tv_pick_dygj = (TextView) view.findViewById(R.id.tv_pick_dygj);
        TextView tv_other = (TextView) view.findViewById(R.id.tv_pick_other);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel2);
        // Each of the five options dismisses the popup, which restores the window through
        // onDismiss, and then sends its own report value from "1" to "5". Cancel only dismisses.
        tv_pick_yxzp.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("1");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_sqyh.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("2");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_srmm.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("3");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_pick_dygj.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("4");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_other.setOnClickListener(v -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            setReport("5");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(view1 -> {
            if (popupWindow_report != null) {
                popupWindow_report.dismiss();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    private void setReport(String value) {
        if (DataHelper.getInstance().getUserinfo() == null
                || DataHelper.getInstance().getUserinfo().getToken() == null)
            return;
        //举报
        NetThread netThread = new NetThread(myHandler);
        // 58 routes the reply to parseReportJson, and hfuid is sent as the reported user. The
        // analytics event is recorded when the request starts.
        netThread.SetReport(58, DataHelper.getInstance().getUserinfo().getToken()
                , "1", value, hfuid,"");
        netThread.start();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("message_page","举报他人");
    }

    private void parseReportJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        Gson gson = new Gson();
        // On code 200 the reply's data field is shown as the toast text; any other code shows its
        // msg field.
        ResultData resultData = gson.fromJson(json, ResultData.class);
        if(resultData != null) {
            if(resultData.getCode() == 200) {
                GlobalToast.showToastShort(resultData.getData());
            } else {
                GlobalToast.showToastShort(resultData.getMsg());
            }
        }
    }

}
