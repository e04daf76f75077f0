/*
 * Shrinks an image before upload in one static method, which returns the path the caller should
 * use in place of the one given.
 */
package net.miberen.catrepair.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.miberen.catrepair.util.ImageUtils;

/**
 * 上传前压缩图片
 */
public class BitmapUtil {

    /**
     * 把图片缩到约 480x800 以内、存成 JPEG（质量 80）放进临时目录，返回新文件路径。
     * GIF 不压缩（会丢动画），解码或写入失败时都返回原路径。
     */
    public static String compressImage(String path) {
        if (path == null || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size and MIME type without loading pixels, so a GIF saved
        // under another extension is still caught.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if ("image/gif".equals(options.outMimeType)) {
            return path;
        }
        Bitmap bitmap = ImageUtils.getSmallBitmap(path);
        // A null bitmap from ImageUtils.getSmallBitmap keeps the original path.
        if (bitmap == null) {
            return path;
        }
        // The name joins the current millis with the hash of the source file name, so repeated
        // compressions seldom overwrite each other.
        File out = new File(System.getProperty("java.io.tmpdir"), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                return path;
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
