/*
 * Tests the task center's daily sign-in, calendar and seven-day make-ups, sign-in gifts and task
 * list under Robolectric, against ServerStore. Each test starts the app and logs in its own user,
 * then checks coins through `Seen.coins` and the "signins" and "prizingLog" records. `openSigned`
 * opens the center and waits for the sign-in that opening triggers. `tapYesterday` pages the
 * calendar back when needed and taps yesterday's cell. Expected dates come from `LocalDate.now()`,
 * so they follow the clock the tests run under.
 */
package net.miberen.catrepair.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.signdialog.SignAwardDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignNewUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignRecordsDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The task center (TaskCenterActivity) signs today in once a day, makes up a
 * missed day of its calendar or of the seven-day dialog for points, hands out the sign-in gifts (after
 * Steam is bound) and shows the tasks' progress; the new user's seven-day dialog after login leads to
 * it. Against the backend stand-in; each test signs in its own user (the seeded one with points for
 * the make-up).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    /**
     * Opening the center signs today in; the wait ensures later taps happen in the signed state.
     */
    private static TaskCenterActivity openSigned() {
        TaskCenterActivity center = AppFlow.open(TaskCenterActivity.class);
        TextView sign = center.findViewById(R.id.tv_sign);
        AppFlow.until("today signed", () -> "已签到".equals(sign.getText().toString()));
        return center;
    }

    /** Taps the calendar's cell of yesterday (paging back when it is in the month before). */
    private static void tapYesterday(TaskCenterActivity center) {
        // On the first of a month, yesterday is the last day of the month before, so the left
        // arrow is tapped once.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        TextView month = center.findViewById(R.id.tv_calendar_month);
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) {
            AppFlow.tap(center.findViewById(R.id.iv_calendar_left));
        }
        // The header reads year, "年", month number without zero padding, then "月", because
        // `getMonthValue` is an int.
        AppFlow.until("yesterday's month", () -> month.getText().toString().equals(
                yesterday.getYear() + "年" + yesterday.getMonthValue() + "月"));
        AppFlow.run(500);
        RecyclerView grid = center.findViewById(R.id.rv_signlist);
        // The grid has one cell per day and no leading blanks, so yesterday the 15th is position
        // 14.
        AppFlow.until("the month's days", () -> grid.getAdapter().getItemCount() == yesterday.lengthOfMonth());
        // This lets pending work on the main looper finish before the cell is tapped.
        AppFlow.run(1100);
        AppFlow.tap(Seen.item(grid, yesterday.getDayOfMonth() - 1));
    }

    @Test
    public void openingTheTaskCenterSignsTodayOnceADay() {
        AppFlow.start();
        AppFlow.logIn("13926000001");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        TaskCenterActivity center = AppFlow.open(TaskCenterActivity.class);
        // No tap is needed: opening the center signs in and shows the result dialog for a one-day
        // streak worth 10 points.
        AppFlow.until("the sign-in result", () -> AppFlow.latestDialog() instanceof SignResultDialog
                && AppFlow.latestDialog().isShowing());
        assertTrue(Seen.has(AppFlow.latestDialog(), "连续打卡1天，积分+10"));
        TextView sign = center.findViewById(R.id.tv_sign);
        AppFlow.until("the points", () -> "10".equals(((TextView) center.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("已签到", sign.getText().toString());
        // The user's coins are then 10, the worth of a single sign-in.
        assertEquals(10, Seen.coins("13926000001"));
        // One record is stored for today's date, in ISO form from `LocalDate.toString`.
        assertEquals(1, ServerStore.find("signins", "uid", uid, "date", LocalDate.now().toString()).size());

        // A second visit on the same day only shows the "already signed" tip.
        AppFlow.open(TaskCenterActivity.class);
        AppFlow.until("the already-signed tip", () -> AppFlow.toasts().contains("今天已经签到过了，明天再来吧"));
        // The extra time lets a possible second request finish before coins and records are
        // checked again.
        AppFlow.run(500);
        assertEquals(10, Seen.coins("13926000001"));
        assertEquals(1, ServerStore.find("signins", "uid", uid).size());
    }

    @Test
    public void theTasksShowWhatTheUserDidAndLeadToWhereItIsDone() {
        AppFlow.start();
        AppFlow.logIn("13926000002");
        TaskCenterActivity center = openSigned();
        RecyclerView tasks = center.findViewById(R.id.rv_taskList);
        AppFlow.until("the tasks", () -> tasks.getAdapter().getItemCount() > 0);
        // The daily sign-in task comes first and is already done, because `openSigned` signed the
        // user in.
        View signTask = Seen.item(tasks, 0);
        assertTrue(AppFlow.containing(signTask, "每日签到") != null);
        assertEquals("已完成", ((TextView) signTask.findViewById(R.id.tv_taskStatus)).getText().toString());
        View postTask = Seen.item(tasks, 1);
        assertNotNull(AppFlow.containing(postTask, "发布一条动态"));
        TextView go = postTask.findViewById(R.id.tv_taskStatus);
        // The posting task is not done yet; tapping it starts SendMsgNewActivity for result with
        // `taskJump` set to true.
        assertEquals("去完成", go.getText().toString());
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(go);
        ShadowActivity.IntentForResult next = shadowOf(center).getNextStartedActivityForResult();
        assertEquals("net.miberen.catrepair.ui.activity.SendMsgNewActivity", next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("taskJump", false));
    }

    @Test
    public void theBeginnerTasksDialogLeadsToWhereATaskIsDone() {
        AppFlow.start();
        AppFlow.logIn("13926000006");
        TaskCenterActivity center = openSigned();
        // The beginner summary shows 0 of 3 tasks done.
        AppFlow.until("the beginner tasks", () -> Seen.has(center, "新手任务：初识猫修（0/3）"));
        AppFlow.tap(center.findViewById(R.id.cl_taskNew));
        AppFlow.run(300);
        Fragment host = center.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The tasks dialog is a DialogFragment in the child fragment manager of the fragment in
        // `fl_container`.
        DialogFragment tasks = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("");
        RecyclerView list = tasks.getDialog().findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        View profile = Seen.itemWith(list, "完善个人简介");
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // Tapping a task's status starts PersonalSettingActivity and removes the dialog, which the
        // `isAdded` check below confirms.
        AppFlow.tap(profile.findViewById(R.id.tv_taskStatus));
        assertEquals("net.miberen.catrepair.ui.activity.PersonalSettingActivity",
                shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(tasks.isAdded());
    }

    @Test
    public void aMissedDayIsMadeUpForItsCost() {
        AppFlow.start();
        AppFlow.logIn("13800000004");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        TaskCenterActivity center = openSigned();
        AppFlow.run(500);
        // Coins are read after today's sign-in has settled, so the comparison below reflects only
        // the make-up.
        int before = Seen.coins("13800000004");
        // The make-up button switches the calendar to make-up mode; the tap on yesterday's cell
        // then asks for confirmation.
        AppFlow.tap(center.findViewById(R.id.tv_signReplen));
        tapYesterday(center);
        assertTrue(Seen.has(AppFlow.latestDialog(), "本次补签消耗20积分"));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        String yesterday = LocalDate.now().minusDays(1).toString();
        AppFlow.until("the made-up day", () -> ServerStore.find("signins", "uid", uid, "date", yesterday).size() == 1);
        // The make-up costs exactly 20 coins.
        assertEquals(before - 20, Seen.coins("13800000004"));
    }

    @Test
    public void makingUpADayWithTooFewPointsIsRefused() {
        AppFlow.start();
        AppFlow.logIn("13926000003");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        TaskCenterActivity center = openSigned();
        AppFlow.tap(center.findViewById(R.id.tv_signReplen));
        tapYesterday(center);
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the refusal", () -> AppFlow.toasts().contains("积分不足，补签需要20积分"));
        // This user has only the 10 coins from today's sign-in, below the 20 a make-up needs, so
        // nothing is taken and the only record stays today's.
        assertEquals(10, Seen.coins("13926000003"));
        assertEquals(1, ServerStore.find("signins", "uid", uid).size());
    }

    @Test
    public void aSignInGiftWaitsForSteamThenGivesItsCode() {
        AppFlow.start();
        AppFlow.logIn("13926000004");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        TaskCenterActivity center = openSigned();
        AppFlow.run(500);
        // The gift entry opens the seven-day dialog.
        AppFlow.tap(center.findViewById(R.id.cl_newUserAward));
        assertTrue(AppFlow.latestDialog() instanceof SignNewUserDialog);
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // Without a bound Steam account, the day-one gift shows a toast and starts AppWebActivity
        // for result, and no prize is logged.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.day_one_award));
        assertEquals("为确保游戏送到玩家手中 请绑定steam后领取", AppFlow.toast());
        ShadowActivity.IntentForResult steam = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(AppWebActivity.class.getName(), steam.intent.getComponent().getClassName());
        assertEquals(0, ServerStore.find("prizingLog", "uid", uid).size());

        // The Steam page (an outside service) binds the account and returns.
        ServerStore.set("users", "mobile", "13926000004", "steamid", "\"76561190000026004\"");
        // Result code 1 comes back to the center, which then requests the gift and shows its code
        // in the award dialog.
        shadowOf(center).receiveResult(steam.intent, 1, new Intent());
        AppFlow.until("the gift", () -> AppFlow.latestDialog() instanceof SignAwardDialog
                && AppFlow.latestDialog().isShowing());
        // The gift's code is the `mprize` of the user's "prizingLog" record of type "1".
        String code = ServerStore.find("prizingLog", "uid", uid, "type", "1").get(0).getAsJsonObject().get("mprize").getAsString();
        assertTrue(code.startsWith("PXD-"));
        assertTrue(Seen.has(AppFlow.latestDialog(), code));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_copyCode));
        assertEquals("复制成功", AppFlow.toast());
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The award dialog copies the bare code, without the newline the order key gets.
        assertEquals(code, clipboard.getText().toString());

        AppFlow.run(500);
        AppFlow.tap(center.findViewById(R.id.cl_record));
        assertTrue(AppFlow.latestDialog() instanceof SignRecordsDialog);
        AppFlow.run(300);
        RecyclerView records = AppFlow.latestDialog().findViewById(R.id.rv_list);
        View record = Seen.itemWith(records, "激活码：" + code);
        // The clipboard is cleared first, so the next check proves that the records row copied the
        // code.
        clipboard.setText("");
        AppFlow.tap(AppFlow.containing(record, "复制"));
        assertEquals(code, clipboard.getText().toString());
    }

    @Test
    public void theNewUsersSevenDayDialogAfterLoginLeadsToSigningIn() {
        AppFlow.start();
        AppFlow.logIn("13926000005");
        AppFlow.until("the seven-day dialog", () -> AppFlow.latestDialog() instanceof SignNewUserDialog
                && AppFlow.latestDialog().isShowing());
        // The seven-day dialog appears by itself after a new user logs in, and names its first-day
        // gift.
        assertTrue(Seen.has(AppFlow.latestDialog(), "首日礼：像素地牢激活码"));
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // The dialog's sign button opens the center, which signs today in on opening.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_sign));
        TaskCenterActivity center = AppFlow.follow(TaskCenterActivity.class);
        AppFlow.until("the sign-in result", () -> AppFlow.latestDialog() instanceof SignResultDialog
                && AppFlow.latestDialog().isShowing());
        assertEquals(10, Seen.coins("13926000005"));
    }

    @Test
    public void aMissedDayOfTheSevenDayDialogIsMadeUpForTheCostTheServerTakesThenTodaySigned() {
        AppFlow.start();
        // the new user's plan began two days ago; its first day was signed, the second missed
        String uid = ServerStore.nextId("users", "userId");
        ServerStore.add("signPlans", "{\"uid\": " + uid + ", \"start\": \"" + LocalDate.now().minusDays(2) + "\"}");
        ServerStore.add("signins", "{\"uid\": " + uid + ", \"date\": \"" + LocalDate.now().minusDays(2) + "\", \"coin\": 10}");
        AppFlow.logIn("13926000007");
        // The coins are set after login, so the make-up starts from 30.
        ServerStore.set("users", "mobile", "13926000007", "coins", "30");
        AppFlow.until("the seven-day dialog", () -> AppFlow.latestDialog() instanceof SignNewUserDialog
                && AppFlow.latestDialog().isShowing());
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // Tapping day two's make-up opens the center with the make-up confirmation already
        // showing.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.day_two_replen));
        TaskCenterActivity center = AppFlow.follow(TaskCenterActivity.class);
        assertTrue(Seen.has(AppFlow.latestDialog(), "本次补签消耗20积分"));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        String missed = LocalDate.now().minusDays(1).toString();
        AppFlow.until("the made-up day", () -> ServerStore.find("signins", "uid", uid, "date", missed).size() == 1);
        // 30 minus the 20 the make-up costs leaves 10.
        assertEquals(10, Seen.coins("13926000007"));
        // signing today after the make-up, in the same visit, shows its result
        AppFlow.until("the made-up streak", () -> "2".equals(((TextView) center.findViewById(R.id.tv_signNum)).getText().toString()));
        AppFlow.tap(center.findViewById(R.id.tv_sign));
        // Signing today extends the streak to three days.
        AppFlow.until("the sign-in result", () -> Seen.has(AppFlow.latestDialog(), "连续打卡3天"));
        // the seven-day dialog shows what each day gave: the made-up day nothing, today the plan's 20
        Dialog result = AppFlow.latestDialog();
        // The result dialog must close first, so that the dialog looked up next is the seven-day
        // one.
        AppFlow.until("the result closed", () -> !result.isShowing());
        AppFlow.tap(center.findViewById(R.id.cl_newUserAward));
        SignNewUserDialog seven = AppFlow.dialog(SignNewUserDialog.class);
        assertEquals("+0积分", ((TextView) seven.findViewById(R.id.tv_score_two_ready)).getText().toString());
        assertEquals("+20积分", ((TextView) seven.findViewById(R.id.tv_score_three_ready)).getText().toString());
    }
}
