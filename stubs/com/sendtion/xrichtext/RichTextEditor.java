/* Stand-in for the XRichText fork (not served): a scrolling editor holding, top to bottom, text blocks (EditText)
 * and image blocks (ImageView with an upload overlay: progress, or "上传失败"). buildEditData gives the blocks back in
 * order, text as inputStr and images as imagePath with their overlay views. An image is inserted at the cursor of
 * the last focused text block, which is split there. A hint line can stand under the blocks. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    public interface TextChangeListener {
        void textChangeListener(String text);
    }

    /** One block: a text (inputStr) or an image (imagePath and its overlay views). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public FrameLayout flUploadProgress;
        public ProgressBar pbUploading;
        public TextView tvUploadFailed;
    }

    private final LinearLayout allLayout;
    private final TextView bottomHint;
    private EditText lastFocusEdit;
    private TextChangeListener changeListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(allLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomHint = new TextView(context);
        bottomHint.setTextColor(Color.parseColor("#999999"));
        bottomHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bottomHint.setVisibility(GONE);
        content.addView(bottomHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        allLayout.addView(lastFocusEdit);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private EditText createEditText() {
        final EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setPadding(0, dp(4), 0, dp(4));
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) lastFocusEdit = edit;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener != null) changeListener.textChangeListener(getText());
            }
        });
        return edit;
    }

    /** All text blocks joined. */
    private String getText() {
        StringBuilder sb = new StringBuilder();
        for (EditData data : buildEditData()) {
            if (data.inputStr != null) sb.append(data.inputStr);
        }
        return sb.toString();
    }

    public void setChangeListener(TextChangeListener listener) {
        changeListener = listener;
    }

    /** The text block that has the focus, else the one that had it last. */
    public EditText getCurFocusEdit() {
        View focused = findFocus();
        if (focused instanceof EditText && focused.getParent() == allLayout) {
            return (EditText) focused;
        }
        return getLastFocusEdit();
    }

    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /** Removes every block; the next text block added becomes the focused one. */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /** Puts the text into the last focused text block, cursor at the end. */
    public void setContentData(String content) {
        lastFocusEdit.setText(content);
        lastFocusEdit.setSelection(lastFocusEdit.getText().length());
    }

    /** Shows a hint line under the blocks. */
    public void addBottomHintView(String hint) {
        bottomHint.setText(hint);
        bottomHint.setVisibility(VISIBLE);
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        addEditTextAtIndex(index, text, false);
    }

    /** Adds a text block; with focus it takes the focus with the cursor at its end. */
    public void addEditTextAtIndex(int index, CharSequence text, boolean focus) {
        EditText edit = createEditText();
        edit.setText(text);
        allLayout.addView(edit, Math.max(0, Math.min(index, allLayout.getChildCount())));
        if (focus || lastFocusEdit.getParent() != allLayout) {
            lastFocusEdit = edit;
        }
        if (focus) {
            edit.requestFocus();
            edit.setSelection(edit.getText().length());
        }
    }

    /** Adds an image block; showUploading shows its upload progress overlay. */
    public void addImageViewAtIndex(int index, String imagePath, boolean showUploading) {
        addImage(index, imagePath, 0, showUploading);
    }

    /**
     * Inserts an image (shown width pixels wide when above 0) at the cursor of the last focused text block: the
     * text after the cursor moves to a new block under the image. The image shows its upload progress.
     */
    public void insertImage(String imagePath, int width) {
        EditText edit = lastFocusEdit;
        int index = allLayout.indexOfChild(edit);
        if (index < 0) {
            addImage(allLayout.getChildCount(), imagePath, width, true);
            addEditTextAtIndex(allLayout.getChildCount(), "", true);
            return;
        }
        Editable text = edit.getText();
        int cursor = Math.max(0, edit.getSelectionStart());
        CharSequence after = text.subSequence(cursor, text.length());
        text.delete(cursor, text.length());
        addImage(index + 1, imagePath, width, true);
        addEditTextAtIndex(index + 2, after, true);
        edit.clearFocus();
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(0);
    }

    private void addImage(int index, String imagePath, int width, boolean showUploading) {
        Context context = getContext();
        FrameLayout block = new FrameLayout(context);
        block.setTag(imagePath);
        block.setPadding(0, dp(4), 0, dp(4));
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_START);
        block.addView(image, new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(Color.parseColor("#66000000"));
        ProgressBar progress = new ProgressBar(context);
        overlay.addView(progress, new FrameLayout.LayoutParams(dp(36), dp(36), Gravity.CENTER));
        TextView failed = new TextView(context);
        failed.setText("上传失败");
        failed.setTextColor(Color.WHITE);
        failed.setVisibility(GONE);
        overlay.addView(failed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setVisibility(showUploading ? VISIBLE : GONE);
        block.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        allLayout.addView(block, Math.max(0, Math.min(index, allLayout.getChildCount())),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(context).load(imagePath).into(image);
    }

    /** The blocks in order. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof FrameLayout) {
                FrameLayout block = (FrameLayout) child;
                FrameLayout overlay = (FrameLayout) block.getChildAt(1);
                data.imagePath = (String) block.getTag();
                data.flUploadProgress = overlay;
                data.pbUploading = (ProgressBar) overlay.getChildAt(0);
                data.tvUploadFailed = (TextView) overlay.getChildAt(1);
            }
            list.add(data);
        }
        return list;
    }
}
