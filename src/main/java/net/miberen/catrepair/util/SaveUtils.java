/*
 * Saves images and videos into the device's DCIM/<package> gallery folder, picking a path by
 * Android version. Image entry points decode a file or take a bitmap, draw a watermark onto a copy
 * (a scaled logo plus "ID：<id>" text, or text alone) and pass the copy to a saver. Below Android Q
 * the saver writes a file and asks the media scanner to index it. From Q on it inserts a pending
 * MediaStore row, streams the data into it, then clears the pending flag. Videos follow the same
 * split, copying bytes instead of compressing a bitmap.
 */
package net.miberen.catrepair.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * 保存图片到相册工具类
 */
public class SaveUtils {
    private final static String TAG = "SaveUtils";

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which
     * saveBitmapToAlbum turns into false. Any exception while saving is logged and also yields
     * false.
     */
    public static boolean saveImgFileToAlbum(Context context, String imageFile,String id) {
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            Bitmap finalBitmap = BitmapFactory.decodeFile(imageFile);
            return saveBitmapToAlbum(context, finalBitmap,id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same flow as saveImgFileToAlbum, but the image gets the text-only watermark, and id is used
     * as the whole text.
     */
    public static boolean saveImgFileToAlbumText(Context context, String imageFile,String id) {
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            Bitmap finalBitmap = BitmapFactory.decodeFile(imageFile);
            return saveBitmapToAlbumText(context, finalBitmap,id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 保存到相册
     *
     * @param bitmap 要保存的到相册的位图
     * @return true if successful, false otherwise
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap,String id) {
        if (bitmap == null)
            return false;
        // The logo resource is decoded on every call and scaled inside addWatermark. A null or
        // empty id gives empty text, so only the logo shows. Alpha 153 of 255 makes the text about
        // 60% opaque.
        Bitmap finalBitmap = addWatermark(bitmap, BitmapFactory.decodeResource(context.getResources(), R.mipmap.iv_download_watermark), (id != null && !"".equals(id)) ? "ID："+id : "", 153);
        // Android Q and later need the MediaStore insert path. Older releases write straight to
        // the public DCIM directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(context, finalBitmap);
        } else {
            return saveBitmapToAlbumAfterQ(context, finalBitmap);
        }
    }

    /**
     * 保存到相册(加水印单文本)
     *
     * @param bitmap 要保存的到相册的位图
     * @return true if successful, false otherwise
     */
    public static boolean saveBitmapToAlbumText(Context context, Bitmap bitmap,String id) {
        if (bitmap == null)
            return false;
        // The id is drawn exactly as given, so it must not be null here, because addWatermark
        // calls text.length(). An empty string draws no text.
        Bitmap finalBitmap = addWatermark(bitmap, id , 153);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToAlbumBeforeQ(context, finalBitmap);
        } else {
            return saveBitmapToAlbumAfterQ(context, finalBitmap);
        }
    }

    /**
     * Q版本之后的保存到相册
     */

    private static boolean saveBitmapToAlbumAfterQ(Context context, Bitmap bitmap) {
        Uri item;
        // Uses the external image collection when shared storage is mounted, and falls back to the
        // internal collection otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断SD卡是否正常挂在
            item = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            item = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }

        // The row is created with IS_PENDING=1, so other apps don't see it until the data is
        // written and the flag is cleared.
        ContentValues mediaValue = getImageContentValues(context);

        // insert returns null when the provider refuses the row. Nothing has been written yet, so
        // the method can return false with nothing to clean up.
        Uri uri = context.getContentResolver().insert(item, mediaValue);
        if (uri == null) {
            return false;
        }

        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(uri);
            // Writes JPEG at quality 50. The compress result is not checked, so success here means
            // only that no exception was thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            mediaValue.clear();
            // Clearing IS_PENDING to 0 publishes the finished image to the gallery. The values are
            // cleared first so that only this column is updated.
            mediaValue.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, mediaValue, null, null);
            GlobalToast.showToast("已保存至相册");
            return true;
        } catch (Exception e) {
            //在这里需要对Uri进行删除操作
            context.getContentResolver().delete(uri, null, null);
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Q版本之前的保存到相册
     */
    private static boolean saveBitmapToAlbumBeforeQ(Context context, Bitmap bitmap) {
        File file;
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file name is the current time in milliseconds, e.g.
        // DCIM/<package>/1700000000000.jpg, inside a per-package folder.
        file = new File(appDir, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");

        OutputStream fos = null;
        boolean bool = false;
        try {
            // mkdirs creates DCIM/<package> on first use. createNewFile only runs when no file
            // with that timestamp name exists yet.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new BufferedOutputStream(new FileOutputStream(file));
            // The method returns this compress result, so an IOException leaves it false.
            bool = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            // The bitmap recycled here is the watermarked copy made by the caller, so the caller's
            // original bitmap stays usable.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();   //用完就释放，防止内存占用
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        MediaScannerConnection.scanFile(
                context
                , new String[]{file.getAbsolutePath()}
                , new String[]{"image/*"}
                , (path, uri) -> Log.d(TAG, "saveImgToAlbum: " + path + " " + uri));
        // The scan request is sent even when writing failed. Its result arrives asynchronously in
        // the log callback, and the return value does not wait for it.
        return bool;
    }

    /**
     * Q 之后的 ContentValues
     */
    public static ContentValues getImageContentValues(Context context) {
        ContentValues mediaValues = new ContentValues();
        // The display name is the millisecond timestamp. MediaStore places the file under
        // RELATIVE_PATH, i.e. DCIM/<package>.
        mediaValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        mediaValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mediaValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        // IS_PENDING is set to 1 at insert time. saveBitmapToAlbumAfterQ later resets it to 0 once
        // the bytes are written.
        mediaValues.put(MediaStore.Images.Media.IS_PENDING, 1);
        mediaValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        mediaValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        mediaValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return mediaValues;
    }

    /**
     * 保存视频到相册
     */

    public static boolean saveVideoToAlbum(Context context, String videoFile) {
        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        // Branches on the running API level, like the image path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(context, videoFile);
        } else {
            return saveVideoToAlbumAfterQ(context, videoFile);
        }
    }


    private static boolean saveVideoToAlbumAfterQ(Context context, String videoFile) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(videoFile);
            // The same timestamp fills all three date columns, and the size comes from the source
            // file's current length.
            ContentValues mediaValue = getVideoContentValues(context, file, System.currentTimeMillis());
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaValue);
            // On Q+ with a Q+ target SDK, this copies the source into the new row and then deletes
            // the source file, so the video is moved rather than duplicated.
            copyFileAfterQ(context, resolver, file, uri);
            mediaValue.clear();
            mediaValue.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, mediaValue, null, null);
            // Asks the scanner to index the new content URI. Any exception along the way,
            // including a null uri, ends in false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Q 之前的保存到相册
     */
    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoFile) {
        File file;
        // 首先复制视频
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Creates DCIM/<package> on first use.
        file = new File(appDir, context.getPackageName() + File.separator + new File(videoFile).getName());
        file.getParentFile().mkdirs();

        FileInputStream fileInputStream = null;
        BufferedOutputStream out = null;
        try {
            // Copies with a 1 KB buffer until read returns -1 at end of file. Unlike the Q+ path,
            // the source file is kept.
            fileInputStream = new FileInputStream(new File(videoFile));
            out = new BufferedOutputStream(new FileOutputStream(file));
            int byteCount = 0;
            byte[] bytes = new byte[1024];
            while ((byteCount = fileInputStream.read(bytes)) > 0) {
                out.write(bytes, 0, byteCount);
            }
            // Indexing is asynchronous, and the callback only logs the scanned path and URI.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{"video/*"},
                    (path, uri) -> Log.d(TAG, "saveVideoToAlbum: " + path + " " + uri));
            // The streams are closed in finally after this return value is fixed, so an error
            // while closing is only logged and true is still returned.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Android Q 后版本复制文件适用
     */
    private static void copyFileAfterQ(Context context, ContentResolver resolver, File sourceFile, Uri uri)
            throws IOException {
        // 判断不低于android Q 且应用设置target版本不低于Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            // If either version check fails, nothing is copied and no exception is thrown, so the
            // caller still reports success.
            OutputStream outputStream = resolver.openOutputStream(uri);
            Files.copy(sourceFile.toPath(), outputStream);
            outputStream.close();
            // The source is deleted only after Files.copy finishes. If the copy throws, the source
            // is kept.
            sourceFile.delete();
        }
    }


    /**
     * 视频插入相册参数
     */
    public static ContentValues getVideoContentValues(Context context, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        // RELATIVE_PATH exists only from Q on, so older releases leave the location to the
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            localContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        // The MIME type is always video/mp4, whatever the source file's real format.
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong);
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    /**
     * 图片添加水印
     *
     * @param src   原图片
     * @param text  要添加的水印文字
     * @param alpha 透明度
     * @return 带水印的新图片
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap mWatermarkBit, String text, float alpha) {

        // Draws onto a new bitmap of the same size and config as src, so src itself is neither
        // changed nor recycled.
        int width = src.getWidth();
        int height = src.getHeight();
        //创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, src.getConfig());// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);//将该图片作为画布
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 去除画笔锯齿 必定为true
        cv.drawBitmap(src, 0, 0, paint);// 在 0，0坐标开始画入src
        // The logo is 50/375 of the image width at a 50:24 ratio. Example: width 750 gives
        // 750*50/375 = 100 px wide and 100*24/50 = 48 px high.
        int watermarkWidth = width * 50 / 375;

        //这里实际水印的高度
        int watermarkHeight = (watermarkWidth * 24 / 50);

        int rowNumber = height / watermarkHeight;

        Bitmap watermark = Bitmap.createScaledBitmap(mWatermarkBit, watermarkWidth, watermarkHeight, true);

        //水印，右下角
        if (watermark != null) {
            // Places the logo 15 px from the right edge and about 30 px plus the paint's current
            // text size above the bottom, leaving room for the text line below it.
            cv.drawBitmap(watermark, src.getWidth() - watermark.getWidth() - 15,
                    src.getHeight() - watermark.getHeight() - 30 - paint.getTextSize(), paint);
        }

        //文字
        paint.setTextSize(watermark.getHeight() * 0.3f);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) alpha);
        // The text size is 0.3 of the logo height (48 px gives 14.4). The measured width
        // right-aligns the text 25 px from the right edge, with its baseline 30 px above the
        // bottom.
        float textlength = paint.measureText(text);
        if (watermark != null)
            cv.drawText(text, src.getWidth() - textlength - 25, src.getHeight() - 30, paint);


        // The scaled logo is only needed for drawing, so it is recycled here. The returned bitmap
        // already holds its pixels.
        if (watermark != null && !watermark.isRecycled()) {
            watermark.recycle();
        }

        // The caller owns the returned copy. saveBitmapToAlbumBeforeQ recycles it after writing.
        return newb;
    }

    /**
     * 将文字添加到图片，位于右下角
     *
     * @param src   原图片
     * @param text  要添加的水印文字
     * @param alpha 透明度
     * @return 带水印的新图片
     */
    public static Bitmap addWatermark(Bitmap src, String text, float alpha) {
        int width = src.getWidth();
        int height = src.getHeight();
        //创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, src.getConfig());// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);//将该图片作为画布
        Paint paint = new Paint();
        paint.setAntiAlias(true);// 去除画笔锯齿 必定为true
        cv.drawBitmap(src, 0, 0, paint);// 在 0，0坐标开始画入src

        // The text size scales with the image width, e.g. an 800 px wide image gives 800/40 = 20
        // px text.
        paint.setTextSize((src.getWidth()) / 40f);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) alpha);
        // With RIGHT alignment, the x passed to drawText marks the text's right end, so the text
        // ends 25 px from the right edge and sits 25 px above the bottom.
        paint.setTextAlign(Paint.Align.RIGHT);
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        float textWidth = bound.width();
        float textheight = bound.height();

        //文字
        cv.drawText(text, src.getWidth() - 25, src.getHeight() - 25, paint);
        return newb;
    }
}
