/*
 * The plugin class is loaded by name from the intent, created through its no-argument constructor
 * and given the proxy before its onCreate runs. All Activity work, such as setContentView, goes
 * through proxyActivity.
 */
package net.miberen.catrepair.activityproxy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * 插件页面：不是真正的 Activity，由代理 Activity（LifeActivity）按 intent 里的
 * plugin_className 创建，生命周期和界面都交给代理。
 */
public class PluginActivity {
    private static final String TAG = "PluginActivity";

    /**
     * Set by createPlugin before onCreate; it is null on an instance made any other way, so
     * onCreate and setContentView would then throw.
     */
    protected Activity proxyActivity;

    /**
     * 子类在这里建界面（setContentView 等）
     */
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate " + getClass().getName() + " in " + proxyActivity.getClass().getName());
    }

    public void setContentView(int layoutResID) {
        proxyActivity.setContentView(layoutResID);
    }

    /**
     * Creates the plugin named by the proxy's "plugin_className" extra, which must be a subclass
     * of pluginType, and runs its onCreate. The proxy finishes when the plugin cannot be made.
     */
    static void createPlugin(Activity proxy, Class<? extends PluginActivity> pluginType, Bundle savedInstanceState) {
        String className = proxy.getIntent().getStringExtra("plugin_className");
        PluginActivity plugin;
        try {
            // A missing extra (null name), an unknown class, the wrong type (ClassCastException
            // from asSubclass) or no usable no-argument constructor all end in the catch below.
            plugin = Class.forName(className).asSubclass(pluginType).newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "cannot create plugin " + className, e);
            // The proxy closes and the plugin's onCreate is skipped; exceptions thrown by onCreate
            // itself are outside the try and are not caught.
            proxy.finish();
            return;
        }
        // Assigned before onCreate because the plugin's onCreate calls proxy methods through this
        // field.
        plugin.proxyActivity = proxy;
        plugin.onCreate(savedInstanceState);
    }
}
