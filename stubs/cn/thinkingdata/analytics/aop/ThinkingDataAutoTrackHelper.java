/*
 * Stand-in for the ThinkingData analytics SDK (not served): the click hooks the app calls from its
 * handlers. Auto-tracked events are not collected here, so each hook does nothing.
 */
package cn.thinkingdata.analytics.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class ThinkingDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(View view, String elementId) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
    }

    public static void trackTabLayoutSelected(Object owner, TabLayout.Tab tab) {
    }
}
