/*
 * Wraps Android logging with a global threshold. A message is written only when level is at least
 * the message's rank; error has the lowest rank and debug the highest.
 */
package net.miberen.catrepair.tool.ai.helper.util;

import android.util.Log;

public class LogUtil {

    public static final int Level_noLog = -1;
    public static final int Level_error = 0;
    public static final int Level_warn = 1;
    public static final int Level_info = 2;
    public static final int Level_debug = 3;

    public static final String TAG = "LogUtil";
    /**
     * Public and mutable. Level_noLog (-1) silences every method, and Level_warn keeps only
     * warnings and errors. The default, Level_debug, logs everything.
     */
    public static int level = Level_debug;



    public static void d(String tag, String message) {
        if (level >= Level_debug) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (level >= Level_error) {
            Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (level >= Level_info) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (level >= Level_warn) {
            Log.w(tag, message);
        }
    }
}
