/* Stand-in for the fenvivel download library (not served): one queued download, a URL and the file
 * it is written to. */
package com.fenvivel.download;

import java.io.File;

public class SimpleDownLoadTask {

    private final String url;
    private final File file;

    SimpleDownLoadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    String getUrl() {
        return url;
    }

    /**
     * The target file. After an error it may hold a partial download.
     */
    public File getFile() {
        return file;
    }
}
