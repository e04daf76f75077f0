/*
 * Shows a calendar screen whose content comes entirely from its layout, under a transparent status
 * bar. The only behaviour wired in code is the back arrow, which finishes the activity and reports
 * the click to analytics.
 */
package net.miberen.catrepair.ui.activity.publictest;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityPublictestCalendarBinding;
import net.miberen.catrepair.util.NetUtil;

public class PublicTestCalendarActivity extends AppCompatActivity {
    private ActivityPublictestCalendarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityPublictestCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.left.setOnClickListener(view -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes intents re-delivered to this existing instance to the push-tracking helper, as
        // onCreate does for the first one.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
