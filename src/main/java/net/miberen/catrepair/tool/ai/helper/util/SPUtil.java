/*
 * getInstance caches one SPUtil per preferences file name in a static map. Each instance reads and
 * writes long values in that private SharedPreferences file, using the Context passed on every
 * call.
 */
package net.miberen.catrepair.tool.ai.helper.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file per name; getInstance gives the same object for the same name.
 */
public class SPUtil {

    private static final Map<String, SPUtil> instances = new HashMap<>();

    private final String name;

    private SPUtil(String name) {
        this.name = name;
    }

    /**
     * Synchronized so that two threads asking for a new name at the same time still get one shared
     * instance.
     */
    public static synchronized SPUtil getInstance(String name) {
        SPUtil spUtil = instances.get(name);
        if (spUtil == null) {
            spUtil = new SPUtil(name);
            instances.put(name, spUtil);
        }
        return spUtil;
    }

    public long get(Context context, String key, long defaultValue) {
        return getSp(context).getLong(key, defaultValue);
    }

    public void put(Context context, String key, long value) {
        // commit writes to disk before it returns, blocking the calling thread until the write is
        // done.
        getSp(context).edit().putLong(key, value).commit();
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
