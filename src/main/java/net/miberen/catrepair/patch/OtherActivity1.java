/*
 * Host activity for PluginFragmentActivity plugins. Its start helpers open it with the plugin
 * class's fully qualified name in the plugin_className extra.
 */
package net.miberen.catrepair.patch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.miberen.catrepair.activityproxy.LifeFragmentActivity;
import net.miberen.catrepair.activityproxy.PluginFragmentActivity;

public class OtherActivity1 extends LifeFragmentActivity {

    @SuppressWarnings("SameParameterValue")
    public static void start(Context context, Class<? extends PluginFragmentActivity> pluginClass) {
        Intent intent = new Intent(context, OtherActivity1.class);
        intent.putExtra("plugin_className", pluginClass.getName());
        context.startActivity(intent);
    }

    /**
     * Reuses and changes the caller's Intent. Its extras and flags are kept, but any target
     * component and plugin_className already set are replaced.
     */
    public static void start(Context context, Class<? extends PluginFragmentActivity> pluginClass, Intent extra) {
        extra.setClass(context, OtherActivity1.class);
        extra.putExtra("plugin_className", pluginClass.getName());
        context.startActivity(extra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
