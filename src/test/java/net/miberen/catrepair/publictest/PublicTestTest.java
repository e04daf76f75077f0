/*
 * Covers the public-test home, a test's detail, and applying with points or a ticket. find
 * searches the fragment tree depth-first and is also used to reach the apply sheet's dialog. score
 * scrolls the hot reviews until a title shows and then reads that row's ring. The apply tests set
 * a user's coins and bzqnum in the store before opening the detail. They then check the button
 * label, the toast, the application rows and the remaining balance.
 */
package net.miberen.catrepair.publictest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.messages.Login;
import net.miberen.catrepair.messages.Shown;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestDetailActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestHomeActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestPlanActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestRuleActivity;
import net.miberen.catrepair.ui.fragment.game.child.GameChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The public-test home: the list and the hot reviews, reached from the game tab; a test's detail, and
 * applying with points or a must-win ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PublicTestTest {
    /**
     * The default account. The refusal, ticket and no-ticket tests each log in another account
     * with its own balance.
     */
    private static final String PHONE = "13927000001";

    /**
     * Checks each fragment before its children, so the first match in that order wins. With
     * DialogFragment that is the first dialog anywhere in the tree, and null means none was found.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static PublicTestDetailActivity openDetail(String id) {
        Intent intent = new Intent(AppFlow.app(), PublicTestDetailActivity.class);
        intent.putExtra("id", id);
        return AppFlow.open(PublicTestDetailActivity.class, intent);
    }

    /** The number in the score ring of the review row with this title; null when the row shows no ring. */
    private static String score(RecyclerView list, String title) {
        // Scrolls one position per pass until the title is on screen. The test fails once the
        // index reaches the item count without finding it.
        for (int i = 0; AppFlow.text(list, title) == null; i++) {
            assertTrue("no review " + title, i < list.getAdapter().getItemCount());
            list.scrollToPosition(i);
            AppFlow.run(100);
        }
        View row = list.findContainingItemView(AppFlow.text(list, title));
        TextView number = row.findViewById(R.id.tv_publicTest_scoreNum);
        // The number is returned only when the score container is visible. The third review
        // checked has no visible ring, so it gives null.
        return row.findViewById(R.id.cl_publicTestScore).getVisibility() == View.VISIBLE ? number.getText().toString() : null;
    }

    private static JsonObject user(String uid) {
        return ServerStore.find("users", "userId", uid).get(0).getAsJsonObject();
    }

    @Test
    public void fromTheGameTabTheListShowsTheTestsAndOpensOne() {
        MainActivity main = AppFlow.start();
        // The bottom bar's second child is tapped to reach the fragment holding the public-test
        // entry.
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1));
        AppFlow.run(300);
        View games = find(main.getSupportFragmentManager(), GameChildFragment.class).getView();
        AppFlow.tap(games.findViewById(R.id.line_publicTest));
        PublicTestHomeActivity home = AppFlow.follow(PublicTestHomeActivity.class);
        AppFlow.until("the tests", () -> Shown.has(home, "猫修众测：星海殖民者 新版本")
                && Shown.has(home, "猫修众测：像素地牢 新关卡"));

        AppFlow.tap(home.findViewById(R.id.ll_calendar));
        // The calendar entry only shows a 敬请期待 toast here, with no screen started.
        AppFlow.run(100);
        assertEquals("敬请期待", AppFlow.toast());

        AppFlow.tap(Shown.row(home, "猫修众测：星海殖民者 新版本"));
        Intent detail = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(PublicTestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("id"));
    }

    @Test
    public void theHotReviewsAreThePostsInTheTestsTopics() {
        AppFlow.start();
        PublicTestHomeActivity home = AppFlow.open(PublicTestHomeActivity.class);
        AppFlow.tap((View) Shown.need(home, "热门评测").getParent());
        AppFlow.until("the reviews", () -> Shown.has(home, "星海殖民者新版本众测报告"));
        AppFlow.tap(Shown.row(home, "星海殖民者新版本众测报告"));
        Intent post = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppContentActivity.class.getName(), post.getComponent().getClassName());
        // A hot review opens the post screen with the post id 114 in the json extra.
        assertEquals("114", post.getStringExtra("json"));

        RecyclerView list = home.findViewById(R.id.brv_recommend);
        assertEquals("8", score(list, "星海殖民者新版本众测报告"));
        assertEquals("6", score(list, "众测体验：外交系统还差一点"));
        assertEquals(null, score(list, "猫咪维修铺零件全图鉴"));
    }

    @Test
    public void applyingTakesThePointsAndTurnsTheButtonToThePlan() {
        String me = Login.as(PHONE);
        // With 200 coins and a 50-point sheet, a successful application leaves 150.
        ServerStore.set("users", "userId", me, "coins", "200");
        PublicTestDetailActivity detail = openDetail("301");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请众测".equals(button.getText().toString()));
        AppFlow.tap(button);
        // The apply sheet is found as the first dialog fragment under the detail screen.
        DialogFragment dialog = find(detail.getSupportFragmentManager(), DialogFragment.class);
        View sheet = dialog.getView();
        assertTrue(((TextView) sheet.findViewById(R.id.tv_title)).getText().toString().contains("50积分"));
        AppFlow.tap(sheet.findViewById(R.id.tv_apply));
        AppFlow.until("the application", () -> "填写计划".equals(button.getText().toString()));
        assertEquals("申请成功，请等待名单公布", AppFlow.toast());
        assertEquals(1, ServerStore.find("crowdtestApplies", "pid", "301", "uid", me).size());
        assertEquals(150, user(me).get("coins").getAsInt());

        AppFlow.tap(button);
        Intent plan = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(PublicTestPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("301", plan.getStringExtra("id"));
    }

    @Test
    public void theQuestionMarkOpensThePublishingRulesAndWithoutATicketTheSheetOffersTheExchange() {
        Login.as("13927000004");
        PublicTestDetailActivity detail = openDetail("301");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请众测".equals(button.getText().toString()));
        AppFlow.tap(detail.findViewById(R.id.ll_question));
        Intent rules = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(PublicTestRuleActivity.class.getName(), rules.getComponent().getClassName());

        // A little over a second passes after the rules tap before the apply button is tapped.
        AppFlow.run(1100);
        AppFlow.tap(button);
        TextView exchange = find(detail.getSupportFragmentManager(), DialogFragment.class).getView().findViewById(R.id.tv_ticketGet);
        // With no ticket the sheet offers 兑换, which opens the mall detail screen.
        assertEquals("兑换", exchange.getText().toString());
        AppFlow.tap(exchange);
        Intent mall = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppMallDetailActivity.class.getName(), mall.getComponent().getClassName());
    }

    @Test
    public void withoutEnoughPointsTheApplicationIsRefused() {
        String me = Login.as("13927000002");
        PublicTestDetailActivity detail = openDetail("301");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请众测".equals(button.getText().toString()));
        AppFlow.tap(button);
        AppFlow.tap(find(detail.getSupportFragmentManager(), DialogFragment.class).getView().findViewById(R.id.tv_apply));
        // This account falls short, and the refusal names a shortfall of 50. No application is
        // stored and the button keeps its apply label.
        AppFlow.until("the refusal", () -> "积分不足，还差50积分".equals(AppFlow.toast()));
        assertEquals(0, ServerStore.find("crowdtestApplies", "pid", "301", "uid", me).size());
        assertEquals("申请众测", button.getText().toString());
    }

    @Test
    public void aMustWinTicketIsUsedAndTheApplicationSucceeds() {
        String me = Login.as("13927000003");
        ServerStore.set("users", "userId", me, "coins", "100");
        ServerStore.set("users", "userId", me, "bzqnum", "1");
        PublicTestDetailActivity detail = openDetail("301");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请众测".equals(button.getText().toString()));
        AppFlow.run(300);
        AppFlow.tap(button);
        View sheet = find(detail.getSupportFragmentManager(), DialogFragment.class).getView();
        TextView use = sheet.findViewById(R.id.tv_ticketGet);
        // With one ticket the sheet offers 使用, which turns to 已使用 on tap. Applying then leaves
        // bzqnum 0 and one application row.
        assertEquals("使用", use.getText().toString());
        AppFlow.tap(use);
        assertEquals("已使用", use.getText().toString());
        AppFlow.tap(sheet.findViewById(R.id.tv_apply));
        AppFlow.until("the application", () -> "填写计划".equals(button.getText().toString()));
        assertEquals("申请成功，已使用必中券", AppFlow.toast());
        assertEquals(0, user(me).get("bzqnum").getAsInt());
        assertEquals(1, ServerStore.find("crowdtestApplies", "pid", "301", "uid", me).size());
    }

    @Test
    public void aFinishedTestShowsItsWinnersAndTakesNoApplication() {
        Login.as(PHONE);
        PublicTestDetailActivity detail = openDetail("303");
        TextView button = detail.findViewById(R.id.tv_btn);
        // Test 303 is over: its button reads 已结束 and its end label 申请已截止. Of the two names
        // checked, only the first shows among the winners.
        AppFlow.until("the detail", () -> "已结束".equals(button.getText().toString()));
        assertEquals("申请已截止", ((TextView) detail.findViewById(R.id.tv_end)).getText().toString());
        AppFlow.until("the winner", () -> Shown.has(detail, "像素旅人"));
        assertTrue(!Shown.has(detail, "夜航船长"));
    }

    @Test
    public void aTestNotStartedTakesNoApplication() {
        Login.as(PHONE);
        PublicTestDetailActivity detail = openDetail("302");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请未开始".equals(button.getText().toString()));
    }

    @Test
    public void aGuestIsSentToLogInToApplyOrLikeAReview() {
        AppFlow.start();
        PublicTestDetailActivity detail = openDetail("301");
        TextView button = detail.findViewById(R.id.tv_btn);
        AppFlow.until("the detail", () -> "申请众测".equals(button.getText().toString()));
        // Drains the activities the app start queued, so the next one read comes from the apply
        // tap.
        while (shadowOf(AppFlow.app()).getNextStartedActivity() != null) {
            // what the start opened
        }
        AppFlow.tap(button);
        Intent next = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppLoginActivity.class.getName(), next.getComponent().getClassName());

        RecyclerView reviews = detail.findViewById(R.id.brv_shape_rev);
        AppFlow.until("the reviews", () -> reviews.getChildCount() > 0 && reviews.getChildAt(0).findViewById(R.id.text_ding) != null);
        // A guest tapping like on the first review is also sent to the login screen.
        AppFlow.tap(reviews.getChildAt(0).findViewById(R.id.text_ding));
        next = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
