/* Stand-in for the fenvivel download library (not served): downloads a URL into a file under the
 * given folder through OhDownLoad's queue and reports the result on the main thread. */
package com.fenvivel.download;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DownLoadManager {

    private final File dir;
    private final OhDownLoad ohDownLoad;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownLoadManager(String dir, OhDownLoad ohDownLoad) {
        this.dir = new File(dir);
        this.ohDownLoad = ohDownLoad;
    }

    public void download(String url, final SimpleDownLoadListener listener) {
        final SimpleDownLoadTask task = new SimpleDownLoadTask(url, new File(dir, fileName(url)));
        ohDownLoad.enqueue(task, new OhDownLoad.Result() {
            @Override
            public void done(final SimpleDownLoadTask t, final Exception error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            listener.onSuccess(t);
                        } else {
                            listener.onError(t, error);
                        }
                    }
                });
            }
        });
    }

    /**
     * The last path segment of the URL, or a hash of the URL when it has none.
     */
    private static String fileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "download_" + Integer.toHexString(String.valueOf(url).hashCode());
        }
        return name;
    }
}
