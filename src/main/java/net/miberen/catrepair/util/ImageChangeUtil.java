/*
 * Re-encodes image files as quality-100 JPEGs through a lazily created shared instance. Both
 * conversions decode the whole source into a Bitmap, compress it into a buffered file stream and
 * recycle the Bitmap in a finally block. convertToJpg then deletes the source if the write
 * succeeded and the target is a different path, while convertToJpgTemp leaves the source in place.
 */
package net.miberen.catrepair.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageChangeUtil {

    private static ImageChangeUtil instance;

    private ImageChangeUtil() {}

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from creating a second instance.
     */
    public static ImageChangeUtil getInstance() {
        if (instance == null) {
            synchronized (ImageChangeUtil.class) {
                if (instance == null) {
                    instance = new ImageChangeUtil();
                }
            }
        }
        return instance;
    }


    //图片转换成jpg格式
    public void convertToJpg(String imagePath, String savePath) {
        // 读取原始图像
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        // A source that cannot be read or decoded returns here before any file is opened, so
        // neither the target nor the source is touched.
        if (originalBitmap == null) {
            return;
        }
        boolean converted = false;

        // The source is fully decoded into memory before the target is opened, which is why
        // savePath may equal imagePath and overwrite that file in place.
        try {
            // 打开输出流
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(savePath));

            // 将原始图像转换为JPEG格式，质量为100
            if (originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                stream.flush();
                // converted becomes true only when compress reports success, so an IOException or
                // a false return leaves the source file undeleted.
                converted = true;
            }

            // 关闭输出流
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 回收原始图像内存
            originalBitmap.recycle();
        }

        // 删除原始图片文件
        if(converted && !imagePath.equals(savePath)){
            // The source is deleted only when the JPEG was written and the paths differ.
            // When they are equal, the file was overwritten in place
            // and is kept.
            File originalFile = new File(imagePath);
            originalFile.delete();
        }
    }

    //图片转换成jpg格式，保留原始图片
    public void convertToJpgTemp(String imagePath, File suibPath) {
        // 读取原始图像
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);

        try {
            // 打开输出流
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(suibPath));

            // 将原始图像转换为JPEG格式，质量为100
            if (originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                stream.flush();
            }

            // 关闭输出流
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 回收原始图像内存
            originalBitmap.recycle();
        }

        imagePath.equals(suibPath);
    }
}
