/*
 * Host activity for PluginActivity plugins, the plain-activity counterpart of OtherActivity1. Both
 * start helpers put the plugin class name under plugin_className.
 */
package net.miberen.catrepair.patch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.miberen.catrepair.activityproxy.LifeActivity;
import net.miberen.catrepair.activityproxy.PluginActivity;

public class OtherActivity2 extends LifeActivity {

    @SuppressWarnings("SameParameterValue")
    public static void start(Context context, Class<? extends PluginActivity> pluginClass) {
        Intent intent = new Intent(context, OtherActivity2.class);
        intent.putExtra("plugin_className", pluginClass.getName());
        context.startActivity(intent);
    }

    /**
     * Overwrites the given Intent's component and plugin_className but keeps its other extras and
     * flags, so the caller's Intent object is changed.
     */
    public static void start(Context context, Class<? extends PluginActivity> pluginClass, Intent extra) {
        extra.setClass(context, OtherActivity2.class);
        extra.putExtra("plugin_className", pluginClass.getName());
        context.startActivity(extra);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
