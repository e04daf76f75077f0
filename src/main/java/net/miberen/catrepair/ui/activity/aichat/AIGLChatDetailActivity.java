/*
 * Shows the details of one AI chat, named by the "chatId" intent extra. loadData requests it on a
 * NetThread; handler case 143 parses the reply into the data field, and initData fills the image,
 * title, intro and pin row. A tap on the pin row calls setCahtTop, which records topAction so the
 * 1003 reply can flip the pin state and label locally and post an AIGLSetTopEvent. Clearing
 * history only posts an AIGLClearChatEvent after confirmation, and sharing builds a ShareDialog
 * from the loaded data. Handler messages after finish or destroy are ignored.
 */
package net.miberen.catrepair.ui.activity.aichat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.ShareIconListAdapter;
import net.miberen.catrepair.data.ShareIconData;
import net.miberen.catrepair.data.ai.AIChatDetailData;
import net.miberen.catrepair.data.ai.ApiResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAiglChatdetailBinding;
import net.miberen.catrepair.event.AIGLClearChatEvent;
import net.miberen.catrepair.event.AIGLSetTopEvent;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class AIGLChatDetailActivity extends AppCompatActivity {
    private ActivityAiglChatdetailBinding binding;
    /**
     * The last parsed detail reply; it is null until case 143 arrives. RetChatTopData later
     * changes its zding in place, and ShareMsg and the pin-row listener both read it.
     */
    private AIChatDetailData data;

    private ShareIconListAdapter iconListAdapter;
    private List<ShareIconData> iconList=new ArrayList<>();
    private CustomDoubleButtomDialog buttomDialog;
    /**
     * Set to "qx" (unpin) or "zd" (pin) just before a pin request and read when the 1003 reply
     * arrives; it holds one value only, so a second tap before the reply overwrites it.
     */
    private String topAction="";//置顶操作类型
    private String chatId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColorWhite(this, R.color.transparent);
        NetUtil.setNavigationBarColor(this, getResources().getColor(R.color.dn_color_aigl_NavBttom));
        binding= ActivityAiglChatdetailBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        // getStringExtra returns null when the extra is absent, replacing the "" default; the
        // value is passed as is to getAIChatDetail.
        chatId=getIntent().getStringExtra("chatId");
        initView();
        loadData();
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","详情页");
    }

    private void initView(){
        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rlOperation.setOnClickListener(v -> {
            ShareMsg(v);
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest","分享智能体");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clClearChat.setOnClickListener(v -> {
            buttomDialog=new CustomDoubleButtomDialog(this,"清除聊天记录","删除后，聊天记录不可恢复","删除","取消");
            buttomDialog.setCanceledOnTouchOutside(false);
            buttomDialog.setClickDiaogIntface(new CustomDoubleButtomDialog.ClickDiaogIntface() {
                @Override
                public void clickSure() {
                    // This screen deletes nothing itself: it posts the event and shows the toast
                    // at once, without waiting for any subscriber to act.
                    EventBus.getDefault().post(new AIGLClearChatEvent(0));
                    GlobalToast.showToastShort("已清除");
                }

                @Override
                public void clickCancel() {

                }
            });
            buttomDialog.show();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initData(AIChatDetailData data){
        // Views are filled only for a 200 reply with a payload; otherwise they keep their layout
        // defaults and the pin row gets no listener.
        if(data!=null&&data.getCode()==200&&data.getData()!=null){
            Glide.with(this).load(data.getData().getDpic()).into(binding.civImg);
            binding.tvName.setText(data.getData().getTitle());
            binding.tvDesc.setText(data.getData().getIntro());
            // zding mapping: "1" means pinned and offers unpin, "2" means unpinned and offers pin,
            // and "0" or any other value hides the row.
            if("1".equals(data.getData().getZding())){
                binding.clSetTop.setVisibility(View.VISIBLE);
                binding.tvSetTop.setText("取消置顶");
            }else if("2".equals(data.getData().getZding())){
                binding.clSetTop.setVisibility(View.VISIBLE);
                binding.tvSetTop.setText("置顶对话");
            }else if("0".equals(data.getData().getZding())){
                //不显示置顶
                binding.clSetTop.setVisibility(View.GONE);
            }
            else{
                binding.clSetTop.setVisibility(View.GONE);
            }
            // The listener reads zding from the same object as the data field at tap time. For
            // example, with zding "2" a tap sends "zd"; on success RetChatTopData sets "1", so the
            // next tap sends "qx".
            binding.clSetTop.setOnClickListener(v -> {
                if(data!=null&&data.getCode()==200&&data.getData()!=null){
                    if("0".equals(data.getData().getZding())){

                    }else if("1".equals(data.getData().getZding())){
                        //取消置顶请求
                        setCahtTop(data.getData().getId(),"qx");
                    }else if("2".equals(data.getData().getZding())){
                        //置顶请求
                        setCahtTop(data.getData().getId(),"zd");
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * Case 143 carries the chat detail reply and case 1003 the pin/unpin reply; other codes are
     * ignored.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (AIGLChatDetailActivity.this.isFinishing() || AIGLChatDetailActivity.this.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 143:
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    parseAIChatDetail(val);
                    break;
                case 1003:
                    Bundle data2 = msg.getData();
                    String val2 = data2.getString("json");
                    RetChatTopData(val2);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private void loadData(){
        // Without a stored user or with an empty token, no request is made and the screen stays
        // unfilled.
        if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread netThread=new NetThread(myHandler);
            netThread.getAIChatDetail(143,DataHelper.getInstance().getUserinfo().getToken(),chatId);
            netThread.start();
        }
    }



    private void parseAIChatDetail(String vJson){
        // 获取返回的json等数据
        if(vJson!=null&&!"".equals(vJson)) {
            try {
                Gson gson = new Gson();
                // The field is assigned even for a non-200 reply, so ShareMsg can see it but
                // returns on its code check.
                data = gson.fromJson(vJson, AIChatDetailData.class);
                if(data!=null&&data.getCode()==200){
                     initData(data);
                }
            }catch (Exception e){
                // Any parse or view error is only logged, and the screen keeps whatever it showed
                // before.
                e.printStackTrace();
            }
        }
    }


    /**
     * 聊天记录置顶
     * @param id
     * @param action
     */
    private void setCahtTop(String id,String action){
        // topAction is updated before the token check, so it changes even when no request goes
        // out.
        topAction=action;
        if(DataHelper.getInstance().getUserinfo()!=null&&!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread netThread=new NetThread(myHandler);
            netThread.setAIChatTop(1003,DataHelper.getInstance().getUserinfo().getToken(),id,action);
            netThread.start();
        }
    }

    private void RetChatTopData(String json){
        try{
            Gson gson = new Gson();
            ApiResultData resultData = gson.fromJson(json, ApiResultData.class);
            if(resultData!=null){
                if(resultData.getCode()==200){
                    //操作成功，使用本地修改数据
                    if(data!=null&&data.getCode()==200&&data.getData()!=null){
                        if("qx".equals(topAction)){
                            GlobalToast.showToastShort("已取消");
                            data.getData().setZding("2");
                            binding.tvSetTop.setText("置顶对话");
                        }else if("zd".equals(topAction)){
                            GlobalToast.showToastShort("已置顶");
                            data.getData().setZding("1");
                            binding.tvSetTop.setText("取消置顶");
                        }
                        // Posted only after a successful change with loaded data, telling
                        // subscribers the pin state changed.
                        EventBus.getDefault().post(new AIGLSetTopEvent(0));
                    }

                }else{
                   // A non-200 reply leaves the local pin state and label unchanged and shows the
                   // server message.
                   GlobalToast.showToastShort(resultData.getMsg());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void ShareMsg(View view) {
        // Sharing does nothing until a 200 detail reply with a payload has been loaded.
        if(data==null) return;
        if(data.getData()==null) return;
        if(data.getCode()!=200) return;
        ShareDialog shareDialog=new ShareDialog(this,R.style.BottomSheetEdit);
        shareDialog.setType(8);
        shareDialog.setImgType(0);
        // The share link is built from the chat id; title, intro and picture come from the same
        // loaded detail.
        String shareurl= UtilURL.GetAIDetailShareUrl(data.getData().getId());
        shareDialog.shareMsg();
        shareDialog.setShareMsg(
                data.getData().getTitle(),
                data.getData().getIntro(),
                data.getData().getDpic(), shareurl, "", "");
        shareDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing the clear-history dialog here keeps it from outliving the activity window.
        if(buttomDialog!=null)buttomDialog.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
