/*
 * Makes backspace remove a whole ImageSpan emoji at once instead of one character of its
 * underlying text. Each input connection the IME opens is wrapped; a one-character backward
 * delete, whether it arrives as a key event or as deleteSurroundingText, first tries
 * deleteImageSpanBeforeCursor and falls back to the normal delete. A timestamped flag stops an IME
 * that sends both a delete call and a key event for one press from deleting twice.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 删除时将光标前的表情 ImageSpan 整体删除。
 * 原理：通过 InputConnectionWrapper 拦截删除操作：
 * 1. sendKeyEvent：退格键的 ACTION_DOWN
 * 2. deleteSurroundingText / deleteSurroundingTextInCodePoints：部分 IME 直接调用此方法
 * 光标前没有 ImageSpan 时走原生删除路径。
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) return null;
        return new EmojiInputConnection(connection, true);
    }

    private class EmojiInputConnection extends InputConnectionWrapper {

        /** 当前删除是否已处理（防止同一次删除被重复处理） */
        private boolean mDelHandledInPress = false;
        /** mDelHandledInPress 被设置的时间 */
        private long mDelHandledTime = 0;
        /** 标记超过此时间则视为失效 */
        private static final long DEL_STALE_THRESHOLD_MS = 500;

        EmojiInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a one-unit backward delete counts as a backspace press; other deletes take the
            // default path.
            if (beforeLength == 1 && afterLength == 0) {
                // 删除操作到达，重置处理标志
                mDelHandledInPress = false;
                if (deleteImageSpanBeforeCursor()) {
                    markDelHandled();
                    return true;
                }
                boolean result = super.deleteSurroundingText(beforeLength, afterLength);
                // Marked on the default path too, so a DEL key event for the same press arriving
                // within 500 ms is swallowed.
                markDelHandled();
                return result;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                mDelHandledInPress = false;
                if (deleteImageSpanBeforeCursor()) {
                    markDelHandled();
                    return true;
                }
                boolean result = super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
                markDelHandled();
                return result;
            }
            return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Example: an IME calls deleteSurroundingText(1, 0) and then sends DEL down
                    // 100 ms later; the flag is still fresh, so only one character or emoji is
                    // removed.
                    if (isDelAlreadyHandled()) {
                        // 本次删除已处理过，吞掉
                        return true;
                    }
                    if (deleteImageSpanBeforeCursor()) {
                        markDelHandled();
                        return true;
                    }
                    // 用super走原生路径
                    boolean result = super.sendKeyEvent(event);
                    markDelHandled();
                    return result;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Key release ends the press, so the next DEL down is handled normally.
                    mDelHandledInPress = false;
                }
            }
            return super.sendKeyEvent(event);
        }

        /**
         * 检查当前删除是否已被处理。
         * 距上次标记超过阈值视为旧标志失效，自动重置。
         */
        private boolean isDelAlreadyHandled() {
            if (!mDelHandledInPress) return false;
            // A flag marked at 1000 ms and checked at 1600 ms is stale, so an unrelated later
            // press is not eaten.
            if (SystemClock.uptimeMillis() - mDelHandledTime > DEL_STALE_THRESHOLD_MS) {
                mDelHandledInPress = false;
                return false;
            }
            return true;
        }

        private void markDelHandled() {
            mDelHandledInPress = true;
            mDelHandledTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * 检查光标前是否有ImageSpan。
     * 如果有，手动删除并更新Editable及光标位置，返回true。
     * 如果没有，返回false（调用方应走原生删除路径）。
     */
    private boolean deleteImageSpanBeforeCursor() {
        Editable text = getText();
        if (text == null) return false;

        int cursor = getSelectionStart();
        // With a selection, the default delete removes the selected text instead.
        if (cursor != getSelectionEnd()) return false;
        if (cursor <= 0) return false;

        // Finds spans covering the character just before the cursor; only the first is removed,
        // across its whole start-to-end range.
        ImageSpan[] imageSpans = text.getSpans(cursor - 1, cursor, ImageSpan.class);
        if (imageSpans == null || imageSpans.length == 0) return false;

        ImageSpan span = imageSpans[0];
        int spanStart = text.getSpanStart(span);
        int spanEnd = text.getSpanEnd(span);
        if (spanStart >= 0 && spanEnd > spanStart && spanEnd <= text.length()) {
            text.delete(spanStart, spanEnd);
            // The cursor moves to where the emoji began, since the text after it shifted left.
            setSelection(spanStart);
            return true;
        }
        return false;
    }
}
