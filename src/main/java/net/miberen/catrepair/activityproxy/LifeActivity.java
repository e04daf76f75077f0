/*
 * After its own onCreate, hands the intent's plugin class to PluginActivity.createPlugin, which
 * accepts any PluginActivity subclass.
 */
package net.miberen.catrepair.activityproxy;

import android.app.Activity;
import android.os.Bundle;

/**
 * 代理 Activity：创建 intent 里 plugin_className 指名的 PluginActivity 并交给它界面
 */
public class LifeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginActivity.createPlugin(this, PluginActivity.class, savedInstanceState);
    }
}
