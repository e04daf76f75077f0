/*
 * Singleton that builds GET requests and runs them on the client from OkHttpUtils, either queued
 * with a callback or blocking on the calling thread.
 */
package net.miberen.catrepair.tool.download;

import java.io.IOException;

import net.miberen.catrepair.http.OkHttpUtils;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests for downloads, on the app's shared OkHttpClient.
 */
public class HttpUtil {

    private HttpUtil() {}

    public static HttpUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 异步 GET，结果交给 callback
     */
    public void get(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and OkHttp calls the callback on its own thread.
        OkHttpUtils.getInstance().newCall(request).enqueue(callback);
    }

    /**
     * 同步 GET，调用方负责关闭 Response
     */
    public Response get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute blocks until the response arrives, so it must not run on the main thread.
        return OkHttpUtils.getInstance().newCall(request).execute();
    }

    /**
     * 同步 GET 文件的 [start, end] 字节（含 end），服务器支持时返回 206
     */
    public Response downloadFileByRange(String url, long start, long end) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Range", "bytes=" + start + "-" + end)
                .build();
        return OkHttpUtils.getInstance().newCall(request).execute();
    }

    private static final class InstanceHolder {
        static final HttpUtil instance = new HttpUtil();
    }
}
