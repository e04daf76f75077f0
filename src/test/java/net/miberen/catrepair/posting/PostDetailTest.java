/*
 * Robolectric tests of the post page AppContentActivity, opened through Posts.open with a post id
 * and a second argument. Each test signs in with its own phone number, waits until a known name is
 * on the page, then acts through taps and checks both the views and ServerStore's records. Counts
 * that other tests may also change, such as likes and the author's coins, are read before acting,
 * and only the difference is asserted. The like tests also read the result the page leaves when it
 * closes.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read a post with its comments; follow the author, like and collect the post; tip points; a public-test review's score. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Test
    public void readsPostWithItsCommentsAndReplies() {
        AppFlow.start();
        AppFlow.logIn("13900230001");
        // Posts.open takes the post id and a second argument: 1 for the posts here, 2 for the
        // public-test review below.
        AppContentActivity post = Posts.open("101", "1");
        // The wait is on the author's name appearing on the page, not only on Posts.page existing.
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "橘猫修理工") != null);
        View page = Posts.page(post);
        assertEquals("经营类里难得的轻松，推荐给喜欢慢节奏的朋友。",
                ((TextView) page.findViewById(R.id.tv_shareImg_title)).getText().toString());
        assertEquals("猫咪维修铺", ((TextView) page.findViewById(R.id.tv_gameName)).getText().toString());
        // the shop and points-mall buttons show only with their game's box
        assertEquals(page.findViewById(R.id.cl_shopGame).isShown(), page.findViewById(R.id.tv_shopGame_buy).isShown());
        // As with the shop line above, the boxes depend on the post's game; the rule checked is
        // only that each buy button shows exactly when its box does.
        assertEquals(page.findViewById(R.id.cl_pointGame).isShown(), page.findViewById(R.id.tv_pointGame_buy).isShown());
        AppFlow.until("its comments", () -> Posts.commentRow(post, "同感，音乐也很好听。") != null);
        // the reply sits under its comment
        View row = Posts.commentRow(post, "同感，音乐也很好听。");
        // The reply is searched for inside the comment row's own comment_inner_recy, so a reply
        // listed anywhere else on the page would not pass.
        assertNotNull(AppFlow.containing(row.findViewById(R.id.comment_inner_recy), "原声集我也买了。"));
        // its comments and replies, as the store holds them (another test may have commented)
        assertEquals(String.valueOf(ServerStore.find("comments", "threadid", "101").size()),
                ((TextView) page.findViewById(R.id.comment_num)).getText().toString());
    }

    @Test
    public void followsTheAuthorLikesAndCollectsThePost() {
        AppFlow.start();
        AppFlow.logIn("13900230002");
        String me = ServerStore.userId("13900230002");
        AppContentActivity post = Posts.open("103", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "夜航船长") != null);
        View page = Posts.page(post);

        // dy_type is the follow button; its text must go from 关注 to 已关注, and the store must then
        // hold exactly one follows record from this user to user 3.
        TextView follow = page.findViewById(R.id.dy_type);
        assertEquals("关注", follow.getText().toString());
        AppFlow.tap(follow);
        AppFlow.until("the follow", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", AppFlow.toast());
        assertEquals(1, ServerStore.find("follows", "uid", me, "followUid", "3").size());

        TextView likes = page.findViewById(R.id.tv_ding);
        // The like count is read first, because post 103 is also liked in other tests; the checks
        // are before + 1 on screen and one likes record for this user.
        int before = Integer.parseInt(likes.getText().toString());
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(1, ServerStore.find("likes", "uid", me, "kind", "thread", "id", "103").size());

        // The collect count 1 checked below relies on this user having no earlier collects record
        // for post 103.
        CheckBox collect = page.findViewById(R.id.checkButton);
        assertTrue(!collect.isChecked());
        collect.performClick();
        AppFlow.until("the collect", () -> "收藏成功".equals(AppFlow.toast()));
        assertEquals(1, ServerStore.find("collects", "uid", me, "kind", "thread", "id", "103").size());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_collectNum)).getText().toString());
    }

    @Test
    public void aLikedPostTellsItsListWhenLeftByTheBackIcon() {
        AppFlow.start();
        AppFlow.logIn("13900230004");
        AppContentActivity post = Posts.open("103", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "夜航船长") != null);
        View page = Posts.page(post);
        TextView likes = page.findViewById(R.id.tv_ding);
        int before = Integer.parseInt(likes.getText().toString());
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));

        // Leaving by iv_back after a like must finish the page with result code 101 and action 1
        // in the result intent.
        AppFlow.tap(post.findViewById(R.id.iv_back));
        assertTrue(post.isFinishing());
        assertEquals(101, shadowOf(post).getResultCode());
        assertEquals("1", shadowOf(post).getResultIntent().getStringExtra("action"));
    }

    @Test
    public void aSecondLikeBurstTakesTheFirstOnesIconsAway() {
        AppFlow.start();
        AppFlow.logIn("13900230005");
        AppContentActivity post = Posts.open("103", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "夜航船长") != null);
        View page = Posts.page(post);
        TextView likes = page.findViewById(R.id.tv_ding);
        int before = Integer.parseInt(likes.getText().toString());
        // lav_like is a ViewGroup that receives the small icons of each burst; its child count
        // before the first like is the base.
        ViewGroup burst = page.findViewById(R.id.lav_like);
        int children = burst.getChildCount();
        // like, take the like back, like again: each like plays the burst with its six small icons
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        // run(1000) between taps, so each burst has time to play out before the next tap.
        AppFlow.run(1000);
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the unlike", () -> likes.getText().toString().equals(String.valueOf(before)));
        AppFlow.run(1000);
        AppFlow.tap(page.findViewById(R.id.cl_ding));
        AppFlow.until("the second like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        // After like, unlike, like, the group must have exactly six more children than at the
        // start; if the second burst's icons were added to the first burst's, the count would be
        // twelve more.
        assertEquals(children + 6, burst.getChildCount());
    }

    @Test
    public void pointsAreTippedToTheAuthor() {
        AppFlow.start();
        AppFlow.logIn("13900230003");
        String me = ServerStore.userId("13900230003");
        // Coins are set to 50 so the two amounts fall on both sides of the balance: 100 must be
        // refused with 积分不足, and 15 must go through.
        ServerStore.set("users", "mobile", "13900230003", "coins", "50");
        // The author's coins are read before tipping, so the check only needs the gain of 15
        // whatever balance the author already has.
        int authorBefore = ServerStore.find("users", "userId", "4").get(0).getAsJsonObject().get("coins").getAsInt();
        AppContentActivity post = Posts.open("104", "1");
        AppFlow.until("the post", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "小鱼干") != null);
        AppFlow.run(500);
        View page = Posts.page(post);
        AppFlow.tap(page.findViewById(R.id.ll_pointScore));
        android.app.Dialog tip = AppFlow.latestDialog();
        android.widget.EditText amount = tip.findViewById(R.id.et_input);
        AppFlow.type(amount, "100");
        AppFlow.tap(tip.findViewById(R.id.tv_send));
        AppFlow.until("the balance check", () -> "积分不足".equals(AppFlow.toast()));
        AppFlow.type(amount, "15");
        AppFlow.tap(tip.findViewById(R.id.tv_send));
        AppFlow.until("the tip", () -> "打赏成功".equals(AppFlow.toast()));
        // After the tip, the tip count shows 1, the tipper has 50 - 15 = 35 coins, and the author
        // has gained exactly 15; the refused 100 changed neither balance.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_pointScoreNum)).getText().toString());
        assertEquals(35, ServerStore.find("users", "userId", me).get(0).getAsJsonObject().get("coins").getAsInt());
        assertEquals(authorBefore + 15, ServerStore.find("users", "userId", "4").get(0).getAsJsonObject().get("coins").getAsInt());
    }

    @Test
    public void aPublicTestReviewShowsItsScoreAndStars() {
        AppFlow.start();
        // Post 114 opened with 2 shows as a public-test review with its score box; no sign-in is
        // needed.
        AppContentActivity post = Posts.open("114", "2");
        AppFlow.until("the review", () -> Posts.page(post) != null && AppFlow.text(Posts.page(post), "星海殖民者新版本众测报告") != null);
        View page = Posts.page(post);
        assertTrue(page.findViewById(R.id.cl_publicTest).isShown());
        // The score 8 also drives the stars: at 1000 a point, the drawable level checked next is 8
        // × 1000 = 8000.
        assertEquals("8", ((TextView) page.findViewById(R.id.tv_publicTestNum)).getText().toString());
        // the stars, clipped at 1000 a point
        assertEquals(8000, ((ImageView) page.findViewById(R.id.iv_myimage_star_o)).getDrawable().getLevel());
    }
}
