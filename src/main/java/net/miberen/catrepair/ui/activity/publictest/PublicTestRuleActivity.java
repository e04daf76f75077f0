/*
 * Screen that shows the public-test rules as scrollable HTML. onCreate wires the back button, then
 * requests the rule list with request code 20. myHandler routes the reply with what == 20 to
 * getJson. getJson parses a JSON array of PublicTestRuleData and fills the title and rule text
 * from one entry.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.publictest.PublicTestRuleData;
import net.miberen.catrepair.databinding.ActivityPublictestRuleBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.NetUtil;

public class PublicTestRuleActivity extends AppCompatActivity {

    private ActivityPublictestRuleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);//通知栏背景色
        binding = ActivityPublictestRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The request starts only after initView, so the views exist before any reply can fill
        // them.
        loadData();
    }

    private void initView() {
        binding.left.setOnClickListener((v) -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void loadData() {
        // No token is sent, so this request does not depend on a stored user.
        NetThread loadPublicTestNeme = new NetThread(myHandler);
        loadPublicTestNeme.SetPublicTestRule(20);
        loadPublicTestNeme.start();
    }

    /**
     * Example: a reply with three rule objects shows the name and rule text of the second one, at
     * index 1. A reply with zero or one object leaves both views as laid out. A parse error is
     * caught and also leaves the views unchanged.
     */
    private void getJson(String json) {
        if (json == null || "".equals(json))
            return;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PublicTestRuleData>>() {
            }.getType();
            List<PublicTestRuleData> list = gson.fromJson(json, type);
            if(list!=null&&list.size()>1){
                PublicTestRuleData item =  list.get(1);
                // This lets the TextView scroll its own content when the rule text is taller than
                // the view.
                binding.tvRule.setMovementMethod(ScrollingMovementMethod.getInstance());
                // testruler is treated as HTML markup and rendered into styled text by
                // Html.fromHtml.
                binding.tvRule.setText(Html.fromHtml(item.getTestruler()));
                binding.tvTitle.setText(item.getName());
            }
        } catch (Exception e) {
        }
    }

    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left is ignored, so no views of a closing
            // activity are updated.
            if (PublicTestRuleActivity.this.isFinishing() || PublicTestRuleActivity.this.isDestroyed()) {
                return;
            } else {
                Bundle bd = null;
                switch (msg.what) {
                    case 0:
                        bd = msg.getData();
                        String sUrl = bd.getString("json");
                        break;
                    // 20 matches the code given to SetPublicTestRule in loadData.
                    case 20:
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
