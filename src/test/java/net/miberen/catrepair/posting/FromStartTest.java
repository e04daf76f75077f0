/*
 * Tests the way in from the program's start instead of opening the editor directly. It taps the
 * bottom bar's fifth item, waits for the AvatarFragment's view, which sits two fragment managers
 * deep, and taps its post button. It then writes and publishes a post with Composer and opens it
 * with Posts.open by the id the store gave it.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;
import net.miberen.catrepair.ui.fragment.settings.child.AvatarFragment;
import net.miberen.catrepair.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area from the program's start: the 我的 tab's post button opens the editor; the post published opens. */
@RunWith(RobolectricTestRunner.class)
public class FromStartTest {

    /**
     * Checks the child fragments of each top-level fragment for an AvatarFragment that has a view.
     * Returns null until it is attached, so callers poll.
     */
    private static View myTab(MainActivity main) {
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                if (f instanceof AvatarFragment && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        return null;
    }

    @Test
    public void aPostWrittenFromTheMyTabIsPublishedAndOpens() {
        MainActivity main = AppFlow.start();
        AppFlow.logIn("13900230121");
        BottomBar tabs = main.findViewById(R.id.bottomBar);
        // Child index 4 is the bar's fifth item.
        AppFlow.tap(tabs.getChildAt(4));
        AppFlow.until("the my tab", () -> myTab(main) != null);
        AppFlow.run(1100);
        AppFlow.tap(myTab(main).findViewById(R.id.iv_sendMsgNew));
        // Takes the editor that the app's own button started, so its launch extras are whatever
        // that button puts in, not Composer.open's.
        SendMsgNewActivity editor = AppFlow.follow(SendMsgNewActivity.class);
        AppFlow.run(300);
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "从我的页发的第一条动态");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);

        // The post's id is read from the first post in the store for this account, which publishes
        // only here.
        String id = ServerStore.find("posts", "uid", ServerStore.userId("13900230121")).get(0).getAsJsonObject().get("id").getAsString();
        AppContentActivity post = Posts.open(id, "1");
        // the body shows in the page's web view; its text is also the share card's title
        AppFlow.until("the post", () -> Posts.page(post) != null
                && "从我的页发的第一条动态".contentEquals(((TextView) Posts.page(post).findViewById(R.id.tv_shareImg_title)).getText()));
        // The picked topic is shown as a label inside fl_topicContainer.
        assertEquals("今天玩什么", AppFlow.text(Posts.page(post).findViewById(R.id.fl_topicContainer), "今天玩什么").getText().toString());
    }
}
