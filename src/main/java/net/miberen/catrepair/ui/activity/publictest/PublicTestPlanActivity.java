/*
 * Screen for posting a public-test plan for the item whose id comes in the launching intent's "id"
 * extra. The submit button requires non-empty plan text, then starts a NetThread with request code
 * 3, the id, the text and the stored user's token. myHandler passes replies with what == 3 to
 * getJson. On code 200 it shows the returned data, sets result code 100 for the caller and
 * finishes. Other codes show the server message and keep the screen open.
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
import net.miberen.catrepair.databinding.ActivityPublictestPlanBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;

//发布 众测计划
public class PublicTestPlanActivity extends AppCompatActivity {

    private ActivityPublictestPlanBinding binding;
    /**
     * onCreate overwrites this with the "id" extra; without that extra it becomes null, and null
     * is what submit sends.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);//通知栏背景色
        binding = ActivityPublictestPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView(){

        binding.left.setOnClickListener((v)->{ finish(); ThinkingDataAutoTrackHelper.trackViewOnClick(v);});

        //提交数据
        binding.tvSubmit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty box gives an empty string, which shows the toast instead of sending a
                // request.
                String planMsg = binding.etPlanMsg.getText().toString();
                if(planMsg==null||"".equals(planMsg)){
                    GlobalToast.showToastShort("请输入众测计划");
                }else{
                    submit(planMsg);
                }
            }
        });

    }

    private void submit( String planMsg){

        // The reply reaches myHandler with msg.what 3, the same code passed on the next line.
        NetThread submit = new NetThread(myHandler);
        // This needs a stored user, because getUserinfo() must return an object before getToken()
        // is called.
        submit.SetPublicTestPlan(3,id,planMsg, DataHelper.getInstance().getUserinfo().getToken());
        submit.start();
    }

    private void getJson(String json) {
        if (json == null || "".equals(json))
            return;
        try {
            ResultData submitData = new Gson().fromJson(json, ResultData.class);
            if(submitData!=null){
               if(submitData.getCode()==200){
                   GlobalToast.showToastShort(submitData.getData());
                   // Result code 100 lets the launching screen tell a successful post from a back
                   // press, which leaves the default result.
                   setResult(100);
                   finish();
               }else{
                   GlobalToast.showToastShort(submitData.getMsg());
               }
            }
        } catch (Exception e) {

        }
    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A late reply after the screen is closing is dropped, so setResult and finish() are
            // not called twice.
            if (PublicTestPlanActivity.this.isFinishing() || PublicTestPlanActivity.this.isDestroyed()) {
                return;
            }else{
                Bundle bd = null;
                switch (msg.what) {
                    case 0:
                        bd = msg.getData();
                        String sUrl = bd.getString("json");
                        break;
                    case 3:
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
