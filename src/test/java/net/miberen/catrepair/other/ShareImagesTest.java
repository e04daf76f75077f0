/*
 * Drives three picture-share flows and stops each one at the WeChat step, which always answers
 * that WeChat is not installed. The three starting points are a post comment's long-press menu, a
 * game page's review row and a game list's title bar. Each test starts the app through AppFlow and
 * opens its screen with an Intent that carries the id extra. Lists and dialogs fill only after the
 * server's replies, so the tests poll with AppFlow.until. The game-list test grants storage
 * permissions only after the WeChat step, then taps the save-only entry and waits for the
 * saved-picture toast.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.gamelist.GameListEditActivity;
import net.miberen.catrepair.view.ShareImgContentDialog;
import net.miberen.catrepair.view.ShareImgDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A game list's share sheet shares a picture of the page and saves it; a comment's
 * share card does the same, and so does a game review's (its card is laid out behind the game's page).
 * WeChat (the real SDK) answers that it is not installed, so the share goes as far as that.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImagesTest {

    @Test
    public void commentCardIsSharedAsFarAsWeChat() {
        AppFlow.start();
        AppFlow.logIn("13900000296");
        Intent intent = new Intent(AppFlow.app(), AppContentActivity.class);
        // The post id goes in the json extra as a string, and type is "1", as CommentTest's posts
        // are also opened.
        intent.putExtra("json", "101");
        intent.putExtra("type", "1");
        AppContentActivity post = AppFlow.open(AppContentActivity.class, intent);
        // comment() returns null until the list has bound the row, so the lookup is repeated on
        // every poll rather than done once.
        AppFlow.until("the comment", () -> comment(post, "同感，音乐也很好听。") != null);
        // The long press goes to the row's R.id.adapter view, the same view CommentTest
        // long-presses to get the comment menu.
        View row = comment(post, "同感，音乐也很好听。").findViewById(R.id.adapter);
        row.performLongClick();
        // Lets the looper show the menu before Robolectric's latest popup window is read.
        AppFlow.run(400);
        PopupWindow menu = shadowOf(AppFlow.app()).getLatestPopupWindow();
        AppFlow.tap(menu.getContentView().findViewById(R.id.tv_pick_share));
        // The card dialog is built after the tap, so the test waits for the newest dialog to be a
        // showing ShareImgContentDialog, not just any dialog.
        AppFlow.until("the picture card", () -> AppFlow.latestDialog() instanceof ShareImgContentDialog && AppFlow.latestDialog().isShowing());
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.share_weixin));
        AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));
    }

    @Test
    public void gameReviewCardIsSharedAsFarAsWeChat() {
        AppFlow.start();
        AppFlow.logIn("13900000298");
        AppFlow.signInPopup();
        Intent intent = new Intent(AppFlow.app(), AppXsActivity.class);
        intent.putExtra("json", "203");
        AppXsActivity game = AppFlow.open(AppXsActivity.class, intent);
        RecyclerView reviews = game.findViewById(R.id.snr_recycler_view);
        // The wait requires rl_thridPoint in the first child, so the row read on the next line is
        // one that already has its share button.
        AppFlow.until("a review", () -> reviews.getChildCount() > 0 && reviews.getChildAt(0).findViewById(R.id.rl_thridPoint) != null);
        View row = reviews.getChildAt(0);
        AppFlow.tap(row.findViewById(R.id.rl_thridPoint));
        AppFlow.until("the picture card", () -> AppFlow.latestDialog() instanceof ShareImgContentDialog && AppFlow.latestDialog().isShowing());
        // The card's text view sits in the game activity's layout, not in the dialog, and it must
        // hold the tapped review's title; equal texts show the card was filled from that row.
        assertEquals(((TextView) row.findViewById(R.id.article_title)).getText().toString(),
                ((TextView) game.findViewById(R.id.tv_shareContent)).getText().toString());
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.share_weixin));
        AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));
    }

    /** The row of the post's comment list that shows this comment. */
    private static View comment(AppContentActivity post, String text) {
        RecyclerView list = post.findViewById(R.id.snr_recycler_view);
        // The null check on list lets polls run before the layout exists. Only rows currently laid
        // out as children are searched, and the first whose body contains the text wins.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView body = list.getChildAt(i).findViewById(R.id.article_title);
            if (body != null && body.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Null means the comment is not shown yet; callers treat it as "keep waiting".
        return null;
    }

    @Test
    public void gameListPictureIsSharedAsFarAsWeChatAndSaved() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), GameListEditActivity.class);
        intent.putExtra("id", "701");
        GameListEditActivity list = AppFlow.open(GameListEditActivity.class, intent);
        // tv_title holds a CharSequence, so contentEquals compares its characters; the title
        // appears only once the list's reply has arrived.
        AppFlow.until("the list", () -> "周末轻松玩".contentEquals(((TextView) list.findViewById(R.id.tv_title)).getText()));

        // the title bar's share button, beside its back arrow (each game row has a button under the same id)
        AppFlow.tap(((View) list.findViewById(R.id.iv_left).getParent()).findViewById(R.id.iv_threepoint));
        // The cast needs no wait because the tap shows the ShareImgDialog at once; if another
        // dialog were newest, the cast would fail the test.
        ShareImgDialog share = (ShareImgDialog) AppFlow.latestDialog();
        assertTrue(share.isShowing());
        AppFlow.tap(share.findViewById(R.id.share_weixin));
        AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));

        // Granted only here, after the WeChat step, so that step runs without storage permissions
        // and only the save needs them.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppFlow.tap(share.findViewById(R.id.ll_onlySavePicBody));
        AppFlow.until("the saved picture", () -> "保存图片成功".equals(AppFlow.toast()));
    }
}
