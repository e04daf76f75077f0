/*
 * Shared steps for the account tests, built on AppFlow. logIn clears the stored user, starts
 * MainActivity and drives the login screen through phone entry, the agreement and the SMS code
 * dialog, then waits for a token. forget drops the DataHelper singleton so that the next start
 * reloads from storage. shown lays out and draws the decor view on a 1080-pixel-wide canvas and
 * collects the texts of visible TextViews with a given id, skipping views that lie outside that
 * width.
 */
package net.miberen.catrepair.account;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.dialog.LoginCodeDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the account jobs begin with (the program's start and a login), and the texts a screen shows. */
final class AccountFlow {
    private AccountFlow() {}

    /**
     * Starts the app (MainActivity holds the app's main handler that the login screen reports to), logs in with the
     * phone. A user logged in before is logged out first, as the settings screen does.
     */
    static MainActivity logIn(String phone) {
        // The user is cleared and saved before the start, so the app comes up with no stored login
        // left by an earlier test.
        DataHelper.getInstance(AppFlow.app()).getUserinfo().ClearUser();
        DataHelper.getInstance(AppFlow.app()).getUserinfo().SaveUserInfo();
        MainActivity main = AppFlow.start();
        // as AppFlow.logIn, but waits for this login's own code dialog (an earlier login's may still be the latest)
        Dialog before = ShadowDialog.getLatestDialog();
        AppLoginActivity login = AppFlow.open(AppLoginActivity.class);
        // Gives the login page time to finish its own start-up before typing.
        AppFlow.run(300);
        AppFlow.type(login.findViewById(R.id.ed_inputPhoneNum), phone);
        // The agreement is tapped before login; the order mirrors the screen, where login follows
        // accepting it.
        AppFlow.tap(login.findViewById(R.id.rl_agree));
        AppFlow.tap(login.findViewById(R.id.tv_login));
        AppFlow.until("the code dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginCodeDialog
                && ShadowDialog.getLatestDialog() != before && AppFlow.smsCode(phone, "1") != null);
        AppFlow.type(ShadowDialog.getLatestDialog().findViewById(R.id.aciv_verificode_phone), AppFlow.smsCode(phone, "1"));
        // A non-empty token is the sign that the login reply arrived; getInstance() without a
        // context relies on the instance made above.
        AppFlow.until("the login reply", () -> !DataHelper.getInstance().getUserinfo().getToken().isEmpty());
        return main;
    }

    /** Forgets the app's DataHelper, so that the next start reads the stored user again, as a new process would. */
    static void forget() {
        // The field name must match DataHelper's static field; setStaticField fails if it is
        // renamed.
        ReflectionHelpers.setStaticField(DataHelper.class, "_dataHelper", null);
    }

    /** The texts of the views with this id on the screen (not on the pager's other pages), top down. */
    static List<String> shown(Activity page, int id) {
        View root = page.getWindow().getDecorView();
        // A fixed 1080 by 6000 size, EXACTLY on both sides, lays out long scrolling content too,
        // independent of the test window's size.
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
        // Hidden views and views whose left edge lies outside 0..1079 are pruned with all their
        // children; a pager's second page at x 1080 is skipped this way.
        if (!view.isShown() || at[0] < 0 || at[0] >= 1080) {
            return;
        }
        // Only TextViews and their subclasses are read; a non-text view with the same id is passed
        // over.
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, which gives top-down order for
            // vertical layouts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
