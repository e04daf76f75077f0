package net.miberen.catrepair.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 长截图与临时图片文件
 */
public class BitmapUtils {

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);

        void onError(String errorMessage);
    }

    /**
     * 把 NestedScrollView 的全部内容（包括未滚动到的部分）画成一张图，在主线程回调。
     * 等视图完成布局后再画，内容为空或内存不足时回调 onError。
     */
    public static void getBitmapFromScrollView(final NestedScrollView scrollView, final OnBitmapReadyListener listener) {
        if (scrollView == null || listener == null) {
            return;
        }
        scrollView.post(() -> {
            if (scrollView.getChildCount() == 0) {
                listener.onError("没有可截图的内容");
                return;
            }
            View content = scrollView.getChildAt(0);
            int width = scrollView.getWidth();
            int height = content.getHeight();
            if (width <= 0 || height <= 0) {
                listener.onError("截图区域为空");
                return;
            }
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                listener.onError("图片过大，截图失败");
                return;
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            content.draw(canvas);
            listener.onBitmapReady(bitmap);
        });
    }

    /**
     * 把图片存成缓存目录下的 PNG，返回绝对路径；失败返回 null
     */
    public static String saveBitmapToTempFile(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同 saveBitmapToTempFile，分享前先把图片落到临时文件
     */
    public static String bitmapToTempPath(Context context, Bitmap bitmap) {
        return saveBitmapToTempFile(context, bitmap);
    }
}
