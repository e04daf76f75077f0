package net.miberen.catrepair.messages;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** What a screen shows: the visible text views of a view tree. */
public final class Shown {
    private Shown() {}

    /** The first shown TextView whose text is the given text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static boolean has(Activity activity, String text) {
        return text(activity, text) != null;
    }

    /** The nearest view, from the given one up, that answers a tap (a list row, a button). */
    public static View tapTarget(View view) {
        View v = view;
        while (v != null && !(v.isClickable() && v.hasOnClickListeners())) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap around " + view, v);
        return v;
    }

    /** The shown text's tap target (the row or button that shows it). */
    public static View row(Activity activity, String text) {
        return tapTarget(need(activity, text));
    }

    /** The text of the latest toast, plain or with the app's own toast view (GlobalToast); "" if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() instanceof ViewGroup) {
            TextView text = firstText((ViewGroup) toast.getView());
            return text == null ? "" : text.getText().toString();
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    private static TextView firstText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup && firstText((ViewGroup) child) != null) {
                return firstText((ViewGroup) child);
            }
        }
        return null;
    }

    public static TextView need(Activity activity, String text) {
        TextView view = text(activity, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }
}
