/*
 * Static helpers for the job tests, all working on the one Robolectric Application. start opens
 * the app as a launch does, open and follow build activities, and run and until move the paused
 * main looper forward while sleeping so OkHttp's threads can deliver. tap, type, dialog, toast and
 * text act on or read what is shown. Replies only reach the screen when the looper is idled, so
 * every wait for the backend goes through run or until.
 */
package net.miberen.catrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.LoadActivity;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignNewUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignOldUserDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app as its user does, for the job tests: the start from LoadActivity, the activities it
 * opens, the looper and the replies of the backend stand-in (which answer on OkHttp's threads).
 */
public final class AppFlow {
    private AppFlow() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The program's start: LoadActivity, the privacy popup agreed to, on to MainActivity. */
    public static MainActivity start() {
        // Device.setUp comes first so LoadActivity finds an Android id and a WIFI network when it
        // is created.
        Device.setUp(app());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        open(LoadActivity.class, launch);
        // This wait lets LoadActivity show its privacy popup; when no popup is showing, the agree
        // tap is skipped.
        run(200);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.getContentView().findViewById(R.id.agree).performClick();
        }
        run(1500);
        // The 1500 ms run covers LoadActivity's hand-off; follow fails the test if MainActivity
        // was not started by then.
        return follow(MainActivity.class);
    }

    /** Builds an activity through its whole start (create, start, resume, visible). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The next activity the app started, which must be of the given type, built and shown. */
    public static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // followed only once.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started; expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Lets the main looper and the network threads run for about the given time. */
    public static void run(long millis) {
        // Steps of 100 ms of looper time, each with a 10 ms real sleep. A count that is not a
        // multiple of 100 rounds up, so run(250) advances 300 ms in three steps.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(10);
        }
    }

    /** Runs until the condition holds (the backend's reply arrived and was shown), at most 30 s. */
    public static void until(String what, BooleanSupplier done) {
        // The 30 s limit is wall-clock time. Each round advances the looper 50 ms and sleeps 10
        // ms, and the condition is checked before every round.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(10);
        }
    }

    /** Taps a view, as a finger would, and lets the looper run the click. */
    public static void tap(View view) {
        // performClick returns true only when a click listener ran, so tapping a view with none
        // fails the test.
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field, which takes the focus as a tapped field does (screens read getCurrentFocus()). */
    public static void type(EditText field, String text) {
        field.requestFocus();
        if (field.getContext() instanceof Activity) {
            // A field whose context is not an Activity only gets requestFocus, with no current
            // focus set on any screen.
            shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        }
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest shown dialog of this type, once one shows (others, such as the start's welcome dialogs, may come between). */
    public static <T extends Dialog> T dialog(Class<T> type) {
        // Nothing runs the looper between the wait and the second lookup, so the lookup finds the
        // dialog that ended the wait.
        until("a " + type.getSimpleName(), () -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and skips closed ones, so the latest open dialog
        // of the type wins even when others were shown after it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /**
     * The text of the latest toast: a plain toast's text, or the text of a toast with its own view
     * (GlobalToast's R.id.toast_text, else the view's first TextView); "" if none.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : textOf(toast);
    }

    /** The texts of every toast shown so far in this test, each read as toast() reads the latest. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app()).getShownToasts()) {
            texts.add(textOf(toast));
        }
        return texts;
    }

    private static String textOf(Toast toast) {
        if (toast.getView() == null) {
            // A toast without a view keeps its text only in its shadow, which is read here through
            // the field named text.
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            return text == null ? "" : text;
        }
        TextView text = toast.getView().findViewById(R.id.toast_text);
        // With no R.id.toast_text, the first visible TextView in the toast's view is used, so a
        // custom toast with several texts reports its first.
        text = text != null ? text : find(toast.getView(), shown -> true);
        return text == null ? "" : text.getText().toString();
    }

    /** Runs until the latest toast shows this text. */
    public static void toast(String text) {
        // Matches only the latest toast, so a later toast with other text hides an earlier match;
        // toasts() lists them all.
        until("the toast \"" + text + "\"", () -> text.equals(toast()));
    }

    /** The text on the clipboard, as a share sheet's 复制链接 leaves it. */
    public static String clipboard() {
        CharSequence text = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        return text == null ? "" : text.toString();
    }

    /** The SMS code the backend stand-in sent to this phone for this purpose ("1" login), as its owner reads it. */
    public static String smsCode(String phone, String type) {
        return (String) ServerStore.call("inbox", phone, type);
    }

    /**
     * Logs in with phone and SMS code through the app's login screen; returns the token the app keeps.
     * Runs after start(): the login screen reports to MainActivity's handler. A user logged in before
     * is logged out first, as the settings screen does.
     */
    public static String logIn(String phone) {
        // The user is cleared and saved first so that a token from an earlier login is not taken
        // for this one; the final wait ends on a non-empty token.
        DataHelper.getInstance().getUserinfo().ClearUser();
        DataHelper.getInstance().getUserinfo().SaveUserInfo();
        // The dialog shown before is kept so that a LoginCodeDialog left from an earlier login is
        // not taken for the new one.
        Dialog before = latestDialog();
        AppLoginActivity login = open(AppLoginActivity.class);
        run(300);
        EditText phoneField = login.findViewById(R.id.ed_inputPhoneNum);
        type(phoneField, phone);
        // The agreement box is tapped before the login button, whose tap leads to the code
        // request.
        tap(login.findViewById(R.id.rl_agree));
        tap(login.findViewById(R.id.tv_login));
        until("the SMS code", () -> smsCode(phone, "1") != null
                && latestDialog() instanceof LoginCodeDialog && latestDialog() != before);
        // The code field is read from the newest dialog, which the wait above proved to be the new
        // LoginCodeDialog.
        EditText codeField = latestDialog().findViewById(R.id.aciv_verificode_phone);
        // Nothing is tapped after typing: the wait below relies on entering the code alone leading
        // to the login reply.
        type(codeField, smsCode(phone, "1"));
        until("the login reply", () -> !DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        return DataHelper.getInstance().getUserinfo().getToken();
    }

    /**
     * Runs until the sign-in popup that a login brings over the main screen shows: an old user's once
     * the user's info has come, a new user's once the month's sign-in has come, which else may come
     * over a dialog that the test opens later.
     */
    public static void signInPopup() {
        // Only the latest dialog is checked, so any dialog shown over the popup keeps this waiting
        // until the timeout.
        until("the sign-in popup", () -> latestDialog() instanceof SignNewUserDialog || latestDialog() instanceof SignOldUserDialog);
    }

    /** The first shown TextView under root (it and the views between visible) whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        return find(root, shown -> shown.equals(text));
    }

    /** The first shown TextView under root (it and the views between visible) whose text holds the given part, or null. */
    public static TextView containing(View root, String part) {
        return find(root, shown -> shown.contains(part));
    }

    /** The first TextView under root whose text matches, in a tree walk that leaves out what is not visible. */
    private static TextView find(View root, Predicate<String> matches) {
        // An invisible view ends the walk for its whole subtree, so texts inside a GONE or
        // INVISIBLE parent are never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && matches.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched depth first in child order, and the first match in that order
            // is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it; later sleeps in the
            // loops then return at once.
            Thread.currentThread().interrupt();
        }
    }
}
