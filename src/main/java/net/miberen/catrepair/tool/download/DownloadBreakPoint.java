/*
 * Holds one download segment's resume point as two longs, a start index and a remaining byte
 * count, which callers update through the setters. writeFile stores the pair as 16 bytes in a
 * record file, and readFile rebuilds an instance from such a file.
 */
package net.miberen.catrepair.tool.download;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 一个下载分段的断点：从 index 开始还剩 remaining 字节，可存到记录文件里以便续传
 */
public class DownloadBreakPoint {

    private long index;
    private long remaining;

    public DownloadBreakPoint(long index, long remaining) {
        this.index = index;
        this.remaining = remaining;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public long getRemaining() {
        return remaining;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    /**
     * Stores index and remaining in file. A failed write only loses the resume point, so it
     * returns false instead of stopping the download.
     */
    public boolean writeFile(File file) {
        // Each write truncates the file and stores index, then remaining, as big-endian longs, in
        // the order readFile reads them back.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeLong(index);
            out.writeLong(remaining);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads a record written by writeFile; null when the file is missing or unreadable.
     */
    public static DownloadBreakPoint readFile(File file) {
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Arguments are evaluated left to right, so the first long read is index and the
            // second is remaining; a file shorter than 16 bytes throws EOFException and yields
            // null.
            return new DownloadBreakPoint(in.readLong(), in.readLong());
        } catch (IOException e) {
            return null;
        }
    }
}
