package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.LikeAndCollectActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs U7-U9: the user's liked posts, collected posts and followed topics (LikeAndCollectActivity, from the 我的 tab). */
@RunWith(RobolectricTestRunner.class)
public class LikesAndCollectsTest {

    private static String title(String list, String id) {
        return ServerStore.first(list, "id", id).get("title").getAsString();
    }

    @Test
    public void likedAndCollectedPostsAndFollowedTopicsAreListed() {
        AccountFlow.logIn("13822000901");
        String me = DataHelper.getInstance().getUserinfo().getUid();
        ServerStore.add("likes", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"101\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"102\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"thread\",\"id\":\"103\"}");
        ServerStore.add("collects", "{\"uid\":" + me + ",\"kind\":\"topic\",\"id\":\"11\"}");

        LikeAndCollectActivity page = AppFlow.open(LikeAndCollectActivity.class);
        AppFlow.until("the liked posts", () -> AccountFlow.shown(page, R.id.article_title).size() == 1);
        assertEquals(title("posts", "101"), AccountFlow.shown(page, R.id.article_title).get(0));

        TabLayout tabs = page.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        AppFlow.until("the collected posts", () -> AccountFlow.shown(page, R.id.article_title).size() == 2);
        assertEquals(title("posts", "103"), AccountFlow.shown(page, R.id.article_title).get(0));
        assertEquals(title("posts", "102"), AccountFlow.shown(page, R.id.article_title).get(1));

        tabs.getTabAt(2).select();
        AppFlow.until("the followed topics", () -> AccountFlow.shown(page, R.id.tv_title).contains(title("topics", "11")));

        // the topic's page knows it is followed
        Intent intent = new Intent(AppFlow.app(), TopicInnerActivity.class);
        intent.putExtra("arg_id", "11");
        TopicInnerActivity topic = AppFlow.open(TopicInnerActivity.class, intent);
        TextView collect = topic.findViewById(R.id.tv_collect_normal);
        AppFlow.until("the topic", () -> "已收藏".contentEquals(collect.getText()));
    }
}
