/*
 * Follows a logged-in user from a post to its topic and collects that topic, checking both the
 * screen and the server store. The post opens first. The test waits until the topic chips in the
 * post's page show the expected topic name. It then taps the first chip and follows into the topic
 * screen. There the collect button's label and toast are checked, and the store is queried for the
 * new collect row.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Topics of posts: open a post's topic, see its posts, and collect (follow) it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Test
    public void aPostsTopicOpensWithItsPostsAndIsCollected() {
        AppFlow.start();
        AppFlow.logIn("13900230091");
        String me = ServerStore.userId("13900230091");
        AppContentActivity post = Posts.open("102", "1");
        // Posts.page can be null while the post is loading, so the null check comes before the
        // chip lookup in the same condition.
        AppFlow.until("the post's topic", () -> Posts.page(post) != null
                && AppFlow.text(Posts.page(post).findViewById(R.id.fl_topicContainer), "像素风专区") != null);
        ViewGroup chips = Posts.page(post).findViewById(R.id.fl_topicContainer);
        AppFlow.tap(chips.getChildAt(0));
        TopicInnerActivity topic = Posts.beforeReplies(() -> AppFlow.follow(TopicInnerActivity.class));
        AppFlow.until("the topic", () -> AppFlow.text(topic.getWindow().getDecorView(), "像素风专区") != null);
        AppFlow.until("its posts", () -> AppFlow.containing(topic.findViewById(R.id.viewpager), "第三层右下角的墙可以打破") != null);

        TextView collect = topic.findViewById(R.id.tv_collect_activity);
        // The label must read 收藏 before the tap and 已收藏 after it. Exactly one collect row must
        // exist for this user, kind topic and id 12, so a duplicate record would also fail.
        assertEquals("收藏", collect.getText().toString());
        AppFlow.tap(collect);
        AppFlow.until("the collect", () -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", AppFlow.toast());
        assertEquals(1, ServerStore.find("collects", "uid", me, "kind", "topic", "id", "12").size());
    }
}
