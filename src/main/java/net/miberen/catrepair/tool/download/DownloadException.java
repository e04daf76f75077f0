/*
 * Checked exception that carries only a message, for download failures.
 */
package net.miberen.catrepair.tool.download;

/**
 * A download that cannot go on (no length, no room, no temp file), handed to
 * DownloadListener2.onError.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
