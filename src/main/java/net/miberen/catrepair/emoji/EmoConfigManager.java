/*
 * Keeps the app's global config, mainly emoji groups, in memory, mirrors its JSON in
 * SharedPreferences, and caches each emoji image as a file. init loads the saved JSON, then starts
 * a network fetch; a response with an emoji list replaces the in-memory copy under lock, is saved,
 * is pushed to listeners, and starts a background pass that downloads missing images. Image files
 * are named by the MD5 of their URL, so lookups need only the URL. init must run before anything
 * that uses appContext.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.miberen.catrepair.data.GlobalConfigData;
import net.miberen.catrepair.data.emo.CatfaceDTO;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.http.OkHttpUtils;
import net.miberen.catrepair.tool.Config;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置数据管理器
 * 职责：
 * 1. 启动时（init）读取本地缓存
 * 2. 异步获取最新数据并缓存
 * 3. 将表情图片缓存到本地 emo 目录
 * <p>
 * 使用方式：
 * 1. Application 启动时：EmoConfigManager.getInstance().init(this);
 * 2. 在需要数据的地方：EmoConfigManager.getInstance().getEmoData();
 */
public class EmoConfigManager {

    private static final String TAG = "EmoConfigManager";

    private static final String SP_NAME = "emo_config";
    private static final String KEY_CONFIG_JSON = "global_config_json";
    private static final String EMO_IMG_DIR_NAME = "emo";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static EmoConfigManager INSTANCE;

    private Context appContext;
    /**
     * Guards globalConfigData and globalConfigJson so readers see the pair change together.
     */
    private final Object lock = new Object();
    private GlobalConfigData globalConfigData;
    private String globalConfigJson = "";

    /**
     * Set while a config request is in flight; another fetchGlobalConfig call returns at once.
     */
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Single-run guard for the image thread; a call made during a running pass is dropped, not
     * queued.
     */
    private final AtomicBoolean imgCaching = new AtomicBoolean(false);

    private final List<OnDataReadyListener> dataReadyListeners = new ArrayList<>();

    /** 数据就绪监听 */
    public interface OnDataReadyListener {
        void onDataReady(GlobalConfigData data);
    }

    /** 注册数据就绪监听 */
    public void addOnDataReadyListener(OnDataReadyListener listener) {
        if (listener == null) return;
        // A listener added after data has arrived is called at once, on the caller's thread, so it
        // need not wait for the next fetch.
        GlobalConfigData cur = getGlobalConfig();
        if (cur != null && cur.getEmoji() != null) {
            listener.onDataReady(cur);
        }
        synchronized (dataReadyListeners) {
            // Duplicates are ignored, so adding one listener twice still gives one callback per
            // notify.
            if (!dataReadyListeners.contains(listener)) {
                dataReadyListeners.add(listener);
            }
        }
    }

    /** 取消数据就绪监听 */
    public void removeOnDataReadyListener(OnDataReadyListener listener) {
        synchronized (dataReadyListeners) {
            dataReadyListeners.remove(listener);
        }
    }

    private void notifyDataReady(GlobalConfigData data) {
        List<OnDataReadyListener> snapshot;
        synchronized (dataReadyListeners) {
            // Copying under the lock lets callbacks run without holding it, so a listener can add
            // or remove listeners while being notified.
            snapshot = new ArrayList<>(dataReadyListeners);
        }
        for (OnDataReadyListener l : snapshot) {
            try {
                l.onDataReady(data);
            } catch (Exception e) {
                Log.e(TAG, "notifyDataReady error", e);
            }
        }
    }

    private EmoConfigManager() {
    }

    public static EmoConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (EmoConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EmoConfigManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化：加载本地缓存 + 异步获取最新数据
     * 建议在 Application.onCreate() 中调用
     */
    public void init(Context context) {
        // The application context is stored rather than the caller's, so a passed Activity is not
        // held by the singleton.
        appContext = context.getApplicationContext();
        // The cache loads first so getters return saved data while the fetch is still running.
        loadFromCache();
        fetchGlobalConfig();
    }

    private void loadFromCache() {
        try {
            SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String cached = sp.getString(KEY_CONFIG_JSON, "");
            if (!TextUtils.isEmpty(cached)) {
                synchronized (lock) {
                    globalConfigJson = cached;
                    // If parsing throws, globalConfigJson has already taken the cached text while
                    // globalConfigData keeps its old value.
                    globalConfigData = new Gson().fromJson(cached, GlobalConfigData.class);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadFromCache error", e);
        }
    }

    public void fetchGlobalConfig() {
        if (!fetching.compareAndSet(false, true)) {
            return;
        }
        NetThread netThread = new NetThread(new Handler(Looper.getMainLooper()));
        netThread.SetParamGlobalconfig(117);
        netThread.StartThread(new NetThread.OnMsgListener() {
            @Override
            public void onMsg(int code, int status, String msg, String responseBody, String cookie) {
                // The flag is cleared before handling so a later fetch can start even if parsing
                // fails; code and status are ignored and only the body is used.
                fetching.set(false);
                handleConfigResponse(responseBody);
            }
        });
    }

    private void handleConfigResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            Log.w(TAG, "globalconfig response empty, keep old cache.");
            return;
        }
        try {
            GlobalConfigData data = new Gson().fromJson(response, GlobalConfigData.class);
            // A reply without an emoji list never replaces the current data or the saved copy.
            if (data == null || data.getEmoji() == null) {
                Log.w(TAG, "globalconfig parse null emoji, skip.");
                return;
            }
            synchronized (lock) {
                globalConfigData = data;
                globalConfigJson = response;
            }
            // Saved after the in-memory swap so the next launch's loadFromCache reads this same
            // response.
            saveConfigJson(response);
            notifyDataReady(data);
            // 异步确保表情图片落地
            cacheEmoImages(data.getEmoji());
        } catch (Exception e) {
            Log.e(TAG, "handleConfigResponse error", e);
        }
    }

    private void saveConfigJson(String json) {
        try {
            SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            sp.edit().putString(KEY_CONFIG_JSON, json).apply();
        } catch (Exception e) {
            Log.e(TAG, "saveConfigJson error", e);
        }
    }

    public GlobalConfigData getGlobalConfig() {
        synchronized (lock) {
            return globalConfigData;
        }
    }

    public List<List<CatfaceDTO>> getEmoData() {
        synchronized (lock) {
            return globalConfigData != null ? globalConfigData.getEmoji() : null;
        }
    }

    public String getGlobalConfigJson() {
        synchronized (lock) {
            return globalConfigJson;
        }
    }

    private File getEmoImgDir() {
        File dir = new File(Config.getCacheDir(), EMO_IMG_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 异步缓存所有表情图到本地。
     * 由 handleConfigResponse 自动调用，也可外部手动触发。
     */
    public void cacheEmoImages(List<List<CatfaceDTO>> groups) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        // If a pass is already running, images new in this list wait for a later call.
        if (!imgCaching.compareAndSet(false, true)) {
            return;
        }
        new Thread(() -> {
            try {
                for (List<CatfaceDTO> group : groups) {
                    if (group == null) continue;
                    for (CatfaceDTO dto : group) {
                        if (dto == null) continue;
                        String url = dto.getEmoimg();
                        if (TextUtils.isEmpty(url)) continue;
                        downloadIfNeeded(url);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "cacheEmoImages error", e);
            } finally {
                // Cleared even when a download throws, so a later call can start a new pass.
                imgCaching.set(false);
            }
        }, "emo-img-cache").start();
    }

    private File downloadIfNeeded(String url) {
        File target = getLocalFile(url);
        if (target == null) return null;
        // A non-empty file counts as cached; a zero-length file is downloaded again.
        if (target.exists() && target.length() > 0) {
            return target;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Request request = new Request.Builder().url(url).get().build();
            Response response = OkHttpUtils.getInstance().newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            is = response.body().byteStream();
            // Writing to a .tmp sibling and renaming means target never holds a half-written file
            // that the length check above would mistake for a cached one.
            File tmp = new File(target.getAbsolutePath() + ".tmp");
            fos = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            // Nulled after closing so the finally block does not close the stream a second time.
            fos = null;
            if (target.exists()) target.delete();
            boolean ok = tmp.renameTo(target);
            if (!ok) {
                return null;
            }
            return target;
        } catch (Exception e) {
            Log.e(TAG, "downloadIfNeeded error url=" + url, e);
            return null;
        } finally {
            try { if (is != null) is.close(); } catch (IOException ignored) {}
            try { if (fos != null) fos.close(); } catch (IOException ignored) {}
        }
    }

    private File getLocalFile(String url) {
        String name = md5(url);
        String ext = getExtension(url);
        if (TextUtils.isEmpty(ext)) ext = "gif";
        if (!ext.startsWith(".")) ext = "." + ext;
        return new File(getEmoImgDir(), name + ext);
    }

    private static String getExtension(String url) {
        if (url == null) return "";
        int q = url.indexOf('?');
        if (q >= 0) url = url.substring(0, q);
        int dot = url.lastIndexOf('.');
        if (dot < 0 || dot == url.length() - 1 || dot < url.lastIndexOf('/')) return "";
        return url.substring(dot + 1).toLowerCase();
    }

    private static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits, giving a 32-character name
                // from the 16-byte MD5.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails, the string's hash code is the name, so the name still stays the
            // same for a given URL.
            return String.valueOf(s.hashCode());
        }
    }

    /**
     * 获取 url 对应本地文件的绝对路径（已存在且非空才返回）
     */
    public String getLocalEmoImgPath(String url) {
        if (TextUtils.isEmpty(url)) return null;
        File f = getLocalFile(url);
        // Only checks disk and never downloads, so images not yet cached return null.
        if (f.exists() && f.length() > 0) {
            return f.getAbsolutePath();
        }
        return null;
    }

    /**
     * 获取本地图片路径，若不存在则同步下载。
     */
    public String getOrDownloadLocalEmoImgPath(String url) {
        if (TextUtils.isEmpty(url)) return null;
        // Downloads on the calling thread, so call this off the main thread.
        File f = downloadIfNeeded(url);
        return f != null ? f.getAbsolutePath() : null;
    }
}
