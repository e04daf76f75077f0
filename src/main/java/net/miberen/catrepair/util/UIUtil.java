/*
 * Converts between dp and pixels, reads screen and system bar sizes, and tests night mode from the
 * configuration. The methods taking a Context fall back to fixed numbers when it is null, while
 * the others read system-wide Resources and need no Context.
 */
package net.miberen.catrepair.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class UIUtil {
    /**
     * dip转换px
     */
    public static int dip2px(Context context, double dpValue) {
        if(context == null){
            // With no context this returns 1 instead of a scaled value.
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * px转换dip
     */
    public static int px2dip(Context context, double pxValue) {
        if(context == null){
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 2.75 gives 36.36 + 0.5, truncated to 36.
        return (int) (pxValue / scale + 0.5);
    }

    public static int getScreenWidth(Context context){
        if(context == null){
            // Fixed fallback values are returned when no context is available.
            return 750;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context){
        if(context == null){
            return 1500;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Reads the platform's own dimension through system Resources, so no app context is
        // needed.
        Resources resources = Resources.getSystem();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(identifier);
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(identifier);
    }

    /**
     * 判断App是否夜间模式
     */
    public static boolean isNightMode(Context context) {
        try {
            // Masking uiMode isolates the night bits from the other mode flags before comparing.
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses system display metrics and returns the unrounded float, unlike dip2px.
     */
    public static float dp2px(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
