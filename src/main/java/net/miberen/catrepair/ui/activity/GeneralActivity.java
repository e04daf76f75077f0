/*
 * Settings screen that shows the size of the app's internal cache directory and clears it on tap.
 * The size text comes from DataCleanManager.getCacheSize, and the value "0.0byte" is treated as no
 * cache. Any exception while sizing or clearing is swallowed, which leaves the label as it was.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityGeneralBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.DataCleanManager;
import net.miberen.catrepair.util.NetUtil;

public class GeneralActivity extends AppCompatActivity {
    private ActivityGeneralBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(GeneralActivity.this, R.color.transparent);
        binding = ActivityGeneralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener((View v) -> {
            finish();

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

        //设置缓存数值显示
        try {
            // The size is read once when the screen opens and is only updated by the clear action.
            String str = DataCleanManager.getCacheSize(getApplicationContext().getCacheDir());
            str = str.equalsIgnoreCase("0.0byte") ? "暂无缓存" : str;
            binding.tvCacheNum.setText(str);
        } catch (Exception e) {
        }

        binding.rlClearData.setOnClickListener((View v) -> {
            //清除缓存
            try {
                // The size is measured before cleaning so the toast can report how much was
                // removed. The label is set to the empty text whatever the measured value.
                String str = DataCleanManager.getCacheSize(getApplicationContext().getCacheDir());
                DataCleanManager.cleanInternalCache(getApplicationContext());
                binding.tvCacheNum.setText("暂无缓存");
                //弹出提示框，简单展示缓存大小
                if (str.equalsIgnoreCase("0.0byte")) {
                    GlobalToast.showToastShort("暂无缓存");
                } else {
                    GlobalToast.showToastShort("清理缓存：" + str);
                }
            } catch (Exception e) {
            }

            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);

    }
}
