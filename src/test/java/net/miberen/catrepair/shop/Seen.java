/*
 * Helpers the shop and task-center tests use to read what a screen shows and what the backend
 * holds. `has` searches a window's decor view for a text, and `coins` reads a user's coins from
 * ServerStore. `rows` and `itemWith` walk a RecyclerView's adapter positions through `item`.
 * `item` scrolls each position into view and forces a layout when no holder is bound yet, so rows
 * off screen can still be inspected.
 */
package net.miberen.catrepair.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.ServerStore;

/**
 * For the shop, points and sign-in job tests: what a screen shows (its visible text views and the
 * items of its lists), and a user's coins in the backend stand-in's store.
 */
final class Seen {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private Seen() {}

    /** Whether a shown TextView of the activity holds the given text. */
    static boolean has(Activity activity, String text) {
        return AppFlow.containing(activity.getWindow().getDecorView(), text) != null;
    }

    /** Whether the dialog shows and a shown TextView of it holds the given text. */
    static boolean has(Dialog dialog, String text) {
        // A null or hidden dialog gives false before its window is touched, so this can be polled
        // on the latest dialog before any dialog has appeared.
        return dialog != null && dialog.isShowing() && AppFlow.containing(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The coins of the stored user with this phone. */
    static int coins(String phone) {
        return ServerStore.user(phone).get("coins").getAsInt();
    }

    /** How many items of a list show this text (a list's own state rows, such as "正在加载...", do not). */
    static int rows(RecyclerView list, String text) {
        // A list without an adapter yet counts as zero rows, so a wait on `rows` can start before
        // the list is set up.
        if (list.getAdapter() == null) {
            return 0;
        }
        int n = 0;
        // The count is reread on every pass because `item` runs the main looper and the adapter
        // may change meanwhile; a position past the new end comes back null and is skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (item != null && AppFlow.containing(item, text) != null) {
                n++;
            }
        }
        return n;
    }

    /** The view of the first item of a list that shows this text. */
    static View itemWith(RecyclerView list, String text) {
        // Unlike `rows`, this expects an adapter to be set, and it fails instead of returning
        // null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (item != null && AppFlow.containing(item, text) != null) {
                return item;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** The view of a list's item at this position, scrolled into view and laid out; null once the list is shorter. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppFlow.run(200);
        // The size is checked after the looper ran, because the list may have shrunk in the
        // meantime: position 3 of a list now holding 3 items gives null.
        if (position >= list.getAdapter().getItemCount()) {
            return null;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // If no holder is bound yet, the list is measured at its width and up to 100000 px
            // tall, then laid out at that height, so rows beyond its visible area get bound too.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // Even after the forced layout no holder exists, so the test fails with the position and
        // the item count.
        if (holder == null) {
            throw new AssertionError("item " + position + " of " + list.getAdapter().getItemCount() + " is not laid out");
        }
        return holder.itemView;
    }
}
