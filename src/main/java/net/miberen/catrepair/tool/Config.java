/*
 * Chooses the app's file, picture and cache directories once, preferring external storage, and
 * hands the resolved paths out through static getters. initDir must run before any getter; until
 * then the getters return null, and getPlayerCacheDir returns a path that starts with "null".
 */
package net.miberen.catrepair.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Config {
    private static String FILES_ROOT_DIR;    //项目文件根目录
    private static String FILES_PICTURE_DIR;  //图片存储目录
    private static String FILES_PIC_DIR;  //图片存储目录
    private static String CACHE_DIR;          //缓存目录
    /**
     * 初始化存储目录，优先以SD卡为存储介质
     *
     * @param context 上下文
     */
    public static void initDir(Context context) {
        String myState = Environment.getExternalStorageState();
        // External storage is used when it is mounted, or when it is built in rather than
        // removable.
        if (Environment.MEDIA_MOUNTED.equals(myState) || !Environment.isExternalStorageRemovable()) {
            FILES_ROOT_DIR = context.getExternalFilesDir(null).getAbsolutePath();
            FILES_PICTURE_DIR = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            CACHE_DIR = context.getExternalCacheDir().getAbsolutePath();
            // Unlike the other three paths, this is the shared public Pictures directory, not one
            // owned by the app.
            FILES_PIC_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            FILES_ROOT_DIR = context.getFilesDir().getAbsolutePath();
            // Only the path string is built here; nothing creates the Pictures folder.
            FILES_PICTURE_DIR = context.getFilesDir().getAbsolutePath() + File.separator + "Pictures";
            CACHE_DIR = context.getCacheDir().getAbsolutePath();
            FILES_PIC_DIR = FILES_PICTURE_DIR;
        }
    }
    public static String getFilesPicDir(){
        return FILES_PIC_DIR;
    }
    public static String getFilesDir(){
        return FILES_ROOT_DIR;
    }
    public static String getFilesPictureDir(){
        return FILES_PICTURE_DIR;
    }
    public static String getCacheDir(){
        return CACHE_DIR;
    }
    public static String getPlayerCacheDir(){
        // Appends a fixed subfolder under the cache directory on every call.
        return CACHE_DIR+"/PLDroidPlayer";
    }

}
