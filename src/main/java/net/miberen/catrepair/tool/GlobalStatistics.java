/*
 * Queues usage statistics and sends each entry as an HTTP GET from a single background worker,
 * alongside main-thread toast helpers, a one-shot error report and a network check.
 * SendStatisticsInfoex copies the user id, channel name and pack version into a StatisticInfo,
 * starts the worker on first use and offers the entry to the shared queue. The worker waits until
 * a device id is set, then takes entries, builds each URL with UtilURL and sends it
 * asynchronously. It keeps at most six requests in flight and puts failed entries back on the
 * queue. Every context-based method reads the Application stored by init, so init has to be called
 * first.
 */
package net.miberen.catrepair.tool;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.http.OkHttpUtils;
import net.miberen.catrepair.util.UtilURL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalStatistics {
    /**
     * Bound to the main looper so the Safe methods can run toast code on the UI thread when called
     * from any thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final GlobalStatistics INSTANCE = new GlobalStatistics();
    /**
     * Unbounded queue shared with the worker thread: producers offer new entries, and failed sends
     * are offered back onto its tail.
     */
    private final BlockingQueue<StatisticInfo> mQueue = new LinkedBlockingQueue<>();
    /**
     * Created lazily by SendStatisticsInfoex, and only created again when it is null or
     * interrupted.
     */
    private QueueHandlerThread mHandlerThread;
    private static Application CONTEXT;
    /**
     * Stays empty until notifyDeviceIdAvailable fills it; while the worker's copy is empty,
     * nothing is sent.
     */
    private String mDeviceId = "";
    /**
     * The channel name and pack version are copied into each StatisticInfo at enqueue time; the
     * setters below replace these defaults.
     */
    private String channelname = "channel";
    private String packversion = "1.6.8";

    private GlobalStatistics() {
    }

    public static GlobalStatistics getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        CONTEXT = app;
    }

    /**
     * Posts a toast of the text to the main thread; no request is made here.
     */
    public static void sendErrorInfoSafe(String OP) {
        MAIN_HANDLER.post(() -> {
            showToast(OP);
        });
    }

    /**
     * Can be called from any thread, because the toast is built later on the main thread.
     */
    public static void showToastSafe(String OP, int times) {
        MAIN_HANDLER.post(() -> {
            showToast(OP, times);
        });
    }

    public static void showToast(String OP) {
        showToast(OP, 1);
    }

    /**
     * Builds a centred toast from the custom layout, and times goes straight to setDuration, where
     * 0 is Toast.LENGTH_SHORT and 1 is LENGTH_LONG. It has to run on the main thread, which is why
     * the Safe variants post here; null text shows nothing.
     */
    public static void showToast(String OP, int times) {
        if (OP == null) return;
        LayoutInflater inflater = LayoutInflater.from(CONTEXT);
        View toastView = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(OP);
        Toast toast = new Toast(CONTEXT);
        toast.setDuration(times);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void networkErrorToast() {
        showToastSafe("网络不给力，请检查网络环境",0);
    }


    /**
     * Reads the pack version on the caller's thread, then starts a new thread for each call that
     * sends one blocking GET if any network is connected. The arguments are inserted into the
     * query as given, without URL encoding, and any exception is only printed.
     */
    public static void sendErrorInfo(String act, String operate, String errorurl, String error) {
        DataHelper dataHelper = DataHelper.getInstance(CONTEXT);
        String version = dataHelper.getPackversion();
        Thread thread = new Thread() {
            public void run() {
                try {
                    if (!isNetworkAvailable()) {
                        return;
                    } else {
                        String url = "https://stats.example/tj/mc=CATREPAIR&act=" + act + "&exe_ver=" + version + "&operate=" + operate + "&url=" + errorurl + "&error=" + error + "&os=android";
                        Request request = new Request.Builder().url(url)
                                .addHeader("Connection", "Close")
                                .build();
                        // execute() blocks until the response arrives, which is why the request
                        // runs on its own thread and not on the caller's.
                        OkHttpUtils.getInstance().newCall(request).execute();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        };
        thread.start();
    }

    /**
     * Null or empty values are ignored, so the previous channel name is kept.
     */
    public void setChannelname(String value) {
        if (value != null && !value.isEmpty()) {
            channelname = value;
        }
    }

    public void setPackversion(String value) {
        if (value != null && !value.isEmpty()) {
            packversion = value;
        }
    }


    /**
     * Reorders the arguments for SendStatisticsInfoex: channel and anaysis move up, and keyword
     * and TagValue move to the end.
     */
    public static void SendStatisticsInfo(int package_id, String action, String keyword, String channel, String TagValue, int anaysis) {
        getInstance().SendStatisticsInfoex(package_id, action, channel, anaysis, keyword, TagValue);
    }

    /**
     * Arguments map to StatisticInfo by position, so package_id lands in action, action in
     * channel, channel in title, anaysis in origin, channelname in pack, packversion in version,
     * keyword in tab and TagValue in ad. UtilURL then receives them in that order.
     */
    public void SendStatisticsInfoex(int package_id, String action, String channel, int anaysis, String keyword, String TagValue) {
        // Math.random()*100 lies in [0,100), so the cast gives 0..99, the +1 gives 1..100 and the
        // -1 brings it back to 0..99. For example, 0.537 becomes 53, then 54, then 53.
        int random = (int) (Math.random() * 100) + 1;
        random = random - 1;
        int uid = 0;
        String token = DataHelper.getInstance(CONTEXT).getUserinfo().getToken();
        // uid stays 0 when the user has no token, and 0 is also the fallback value passed to
        // NumberParseUtil.
        if (!token.isEmpty())
            uid = NumberParseUtil.parseInt(DataHelper.getInstance(CONTEXT).getUserinfo().getUid(), 0);

        // Double-checked start: the outer test avoids locking on the usual path, and the inner
        // test keeps two callers from both starting a worker.
        if (mHandlerThread == null || mHandlerThread.isInterrupted()) {
            synchronized (this) {
                if (mHandlerThread == null || mHandlerThread.isInterrupted()) {
                    // The worker receives the current device id; if that id is still empty, the
                    // worker blocks until notifyDeviceIdAvailable supplies one.
                    mHandlerThread = new QueueHandlerThread(mQueue, mDeviceId);
                    mHandlerThread.start();
                }
            }
        }
        // offer on an unbounded LinkedBlockingQueue does not block, so callers return right away.
        mQueue.offer(new StatisticInfo(package_id, action, channel, anaysis, random, uid,
                getInstance().channelname, getInstance().packversion, keyword, TagValue));
    }


    /**
     * The only consumer of the queue; run() loops until an interrupt arrives while it is waiting.
     */
    private static class QueueHandlerThread extends Thread {
        private final BlockingQueue<StatisticInfo> mQueue;
        /**
         * Counts requests handed to OkHttp whose callback has not yet run; the loop compares it
         * against 6 to cap how many are in flight.
         */
        private final AtomicInteger mRequestCount = new AtomicInteger(0);
        private final Object mRequestLock = new Object();
        private final Object mDeviceIdLock = new Object();
        private String mDeviceId;

        public QueueHandlerThread(BlockingQueue<StatisticInfo> queue, String deviceId) {
            mQueue = queue;
            mDeviceId = deviceId;
        }

        public void run() {
            //noinspection InfiniteLoopStatement
            while (true) {
                // Checked before each take: while the device id is empty, entries build up in the
                // queue instead of being sent without an id.
                synchronized (mDeviceIdLock) {
                    while (TextUtils.isEmpty(mDeviceId)) {
                        try {
                            mDeviceIdLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }

                StatisticInfo info;
                try {
                    // take blocks until an entry arrives, and an interrupt here ends the thread.
                    info = mQueue.take();
                } catch (InterruptedException e) {
                    return;
                }

                try {
                    String url = UtilURL.GetNewClickUrl(mDeviceId, info.action, 1, info.random,
                            info.uid, info.channel, info.title, info.origin, info.pack, info.version, info.tab, info.ad);
                    Request request = new Request.Builder().url(url)
                            .addHeader("Connection", "Close")
                            .build();
                    // enqueue returns at once, and each callback runs on OkHttp's threads and
                    // frees one in-flight slot.
                    OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // resendcount starts at 5 and drops by one on each failure, so an
                            // entry is re-queued while it is 0 or more. That gives at most six
                            // sends before the entry is dropped.
                            info.resendcount--;
                            if (info.resendcount >= 0) {
                                mQueue.offer(info);
                            }
                            mRequestCount.getAndDecrement();
                            synchronized (mRequestLock) {
                                mRequestLock.notify();
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            // Any response, whatever its status code, counts as delivered; the
                            // response is only closed.
                            response.close();
                            mRequestCount.getAndDecrement();
                            synchronized (mRequestLock) {
                                mRequestLock.notify();
                            }
                        }
                    });
                } catch (Exception ignored) {
                    // A failure before enqueue, such as a bad URL, is retried the same way. The
                    // decrement here cancels the increment below, so the in-flight count stays
                    // balanced.
                    info.resendcount--;
                    if (info.resendcount >= 0) {
                        mQueue.offer(info);
                    }
                    mRequestCount.getAndDecrement();
                    synchronized (mRequestLock) {
                        mRequestLock.notify();
                    }
                }
                // Counts this request; while fewer than six are in flight, for example 5 after the
                // increment, the loop goes straight to the next entry.
                if (mRequestCount.incrementAndGet() < 6) {
                    continue;
                }

                // At six in flight, the worker sleeps until a callback frees a slot and calls
                // notify.
                try {
                    synchronized (mRequestLock) {
                        mRequestLock.wait();
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /**
         * Wakes the worker waiting in run() once its mDeviceId has been set.
         */
        void notifyDeviceIdAvailable() {
            synchronized (mDeviceIdLock) {
                mDeviceIdLock.notify();
            }
        }
    }

    /**
     * One queued statistic, whose fields the worker passes to UtilURL.GetNewClickUrl.
     */
    private static class StatisticInfo {
        int action;
        String channel;
        String title;
        int origin;
        int random;
        int uid;
        String pack;
        String version;
        String tab;
        String ad;

        /**
         * Number of retries left; the worker's failure paths decrement it.
         */
        int resendcount = 5;

        public StatisticInfo(int action, String channel, String title, int origin, int random, int uid, String pack, String version, String tab, String ad) {
            this.action = action;
            this.channel = channel;
            this.title = title;
            this.origin = origin;
            this.random = random;
            this.uid = uid;
            this.pack = pack;
            this.version = version;
            this.tab = tab;
            this.ad = ad;
        }
    }

    /**
     * Returns true as soon as any reported network is CONNECTED. It returns false when there is no
     * context, no ConnectivityManager or no connected entry.
     */
    public static boolean isNetworkAvailable() {
        if (CONTEXT == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null && netinfo.length > 0) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Acts only while the id is still empty: it loads the device id from DataHelper and, if a
     * worker is alive, hands it the id and wakes it. A worker started later gets the id through
     * its constructor.
     */
    public void notifyDeviceIdAvailable() {
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = DataHelper.getInstance().getDeviceid();
            if (mHandlerThread != null && mHandlerThread.isAlive()) {
                mHandlerThread.mDeviceId = mDeviceId;
                mHandlerThread.notifyDeviceIdAvailable();
            }
        }
    }
}
