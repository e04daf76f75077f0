/*
 * Stores whole lists as JSON strings in the private sp_list preferences file, one key per list,
 * using Gson with the caller's Type, for example a TypeToken of a List of the element class. The
 * item-replacing methods read the full list through getList, change one slot in memory and write
 * the whole list back. Writes use apply, so they return before the data reaches disk.
 */
package net.miberen.catrepair.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SPListUtils {
    private static final String SP_NAME = "sp_list";
    private SharedPreferences sp;
    private Gson gson;

    public SPListUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    // 保存（覆盖）列表
    public <T> void replaceList(String key, List<T> list, Type type) {
        String json = gson.toJson(list, type);
        sp.edit().putString(key, json).apply();
    }

    // 获取列表
    public <T> List<T> getList(String key, Type type) {
        // A missing or empty key and unparseable JSON both yield a new empty list, so callers
        // cannot tell these cases apart.
        String json = sp.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // 替换列表中的某个对象
    public <T> void replaceItem(String key, T oldItem, T newItem, Type type) {
        List<T> list = getList(key, type);
        // indexOf compares with equals, so only the first equal element is replaced, and nothing
        // is written when no element matches.
        int index = list.indexOf(oldItem);
        if (index != -1) {
            list.set(index, newItem);
            saveList(key, list, type);
        }
    }

    // 按照索引替换对象
    public <T> void replaceItemAt(String key, int index, T newItem, Type type) {
        List<T> list = getList(key, type);
        // An index outside 0 to size-1 is ignored, and nothing is written.
        if (index >= 0 && index < list.size()) {
            list.set(index, newItem);
            saveList(key, list, type);
        }
    }

    // 私有保存方法
    private <T> void saveList(String key, List<T> list, Type type) {
        String json = gson.toJson(list, type);
        sp.edit().putString(key, json).apply();
    }
}
