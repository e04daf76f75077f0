/* Stand-in for the fenvivel download library (not served): the finish callbacks of one download,
 * called on the main thread. */
package com.fenvivel.download;

public interface SimpleDownLoadListener {
    void onError(SimpleDownLoadTask task, Exception e);

    void onSuccess(SimpleDownLoadTask task);
}
