/*
 * Looks up text views on an activity's screen through AppFlow.text and climbs from a found view to
 * the ancestor that takes taps. A missing view fails the test with an assertion message rather
 * than returning null. row chains need into tapTarget to reach the row or button that shows a
 * text.
 */
package net.miberen.catrepair.messages;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;

/** What a screen shows: the visible text views of a view tree. */
public final class Shown {
    private Shown() {}

    /** Whether a shown TextView of the activity has this text. */
    public static boolean has(Activity activity, String text) {
        return AppFlow.text(activity.getWindow().getDecorView(), text) != null;
    }

    /** The nearest view, from the given one up, that answers a tap (a list row, a button). */
    public static View tapTarget(View view) {
        View v = view;
        // The climb stops at the first view that is both clickable and has a click listener. A
        // parent that is not a View, such as the view root, ends the climb with null, which the
        // assert below turns into a failure.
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

    /**
     * Fails with the missing text in the message, so callers can use the returned view without a
     * null check.
     */
    public static TextView need(Activity activity, String text) {
        TextView view = AppFlow.text(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        return view;
    }
}
