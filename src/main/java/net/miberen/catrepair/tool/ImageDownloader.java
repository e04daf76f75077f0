/*
 * Downloads a network image once, re-encodes it as a JPEG in the app's cache directory under the
 * MD5 hex of its URL, and hands back the file's absolute path. getImagePathAsync runs getImagePath
 * on a shared cached thread pool and posts the outcome to the main thread. getImagePath looks for
 * the cache file first and only downloads through downloadImageSync when it is missing.
 * getCachePath gives the same name for the same URL, which the lookup and clearCache both rely on,
 * while clearAllCache deletes every .jpg in the cache directory, whichever code wrote it.
 */
package net.miberen.catrepair.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片下载工具类
 * 将网络图片下载到本地并返回绝对路径
 */
public class ImageDownloader {
    private static final String TAG = "ImageDownloader";
    /**
     * Static, so every instance shares it; a cached pool creates threads as needed, so concurrent
     * calls each get a worker instead of queueing.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks run on the UI thread, whichever worker finished the
     * download.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private final Context context;
    
    public interface PathCallback {
        void onSuccess(String localPath);
        void onError(String error);
    }
    
    public ImageDownloader(Context context) {
        // Keeps the application context, not the one passed in, so an instance does not hold on to
        // the caller's Activity while downloads run.
        this.context = context.getApplicationContext();
    }
    
    /**
     * 异步获取图片的本地路径
     * @param imageUrl 图片URL地址
     * @param callback 回调接口
     */
    public void getImagePathAsync(String imageUrl, PathCallback callback) {
        // The blocking download runs on a pool thread; once getImagePath returns, its result is
        // posted to the main thread and a null path becomes onError.
        executor.execute(() -> {
            String localPath = getImagePath(imageUrl);
            mainHandler.post(() -> {
                if (localPath != null) {
                    callback.onSuccess(localPath);
                } else {
                    callback.onError("获取图片路径失败");
                }
            });
        });
    }
    
    /**
     * 同步获取图片的本地路径（会下载到缓存目录）
     * @param imageUrl 图片URL
     * @return 本地图片路径，失败返回null
     */
    public String getImagePath(String imageUrl) {
        // 生成缓存文件名（使用MD5）
        String cachePath = getCachePath(imageUrl);
        File cacheFile = new File(cachePath);
        
        // 如果缓存已存在，直接返回
        if (cacheFile.exists()) {
            return cachePath;
        }
        
        // 下载图片
        try {
            downloadImageSync(imageUrl, cacheFile);
            // downloadImageSync writes nothing when the reply cannot be decoded as a bitmap, so
            // whether the file exists afterwards is the success test.
            return cacheFile.exists() ? cachePath : null;
        } catch (IOException e) {
            // Covers a malformed URL (MalformedURLException is an IOException) as well as
            // connection, read and write failures; each gives null.
            Log.e(TAG, "下载图片失败", e);
            return null;
        }
    }
    
    /**
     * 获取缓存路径
     */
    private String getCachePath(String imageUrl) {
        String md5 = getMD5(imageUrl);
        // Always ".jpg" because downloadImageSync re-encodes whatever format arrives as JPEG.
        String fileName = md5 + ".jpg";
        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, fileName);
        return cacheFile.getAbsolutePath();
    }
    
    /**
     * 同步下载图片
     */
    private void downloadImageSync(String imageUrl, File saveFile) throws IOException {
        URL url = new URL(imageUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        
        try {
            InputStream input = connection.getInputStream();
            // decodeStream returns null for bytes it cannot decode, such as an HTML error page,
            // and that case skips writing a file.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            
            if (bitmap != null) {
                // 确保缓存目录存在
                saveFile.getParentFile().mkdirs();
                
                // 保存bitmap到文件
                FileOutputStream fos = new FileOutputStream(saveFile);
                // Quality 100 is the highest JPEG setting, so the cached file is a re-encoded
                // copy, not the original bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // Frees the bitmap's pixel memory, since only the file on disk is needed after
                // compressing.
                bitmap.recycle();
            }
        } finally {
            // Runs even when reading or writing throws; the exception still reaches getImagePath.
            connection.disconnect();
        }
    }
    
    /**
     * 获取字符串的MD5值
     */
    private String getMD5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The digest is always 16 bytes, so the name is 32 hex characters.
            byte[] digest = md.digest(input.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, and a one-digit result is
                // padded; for example byte 0x0a gives "a", written as "0a".
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback name is the decimal String hashCode, possibly negative such as
            // "-12345", and two URLs can share it.
            return String.valueOf(input.hashCode());
        }
    }
    
    /**
     * 清除指定图片的缓存
     */
    public void clearCache(String imageUrl) {
        String cachePath = getCachePath(imageUrl);
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            // The result of delete is not checked, so a failed delete passes silently.
            cacheFile.delete();
        }
    }
    
    /**
     * 清除所有图片缓存
     */
    public void clearAllCache() {
        File cacheDir = context.getCacheDir();
        if (cacheDir.exists()) {
            // Selects files by suffix only.
            File[] files = cacheDir.listFiles((dir, name) -> name.endsWith(".jpg"));
            // listFiles returns null when the directory cannot be read.
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
