/*
 * The url list, built once in onCreate from the image_urls extra, drives everything.
 * ImagePagerAdapter makes one page per url. showPage writes the counter as index+1 over the count.
 * saveCurrentImage loads the pager's current url as a Bitmap through Glide and passes it, with
 * imageUid, to SaveUtils. Each page picks the GIF view or the still view by its url,
 * LoadingListener hides the page's spinner whether loading works or fails, and a tap on any image
 * closes the activity.
 */
package net.miberen.catrepair.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.WebImageActivityBinding;
import net.miberen.catrepair.databinding.WebImageItemBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.SaveUtils;

/**
 * 全屏看图：image_urls 为逗号分隔的图片地址（前后多余的逗号忽略），position 为先显示的图片下标，
 * image_uid 为保存时水印上的作者 ID。
 */
public class ShowWebImageActivity extends AppCompatActivity {

    private WebImageActivityBinding binding;
    private final List<String> imageUrls = new ArrayList<>();
    private String imageUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String urls = getIntent().getStringExtra("image_urls");
        if (urls != null) {
            // Example: ",a.jpg, ,b.png," gives [a.jpg, b.png]; split drops trailing empties, the
            // check skips blank pieces, and each kept piece is trimmed.
            for (String url : urls.split(",")) {
                if (!url.trim().isEmpty()) {
                    imageUrls.add(url.trim());
                }
            }
        }
        imageUid = getIntent().getStringExtra("image_uid");
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range position, such as 3 with two urls, falls back to the first image.
        if (position < 0 || position >= imageUrls.size()) {
            position = 0;
        }

        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.saveimage.setText("保存");
        binding.saveimage.setOnClickListener(v -> {
            saveCurrentImage();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.webImageViewpager.setAdapter(new ImagePagerAdapter());
        binding.webImageViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showPage(index);
            }
        });
        binding.webImageViewpager.setCurrentItem(position, false);
        // showPage also runs directly, so the counter, or the hidden save button for an empty
        // list, is set before any page change.
        showPage(position);
    }

    private void showPage(int index) {
        if (imageUrls.isEmpty()) {
            binding.textPage.setText("");
            // With no urls there is nothing to save, so the save button hides and the counter
            // stays blank.
            binding.saveimage.setVisibility(View.GONE);
        } else {
            // Example: index 0 of 3 urls shows 1/3.
            binding.textPage.setText((index + 1) + "/" + imageUrls.size());
        }
    }

    private void saveCurrentImage() {
        if (imageUrls.isEmpty()) {
            return;
        }
        // Android 10 起经 MediaStore 保存，不需要存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This tap only requests the permission; it saves nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        // The pager's current item indexes imageUrls, the same list the adapter pages over.
        String url = imageUrls.get(binding.webImageViewpager.getCurrentItem());
        // The image is loaded again as a Bitmap rather than read from the page's view, so a GIF
        // page saves as a still image.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (SaveUtils.saveBitmapToAlbum(ShowWebImageActivity.this, resource, imageUid)) {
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

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WebImageItemBinding item = WebImageItemBinding.inflate(getLayoutInflater(), container, false);
            String url = imageUrls.get(position);
            item.loading.setVisibility(View.VISIBLE);
            // The GIF test is a substring match on the lower-cased url, so a.GIF?x=1 also counts.
            if (url.toLowerCase().contains(".gif")) {
                item.image.setVisibility(View.GONE);
                item.imagegif.setVisibility(View.VISIBLE);
                // On failure the error image is shown, and LoadingListener hides the spinner.
                Glide.with(ShowWebImageActivity.this).asGif().load(url).error(R.mipmap.ic_error)
                        .addListener(new LoadingListener<>(item)).into(item.imagegif);
            } else {
                item.image.setVisibility(View.VISIBLE);
                item.imagegif.setVisibility(View.GONE);
                Glide.with(ShowWebImageActivity.this).load(url).error(R.mipmap.ic_error)
                        .addListener(new LoadingListener<>(item)).into(item.image);
            }
            // 单击图片关闭
            View.OnClickListener close = v -> {
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            };
            item.image.setOnClickListener(close);
            item.imagegif.setOnClickListener(close);
            // The page view is added to the container here and removed in destroyItem, since
            // ViewPager leaves both steps to the adapter.
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 加载结束（成功或失败）时隐藏进度条
     */
    private static class LoadingListener<T> implements RequestListener<T> {
        private final WebImageItemBinding item;

        LoadingListener(WebImageItemBinding item) {
            this.item = item;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<T> target, boolean isFirstResource) {
            item.loading.setVisibility(View.GONE);
            // Returning false lets Glide go on to set the error image or the loaded image on the
            // target.
            return false;
        }

        @Override
        public boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
                                       @NonNull DataSource dataSource, boolean isFirstResource) {
            item.loading.setVisibility(View.GONE);
            return false;
        }
    }
}
