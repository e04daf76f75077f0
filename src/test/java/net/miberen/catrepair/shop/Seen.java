package net.miberen.catrepair.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Backend;

import org.robolectric.shadows.ShadowToast;

/**
 * For the shop, points and sign-in job tests: what a screen shows (its visible text views and the
 * latest toast), and the backend stand-in's store, which lives in the system class loader (see
 * Backend) and is read by reflection, its JSON going over as text.
 */
final class Seen {
    private Seen() {}

    /** The first visible TextView whose text contains the given text, or null. */
    static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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

    static boolean has(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    static boolean has(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The text of the latest toast, plain or with the app's own view (GlobalToast); "" if none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() != null) {
            TextView text = toast.getView() instanceof TextView ? (TextView) toast.getView()
                    : firstText(toast.getView());
            return text == null ? "" : text.getText().toString();
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    /** The texts of every toast shown so far in this test. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(AppFlow.app()).getShownToasts()) {
            TextView text = firstText(toast.getView());
            texts.add(text != null ? text.getText().toString() : "");
        }
        return texts;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static Object store() throws ReflectiveOperationException {
        Backend.start();
        return ClassLoader.getSystemClassLoader().loadClass("server.BackendServer").getMethod("store").invoke(null);
    }

    /** A copy of a list of the store. */
    static JsonArray list(String name) {
        try {
            Object store = store();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, name);
                return JsonParser.parseString(array.toString()).getAsJsonArray();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of a list whose keys have the given values (as text): key1, value1, key2, value2 ... */
    static JsonArray find(String name, String... keysAndValues) {
        JsonArray all = list(name);
        JsonArray found = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            boolean match = true;
            for (int k = 0; k < keysAndValues.length; k += 2) {
                match &= item.has(keysAndValues[k]) && !item.get(keysAndValues[k]).isJsonNull()
                        && item.get(keysAndValues[k]).getAsString().equals(keysAndValues[k + 1]);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    /** The stored user with this phone. */
    static JsonObject user(String phone) {
        return find("users", "mobile", phone).get(0).getAsJsonObject();
    }

    static int coins(String phone) {
        return user(phone).get("coins").getAsInt();
    }

    /** Sets a field of the stored user with this phone, as a service outside the app would. */
    static void setUser(String phone, String key, String value) {
        try {
            Object store = store();
            synchronized (store) {
                Object user = store.getClass().getMethod("find", String.class, String.class, String.class)
                        .invoke(store, "users", "mobile", phone);
                user.getClass().getMethod("addProperty", String.class, String.class).invoke(user, key, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many items of a list show this text (a list's own state rows, such as "正在加载...", do not). */
    static int rows(RecyclerView list, String text) {
        if (list.getAdapter() == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (item != null && text(item, text) != null) {
                n++;
            }
        }
        return n;
    }

    /** The view of the first item of a list that shows this text. */
    static View itemWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = item(list, i);
            if (item != null && text(item, text) != null) {
                return item;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** The view of a list's item at this position, scrolled into view and laid out; null once the list is shorter. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppFlow.run(200);
        if (position >= list.getAdapter().getItemCount()) {
            return null;
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("item " + position + " of " + list.getAdapter().getItemCount() + " is not laid out");
        }
        return holder.itemView;
    }
}
