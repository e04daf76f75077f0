/*
 * Keeps a recently viewed list as one Gson JSON array of LocalHistory objects, stored under the
 * key localhistory in the private SharedPreferences file of the same name. saveHistory drops
 * entries older than thirty days, removes an earlier entry with the same type and id, and puts the
 * new entry at the front, so the list runs newest first. getLocalHistory applies the same age
 * pruning on every read and writes the result back. clearHistory deletes the key. Writes use
 * commit, so they finish before the call returns.
 */
package net.miberen.catrepair.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.data.localhistory.LocalHistory;

public class LocalHistorySaveUtil {
    private static final String LOCALHISTORY = "localhistory";
    /**
     * The L on the last factor makes the final multiplication long: 30*24*60*60 is 2,592,000 as an
     * int, and multiplying by 1000L gives 2,592,000,000 ms, which is beyond the int range.
     */
    private static final long THIRTY_DAYS_MILLIS = 30 * 24 * 60 * 60 * 1000L;

    private LocalHistorySaveUtil() {}

    private static LocalHistorySaveUtil instance;

    public static LocalHistorySaveUtil getInstance() {
        if (instance == null) {
            synchronized (LocalHistorySaveUtil.class) {
                if (instance == null) {
                    instance = new LocalHistorySaveUtil();
                }
            }
        }
        return instance;
    }


    public void saveHistory(Context context, String id, String title, String type, String typeName, String typeContent) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(LocalHistorySaveUtil.LOCALHISTORY, Context.MODE_PRIVATE);
        String localhistory = sharedPreferences.getString(LocalHistorySaveUtil.LOCALHISTORY, "");
        long currentTime = System.currentTimeMillis();
        // With nothing stored yet, the new entry becomes a one-element list and is written without
        // pruning or a duplicate check.
        if (localhistory == null || localhistory.isEmpty()) {
            List<LocalHistory> localHistoryList = new ArrayList<>();
            LocalHistory localHistory = new LocalHistory();
            localHistory.setId(id);
            localHistory.setTitle(title);
            localHistory.setType(type);
            localHistory.setTypeName(typeName);
            localHistory.setTypeContent(typeContent);
            localHistory.setTime(currentTime);
            localHistoryList.add(localHistory);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(localHistoryList);
            sharedPreferences.edit().putString(LocalHistorySaveUtil.LOCALHISTORY, "" + jsonStr).commit();
        } else {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<LocalHistory>>() {}.getType();
            List<LocalHistory> localHistoryList = gson.fromJson(localhistory, listType);
            // If Gson turns the stored text into null, the save stops here and the preferences
            // stay unchanged.
            if (localHistoryList == null)
                return;
            long cutoff = currentTime - THIRTY_DAYS_MILLIS;

            // An entry with a zero or negative time is stamped with now, so it starts a new
            // thirty-day window instead of being dropped. An entry from 31 days ago falls below
            // cutoff and is removed.
            localHistoryList.removeIf(item -> {
                // 如果时间小于等于0，设置最新时间并保留
                if (item.getTime() <= 0) {
                    item.setTime(currentTime);
                    return false;
                }
                // 如果时间早于30天前，则删除
                return item.getTime() < cutoff;
            });
            // A match needs both the same type and the same id. Only the first match is removed,
            // because a list written only through saveHistory never holds two.
            for (int i = 0; i < localHistoryList.size(); i++) {
                //如果历史中已经含有，重复的历史记录，会先移除
                if (localHistoryList.get(i).getType().equals(type) && id.equals(localHistoryList.get(i).getId())) {
                    localHistoryList.remove(i);
                    break;
                }
            }
            LocalHistory localHistory = new LocalHistory();
            localHistory.setId(id);
            localHistory.setTitle(title);
            localHistory.setType(type);
            localHistory.setTypeName(typeName);
            localHistory.setTypeContent(typeContent);
            localHistory.setTime(currentTime);
            // Inserting at index 0 keeps the newest entry first, so saving an existing item again
            // moves it to the front with a fresh time.
            localHistoryList.add(0, localHistory);
            String jsonStr = gson.toJson(localHistoryList);
            sharedPreferences.edit().putString(LocalHistorySaveUtil.LOCALHISTORY, "" + jsonStr).commit();
        }
        String localhistory2 = sharedPreferences.getString(LocalHistorySaveUtil.LOCALHISTORY, "");
    }


    /**
     * Returns an empty list when nothing is stored or the JSON fails to parse, and returns null if
     * Gson yields null. Otherwise it returns the pruned list.
     */
    public List<LocalHistory> getLocalHistory(Context context) {
        List<LocalHistory> localHistoryList = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(LocalHistorySaveUtil.LOCALHISTORY, Context.MODE_PRIVATE);
        String localhistory = sharedPreferences.getString(LocalHistorySaveUtil.LOCALHISTORY, "");
        if (localhistory == null || localhistory.isEmpty()) {
            return localHistoryList;
        } else {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<LocalHistory>>() {}.getType();
                localHistoryList = gson.fromJson(localhistory, listType);
            } catch (Exception e) {
                return localHistoryList;
            }
            if (localHistoryList == null) {
                return localHistoryList;
            }
            try {
                // 计算30天前的时间戳
                long currentTime = System.currentTimeMillis();
                long cutoff = currentTime - THIRTY_DAYS_MILLIS;

                // The pruned list is written back even when nothing was removed. A failure while
                // pruning or saving is swallowed, and the list read so far is still returned.
                localHistoryList.removeIf(item -> {
                    // 如果时间小于等于0，设置最新时间并保留
                    if (item.getTime() <= 0) {
                        item.setTime(currentTime);
                        return false;
                    }
                    // 如果时间早于30天前，则删除
                    return item.getTime() < cutoff;
                });

                // 保存清理后的列表
                sharedPreferences.edit().putString(LocalHistorySaveUtil.LOCALHISTORY, new Gson().toJson(localHistoryList)).commit();
            } catch (Exception e) {
                // 清理失败时返回已读取的列表
            }
            return localHistoryList;
        }
    }

    /**
     * Removes only the history key; anything else in the same preferences file stays.
     */
    public void clearHistory(Context context) {
        if (context == null)
            return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(LocalHistorySaveUtil.LOCALHISTORY, Context.MODE_PRIVATE);
        sharedPreferences
                .edit()
                .remove(LocalHistorySaveUtil.LOCALHISTORY)
                .commit();
    }


    /**
     * Deletes every literal <p> and </p> but keeps the text between them and any other markup, so
     * "<p>a</p><p>b</p>" becomes "ab". Null or empty input comes back unchanged.
     */
    public String removePTags(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        return input.replace("<p>", "").replace("</p>", "");
    }



}
