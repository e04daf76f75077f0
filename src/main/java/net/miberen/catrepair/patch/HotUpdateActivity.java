/*
 * Launch screen that waits for the patch check and then moves on to LoadActivity. It observes
 * PatchUpdate's result, which becomes true after a patch installs and false when none is needed or
 * any step fails. Either value opens LoadActivity and finishes this screen.
 */
package net.miberen.catrepair.patch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.LoadActivity;

public class HotUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_update);
        // LiveData replays an already-set value to a new observer, so a check that finished
        // earlier still moves this screen on at once.
        PatchUpdate.getInstance().getLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                startActivity(new Intent(HotUpdateActivity.this, LoadActivity.class));
                finish();
            }
        });
        // 补丁配置服务器的地址取自设置 catrepair.patchServer，默认为局域网地址
        PatchUpdate.getInstance().checkUpdate(getApplication(), System.getProperty("catrepair.patchServer", "http://192.168.2.15:8080") + "/main/get?name=%2config_catrepair.txt");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitApp();
    }

    /**
     * Destroying this screen ends the whole current process by its pid, not just the activity.
     */
    private void exitApp() {
        int pid = Process.myPid();
        if (pid != 0) {
            Process.killProcess(pid);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
