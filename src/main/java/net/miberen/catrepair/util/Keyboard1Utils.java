/*
 * Measures how much of an Activity's window the soft keyboard covers and reports changes.
 * getCurrentKeyboardHeight compares the decor view with its visible display frame. Registering
 * wraps that in a global-layout listener on the decor view that fires only on a change, and
 * records the listener per Activity so it can be removed later.
 */
package net.miberen.catrepair.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft keyboard height of an Activity's window: the part of the window the keyboard covers. Less
 * than 15% of the window counts as no keyboard (a navigation bar, for example), so 0 is returned.
 */
public class Keyboard1Utils {

    /**
     * Keyed weakly by Activity, so an entry disappears once its Activity is collected. The view
     * tree holds the listener strongly while it is registered, so the weak reference here only
     * serves removal.
     */
    private static final Map<Activity, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> sListeners = new WeakHashMap<>();

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    public static int getCurrentKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = decorView.getHeight();
        // Example: a 2000 px window with visible bottom 1200 gives 800, above 300 (15%), so 800 is
        // returned; a 120 px bar gives 0.
        int covered = windowHeight - visible.bottom;
        if (covered > windowHeight * 0.15) {
            return covered;
        }
        return 0;
    }

    /**
     * The listener hears each change of the height, 0 when the keyboard closes. One listener per
     * Activity: a second call replaces the first.
     */
    public static void registerKeyboardHeightListener(final Activity activity, final KeyboardHeightListener listener) {
        unregisterKeyboardHeightListener(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 differs from every result (0 or more), so the first layout always reports a
            // height.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                int height = getCurrentKeyboardHeight(activity);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        sListeners.put(activity, new WeakReference<>(layoutListener));
    }

    public static void unregisterKeyboardHeightListener(Activity activity) {
        if (activity == null) {
            return;
        }
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> ref = sListeners.remove(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = ref != null ? ref.get() : null;
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
