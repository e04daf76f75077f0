/*
 * Renders a text whose leading characters are replaced by tag images. setContentAndTag writes the
 * tag strings and then the content into one string. For each tag it inflates view_tag, draws it to
 * a bitmap with convertViewToBitmap and lays that image over the tag's own characters with an
 * ImageSpan, so the tag text itself never shows as plain text.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import net.miberen.catrepair.databinding.ViewTagBinding;

/**
 * 带标签的文本：正文前面放若干标签，每个标签按 view_tag 画成图片显示。
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文本为所有标签依次拼接再接正文，每个标签的字符位置上盖一张它的标签图片。
     */
    public void setContentAndTag(String content, List<String> tags) {
        StringBuilder sb = new StringBuilder();
        // tags must not be null; an empty list gives just the content with no spans.
        for (String tag : tags) {
            sb.append(tag);
        }
        sb.append(content == null ? "" : content);
        SpannableString spannableString = new SpannableString(sb);
        // Walks the tags in the same order as the builder, so each span covers exactly its own
        // tag's characters; for example, tags "A" and "BC" get spans 0–1 and 1–3.
        int start = 0;
        for (String tag : tags) {
            ViewTagBinding tagBinding = ViewTagBinding.inflate(LayoutInflater.from(getContext()));
            tagBinding.tvTag.setText(tag);
            Bitmap bitmap = convertViewToBitmap(tagBinding.getRoot());
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            // Read after convertViewToBitmap, because only its measure and layout give tvTag a
            // real width and height.
            drawable.setBounds(0, 0, tagBinding.tvTag.getWidth(), tagBinding.tvTag.getHeight());
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                    start, start + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += tag.length();
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 把一个未挂到界面上的 View 按内容大小测量、布局后画成 Bitmap；之后它的子 View 已有宽高。
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least 1 px each way, because Bitmap.createBitmap rejects a width or height of zero.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
