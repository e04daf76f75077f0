/*
 * Same as LifeActivity on a FragmentActivity, but only PluginFragmentActivity subclasses are
 * accepted; naming a plain PluginActivity makes the proxy finish.
 */
package net.miberen.catrepair.activityproxy;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * 代理 FragmentActivity：创建 intent 里 plugin_className 指名的 PluginFragmentActivity 并交给它界面
 */
public class LifeFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginActivity.createPlugin(this, PluginFragmentActivity.class, savedInstanceState);
    }
}
