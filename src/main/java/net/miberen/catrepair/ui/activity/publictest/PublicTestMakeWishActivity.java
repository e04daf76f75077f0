/*
 * Screen where a user types a product name, a reason and an evaluation and submits them as a wish.
 * The send button reads the three fields and refuses an empty name with a toast. Otherwise it
 * starts a NetThread tagged with request code 1000, passing the stored user's token. The thread
 * reports back through myHandler, which routes messages with what == 1000 to getJson. A parsed
 * code of 200 shows the returned data text and closes the screen; any other code shows msg and
 * leaves the form filled for another try.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPublictestMakewishBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;

//许愿 发布界面
public class PublicTestMakeWishActivity extends AppCompatActivity {
    private ActivityPublictestMakewishBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push helper gets the launch intent here and any re-delivered intent in onNewIntent,
        // so both paths are reported.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);//通知栏背景色
        binding = ActivityPublictestMakewishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){

        // The back arrow closes the screen, then records the click for analytics.
        binding.left.setOnClickListener((v)->{ finish(); ThinkingDataAutoTrackHelper.trackViewOnClick(v);});

        //提交数据
        binding.tvSend.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the name is checked; reason and evaluation may be empty strings and are
                // sent as they are.
                String name = binding.etTextName.getText().toString();
                if(name==null|| "".equals(name)){
                    GlobalToast.showToastShort("请输入产品名称");
                }else{
                    String reason = binding.etReason.getText().toString();
                    String evaluate = binding.etEvaluate.getText().toString();
                    submitData(name,reason,evaluate);
                }
            }
        });

    }

    private void submitData(String name,String reason,String evaluate){

        // The handler is given to the thread so the reply comes back on the handler's thread,
        // where toasts and finish() can run. The 1000 passed below returns as msg.what and routes
        // the reply to getJson.
        NetThread submit = new NetThread(myHandler);
        // This needs a stored user: getUserinfo() must return an object for getToken() to be
        // called.
        submit.SetPublicTestWish(1000,name,reason,evaluate, DataHelper.getInstance().getUserinfo().getToken());
        submit.start();
    }

    /**
     * A null or empty reply is dropped, and a JSON parse error is caught; in both cases the screen
     * stays open with no message.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json))
            return;
        try {
            ResultData submitData = new Gson().fromJson(json, ResultData.class);
            if(submitData!=null){
                // Example: {"code":200,"data":"ok"} toasts "ok" and finishes, while
                // {"code":500,"msg":"fail"} toasts "fail" and keeps the form.
                if(submitData.getCode()==200){
                    GlobalToast.showToastShort(submitData.getData());
                    finish();
                }else{
                    GlobalToast.showToastShort(submitData.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * This is created during field initialization with the no-argument Handler constructor, so it
     * binds to the looper of the thread constructing the activity.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left is ignored, so no toast or finish()
            // runs against a closing activity.
            if (PublicTestMakeWishActivity.this.isFinishing() || PublicTestMakeWishActivity.this.isDestroyed()) {
                return;
            }else{
                Bundle bd = null;
                switch (msg.what) {
                    case 0:
                        bd = msg.getData();
                        String sUrl = bd.getString("json");
                        break;
                    case 1000:
                        bd = msg.getData();
                        String sNeUrl = bd.getString("json");
                        getJson(sNeUrl);
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
