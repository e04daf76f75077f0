package net.miberen.catrepair.other;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;

import org.robolectric.shadows.ShadowToast;

/** What the screens of this area show: the text of the latest toast (GlobalToast draws its own view), texts in a view tree. */
final class Ui {
    private Ui() {}

    /** A list of the backend stand-in's store, as JSON text (the server runs in the system class loader). */
    static String stored(String list) {
        try {
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("server.BackendServer");
            Object store = server.getMethod("store").invoke(null);
            return String.valueOf(store.getClass().getMethod("list", String.class).invoke(store, list));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets one key of the first config record the stand-in keeps under table/id (such as the home
     * tab style, diyeavs 161) and returns the value it had, so a test can put it back.
     */
    static String setRecord(String table, String id, String key, String value) {
        try {
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("server.BackendServer");
            Object store = server.getMethod("store").invoke(null);
            Object records = store.getClass().getMethod("object", String.class).invoke(store, table);
            Object list = records.getClass().getMethod("get", String.class).invoke(records, id);
            Object record = list.getClass().getMethod("get", int.class).invoke(list, 0);
            Object old = record.getClass().getMethod("get", String.class).invoke(record, key);
            record.getClass().getMethod("addProperty", String.class, String.class).invoke(record, key, value);
            return old == null ? "" : (String) old.getClass().getMethod("getAsString").invoke(old);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first fragment of this type in the activity, at any depth. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The text of the latest toast, plain or GlobalToast's; null when none was shown. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    /** Taps the text where a finger would: on the text, or on the row or card that holds it. */
    static void tap(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppFlow.tap(view);
    }

    /** Taps the part of a text that a ClickableSpan covers, as LinkMovementMethod does on a tap. */
    static void tapSpan(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(part);
        ClickableSpan[] spans = start < 0 ? new ClickableSpan[0] : text.getSpans(start, start + part.length(), ClickableSpan.class);
        if (spans.length == 0) {
            throw new AssertionError("no link on " + part);
        }
        spans[0].onClick(view);
        AppFlow.run(100);
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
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
}
