/*
 * Covers linking a game to a new post and what the published post then offers. The editor opens
 * the game picker for a result. The test chooses a game on the picker's hot games page, reads the
 * picker's result code and intent, and feeds them back to the editor by hand. After publishing,
 * the stored post carries the game's forum id and name. Opening that post shows the game's shop
 * price and points-mall item. Their buttons open the goods dialog and the mall detail activity for
 * item "805".
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.sendmsg.RelevanceGameActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Link a game to a post from the hot games of the game picker; the post offers the game's shop items. */
@RunWith(RobolectricTestRunner.class)
public class RelatedGameTest {

    @Test
    public void aHotGameIsLinkedToThePost() {
        AppFlow.start();
        AppFlow.logIn("13900230071");
        SendMsgNewActivity editor = Composer.open();
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "星海殖民者的外交系统很有意思");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        AppFlow.tap(page.findViewById(R.id.cl_dynamic_game));
        // Followed under beforeReplies so the picker lays out its pager before the game lists
        // arrive.
        RelevanceGameActivity games = Posts.beforeReplies(() -> AppFlow.follow(RelevanceGameActivity.class));
        ((ViewPager) games.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppFlow.until("the hot games", () -> AppFlow.text(games.findViewById(R.id.viewPager), "星海殖民者") != null);
        View item = AppFlow.text(games.findViewById(R.id.viewPager), "星海殖民者");
        // Climbs from the name's text view to the list row, the view that takes the tap.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        AppFlow.tap(item);
        ShadowActivity shadow = shadowOf(games);
        // Choosing a game finishes the picker with result code 101, and the editor only updates on
        // receiving it.
        assertEquals(101, shadow.getResultCode());
        ShadowActivity.IntentForResult call = shadowOf(editor).getNextStartedActivityForResult();
        // The picker's result is delivered to the editor by hand, then the clock runs so the
        // editor can show the game's name.
        shadowOf(editor).receiveResult(call.intent, shadow.getResultCode(), shadow.getResultIntent());
        AppFlow.run(200);
        assertEquals("星海殖民者", ((TextView) page.findViewById(R.id.tv_gameName)).getText().toString());

        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = ServerStore.find("posts", "uid", ServerStore.userId("13900230071")).get(0).getAsJsonObject();
        // The linked game is stored in the post as forumid "203" with its name in forumname.
        assertEquals("203", post.get("forumid").getAsString());
        assertEquals("星海殖民者", post.get("forumname").getAsString());

        // the post shows the game's shop offer (购买) and points-mall item (积分兑换)
        AppContentActivity shown = Posts.open(post.get("id").getAsString(), "1");
        // The offer panel only becomes visible once the page has loaded the game's shop data.
        AppFlow.until("the game's offer", () -> Posts.page(shown) != null
                && Posts.page(shown).findViewById(R.id.cl_shopGame).getVisibility() == View.VISIBLE);
        View postPage = Posts.page(shown);
        assertEquals("券后 ¥78.4", ((TextView) postPage.findViewById(R.id.tv_shopGame_afterTicket)).getText().toString());
        assertEquals("星海殖民者激活码", ((TextView) postPage.findViewById(R.id.tv_pointGame_name)).getText().toString());
        assertEquals("1500", ((TextView) postPage.findViewById(R.id.tv_pointGame_score)).getText().toString());
        AppFlow.tap(postPage.findViewById(R.id.tv_shopGame_buy));
        AppFlow.dialog(GameDetailSelectGoodsNewDialog.class);
        // Clearing the started activities makes getNextStartedActivity return the one the points
        // button starts, not an earlier one.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(postPage.findViewById(R.id.tv_pointGame_buy));
        Intent mall = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppMallDetailActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("805", mall.getStringExtra("id"));
    }
}
