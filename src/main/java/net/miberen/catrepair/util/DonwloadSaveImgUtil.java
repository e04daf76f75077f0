package net.miberen.catrepair.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.miberen.catrepair.tool.GlobalToast;

/**
 * 下载网络图片并存入相册（不加水印）
 */
public class DonwloadSaveImgUtil {

    public static void donwloadImg(Activity activity, String url) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
            GlobalToast.showToastShort("保存失败");
            return;
        }
        final Context context = activity.getApplicationContext();
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 空文字水印不绘制任何内容
                if (SaveUtils.saveBitmapToAlbumText(context, resource, "")) {
                    // Android 10 起 SaveUtils 自己提示"已保存至相册"
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalToast.showToastShort("保存成功");
                    }
                } else {
                    GlobalToast.showToastShort("保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                GlobalToast.showToastShort("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
