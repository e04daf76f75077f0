package net.miberen.catrepair.activityproxy;

/**
 * 插件页面，代理为 LifeFragmentActivity（FragmentActivity），可通过 proxyActivity 使用 Fragment
 */
public class PluginFragmentActivity extends PluginActivity {
}
