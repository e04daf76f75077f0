package net.miberen.catrepair.account;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Backend;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the account jobs begin with (the program's start and a login), and the backend stand-in's store:
 * what happened before a job is added to it, and what the job changed is read back. The server lives in
 * the system class loader (see Backend), so its store is reached by reflection and its JSON goes over as text.
 */
final class AccountFlow {
    private AccountFlow() {}

    /**
     * Starts the app (MainActivity holds the app's main handler that the login screen reports to), logs in with the
     * phone. A user logged in before is logged out first, as the settings screen does.
     */
    static MainActivity logIn(String phone) {
        DataHelper.getInstance(AppFlow.app()).getUserinfo().ClearUser();
        DataHelper.getInstance(AppFlow.app()).getUserinfo().SaveUserInfo();
        MainActivity main = AppFlow.start();
        // as AppFlow.logIn, but waits for this login's own code dialog (an earlier login's may still be the latest)
        Dialog before = ShadowDialog.getLatestDialog();
        AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
        AppFlow.run(300);
        AppFlow.type(login.findViewById(R.id.ed_inputPhoneNum), phone);
        AppFlow.tap(login.findViewById(R.id.rl_agree));
        AppFlow.tap(login.findViewById(R.id.tv_login));
        AppFlow.until("the code dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginCodeDialog
                && ShadowDialog.getLatestDialog() != before && AppFlow.smsCode(phone, "1") != null);
        AppFlow.type(ShadowDialog.getLatestDialog().findViewById(R.id.aciv_verificode_phone), AppFlow.smsCode(phone, "1"));
        AppFlow.until("the login reply", () -> !DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        return main;
    }

    /** Forgets the app's DataHelper, so that the next start reads the stored user again, as a new process would. */
    static void forget() {
        ReflectionHelpers.setStaticField(DataHelper.class, "_dataHelper", null);
    }

    /** Runs until the latest toast shows this text. */
    static void toast(String text) {
        AppFlow.until("the toast \"" + text + "\"", () -> text.equals(toast()));
    }

    /** The text of the latest toast, plain or in the app's own view (GlobalToast, R.id.toast_text); null if none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    /** The latest shown dialog of this type, once one shows (other dialogs, such as the start's welcome dialogs, may come between). */
    static <T extends Dialog> T dialog(Class<T> type) {
        AppFlow.until("a " + type.getSimpleName(), () -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** The texts of the views with this id on the screen (not on the pager's other pages), top down. */
    static List<String> shown(Activity page, int id) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        // drawing moves the pager's page scroll on (computeScroll), as the screen's frames do
        root.draw(new Canvas(Bitmap.createBitmap(1080, 6000, Bitmap.Config.ARGB_8888)));
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || at[0] < 0 || at[0] >= 1080) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    private static ClassLoader loader() {
        return ClassLoader.getSystemClassLoader();
    }

    private static Object store() throws ReflectiveOperationException {
        Backend.start();
        return loader().loadClass("server.BackendServer").getMethod("store").invoke(null);
    }

    private static Object parse(String json) throws ReflectiveOperationException {
        return loader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class).invoke(null, json);
    }

    /** Adds one item, given as JSON, to a list of the store (e.g. "blocks"). */
    static void add(String list, String json) {
        try {
            Object store = store();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, list);
                array.getClass().getMethod("add", loader().loadClass("com.google.gson.JsonElement")).invoke(array, parse(json));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets one key, to a value given as JSON, of an object of the store (e.g. "region"). */
    static void set(String object, String key, String json) {
        try {
            Object store = store();
            synchronized (store) {
                Object o = store.getClass().getMethod("object", String.class).invoke(store, object);
                o.getClass().getMethod("add", String.class, loader().loadClass("com.google.gson.JsonElement"))
                        .invoke(o, key, parse(json));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the first item of a list of the store whose key has this value (compared as text), or null. */
    static JsonObject find(String list, String key, String value) {
        JsonArray found = findAll(list, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Copies of the items of a list of the store whose key has this value (compared as text). */
    static JsonArray findAll(String list, String key, String value) {
        try {
            Object store = store();
            synchronized (store) {
                Object array = store.getClass().getMethod("list", String.class).invoke(store, list);
                JsonArray items = JsonParser.parseString(array.toString()).getAsJsonArray();
                JsonArray found = new JsonArray();
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) {
                        found.add(item);
                    }
                }
                return found;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
