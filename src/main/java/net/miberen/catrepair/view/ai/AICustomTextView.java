/*
 * A selectable text view that raises its own click and long-press events from a touch listener
 * while letting the platform run text selection. A main-thread Handler delays a long-press
 * runnable, and touch movement, lifting or cancelling the touch withdraws it. A flag set by that
 * runnable stops the click on the same gesture. A selection ActionMode callback forwards the start
 * of the selection mode, the chosen text and the dismissal to one listener. A helper sets text in
 * two sizes, split at the first dot.
 */
package net.miberen.catrepair.view.ai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class AICustomTextView extends AppCompatTextView {
    /**
     * A touch counts as a long press once it has stayed down for this many milliseconds without
     * moving too far or lifting.
     */
    private static final long LONG_PRESS_TIMEOUT = 500;
    /**
     * Set only by the runnable and reset on each DOWN; it stops the click that UP would otherwise
     * raise.
     */
    private boolean isLongPressed;
    private float touchX, touchY;
    private View.OnClickListener clickListener;

    private Handler handler;
    /**
     * Posted to the main looper, so it runs on the UI thread and reports the DOWN coordinates, not
     * the finger's current position.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongPressed = true;
            if (longTouchListener != null) {
                longTouchListener.onLongTouch(touchX, touchY);
            }
        }
    };

    public interface OnLongTouchListener {
        void onLongTouch(float x, float y);
    }
    
    public interface OnSelectionListener {
        void onSelectionStarted();
        void onSelectionCompleted(String selectedText);
        void onSelectionDismissed();
    }

    private OnLongTouchListener longTouchListener;
    private ActionMode.Callback selectionCallback;
    private OnSelectionListener selectionListener;

    public AICustomTextView(Context context) {
        super(context);
        init();
    }

    public AICustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        handler = new Handler(Looper.getMainLooper());
        setTextIsSelectable(true);
        setupSelectionCallback();
        // Every event returns false, so View.onTouchEvent also sees these touches and can start a
        // text selection. Clicks and long presses for the listeners here are raised only from this
        // listener.
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    isLongPressed = false;
                    // Each DOWN arms one delayed run; UP, CANCEL or a large enough move removes it
                    // before it fires.
                    handler.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
                    return false;

                case MotionEvent.ACTION_MOVE:
                    // 如果移动距离超过阈值，取消长按检测
                    if (Math.abs(event.getX() - touchX) > 20 ||
                            Math.abs(event.getY() - touchY) > 20) {
                        // The 20 limit is in raw pixels, not dp. Once removed, the runnable is not
                        // re-armed for the rest of the gesture, even if the finger comes back near
                        // the start point.
                        handler.removeCallbacks(longPressRunnable);
                    }
                    return false;

                // CANCEL only stops the long-press wait; the click is delivered on UP alone when
                // no long press has fired.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(longPressRunnable);
                    if (event.getAction() == MotionEvent.ACTION_UP && !isLongPressed && clickListener != null) {
                        clickListener.onClick(v);
                    }
                    return false;
            }
            return false;
        });
    }

    private void setupSelectionCallback() {
        selectionCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                if (selectionListener != null) {
                    selectionListener.onSelectionStarted();
                }
                // Returning true keeps the selection mode, and so its menu, in place.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (selectionListener != null) {
                    int start = getSelectionStart();
                    int end = getSelectionEnd();
                    // The selection bounds index into the current text, for example start 3 and
                    // end 7 give the four characters at indices 3 to 6.
                    String selectedText = getText().toString().substring(start, end);
                    selectionListener.onSelectionCompleted(selectedText);
                }
                // Returning false lets the TextView run the item's own action, which ends the mode
                // where that action requires it; the listener then gets onSelectionDismissed.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                if (selectionListener != null) {
                    selectionListener.onSelectionDismissed();
                }
            }
        };


        // Only text selection shows this callback; its methods run as the selection menu opens, is
        // used and closes.
        setCustomSelectionActionModeCallback(selectionCallback);
    }

    public void setOnLongTouchListener(OnLongTouchListener listener) {
        this.longTouchListener = listener;
    }

    /**
     * The listener is kept here instead of being passed to View, and it is invoked only from the
     * touch listener on UP.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token clears every pending post on this handler, so a long press already
        // scheduled cannot reach the listener after the view is detached.
        handler.removeCallbacksAndMessages(null);
    }

    public void setTextWithDifferentSize(String text) {
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }
        
        // 找到第一个点的位置
        int firstDotIndex = text.indexOf('.');
        // With no dot the text keeps the view's own size throughout.
        if (firstDotIndex == -1) {
            setText(text);
            return;
        }

        SpannableString spannableString = new SpannableString(text);
        
        // 设置第一个点之前的字体大小为21sp
        AbsoluteSizeSpan firstSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 21, getResources().getDisplayMetrics()));
        // For "1.Fix" the dot is at index 1, so 21sp covers only "1" and this span ends just
        // before the dot.
        spannableString.setSpan(firstSpan, 0, firstDotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // 设置第一个点之后的字体大小为18sp
        AbsoluteSizeSpan secondSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // Starting at the dot plus one leaves the dot itself with no span, so it keeps the view's
        // default size; here 18sp covers "Fix".
        spannableString.setSpan(secondSpan, firstDotIndex + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        setText(spannableString);
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        this.selectionListener = listener;
    }
}
