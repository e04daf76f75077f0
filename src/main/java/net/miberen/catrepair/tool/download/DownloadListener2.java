/*
 * Callbacks a download reports through, each keyed by its url, so one listener can follow several
 * downloads.
 */
package net.miberen.catrepair.tool.download;

/**
 * DownloadTask2 的回调，url 为下载地址。回调可能来自下载线程。
 */
public interface DownloadListener2 {

    void onProgress(String url, long contentLength, long progress);

    void onPause(String url);

    void onCancel(String url);

    /**
     * @param path 下载完成的文件的绝对路径
     */
    void onFinish(String url, String path);

    void onError(String url, Exception e);
}
