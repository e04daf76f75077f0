/*
 * Recursive delete helper for the download code.
 */
package net.miberen.catrepair.tool.download;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件；目录连同其中内容一起删除
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so only directories recurse; the children go
        // first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
