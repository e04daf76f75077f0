/*
 * Keeps one process-wide DownLoadManager that saves files under the app cache's download folder
 * and fetches them through HttpURLConnection. init must run with a Context before the no-argument
 * get, or that get throws; get(Context) does both steps.
 */
package net.miberen.catrepair.patch;

import android.content.Context;

import com.fenvivel.download.DownLoadManager;
import com.fenvivel.download.OhDownLoad;
import com.fenvivel.download_httpurlconnect.HttpUrlConnectClient;

public class DownloadUtil {

    DownLoadManager downLoadManager;

    private DownloadUtil() {

    }

    public static DownloadUtil getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(context.getCacheDir() + "/download", new OhDownLoad(new HttpUrlConnectClient()));
        }
    }

    public DownLoadManager get(Context context) {
        init(context);
        return get();
    }

    public DownLoadManager get() {
        if (downLoadManager == null) {
            throw new RuntimeException("DownloadUtil not init");
        } else {
            return downLoadManager;
        }
    }

    /**
     * Holder idiom: the JVM creates the instance thread-safely on the first getInstance call.
     */
    private static final class InstanceHolder {
        static final DownloadUtil instance = new DownloadUtil();
    }
}
