/*
 * Switches the process and its WebView to a proxy and back. setProxy and revertBackProxy write or
 * clear the Java proxy system properties for the chosen type, and both then call
 * notifyProxyChange. That method walks, by reflection, the receivers registered for the app's
 * loaded package and calls onReceive on each one whose class name contains ProxyChangeListener.
 * setProxy's intent carries a ProxyInfo for host and port; the revert intent carries none. The
 * boolean result reports only whether such a receiver was reached.
 */
package net.miberen.catrepair.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * WebView 代理：写入进程的代理属性，再把 PROXY_CHANGE 广播直接交给本应用已注册的代理监听
 * （WebView 的代理监听就在其中），WebView 随之改用新代理。
 * type 为 0 时按 HTTP/HTTPS 代理设置，其它值按 SOCKS 代理设置。
 */
public class SettingProxy {

    /**
     * Returns false when the WebView's listener could not be reached; the process properties are
     * set either way.
     */
    public static boolean setProxy(WebView webView, String host, int port, int type, String applicationClassName) {
        // Java proxy properties are strings, so the port is converted once for all of them.
        String portStr = String.valueOf(port);
        if (type == 0) {
            System.setProperty("http.proxyHost", host);
            System.setProperty("http.proxyPort", portStr);
            System.setProperty("https.proxyHost", host);
            System.setProperty("https.proxyPort", portStr);
        } else {
            System.setProperty("socksProxyHost", host);
            System.setProperty("socksProxyPort", portStr);
        }
        Intent intent = new Intent(Proxy.PROXY_CHANGE_ACTION);
        // buildDirectProxy makes a plain host-and-port ProxyInfo with no exclusion list.
        intent.putExtra(Proxy.EXTRA_PROXY_INFO, ProxyInfo.buildDirectProxy(host, port));
        return notifyProxyChange(webView, applicationClassName, intent);
    }

    /**
     * 取消 setProxy 按同一 type 设置的代理
     */
    public static boolean revertBackProxy(WebView webView, String applicationClassName, int type) {
        if (type == 0) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        } else {
            System.clearProperty("socksProxyHost");
            System.clearProperty("socksProxyPort");
        }
        // Unlike setProxy's intent, this one carries no EXTRA_PROXY_INFO.
        return notifyProxyChange(webView, applicationClassName, new Intent(Proxy.PROXY_CHANGE_ACTION));
    }

    /**
     * The system's PROXY_CHANGE broadcast cannot be sent by an app, so the intent is handed to
     * the receivers registered in this process, found through the Application's loaded package.
     */
    private static boolean notifyProxyChange(WebView webView, String applicationClassName, Intent intent) {
        Context appContext = webView.getContext().getApplicationContext();
        try {
            // getField finds only public fields, inherited ones included, so mLoadedApk may be
            // declared on a superclass of applicationClassName.
            Field loadedApkField = Class.forName(applicationClassName).getField("mLoadedApk");
            // If appContext is not an instance of that class, get throws IllegalArgumentException,
            // which the catch below turns into false.
            Object loadedApk = loadedApkField.get(appContext);
            // getDeclaredField searches only the runtime class of loadedApk itself, so the field
            // must be declared there, not inherited.
            Field receiversField = loadedApk.getClass().getDeclaredField("mReceivers");
            receiversField.setAccessible(true);
            Map<?, ?> receivers = (Map<?, ?>) receiversField.get(loadedApk);
            boolean found = false;
            // Every outer value is cast to a map whose keys are receivers. All of them are
            // scanned, and every match is called, not just the first.
            for (Object contextReceivers : receivers.values()) {
                for (Object receiver : ((Map<?, ?>) contextReceivers).keySet()) {
                    if (receiver.getClass().getName().contains("ProxyChangeListener")) {
                        ((BroadcastReceiver) receiver).onReceive(appContext, intent);
                        found = true;
                    }
                }
            }
            return found;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any failure of the lookup ends here and yields false, including a missing class or
            // field, a null map or a wrong cast.
            e.printStackTrace();
            return false;
        }
    }
}
