/*
 * Publishes from the composer's article and clock-in tabs and checks what each stores and shows.
 * The article test passes the title and cover refusals, picks a cover and topic, and opens the
 * published article. The clock-in test passes the name and time refusals, picks a game from the
 * suggestions, and checks the stored play fields and the card shown. The review test picks a
 * public-test topic plus another topic, sets a score, and finds that score on the public-test
 * home's hot reviews.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.messages.Shown;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestHomeActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendArticlesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Write an article (文章) with its cover, and a game clock-in (打卡), then open it; a review
 * in a 众测 topic carries its score to the hot reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteArticleTest {

    /**
     * Each test logs in its own account, opens the composer and selects a tab by index: 1 for the
     * article, 2 for the clock-in. The 300 ms run lets the tab switch settle before its page is
     * looked up.
     */
    private static SendMsgNewActivity editorOnTab(String phone, int tab) {
        AppFlow.start();
        AppFlow.logIn(phone);
        SendMsgNewActivity editor = Composer.open();
        ((TabLayout) editor.findViewById(R.id.tab)).getTabAt(tab).select();
        AppFlow.run(300);
        return editor;
    }

    @Test
    public void anArticleNeedsTitleAndCoverAndIsPublishedWithItsMessage() {
        SendMsgNewActivity editor = editorOnTab("13900230081", 1);
        // Storage permission is granted up front so picking the cover picture does not stop at a
        // permission request.
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        View page = Composer.article(editor);
        Composer.write(page, R.id.article_content, "先铺两座矿，再造防御塔。");
        // The body is written first, so the two refusals that follow concern only the title and
        // then the cover.
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the title check", () -> "请添加标题！".equals(AppFlow.toast()));
        AppFlow.type((EditText) page.findViewById(R.id.article_title), "星海殖民者新手攻略");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the cover check", () -> "请添加导图！".equals(AppFlow.toast()));
        AppFlow.tap(page.findViewById(R.id.rlv_articlePic));
        Posts.pick(editor, Posts.picture("cover.png", 0x2255aa));
        Composer.pickTopic(Composer.page(editor, SendArticlesFragment.class), page.findViewById(R.id.cl_articles_topic), "策略游戏研究所");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the article published", editor::isFinishing);
        // All toasts are searched rather than the latest, since another toast may follow the
        // success message before the wait ends.
        assertTrue(AppFlow.toasts().contains("发布成功"));
        JsonObject post = ServerStore.find("posts", "uid", ServerStore.userId("13900230081")).get(0).getAsJsonObject();
        // The article is stored as type 2, its body wrapped in a paragraph tag, and the picked
        // topic as id 13.
        assertEquals("2", post.get("type").getAsString());
        assertEquals("星海殖民者新手攻略", post.get("title").getAsString());
        assertEquals("<p>先铺两座矿，再造防御塔。</p>", post.get("content").getAsString());
        assertEquals("13", post.get("topicid").getAsString());
        assertTrue(post.getAsJsonArray("pics").get(0).getAsString().startsWith("https://img.storefront.example/upload/"));

        // The article is opened by its stored id with 2, the same value as its stored type.
        AppContentActivity article = Posts.open(post.get("id").getAsString(), "2");
        AppFlow.until("the article", () -> Posts.page(article) != null
                && AppFlow.text(Posts.page(article), "星海殖民者新手攻略") != null);
    }

    @Test
    public void aGameClockInIsCheckedPublishedAndShown() {
        SendMsgNewActivity editor = editorOnTab("13900230082", 2);
        View page = Composer.clockIn(editor);
        EditText time = page.findViewById(R.id.ed_clockIn_gameTime);
        // A play time entered before the game name still draws the name refusal first. The time is
        // then cleared, so the next send stops at the time check.
        AppFlow.type(time, "12");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the name check", () -> "请输入游戏名称！".equals(AppFlow.toast()));
        AppFlow.type(time, "");
        AppFlow.type((EditText) page.findViewById(R.id.ed_clockIn_gameName), "星海");
        RecyclerView suggestions = page.findViewById(R.id.rv_gamelist);
        AppFlow.until("the suggestions", () -> AppFlow.text(suggestions, "星海殖民者") != null);
        View item = AppFlow.text(suggestions, "星海殖民者");
        // The suggestion text sits somewhere inside a row. Climbing parents until the direct child
        // of the list reaches the row itself, whose tap picks the game.
        while (item.getParent() != suggestions) {
            item = (View) item.getParent();
        }
        AppFlow.tap(item);
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the time check", () -> "请输入游戏时长！".equals(AppFlow.toast()));
        AppFlow.type(time, "12");
        // Marking the game finished is stored as playstatus 2 and shown as 已通关 on the card.
        AppFlow.tap(page.findViewById(R.id.tv_readyFinish));
        ((SeekBar) page.findViewById(R.id.user_score_value)).setProgress(8);
        AppFlow.type((EditText) page.findViewById(R.id.ed_clockIn_evaluate), "外交胜利，很过瘾");
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the clock-in published", editor::isFinishing);

        JsonObject post = ServerStore.find("posts", "uid", ServerStore.userId("13900230082")).get(0).getAsJsonObject();
        // Topic 792 and forum 203 are never typed. They come with the picked suggestion, while
        // playstar 8 equals the seek bar progress set above.
        assertEquals("792", post.get("topicid").getAsString());
        assertEquals("203", post.get("forumid").getAsString());
        assertEquals("星海殖民者", post.get("gname").getAsString());
        assertEquals("12", post.get("playtime").getAsString());
        assertEquals("2", post.get("playstatus").getAsString());
        assertEquals("8", post.get("playstar").getAsString());

        AppContentActivity shown = Posts.open(post.get("id").getAsString(), "1");
        AppFlow.until("the clock-in", () -> Posts.page(shown) != null
                && AppFlow.text(Posts.page(shown), "游戏：星海殖民者") != null);
        View card = Posts.page(shown);
        assertEquals("已通关", ((TextView) card.findViewById(R.id.tv_clockIn_gameStatus)).getText().toString());
        // The stored time 12 is shown as 时长：12小时.
        assertEquals("时长：12小时", ((TextView) card.findViewById(R.id.tv_playTime)).getText().toString());
        assertEquals("外交胜利，很过瘾", ((TextView) card.findViewById(R.id.tv_clockIn_evaluate)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h640dp") // the picker lists the 众测 topic fourth
    public void aReviewInAPublicTestTopicCarriesItsScoreToTheHotReviews() {
        SendMsgNewActivity editor = editorOnTab("13900230083", 1);
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        View page = Composer.article(editor);
        AppFlow.type((EditText) page.findViewById(R.id.article_title), "星海殖民者众测试玩");
        Composer.write(page, R.id.article_content, "外交系统值得一试。");
        AppFlow.tap(page.findViewById(R.id.rlv_articlePic));
        Posts.pick(editor, Posts.picture("review.png", 0x335577));
        SendArticlesFragment fragment = Composer.page(editor, SendArticlesFragment.class);
        // Two topics are picked in turn: the public-test topic, then another. They are stored in
        // pick order as 14,11.
        Composer.pickTopic(fragment, page.findViewById(R.id.cl_articles_topic), "星海殖民者众测");
        AppFlow.run(1100); // the row takes one tap a second
        Composer.pickTopic(fragment, page.findViewById(R.id.cl_articles_topic), "今天玩什么");
        SeekBar score = page.findViewById(R.id.user_score_value);
        // The score bar must be on screen and laid out, so the score is set on a control the user
        // could reach. Progress 9 is stored as ctscore 9.
        assertTrue(score.isShown() && score.getWidth() > 0);
        score.setProgress(9);
        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the review published", editor::isFinishing);
        JsonObject post = ServerStore.find("posts", "uid", ServerStore.userId("13900230083")).get(0).getAsJsonObject();
        assertEquals("14,11", post.get("topicid").getAsString());
        assertEquals("9", post.get("ctscore").getAsString());

        PublicTestHomeActivity home = AppFlow.open(PublicTestHomeActivity.class);
        // The tab is tapped through the label's parent, as the label alone is looked up by text.
        AppFlow.tap((View) Shown.need(home, "热门评测").getParent());
        RecyclerView list = home.findViewById(R.id.brv_recommend);
        AppFlow.until("the review listed", () -> {
            // Each poll scrolls by half the list's height, so the new review is reached however
            // far down it sits.
            list.scrollBy(0, list.getHeight() / 2);
            return Shown.has(home, "星海殖民者众测试玩");
        });
        View row = list.findContainingItemView(Shown.need(home, "星海殖民者众测试玩"));
        // The ring in the review's row must be visible and show the stored score 9.
        TextView ring = row.findViewById(R.id.tv_publicTest_scoreNum);
        assertTrue(ring.isShown());
        assertEquals("9", ring.getText().toString());
    }
}
