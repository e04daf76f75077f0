/*
 * Shows the capture layout and can only finish. No frame is read here. Because RESULT_CANCELED is
 * set in onCreate, every way out returns canceled with no data: the back button, system back, or
 * the activity being finished. No code path sets a success result.
 */
package net.miberen.catrepair.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.ActivityCaptureBinding;

/**
 * Stand-in for the QR scanner screen: the camera is a device this build has no access to, so no
 * frame is ever decoded. The screen opens with its frame and back button, and returns
 * RESULT_CANCELED with no data, which every caller reads as "nothing scanned" (a scan would come
 * back as result code 1 with the text under "extra_string").
 */
public class CaptureActivity extends AppCompatActivity {

    private ActivityCaptureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any finish path so the result is canceled even if the user leaves at once.
        setResult(RESULT_CANCELED);
        binding.captureImageviewBack.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
