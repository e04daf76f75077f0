/*
 * Static helpers that drive SendMsgNewActivity for the posting tests: opening it with a caller's
 * extras, finding its three pages by fragment type, reaching the header send button, adding
 * pictures and text, and working the topic picker dialogs. Page lookups return the first fragment
 * of the wanted type in the activity's fragment manager. Dialog lookups search the page's child
 * fragment manager and return null until the dialog's view exists, so callers wait on them through
 * AppFlow.until. The class holds no state; each call reads the activity as it is.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.dialog.SquareTopicAddDialogFragment;
import net.miberen.catrepair.ui.dialog.SquareTopicsDialogFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.GameClockInFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendArticlesFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;
import com.sendtion.xrichtext.RichTextEditor;

/** The post editor (SendMsgNewActivity) as its user works it: its three pages, the topic picker. */
final class Composer {
    private Composer() {}

    /** The editor as the "我的" page's post button opens it. */
    static SendMsgNewActivity open() {
        Intent intent = new Intent(AppFlow.app(), SendMsgNewActivity.class);
        intent.putExtra("openType", "2");
        intent.putExtra("fromWhere", "我的");
        return open(intent);
    }

    static SendMsgNewActivity open(Intent intent) {
        SendMsgNewActivity editor = AppFlow.open(SendMsgNewActivity.class, intent);
        // run(300) before returning, so the pager's pages are in the fragment manager when callers
        // go on to page().
        AppFlow.run(300);
        return editor;
    }

    /**
     * Returns the first fragment that is an instance of type, so a subclass also matches; when
     * there is none, the test fails with the class's simple name rather than getting a null.
     */
    static <T extends Fragment> T page(SendMsgNewActivity editor, Class<T> type) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static View dynamic(SendMsgNewActivity editor) {
        return page(editor, SendDynamicFragment.class).getView();
    }

    static View article(SendMsgNewActivity editor) {
        return page(editor, SendArticlesFragment.class).getView();
    }

    static View clockIn(SendMsgNewActivity editor) {
        return page(editor, GameClockInFragment.class).getView();
    }

    /** The editor's own send button in its header (the pages have buttons of the same id). */
    static View headerSend(SendMsgNewActivity editor) {
        // The search starts at cl_header and stops at any ViewPager, because each page has its own
        // tv_send and a plain findViewById could return a page's button instead.
        View send = outsidePager(editor.findViewById(R.id.cl_header), R.id.tv_send);
        assertEquals("the editor's send button is not shown", View.VISIBLE, send.getVisibility());
        return send;
    }

    /** Opens the picker from the add tile of a page's picture row and picks this picture. */
    static void addPicture(SendMsgNewActivity editor, View page, int rowId, String path) {
        RecyclerView row = page.findViewById(rowId);
        // The add tile is taken as the row's last child; with two pictures already added, for
        // example, it is child 2 of 3.
        View addTile = row.getChildAt(row.getChildCount() - 1).findViewById(R.id.show_img);
        AppFlow.tap(addTile);
        Posts.pick(editor, path);
    }

    private static View outsidePager(View root, int id) {
        // Depth-first: the root itself, then each child in order; the first match wins, and null
        // means no view with this id lies outside a ViewPager.
        if (root.getId() == id) {
            return root;
        }
        // A ViewPager's subtree is skipped entirely, though a ViewPager whose own id matches is
        // still returned by the check above.
        if (root instanceof ViewGroup && !(root instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsidePager(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes the body of a rich-text editor, as typed. */
    static void write(View page, int editorId, String text) {
        RichTextEditor body = page.findViewById(editorId);
        // Text goes into the EditText that getLastFocusEdit returns, the last focused one, which
        // is not necessarily the first in the body.
        EditText edit = body.getLastFocusEdit();
        AppFlow.type(edit, text);
    }

    /** Opens the topic picker from the row, and picks the topic of this title from its first tab. */
    static void pickTopic(Fragment page, View row, String title) {
        AppFlow.tap(row);
        // The picker fills its topics after it opens, so the helper waits for an item with this
        // title, then calls topicItem again to tap the current view.
        AppFlow.until("the topic picker's topics", () -> topicItem(page, title) != null);
        AppFlow.tap(topicItem(page, title));
    }

    /** Opens the topic picker from the row and goes on to its "add a topic" sheet; returns that sheet's view. */
    static View addTopicSheet(Fragment page, View row) {
        AppFlow.tap(row);
        // The kind 今天玩什么 showing in the picker marks its contents as loaded before cl_addTopic is
        // tapped.
        AppFlow.until("the topic kinds", () -> picker(page) != null && AppFlow.text(picker(page), "今天玩什么") != null);
        AppFlow.tap(picker(page).findViewById(R.id.cl_addTopic));
        AppFlow.until("the add-topic sheet", () -> sheet(page) != null);
        return sheet(page);
    }

    static View picker(Fragment page) {
        // Dialogs opened by a page are children of that page, so the page's child fragment manager
        // is searched, not the activity's.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof SquareTopicsDialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View sheet(Fragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof SquareTopicAddDialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View topicItem(Fragment page, String title) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof SquareTopicsDialogFragment && f.getView() != null) {
                View pager = f.getView().findViewById(R.id.vp_topic);
                // The title is searched only inside the vp_topic pager; if the open picker lacks
                // the title, null is returned at once without looking at other fragments.
                android.widget.TextView label = AppFlow.text(pager, title);
                if (label == null) {
                    return null;
                }
                View item = label;
                // Climbs from the label to the view whose parent is the RecyclerView, which is the
                // item row that takes the tap.
                while (!(item.getParent() instanceof RecyclerView)) {
                    item = (View) item.getParent();
                }
                return item;
            }
        }
        return null;
    }
}
