/*
 * setListener builds an instance that registers a global layout listener on the activity's decor
 * view. Every layout pass compares the visible window height with the last recorded height. A drop
 * of more than MIN_CHANGE reports keyBoardShow and a rise of more than MIN_CHANGE reports
 * keyBoardHide, each with the difference, and then the new height is recorded.
 */
package net.miberen.catrepair.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard of an Activity's window opens or closes, from the change of the
 * window's visible height. A change under 200 px (a bar showing or hiding) is not counted.
 */
public class SoftKeyBoardListener {
    private static final int MIN_CHANGE = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        /** height: the keyboard's height in px. */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // The visible frame shrinks by the keyboard's height while the keyboard is open.
                int visibleHeight = r.height();
                // The first layout only records the height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: with 1920 recorded and 1100 visible now, 820 > 200, so
                // keyBoardShow(820) is called and 1100 is recorded; a later 1920 gives
                // keyBoardHide(820).
                if (rootViewVisibleHeight - visibleHeight > MIN_CHANGE) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - rootViewVisibleHeight > MIN_CHANGE) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // A change of 200 px or less never updates the recorded height, so later
                    // layouts are still measured against the older value.
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.listener = onSoftKeyBoardChangeListener;
    }
}
