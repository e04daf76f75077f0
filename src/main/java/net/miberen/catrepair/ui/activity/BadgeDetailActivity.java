/*
 * Shows one badge's details from intent extras and lets the viewer wear it or take it off.
 * onCreate copies the extras into fields and calls initView. initView fills the title, text and
 * image and decides whether the wear button appears. A click on that button calls wearMedal, which
 * starts a NetThread. Its reply comes back through myHandler as message 1000 and goes to
 * parseJson. iswear is state shared by the click handler and parseJson: the button sends a request
 * based on it, and only a 200 reply flips it and the label.
 */
package net.miberen.catrepair.ui.activity;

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

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityBadgedetailBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;

public class BadgeDetailActivity extends AppCompatActivity {
    private ActivityBadgedetailBinding binding;
    private String title;
    private String id;
    private String description;
    private String img;
    private String cover;
    private String status;
    private String uid;
    private boolean ishave;
    private boolean iswear;
    private String showImg;

    /**
     * A non-empty value under this key makes initView hide the wear button and show img, whatever
     * ishave says.
     */
    private static final String ARG_ID = "arg_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        binding= ActivityBadgedetailBinding.inflate(getLayoutInflater());
        NetUtil.setWindowStatusBarColor(this,R.color.transparent);
        setContentView(binding.getRoot());
        title=getIntent().getStringExtra("title");
        id=getIntent().getStringExtra("id");
        description=getIntent().getStringExtra("description");
        img=getIntent().getStringExtra("img");
        cover=getIntent().getStringExtra("cover");
        status=getIntent().getStringExtra("status");
        uid=getIntent().getStringExtra(ARG_ID);
        // Both flags default to false, so a badge sent without them shows its cover and no button.
        ishave=getIntent().getBooleanExtra("ishave",false);
        iswear=getIntent().getBooleanExtra("iswear",false);
        initView();
    }

    private void initView(){
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Without an id, only the back button is wired; the texts, image and wear click listener
        // are never set.
        if(id==null|| "".equals(id)) return;
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(description);
        // With no arg_id extra, an owned badge shows img and a button labelled by iswear, and a
        // badge that is not owned shows cover with the button gone.
        if(uid==null|| "".equals(uid)){
            if(ishave){
                binding.tvWear.setVisibility(View.VISIBLE);
                showImg=img;
                if(iswear){
                    binding.tvWear.setText("取消佩戴");
                }else {
                    binding.tvWear.setText("佩戴勋章");
                }
            }else {
                binding.tvWear.setVisibility(View.GONE);
                showImg=cover;
            }
        }else {
            // An arg_id extra means the screen only displays the badge, so the button stays
            // hidden.
            binding.tvWear.setVisibility(View.GONE);
            showImg=img;
        }
        Glide.with(this).load(showImg).into(binding.ivImg);
        // Type "2" is sent while the badge is worn and "1" otherwise; the label changes only when
        // the server's reply is handled.
        binding.tvWear.setOnClickListener(view -> {
            if(iswear){
                wearMedal("2");
            }else {
                wearMedal("1");
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
    private void wearMedal(String type){
        // Without a logged-in token the click sends nothing and gives no feedback.
        if(DataHelper.getInstance().getUserinfo()==null||DataHelper.getInstance().getUserinfo().getToken()==null){
            return;
        }
        NetThread netThread=new NetThread(myHandler);
        // 1000 is the message code that myHandler passes to parseJson.
        netThread.getWearMedal(1000,DataHelper.getInstance().getUserinfo().getToken(),id,type);
        netThread.start();
    }

    private void parseJson(String json){
        if(json==null|| "".equals(json)) return;
        Gson gson=new Gson();
        ResultData data=gson.fromJson(json,ResultData.class);
        // For example, a 200 reply while iswear is true sets it to false and puts back the wear
        // label. Any other code only toasts msg and leaves the state as it was.
        if(data.getCode()==200){
            GlobalToast.showToast(data.getData());
            if(iswear){
                iswear=false;
                binding.tvWear.setText("佩戴勋章");
            }else {
                iswear=true;
                binding.tvWear.setText("取消佩戴");
            }
        }else {
            GlobalToast.showToast(data.getMsg());
        }
    }

    /**
     * Created without a Looper, the handler runs on the thread that builds the activity, the main
     * thread, so parseJson can touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the screen has started closing are dropped, so destroyed
            // views are never updated.
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what) {
                case 0:
                    String ret2 = msg.getData().getString("json");
                    break;
                case 1000:
                    String ret1 = msg.getData().getString("json");
                    parseJson(ret1);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }

}
