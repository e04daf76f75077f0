/* Stand-in for the fenvivel download library (not served): runs queued downloads one after another
 * on a worker thread with the given HTTP client. */
package com.fenvivel.download;

import com.fenvivel.download_httpurlconnect.HttpUrlConnectClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OhDownLoad {

    interface Result {
        void done(SimpleDownLoadTask task, Exception error);
    }

    private final HttpUrlConnectClient client;
    private final ExecutorService queue = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OhDownLoad");
            thread.setDaemon(true);
            return thread;
        }
    });

    public OhDownLoad(HttpUrlConnectClient client) {
        this.client = client;
    }

    void enqueue(final SimpleDownLoadTask task, final Result result) {
        queue.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.download(task.getUrl(), task.getFile());
                    result.done(task, null);
                } catch (Exception e) {
                    result.done(task, e);
                }
            }
        });
    }
}
