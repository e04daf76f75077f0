/*
 * Checks voting in a post's poll from the post detail page. A first tap on the send button with
 * nothing chosen gives a warning; after a choice the button changes to "已投票" and the poll record
 * in ServerStore gains one ballot. A ballot holds the user id and the chosen item ids, in grid
 * order. The second test seeds a picture poll that allows num choices and checks that two picks
 * are both stored.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vote in a post's poll, once. */
@RunWith(RobolectricTestRunner.class)
public class PostVoteTest {

    @Test
    public void aVoteIsCountedOnceAndShown() {
        AppFlow.start();
        AppFlow.logIn("13900230031");
        AppContentActivity post = Posts.open("102", "1");
        AppFlow.until("the poll", () -> Posts.page(post) != null
                && AppFlow.text(Posts.page(post), "你找到隐藏房间了吗？（单选）") != null);
        View page = Posts.page(post);
        TextView send = page.findViewById(R.id.tv_voteSend);
        assertEquals("投票", send.getText().toString());
        // Sending with no option chosen only shows the warning toast and stores nothing.
        AppFlow.tap(send);
        AppFlow.until("the check", () -> "请先选择选项".equals(AppFlow.toast()));

        RecyclerView options = page.findViewById(R.id.rv_voteList);
        // The second row is tapped, and the stored ballot holds item id "2", so row position 1
        // maps to item "2" here.
        AppFlow.tap(options.getChildAt(1));
        AppFlow.tap(send);
        AppFlow.until("the vote counted", () -> "已投票".equals(send.getText().toString()));
        assertEquals("投票成功", AppFlow.toast());
        String me = ServerStore.userId("13900230031");
        JsonObject vote = ServerStore.find("votes", "id", "1").get(0).getAsJsonObject();
        // The ballot is matched as JSON text: the uid is an unquoted number and the chosen ids are
        // quoted strings.
        assertTrue(vote.getAsJsonArray("ballots").toString().contains("{\"uid\":" + me + ",\"tids\":[\"2\"]}"));
        // containing() matches any row's text, so this checks that some option now shows one voter
        // at 50%, and not which option does.
        AppFlow.until("the shares", () -> AppFlow.containing(options, "1人 / 50%") != null);
    }

    @Test
    public void aPictureVoteTakesAsManyPicksAsItsLimit() {
        AppFlow.start();
        AppFlow.logIn("13900230032");
        String me = ServerStore.userId("13900230032");
        ServerStore.add("posts", "{\"id\": \"23032\", \"type\": \"1\", \"uid\": " + me + ", \"title\": \"\", \"content\": \"三张截图\","
                + " \"addtime\": \"1717400000\", \"forumid\": \"\", \"topicid\": \"12\", \"pics\": [], \"anonymity\": \"0\"}");
        String vid = ServerStore.nextId("votes", "id");
        String img = "\"img\": \"https://img.storefront.example/pic/vote-shot.png?w=240&h=240\"";
        // num 2 lets a voter choose two items, and the poll title appears with the suffix "（选择2项）"
        // built from it. ftime lies far ahead, so the poll is still open.
        ServerStore.add("votes", "{\"id\": \"" + vid + "\", \"threadid\": \"23032\", \"title\": \"哪两张好看\", \"cid\": 2, \"sid\": 2,"
                + " \"num\": 2, \"ftime\": \"2030-12-31 23:59\", \"items\": [{\"id\": \"1\", \"title\": \"一\", " + img + "},"
                + " {\"id\": \"2\", \"title\": \"二\", " + img + "}, {\"id\": \"3\", \"title\": \"三\", " + img + "}], \"ballots\": []}");
        AppContentActivity post = Posts.open("23032", "1");
        AppFlow.until("the poll", () -> Posts.page(post) != null
                && AppFlow.text(Posts.page(post), "哪两张好看（选择2项）") != null);
        View page = Posts.page(post);
        RecyclerView options = page.findViewById(R.id.rv_voteList);
        // Rows 0 and 2 are tapped; the ballot below stores ids "1" and "3" in that order and
        // nothing else.
        AppFlow.tap(options.getChildAt(0));
        AppFlow.tap(options.getChildAt(2));
        TextView send = page.findViewById(R.id.tv_voteSend);
        AppFlow.tap(send);
        AppFlow.until("the vote counted", () -> "已投票".equals(send.getText().toString()));
        JsonObject vote = ServerStore.find("votes", "id", vid).get(0).getAsJsonObject();
        assertEquals("[{\"uid\":" + me + ",\"tids\":[\"1\",\"3\"]}]", vote.getAsJsonArray("ballots").toString());
    }
}
