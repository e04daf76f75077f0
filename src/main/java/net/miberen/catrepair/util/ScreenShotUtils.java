/*
 * Renders either the whole activity window or the full scrollable content of a ScrollView into a
 * bitmap, and for most variants saves it as a PNG. The ScrollView variants first give every child
 * a share background chosen by type, optionally tinting shape backgrounds with a color string.
 * They then size the bitmap to the summed child heights and draw the entire ScrollView into it.
 * The background changes stay on the views after the call. File-writing variants broadcast a
 * media-scan intent for the written file.
 */
package net.miberen.catrepair.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;

import net.miberen.catrepair.R;

public class ScreenShotUtils {

    /**
     * Captures only what the decor view currently shows, through its drawing cache, and returns
     * whether the PNG compression succeeded.
     */
    public static boolean shotScreen(Activity activity){
        String path = Environment.getExternalStorageDirectory().getPath();
        // The name is fixed, so each call overwrites the previous DCIM/Camera/sanfu.png.
        File filename = new File(path + "/DCIM/Camera/sanfu" + ".png");
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns the window's
        // pixels.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        boolean result = false;
        try {

            FileOutputStream fos = new FileOutputStream(filename);
            // PNG is lossless, so Android ignores the quality value 80.
            result = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            //通知相册更新
            Uri uri = Uri.fromFile(filename);
            // The broadcast asks the media scanner to add the file to the gallery.
            activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
        // Returns false both when compression fails and when any exception is thrown above.
        if(result) {
            return true;
        }else{
            return  false;
        }
    }

    /**
     * Writes the capture into the app's private files directory under apptemp, and returns that
     * path even when writing fails.
     */
    public static String shotScreenView(ScrollView scrollView, Activity activity, int type,String color) {
        File fileDir = new File(activity.getFilesDir(), "/apptemp/");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String path = activity.getFilesDir().getPath();
        String current = System.currentTimeMillis()+"";
        // file and outputFile name the same path, built from one timestamp, e.g.
        // <filesDir>/apptemp/sanfu1700000000000.png.
        File file = new File(path + "/apptemp/sanfu" + current + ".png");
        String outputFile=path+ "/apptemp/sanfu" +current+".png";
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // A ScrollView's content can be taller than the view, so the bitmap height is the sum
            // of the children's heights, not the view's own height.
            h += scrollView.getChildAt(i).getHeight();
            // Types 0 and 1 and 4 set a fixed background. Types 2 and 3 set a shape background
            // that can be tinted. Any other type leaves the backgrounds unchanged.
            if(type==0){
                scrollView.getChildAt(i).setBackgroundResource(R.mipmap.iv_gameshare_bg);
            }else if(type==1)
            {
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_contentinear);

            } else if (type == 2) {
                //预约的新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_xscontent);
                // These resources must load as GradientDrawable, or the cast throws. A non-empty
                // color string passes to Color.parseColor, which throws for an unrecognized
                // format; this happens before the try, so the exception leaves the method.
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));
                    }
                }
            }else if (type == 3) {
                //新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_gamelist);
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));
                    }
                }
            }
            else if(type==4){
                scrollView.getChildAt(i).setBackgroundResource(R.mipmap.bg_aichat);
            }
        }
        // The bitmap width is the view's width, and its height is the total child height, e.g.
        // 1080 wide with children summing to 3200 gives 1080×3200 ARGB_8888.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Drawing the whole ScrollView into the tall canvas renders all content, including the
        // parts scrolled off screen.
        scrollView.draw(canvas);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception ex) {
            // A write failure is only logged, and the method still returns the path.
            ex.printStackTrace();
        }

        return outputFile;
    }
    /**
     * Saves to the public DCIM/Camera folder and returns the compression result. Only types 0 to 3
     * change backgrounds here.
     */
    public static boolean shotScreenView2(ScrollView scrollView, Activity activity, int type,String color) {
        File fileDir = new File(Environment.getExternalStorageDirectory(),"DCIM/Camera/");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String current = System.currentTimeMillis()+"";
        String path = Environment.getExternalStorageDirectory().getPath();
        // A timestamped name keeps repeated captures from overwriting each other.
        File file = new File(path + "/DCIM/Camera/sanfu" + current + ".png");
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            if(type==0){
                scrollView.getChildAt(i).setBackgroundResource(R.mipmap.iv_gameshare_bg);
            }else if(type==1)
            {
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_contentinear);

            } else if (type == 2) {
                //预约的新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_xscontent);
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));
                    }
                }
            }else if (type == 3) {
                //新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_gamelist);
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));
                    }
                }
            }
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // True only when PNG compression succeeded and no exception occurred while writing or
            // broadcasting.
            return result;

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * @param scrollView
     *            截屏的scrollview
     * @param activity
     * @param type
     *            0:卡牌库，1：小编黑板,2:预约,3:统一详情分享
     * */
    public static Bitmap shotScreenBitmap(ScrollView scrollView, Activity activity, int type,String color) {
        // Builds the same capture as shotScreenView, with types 0 to 4 handled the same way, but
        // writes no file.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // As in the other variants, the height is the summed child height, and the backgrounds
            // are changed in the same pass.
            h += scrollView.getChildAt(i).getHeight();
            if(type==0){
                scrollView.getChildAt(i).setBackgroundResource(R.mipmap.iv_gameshare_bg);
            }else if(type==1)
            {
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_contentinear);
            }
            else if (type == 2) {
                //预约的新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_xscontent);
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));
                    }
                }
            }else if (type == 3) {
                //新版背景处理
                scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_gamelist);
                GradientDrawable gradientDrawable = (GradientDrawable) scrollView.getChildAt(i).getBackground();
                Drawable con = gradientDrawable.getCurrent();
                if (con instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable1 = (GradientDrawable) con;
                    if(color!=null && !TextUtils.isEmpty(color)) {
                        gradientDrawable1.setColor(Color.parseColor(color));

                    }
                }
            }
            else if(type==4){
                scrollView.getChildAt(i).setBackgroundResource(R.mipmap.bg_aichat);
            }
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        // The caller owns the full-content bitmap and must save or recycle it.
        return bitmap;
    }
}
