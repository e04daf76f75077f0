/*
 * Builds one OkHttpClient lazily and hands the same instance to every caller.
 */
package net.miberen.catrepair.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app shares (NetThread, EmoConfigManager, GlobalStatistics, downloads),
 * so all requests use one connection pool and dispatcher.
 */
public class OkHttpUtils {
    // 与 NetThread 的常量相同，单位秒
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 60;

    private OkHttpUtils() {}

    public static OkHttpClient getInstance() {
        return InstanceHolder.client;
    }

    private static final class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call. JVM class initialization
         * then builds the client exactly once, even with concurrent callers.
         */
        static final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }
}
