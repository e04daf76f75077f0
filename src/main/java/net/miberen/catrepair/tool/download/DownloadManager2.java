/*
 * Process-wide download registry: add builds a FilePoint and a DownloadTask2 for a url and keeps
 * them in a map, and download starts the task stored for that url. Both methods lock the instance,
 * so add and download calls never interleave.
 */
package net.miberen.catrepair.tool.download;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import net.miberen.catrepair.tool.Config;

/**
 * 下载管理：每个地址一个 DownloadTask2，文件存到 App 的文件目录，文件名取地址的最后一段
 */
public class DownloadManager2 {

    private final Map<String, DownloadTask2> tasks = new HashMap<>();

    private DownloadManager2() {}

    public static DownloadManager2 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A task already added for url is paused and replaced, so the new listener gets the
     * callbacks; the new task resumes from the old one's records.
     */
    public synchronized void add(String url, DownloadListener2 listener) {
        DownloadTask2 old = tasks.get(url);
        if (old != null) {
            old.pause();
        }
        // The file name is the url's last path segment, so two urls ending in the same segment
        // save to the same file.
        FilePoint filePoint = new FilePoint(url, Config.getFilesDir(), Uri.parse(url).getLastPathSegment());
        tasks.put(url, new DownloadTask2(filePoint, listener));
    }

    public synchronized void download(String url) {
        DownloadTask2 task = tasks.get(url);
        if (task != null) {
            // A url never passed to add does nothing.
            task.start();
        }
    }

    private static final class InstanceHolder {
        static final DownloadManager2 instance = new DownloadManager2();
    }
}
