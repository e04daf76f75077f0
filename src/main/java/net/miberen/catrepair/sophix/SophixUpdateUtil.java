/*
 * Runs a Sophix patch query and reports its outcome once to a caller's PatchLoadListener.
 * queryAndLoadNewPatch hands this class's status listener to SophixStubApplication, remembers the
 * caller's listener and starts the query. The SDK's onLoad result is reposted to the main thread,
 * where selected result codes dispatch to the listener and then clear it. A ten-second main-thread
 * timer dispatches false as a fallback, and the isDispatch flag inside PatchLoadListener lets only
 * the first dispatch reach onLoad.
 */
package net.miberen.catrepair.sophix;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import net.miberen.catrepair.SophixStubApplication;

public class SophixUpdateUtil {
    private static final String TAG = "SophixUpdateUtil";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    volatile private static SophixUpdateUtil instance;

    private SophixUpdateUtil() {
    }

    public static SophixUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (SophixUpdateUtil.class) {
                if (instance == null) {
                    instance = new SophixUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so status handling and the timeout both run on the UI thread and
     * touch mPatchLoadListener in sequence.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PatchLoadListener mPatchLoadListener = null;
    public PatchLoadStatusListener patchLoadStatusListener = new PatchLoadStatusListener() {
        @Override
        public void onLoad(int mode, final int code, String info, final int handlePatchVersion) {
            // Moves the work to the main thread before reading mPatchLoadListener, because onLoad
            // may be called from another thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (code == 1) {
                        //表明补丁加载成功
                        Log.i(TAG, "sophix load patch success!");
                        if (mPatchLoadListener != null) {
                            mPatchLoadListener.dispatchPatchLoad(false);
                            // Clearing after dispatch means a later callback finds null and
                            // reports nothing more for this query.
                            mPatchLoadListener = null;
                        }
                    } else if (code == 12) {
                        //表明新补丁生效需要重启
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        if (mPatchLoadListener != null) {
                            mPatchLoadListener.dispatchPatchLoad(true);
                            mPatchLoadListener = null;
                        }
                    } else if (code == 6) {
                        Log.e(TAG, "sophix no update!!! code: " + code + "---info: " + info);
                        if (mPatchLoadListener != null) {
                            mPatchLoadListener.dispatchPatchLoad(false);
                            mPatchLoadListener = null;
                        }
                    } else if (code == 32) {
                        Log.e(TAG, "sophix CODE_QUERY_CONNECT code: " + code + "---info: " + info);
                        if (mPatchLoadListener != null) {
                            mPatchLoadListener.dispatchPatchLoad(false);
                            mPatchLoadListener = null;
                        }
                    } else {
                        //其它错误信息
                        Log.e(TAG, "sophix load fail!!! code: " + code + "---info: " + info);
                    }
                }
            });

        }
    };

    public void queryAndLoadNewPatch(final PatchLoadListener patchLoadListener) {
        // Set before the query starts so the listener is in place when results come back.
        SophixStubApplication.patchLoadStatusListener = patchLoadStatusListener;
        mPatchLoadListener = patchLoadListener;
        SophixManager.getInstance().queryAndLoadNewPatch();
        // Fallback: after 10 seconds it reports false; if a result code already dispatched,
        // isDispatch makes this a no-op. It uses the listener passed in, not the field, so it
        // still runs after the field is cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                patchLoadListener.dispatchPatchLoad(false);
                Log.d(TAG, "防止回调超时");
            }
        }, 10 * 1000);
    }

    public static abstract class PatchLoadListener {
        /**
         * Per-listener guard: an instance reports at most once, so reusing one listener for a
         * second query reports nothing.
         */
        private boolean isDispatch = false;

        void dispatchPatchLoad(boolean requireRestart) {
            if (!isDispatch) {
                isDispatch = true;
                onLoad(requireRestart);
            }
        }

        public abstract void onLoad(boolean requireRestart);
    }

}
