/*
 * Covers the user's own side of public tests against the server store. A plan is saved only where
 * an application exists, and a wish needs a product name. The list of my tests is split into pages
 * by status, and the ticket and rules pages show their data. applied inserts test 301's
 * application straight into the store when it is missing, and page finds a status page by its
 * fragment argument. The class-wide tall screen keeps the lists' rows laid out.
 */
package net.miberen.catrepair.publictest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.messages.Login;
import net.miberen.catrepair.messages.Shown;
import net.miberen.catrepair.ui.activity.publictest.PublicTestCalendarActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestExchangeTicketActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestMakeWishActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestMyActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestPlanActivity;
import net.miberen.catrepair.ui.activity.publictest.PublicTestRuleActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.publictest.MyPublicTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The test plan; a wish; my public tests by status; points, tickets and the ticket rule; the
 * publishing rules; and the calendar placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyPublicTestsTest {
    /**
     * Most tests share this account, so applied adds the application only when it is missing.
     */
    private static final String PHONE = "13927000011";

    /** The user's application to test 301, as the detail screen makes it. */
    private static void applied(String me) {
        // The check first keeps this at one application per user for test 301 however often it is
        // called. The id comes from the store's next id, and uid goes in unquoted.
        if (ServerStore.find("crowdtestApplies", "pid", "301", "uid", me).size() == 0) {
            ServerStore.add("crowdtestApplies", "{\"id\": \"" + ServerStore.nextId("crowdtestApplies", "id") + "\", \"pid\": \"301\","
                    + " \"uid\": " + me + ", \"comorderid\": \"\", \"plan\": \"\", \"addtime\": \"1717900000\"}");
        }
    }

    /** The page of "my public tests" of a status ("0" all ... "3" failed). */
    private static View page(PublicTestMyActivity mine, String type) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Pages are told apart only by the arg_type string, 0 for all through 3 for failed,
            // each read from a page fragment's arguments.
            if (f instanceof MyPublicTestFragment && type.equals(f.getArguments().getString("arg_type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static PublicTestPlanActivity openPlan(String id) {
        Intent intent = new Intent(AppFlow.app(), PublicTestPlanActivity.class);
        intent.putExtra("id", id);
        return AppFlow.open(PublicTestPlanActivity.class, intent);
    }

    @Test
    public void aPlanIsStoredForTheApplication() {
        String me = Login.as(PHONE);
        applied(me);
        PublicTestPlanActivity plan = openPlan("301");
        AppFlow.tap(plan.findViewById(R.id.tv_submit));
        // The toast is read once after a fixed run of a little over a second rather than through a
        // wait.
        AppFlow.run(1100);
        assertEquals("请输入众测计划", AppFlow.toast());

        AppFlow.type(plan.findViewById(R.id.et_planMsg), "每周三次，每次两小时，重点试外交系统。");
        AppFlow.tap(plan.findViewById(R.id.tv_submit));
        AppFlow.until("the plan saved", plan::isFinishing);
        assertEquals("众测计划已提交", AppFlow.toast());
        // Result code 100 is set on a saved plan, the same code the vote editor uses in
        // VoteEditorTest.
        assertEquals(100, shadowOf(plan).getResultCode());
        assertEquals("每周三次，每次两小时，重点试外交系统。",
                ServerStore.find("crowdtestApplies", "pid", "301", "uid", me).get(0).getAsJsonObject().get("plan").getAsString());
    }

    @Test
    public void aPlanWithoutAnApplicationIsRefused() {
        Login.as(PHONE);
        // applied only ever adds test 301, so this account has no application for 303 and the plan
        // is refused.
        PublicTestPlanActivity plan = openPlan("303");
        AppFlow.type(plan.findViewById(R.id.et_planMsg), "想玩");
        AppFlow.tap(plan.findViewById(R.id.tv_submit));
        AppFlow.until("the refusal", () -> "请先申请众测".equals(AppFlow.toast()));
        assertTrue(!plan.isFinishing());
    }

    @Test
    public void aWishIsStored() {
        String me = Login.as(PHONE);
        PublicTestMakeWishActivity wish = AppFlow.open(PublicTestMakeWishActivity.class);
        AppFlow.tap(wish.findViewById(R.id.tv_send));
        AppFlow.run(1100);
        assertEquals("请输入产品名称", AppFlow.toast());

        AppFlow.type(wish.findViewById(R.id.et_textName), "猫爪机械键盘");
        AppFlow.type(wish.findViewById(R.id.et_reason), "想知道打字手感");
        AppFlow.tap(wish.findViewById(R.id.tv_send));
        AppFlow.until("the wish sent", wish::isFinishing);
        assertEquals("许愿成功，感谢你的推荐", AppFlow.toast());
        assertEquals(1, ServerStore.find("crowdtestWishes", "uid", me, "title", "猫爪机械键盘", "reason", "想知道打字手感").size());
    }

    @Test
    public void myPublicTestsAreListedByStatus() {
        String me = Login.as(PHONE);
        applied(me);
        PublicTestMyActivity mine = AppFlow.open(PublicTestMyActivity.class);
        View all = page(mine, "0");
        View applying = page(mine, "1");
        AppFlow.until("my tests", () -> AppFlow.text(all, "猫修众测：星海殖民者 新版本") != null
                && AppFlow.text(applying, "猫修众测：星海殖民者 新版本") != null);
        // The applied tab is reached through the parent of its label. After switching, the
        // status-2 page must hide its list and not show test 301.
        AppFlow.tap((View) Shown.need(mine, "申请成功").getParent());
        AppFlow.run(300);
        View succeeded = page(mine, "2");
        AppFlow.until("the succeeded page", () -> succeeded.findViewById(R.id.brv_list).getVisibility() == View.GONE);
        assertNull(AppFlow.text(succeeded, "猫修众测：星海殖民者 新版本"));

        // The plan button lives in the row of test 301 on the all page. It starts the plan screen
        // with id 301.
        TextView planButton = Shown.tapTarget(AppFlow.text(all, "猫修众测：星海殖民者 新版本")).findViewById(R.id.tv_btnPlan);
        assertEquals("填写计划", planButton.getText().toString());
        AppFlow.tap(planButton);
        Intent plan = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(PublicTestPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("301", plan.getStringExtra("id"));
    }

    @Test
    public void theTicketPageShowsPointsTicketsAndTheTicketRule() {
        String me = Login.as(PHONE);
        // 360 coins and 2 tickets are set in the store before the page opens, so both numbers must
        // come from the server.
        ServerStore.set("users", "userId", me, "coins", "360");
        ServerStore.set("users", "userId", me, "bzqnum", "2");
        PublicTestExchangeTicketActivity tickets = AppFlow.open(PublicTestExchangeTicketActivity.class);
        TextView score = tickets.findViewById(R.id.tv_score);
        TextView rule = tickets.findViewById(R.id.tv_explainTitle);
        AppFlow.until("the page", () -> "360".equals(score.getText().toString()) && "必中券说明".equals(rule.getText().toString()));
        assertEquals("2", ((TextView) tickets.findViewById(R.id.tv_ticketNum)).getText().toString());
        assertTrue(((TextView) tickets.findViewById(R.id.tv_explain)).getText().toString().contains("必中券"));
    }

    @Test
    public void theRulesPageShowsThePublishingRules() {
        Login.as(PHONE);
        PublicTestRuleActivity rules = AppFlow.open(PublicTestRuleActivity.class);
        TextView title = rules.findViewById(R.id.tv_title);
        AppFlow.until("the rules", () -> "众测发布规范".equals(title.getText().toString()));
        assertTrue(((TextView) rules.findViewById(R.id.tv_rule)).getText().toString().contains("测评文章"));
    }

    @Test
    public void theCalendarIsAPlaceholderThatGoesBack() {
        // No one logs in, and tapping back finishes the screen at once.
        PublicTestCalendarActivity calendar = AppFlow.open(PublicTestCalendarActivity.class);
        AppFlow.tap(calendar.findViewById(R.id.left));
        assertTrue(calendar.isFinishing());
    }
}
