/*
 * Sets up an activity that inflates the tags-add layout under a transparent status bar and does
 * nothing more with it. The push-tracking helper is told about the launching intent in onCreate
 * and about each later intent in onNewIntent.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.ActivityTagsaddBinding;
import net.miberen.catrepair.util.NetUtil;

public class TagsAddActivity extends AppCompatActivity {

    private ActivityTagsaddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the helper sees the launch intent before any of the
        // activity's own setup.
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivityTagsaddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
