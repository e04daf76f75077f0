/*
 * Drives LikeAndCollectActivity under Robolectric after seeding ServerStore with like and collect
 * records for the logged-in user, then checks what each tab lists and where its rows lead. Each
 * test logs in first, because the seeded records carry the uid that DataHelper holds after login.
 * The first test taps the game label, topic chip and share entry of the top row in the liked list
 * and again in the collected list. The second test compares row titles with the titles ServerStore
 * holds for the seeded ids, then opens the collected topic's own page.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's liked posts, collected posts and followed topics (LikeAndCollectActivity, from the 我的 tab). */
@RunWith(RobolectricTestRunner.class)
public class LikesAndCollectsTest {

    /**
     * Returns the stored title of the record whose id matches in the named ServerStore list, so
     * the expected titles follow the seeded data rather than fixed strings.
     */
    private static String title(String list, String id) {
        return ServerStore.first(list, "id", id).get("title").getAsString();
    }

    @Test
    public void aLikedOrCollectedPostOpensItsGameAndTopicAndSharesItsLink() {
        AccountFlow.logIn("13938000002");
        String me = DataHelper.getInstance().getUserinfo().getUid();
        // me is spliced in without quotes, so the uid lands in the JSON as a number; kind thread
        // with id 101 marks post 101 as liked by this user.
        ServerStore.add("likes", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"101\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"102\"}");
        LikeAndCollectActivity page = AppFlow.open(LikeAndCollectActivity.class);
        RecyclerView liked = page.findViewById(R.id.brv_likeList);
        // The row counts as ready only once it has its text_share child, because the helper below
        // looks up that view and taps it.
        AppFlow.until("the liked post", () -> liked.getChildCount() > 0 && liked.getChildAt(0).findViewById(R.id.text_share) != null);
        // Post 101 is expected with type 1, game 201 and topic 11; the collected post 102 below
        // maps to game 202 and topic 12.
        rowOpensGameTopicAndShare(liked.getChildAt(0), "101", "1", "201", "11");
        ((TabLayout) page.findViewById(R.id.tab)).getTabAt(1).select();
        // The collect list is looked up afresh on every check and tested for null, since it is
        // only looked for after the second tab is selected.
        AppFlow.until("the collected post", () -> page.findViewById(R.id.brv_collectList) != null
                && ((RecyclerView) page.findViewById(R.id.brv_collectList)).getChildCount() > 0);
        rowOpensGameTopicAndShare(((RecyclerView) page.findViewById(R.id.brv_collectList)).getChildAt(0), "102", "1", "202", "12");
    }

    /** A post row's game label, topic chip and 分享 open the game's page, the topic's page and the share sheet, whose 复制链接 copies the post's link. */
    private static void rowOpensGameTopicAndShare(View row, String post, String type, String game, String topic) {
        // Clearing the queue makes the next getNextStartedActivity return the screen this tap
        // opens, not one left from an earlier row.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(row.findViewById(R.id.cl_gameLabel));
        Intent opened = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppXsActivity.class.getName(), opened.getComponent().getClassName());
        // The game page gets the game id as a string in its json extra, for example 201 for post
        // 101.
        assertEquals(game, opened.getStringExtra("json"));
        // The first child of fl_topicContainer is taken as the topic chip.
        AppFlow.tap(((ViewGroup) row.findViewById(R.id.fl_topicContainer)).getChildAt(0));
        opened = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(TopicInnerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(topic, opened.getStringExtra("arg_id"));
        AppFlow.tap(row.findViewById(R.id.text_share));
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
        // The copied text must equal the share URL built from the post id and type, for example
        // getContentShareUrl("101", "1") for the liked row.
        assertEquals(UtilURL.getContentShareUrl(post, type), AppFlow.clipboard());
    }

    @Test
    public void likedAndCollectedPostsAndFollowedTopicsAreListed() {
        AccountFlow.logIn("13822000901");
        String me = DataHelper.getInstance().getUserinfo().getUid();
        ServerStore.add("likes", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"101\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"102\"}");
        // Two collected posts fill the second tab, and the record of kind topic fills the third,
        // followed-topics tab.
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"103\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"topic\",\"id\":\"11\"}");

        LikeAndCollectActivity page = AppFlow.open(LikeAndCollectActivity.class);
        // Exactly one title is expected on the first tab, so the collected posts must not show
        // among the likes.
        AppFlow.until("the liked posts", () -> AccountFlow.shown(page, R.id.article_title).size() == 1);
        assertEquals(title("posts", "101"), AccountFlow.shown(page, R.id.article_title).get(0));

        TabLayout tabs = page.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        AppFlow.until("the collected posts", () -> AccountFlow.shown(page, R.id.article_title).size() == 2);
        // The later-seeded 103 is expected above 102.
        assertEquals(title("posts", "103"), AccountFlow.shown(page, R.id.article_title).get(0));
        assertEquals(title("posts", "102"), AccountFlow.shown(page, R.id.article_title).get(1));

        tabs.getTabAt(2).select();
        AppFlow.until("the followed topics", () -> AccountFlow.shown(page, R.id.tv_title).contains(title("topics", "11")));

        // the topic's page knows it is followed
        Intent intent = new Intent(AppFlow.app(), TopicInnerActivity.class);
        // Topic 11 is opened with its id under arg_id, the same extra the topic chip sends.
        intent.putExtra("arg_id", "11");
        TopicInnerActivity topic = AppFlow.open(TopicInnerActivity.class, intent);
        TextView collect = topic.findViewById(R.id.tv_collect_normal);
        // contentEquals compares the CharSequence itself, so a styled text from getText still
        // matches 已收藏.
        AppFlow.until("the topic", () -> "已收藏".contentEquals(collect.getText()));
    }
}
