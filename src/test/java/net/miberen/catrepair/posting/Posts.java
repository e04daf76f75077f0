package net.miberen.catrepair.posting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Backend;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.content.ContentFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * For the posting job tests: a post opened as the feeds open it, what a screen shows, the latest
 * toast, and the backend stand-in's store (in the system class loader, see Backend; reached by
 * reflection, its JSON read back as text).
 */
final class Posts {
    private Posts() {}

    /** AppContentActivity as the feeds start it: "json" the post id, "type" "1" post / "2" article. */
    static AppContentActivity open(String id, String type) {
        Intent intent = new Intent(AppFlow.app(), AppContentActivity.class);
        intent.putExtra("json", id);
        intent.putExtra("type", type);
        return AppFlow.open(AppContentActivity.class, intent);
    }

    /** The first shown TextView with this text under root, or null. */
    static TextView text(View root, String text) {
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

    /** The first shown TextView under root whose text holds the given part, or null. */
    static TextView containing(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = containing(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page of the post itself (ContentInnerFragment), once it is made. */
    static View page(AppContentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFragment && ((ContentFragment) f).getContentInnerFragment() != null) {
                return ((ContentFragment) f).getContentInnerFragment().getView();
            }
        }
        return null;
    }

    /** The row of the page's comment list that shows this text, or null. */
    static View commentRow(AppContentActivity activity, String part) {
        RecyclerView list = page(activity).findViewById(R.id.snr_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.article_title);
            if (title != null && title.getText().toString().contains(part)) {
                return row;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    static TextView need(Activity activity, String text) {
        TextView view = text(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** The text of the latest toast (GlobalToast puts it in its own view); "" if none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() != null) {
            TextView text = firstText(toast.getView());
            return text == null ? "" : text.getText().toString();
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object store() throws ReflectiveOperationException {
        Backend.start();
        return ClassLoader.getSystemClassLoader().loadClass("server.BackendServer").getMethod("store").invoke(null);
    }

    /**
     * Runs the step while the backend stand-in holds its replies, then lets the screen lay itself
     * out before they come: on a phone the first frame is drawn long before a reply arrives, while
     * under Robolectric's paused clock a quick reply would be handled before the first layout.
     */
    static <T> T beforeReplies(java.util.function.Supplier<T> step) {
        try {
            Object store = store();
            synchronized (store) {
                T result = step.get();
                AppFlow.run(100);
                return result;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Adds one item, given as JSON, to a list of the store (what happened before the job runs). */
    static void add(String name, String json) {
        try {
            Object store = store();
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, name);
                Object item = loader.loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class)
                        .invoke(null, json);
                array.getClass().getMethod("add", loader.loadClass("com.google.gson.JsonElement")).invoke(array, item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets one number field of the store's item whose key has this value (e.g. a user's points). */
    static void set(String name, String key, String value, String field, int number) {
        try {
            Object store = store();
            synchronized (store) {
                Object item = store.getClass().getMethod("find", String.class, String.class, String.class)
                        .invoke(store, name, key, value);
                item.getClass().getMethod("addProperty", String.class, Number.class).invoke(item, field, number);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of a list whose keys have these values (as text): key1, value1, key2, value2 ... */
    static JsonArray find(String name, String... keysAndValues) {
        JsonArray all = list(name);
        JsonArray found = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            boolean match = true;
            for (int k = 0; k < keysAndValues.length; k += 2) {
                match &= item.has(keysAndValues[k]) && item.get(keysAndValues[k]).getAsString().equals(keysAndValues[k + 1]);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    /** A small real PNG in the app's files dir, as a picture the user picks. */
    static String picture(String name, int rgb) {
        try {
            File file = new File(AppFlow.app().getFilesDir(), name);
            BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(image, "png", file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the image picker the activity just started, as the picker does: the paths in "select_result". */
    static void pick(Activity activity, String... paths) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the image picker was not started", picker);
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The id of the store's user with this phone (after AppFlow.logIn made it). */
    static String userId(String phone) {
        return find("users", "mobile", phone).get(0).getAsJsonObject().get("userId").getAsString();
    }
}
