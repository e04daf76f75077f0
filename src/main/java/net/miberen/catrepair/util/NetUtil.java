/*
 * Colours an Activity's status bar, and optionally its navigation bar, and chooses dark or light
 * icons on them. Each colour method goes through setStatusBar, which prepares the window flags and
 * sets the colour. It then edits the decor view's system UI flags, keeping every other bit.
 * Colours are resource ids resolved through ContextCompat, except in setNavigationBarColor.
 */
package net.miberen.catrepair.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏、导航栏颜色。内容不延伸到状态栏下面，需要时由页面自己加 LAYOUT_FULLSCREEN。
 */
public class NetUtil {

    /**
     * 状态栏设为 colorResId 的颜色，状态栏文字图标为深色
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = setStatusBar(activity, colorResId);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏设为 colorResId 的颜色，状态栏文字图标为白色
     */
    public static void setWindowStatusBarColorWhite(Activity activity, int colorResId) {
        Window window = setStatusBar(activity, colorResId);
        View decorView = window.getDecorView();
        // Clears only the light-status bit, so other system UI flags stay as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏和导航栏都设为 colorResId 的颜色，文字图标为深色
     */
    public static void setWindowStatusBarColorTopBottom(Activity activity, int colorResId) {
        Window window = setStatusBar(activity, colorResId);
        window.setNavigationBarColor(ContextCompat.getColor(activity, colorResId));
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The light navigation bar flag exists only from Android O (API 26), so older versions get
        // just the light status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 导航栏颜色，color 为颜色值（不是资源 id）
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    private static Window setStatusBar(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The translucent status flag would override the colour, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the window to paint the bar with
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        return window;
    }
}
