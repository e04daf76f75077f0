/*
 * Holds one download's source URL, target folder and file name, all final and set only by the
 * constructor, so a FilePoint never changes once made.
 */
package net.miberen.catrepair.tool.download;

/**
 * 一个下载：地址 url，保存为 filePath 目录下的 fileName
 */
public class FilePoint {

    private final String url;
    private final String filePath;
    private final String fileName;

    public FilePoint(String url, String filePath, String fileName) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
