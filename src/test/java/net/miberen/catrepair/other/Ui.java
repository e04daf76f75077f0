/*
 * Helpers shared by this package's tests: finding fragments at any depth and tapping shown text
 * the way a user would. fragment() walks fragment managers depth first, tap() climbs from the
 * matched text to its nearest clickable ancestor, and tapSpan() calls a ClickableSpan directly and
 * then lets the looper run.
 */
package net.miberen.catrepair.other;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.miberen.catrepair.AppFlow;

/** What the screens of this area show: fragments at any depth, and texts and links to tap. */
final class Ui {
    private Ui() {}

    /** The first fragment of this type in the activity, at any depth. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth first: each fragment's own type is checked before its children. The search returns
     * null only when no fragment at any level matches.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Children are read only from added fragments; a fragment that is not added is skipped
            // along with anything under it.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps the text where a finger would: on the text, or on the row or card that holds it. */
    static void tap(View root, String text) {
        View view = AppFlow.text(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        // For example, a title inside a card row climbs to the card if the card is the first
        // clickable view. If nothing up to the root is clickable, the root itself is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppFlow.tap(view);
    }

    /** Taps the part of a text that a ClickableSpan covers, as LinkMovementMethod does on a tap. */
    static void tapSpan(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        // Only the first occurrence of the part is used. A missing part gives an empty span array,
        // which ends in the same assertion error as text with no link.
        int start = text.toString().indexOf(part);
        ClickableSpan[] spans = start < 0 ? new ClickableSpan[0] : text.getSpans(start, start + part.length(), ClickableSpan.class);
        if (spans.length == 0) {
            throw new AssertionError("no link on " + part);
        }
        // The first span overlapping the part's range is clicked.
        spans[0].onClick(view);
        // Lets the activity start or dialog that the click posts run before the caller checks for
        // it.
        AppFlow.run(100);
    }
}
