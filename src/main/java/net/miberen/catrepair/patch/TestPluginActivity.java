/*
 * Sample plugin screen that shows activity_test_plugin inside OtherActivity2.
 */
package net.miberen.catrepair.patch;

import android.content.Context;
import android.os.Bundle;

import net.miberen.catrepair.R;
import net.miberen.catrepair.activityproxy.PluginActivity;

public class TestPluginActivity extends PluginActivity {

    /**
     * Launch through the host, which receives this class's name in the plugin_className extra.
     */
    public static void start(Context context) {
        OtherActivity2.start(context, TestPluginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_plugin);
    }
}
