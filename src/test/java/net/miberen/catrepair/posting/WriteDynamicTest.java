/*
 * Publishes posts from the composer's dynamic tab and checks what the server stores. It covers a
 * post with a topic and a picture, the bottom send button, and a post with no topic after a
 * prompt. It also covers the topic and body refusals, an anonymous post that spends points, and a
 * refused anonymous post that the header send then publishes openly. Each test logs in a different
 * account, so onlyPostOf can take that account's first post as the one the test made.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Write a post (动态) with topics and pictures, publish it openly or anonymously. */
@RunWith(RobolectricTestRunner.class)
public class WriteDynamicTest {

    private static SendMsgNewActivity editorAs(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        return Composer.open();
    }

    /**
     * Fails with an index error when the account has no post, which also means nothing was
     * published.
     */
    private static JsonObject onlyPostOf(String phone) {
        return ServerStore.find("posts", "uid", ServerStore.userId(phone)).get(0).getAsJsonObject();
    }

    @Test
    public void aPostWithATopicAndAPictureIsPublished() {
        SendMsgNewActivity editor = editorAs("13900230041");
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "今天修好了第一台收音机");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        Composer.addPicture(editor, page, R.id.rlv_dynamicPic, Posts.picture("radio.png", 0xcc8844));
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = onlyPostOf("13900230041");
        assertEquals("<p>今天修好了第一台收音机</p>", post.get("content").getAsString());
        // The picked topic is stored as id 11, a dynamic post as type 1, and a header send as
        // anonymity 0.
        assertEquals("11", post.get("topicid").getAsString());
        assertEquals("1", post.get("type").getAsString());
        assertEquals("0", post.get("anonymity").getAsString());
        assertEquals(1, post.getAsJsonArray("pics").size());
        assertTrue(post.getAsJsonArray("pics").get(0).getAsString().startsWith("https://img.storefront.example/upload/"));
        AppFlow.until("the message", () -> "发布成功".equals(AppFlow.toast()));
    }

    @Test
    public void theBottomSendButtonUploadsThePictureFirst() {
        SendMsgNewActivity editor = editorAs("13900230045");
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "收音机修好了，附图");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        Composer.addPicture(editor, page, R.id.rlv_dynamicPic, Posts.picture("radio2.png", 0x4488cc));
        // More than a second passes before the tap, since the row takes one tap a second, as noted
        // in WriteArticleTest.
        AppFlow.run(1100);
        AppFlow.tap(page.findViewById(R.id.tv_send));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = onlyPostOf("13900230045");
        assertEquals(1, post.getAsJsonArray("pics").size());
        assertTrue(post.getAsJsonArray("pics").get(0).getAsString().startsWith("https://img.storefront.example/upload/"));
    }

    @Test
    public void withoutATopicItCanStillBePublishedDirectly() {
        SendMsgNewActivity editor = editorAs("13900230042");
        Composer.write(Composer.dynamic(editor), R.id.dynamic_content, "没有话题也想说两句");
        AppFlow.tap(Composer.headerSend(editor));
        // Sending with no topic prompts first. Confirming the prompt publishes the post with an
        // empty topicid.
        assertEquals("添加话题可以让更多人看到你的帖子",
                ((TextView) AppFlow.latestDialog().findViewById(R.id.message)).getText().toString());
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the post published", editor::isFinishing);
        assertEquals("", onlyPostOf("13900230042").get("topicid").getAsString());
    }

    @Test
    public void theEditorChecksTopicAndBody() {
        SendMsgNewActivity editor = editorAs("13900230043");
        View page = Composer.dynamic(editor);
        // Every row control and the bottom send must be laid out with a nonzero size, or the taps
        // below would land on nothing.
        for (int id : new int[] {R.id.cl_dynamic_game, R.id.cl_dynamic_topic, R.id.cl_dynamic_vote, R.id.tv_send}) {
            assertTrue("a control of the editor draws at 0 px", page.findViewById(id).getWidth() > 0 && page.findViewById(id).getHeight() > 0);
        }
        // On this tab the header's send is gone, so the bottom send is the one tapped here.
        assertEquals(View.GONE, editor.findViewById(R.id.cl_header).findViewById(R.id.tv_send).getVisibility());
        AppFlow.tap(page.findViewById(R.id.tv_send));
        // The topic refusal comes before the body refusal. The body is left empty on purpose so
        // that the second tap reaches the body check.
        AppFlow.until("the topic check", () -> "请选择话题！".equals(AppFlow.toast()));
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        AppFlow.run(1100);
        AppFlow.tap(page.findViewById(R.id.tv_send));
        AppFlow.until("the body check", () -> "请添加正文内容！".equals(AppFlow.toast()));
        assertTrue(!editor.isFinishing());
        // After both refusals the editor stays open and the account has no stored post.
        assertEquals(0, ServerStore.find("posts", "uid", ServerStore.userId("13900230043")).size());
    }

    @Test
    public void anAnonymousPostCostsTwentyPoints() {
        SendMsgNewActivity editor = editorAs("13900230044");
        // The account's coins are set to 50 before sending. The anonymous send costs 20, leaving
        // the 30 checked at the end.
        ServerStore.set("users", "mobile", "13900230044", "coins", "50");
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "匿名说一句：第三关太难了");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        AppFlow.tap(page.findViewById(R.id.tv_anonymitySend));
        assertTrue(AppFlow.text(AppFlow.latestDialog().getWindow().getDecorView(), "是否消耗20积分匿名发帖") != null);
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = onlyPostOf("13900230044");
        assertEquals("1", post.get("anonymity").getAsString());
        assertEquals(30, ServerStore.find("users", "mobile", "13900230044").get(0).getAsJsonObject().get("coins").getAsInt());
    }

    @Test
    public void aRefusedPostKeepsTheEditorOpenAndTheHeaderSendThenPublishesIt() {
        SendMsgNewActivity editor = editorAs("13900230046");
        // With 10 coins, fewer than the 20 an anonymous post needs, the server refuses the post.
        ServerStore.set("users", "mobile", "13900230046", "coins", "10");
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "积分不够也想匿名说一句");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        Composer.addPicture(editor, page, R.id.rlv_dynamicPic, Posts.picture("refused.png", 0x88cc44));
        AppFlow.tap(page.findViewById(R.id.tv_anonymitySend));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the refusal", () -> "积分不足，无法匿名发帖".equals(AppFlow.toast()));
        assertTrue(!editor.isFinishing());
        // After the refusal, the header send publishes the same draft openly with its picture
        // kept: anonymity 0 and one picture.
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = onlyPostOf("13900230046");
        assertEquals("0", post.get("anonymity").getAsString());
        assertEquals(1, post.getAsJsonArray("pics").size());
    }
}
