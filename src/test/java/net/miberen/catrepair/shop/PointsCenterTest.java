/*
 * Robolectric tests of the points center: the lottery draw, redemption of goods, codes and cards,
 * the address form, and the lists of records and points history. openCenter logs a phone in, opens
 * PrizeExchangeActivity and waits until the shown balance equals Seen.coins for that phone.
 * openItem then opens an item's detail, and redeem confirms the redemption dialog. Each test then
 * checks the stored records in ServerStore (lotteryLog, exchanges, addresses) and the screens
 * reached from the center. RICH is the account with enough points for the draws and redemptions;
 * the other phones lack points or are used for a single screen.
 */
package net.miberen.catrepair.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallOrderListActivity;
import net.miberen.catrepair.ui.activity.integralmall.ScoreRecordsActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeAddressActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.dialog.scorelotterydialog.ScoreLotteryResultDialog;
import net.miberen.catrepair.ui.dialog.scorelotterydialog.SocreLotterydialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignOldUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignRuleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The points center (PrizeExchangeActivity) draws the lottery and redeems its items
 * (AppMallDetailActivity, with the delivery address of PrizeAddressActivity for goods), the
 * redemption records (AppMallOrderListActivity) and the points history (ScoreRecordsActivity),
 * against the backend stand-in. The seeded user with points redeems and draws; new users are short.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterTest {
    /**
     * The account every redeem and draw test uses; its point balance is always read through
     * Seen.coins, never assumed.
     */
    private static final String RICH = "13800000003";

    /**
     * The wait at the end ensures callers start from a loaded balance, so their "before" values
     * match what the screen shows.
     */
    private static PrizeExchangeActivity openCenter(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        AppFlow.signInPopup();
        PrizeExchangeActivity center = AppFlow.open(PrizeExchangeActivity.class);
        TextView balance = center.findViewById(R.id.tv_scoreNum);
        AppFlow.until("the balance", () -> String.valueOf(Seen.coins(phone)).equals(balance.getText().toString()));
        return center;
    }

    /** Opens an item of the center's list and waits for its detail. */
    private static AppMallDetailActivity openItem(PrizeExchangeActivity center, String title) {
        // tv_rewardGet is tapped before the reward list is read, and the wait holds until that
        // list has at least one item.
        AppFlow.tap(center.findViewById(R.id.tv_rewardGet));
        RecyclerView list = center.findViewById(R.id.rv_list);
        AppFlow.until("the items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppFlow.tap(Seen.itemWith(list, title));
        // follow takes the detail activity started by tapping the item, and the title wait
        // confirms that its data has loaded.
        AppMallDetailActivity detail = AppFlow.follow(AppMallDetailActivity.class);
        TextView name = detail.findViewById(R.id.iv_mall_title);
        AppFlow.until("the item's detail", () -> title.equals(name.getText().toString()));
        return detail;
    }

    /**
     * Taps the action button, checks that the confirmation dialog names the item, and confirms it.
     * Callers then wait for the toast, or take the address form that goods open.
     */
    private static void redeem(AppMallDetailActivity detail, String title) {
        AppFlow.tap(detail.findViewById(R.id.iv_mall_action));
        assertTrue(AppFlow.latestDialog() instanceof CustomDoubleButtomDialog);
        assertTrue(Seen.has(AppFlow.latestDialog(), "确认兑换" + title));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
    }

    @Test
    public void theLotteryDrawsAStoredPrizeAndChargesItsPoints() {
        PrizeExchangeActivity center = openCenter(RICH);
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        // The first cell's label appearing means the prize board has loaded before the draw is
        // started.
        AppFlow.until("the board", () -> "10积分".equals(((TextView) center.findViewById(R.id.tv_lottery_0)).getText().toString()));
        int before = Seen.coins(RICH);
        // The log size is taken before the draw so that exactly one new record can be asserted
        // afterwards.
        int draws = ServerStore.find("lotteryLog", "uid", uid).size();
        AppFlow.tap(center.findViewById(R.id.tv_lotteryStart));
        AppFlow.until("the prize", () -> AppFlow.latestDialog() instanceof ScoreLotteryResultDialog
                && AppFlow.latestDialog().isShowing());
        JsonArray log = ServerStore.find("lotteryLog", "uid", uid);
        assertEquals(draws + 1, log.size());
        // The newest log record is the draw just made; its prize name and position drive every
        // check below.
        JsonObject drawn = log.get(log.size() - 1).getAsJsonObject();
        String name = drawn.get("pname").getAsString();
        int position = drawn.get("position").getAsInt();
        assertEquals(name, ((TextView) AppFlow.latestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Positions are 1-based and the cells are indexed 0 to 7, so position 3 maps to
        // lottery_cell_2.
        View cell = center.findViewById(new int[]{R.id.lottery_cell_0, R.id.lottery_cell_1, R.id.lottery_cell_2,
                R.id.lottery_cell_3, R.id.lottery_cell_4, R.id.lottery_cell_5, R.id.lottery_cell_6, R.id.lottery_cell_7}[position - 1]);
        // The selected background marks the cell where the draw stopped, which must be the logged
        // position.
        assertEquals(R.drawable.bg_lottery_cell_selected, shadowOf(cell.getBackground()).getCreatedFromResId());
        assertEquals(name, ((TextView) center.findViewById(new int[]{R.id.tv_lottery_0, R.id.tv_lottery_1, R.id.tv_lottery_2,
                R.id.tv_lottery_3, R.id.tv_lottery_4, R.id.tv_lottery_5, R.id.tv_lottery_6, R.id.tv_lottery_7}[position - 1])).getText().toString());
        // The prize's coins are read from the prize record at the same position.
        int won = ServerStore.find("prizes", "position", String.valueOf(position)).get(0).getAsJsonObject().get("coins").getAsInt();
        // Each draw costs 20 points and adds the prize's coins. For example, a balance of 500 and
        // a prize worth 10 leave 490.
        assertEquals(before - 20 + won, Seen.coins(RICH));
        TextView balance = center.findViewById(R.id.tv_scoreNum);
        // The screen's balance must catch up with the stored one after the draw.
        AppFlow.until("the new balance", () -> String.valueOf(before - 20 + won).equals(balance.getText().toString()));

        // The result dialog is dismissed first, so that latestDialog can then return the records
        // dialog.
        AppFlow.latestDialog().dismiss();
        AppFlow.tap(center.findViewById(R.id.cl_prizeRecords));
        AppFlow.until("the records", () -> AppFlow.latestDialog() instanceof SocreLotterydialog);
        AppFlow.run(300);
        // The records dialog must list the prize just drawn.
        assertTrue(Seen.has(AppFlow.latestDialog(), name));
    }

    @Test
    public void anItemsDescriptionOpensItsPictureAndItsLink() {
        String picture = "https://img.storefront.example/pic/product-801.png?w=240&h=240";
        // The value is written as a quoted JSON string. It holds an image and then a link, so the
        // description gets two clickable spans in that order.
        ServerStore.set("products", "id", "801", "content", "\"<p>柔软鼠标垫。<img src='" + picture
                + "'><a href='https://www.catapp.example/act/weekly/'>活动详情</a></p>\"");
        try {
            AppMallDetailActivity detail = openItem(openCenter(RICH), "猫爪鼠标垫");
            TextView description = detail.findViewById(R.id.iv_mall_content);
            AppFlow.until("the description", () -> description.getText().toString().contains("活动详情"));
            // The spans come back in text order: the image tap first, the link tap second.
            ClickableSpan[] taps = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
            // The queue is cleared so that getNextStartedActivity returns only what each span
            // starts.
            shadowOf(AppFlow.app()).clearNextStartedActivities();
            taps[0].onClick(description);
            Intent viewer = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(ShowWebImageActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(picture, viewer.getStringExtra("image_urls"));
            taps[1].onClick(description);
            Intent page = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(NewHtmlWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("https://www.catapp.example/act/weekly/", page.getStringExtra("redirecturl"));
        } finally {
            // The product's description is put back in finally, so later tests that open this item
            // see the plain text even if an assertion failed.
            ServerStore.set("products", "id", "801", "content", "\"柔软鼠标垫，印有猫爪图案。实物奖品，兑换时填写收货地址。\"");
        }
    }

    @Test
    public void aDrawWithTooFewPointsIsRefused() {
        // This user has too few points, so the draw must be refused with the 20-point message and
        // leave no log record.
        PrizeExchangeActivity center = openCenter("13926000011");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        AppFlow.tap(center.findViewById(R.id.tv_lotteryStart));
        AppFlow.until("the refusal", () -> AppFlow.toasts().contains("积分不足，每次抽奖需要20积分"));
        assertEquals(0, ServerStore.find("lotteryLog", "uid", uid).size());
    }

    @Test
    public void goodsAreRedeemedToTheDeliveryAddressGiven() {
        PrizeExchangeActivity center = openCenter(RICH);
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        int before = Seen.coins(RICH);
        AppMallDetailActivity detail = openItem(center, "猫爪鼠标垫");
        redeem(detail, "猫爪鼠标垫");
        // Redeeming goods starts the address form for a result instead of redeeming at once.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PrizeAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        PrizeAddressActivity form = AppFlow.open(PrizeAddressActivity.class, asked.intent);
        // Each row pairs the toast expected when saving with that field still empty with the value
        // then typed into it. The loop therefore checks that the form validates name, phone, area
        // and detail address in that order.
        String[][] fields = {{"请先输入收件人姓名", "橘子"}, {"请先输入电话号码", "13900000000"},
                {"请先输入地址", "示例省示例市"}, {"请先输入具体地址地址", "示例路 9 号"}};
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_area, R.id.et_address};
        for (int i = 0; i < ids.length; i++) {
            AppFlow.tap(form.findViewById(R.id.tv_save));
            AppFlow.run(100);
            assertEquals(fields[i][0], AppFlow.toast());
            AppFlow.type((EditText) form.findViewById(ids[i]), fields[i][1]);
        }
        AppFlow.tap(form.findViewById(R.id.tv_save));
        AppFlow.until("the saved address", form::isFinishing);
        // The form finishes with this result code, and the same code is handed back to the detail
        // below.
        assertEquals(0x65, shadowOf(form).getResultCode());
        // The aid extra identifies the saved address and links it to the exchange record checked
        // later.
        String aid = shadowOf(form).getResultIntent().getStringExtra("aid");
        JsonObject address = ServerStore.find("addresses", "aid", aid, "uid", uid).get(0).getAsJsonObject();
        // The stored address is the area and the detail joined with no separator between them.
        assertEquals("示例省示例市示例路 9 号", address.get("address").getAsString());
        assertEquals("橘子", address.get("rname").getAsString());

        // The form's result is passed to the detail by hand, which then redeems using the returned
        // aid.
        shadowOf(detail).receiveResult(asked.intent, 0x65, shadowOf(form).getResultIntent());
        AppFlow.until("the redemption", () -> AppFlow.toasts().contains("兑换成功"));
        // The mouse pad costs 200 points.
        assertEquals(before - 200, Seen.coins(RICH));
        // Exactly one exchange ties this user, product 801 and the new address together.
        assertEquals(1, ServerStore.find("exchanges", "uid", uid, "productId", "801", "aid", aid).size());
        AppMallOrderListActivity records = AppFlow.follow(AppMallOrderListActivity.class);
        RecyclerView list = records.findViewById(R.id.msg_recycler);
        AppFlow.until("the record", () -> list.getAdapter().getItemCount() > 0);
        View row = Seen.item(list, 0);
        assertTrue(AppFlow.containing(row, "猫爪鼠标垫") != null);
        // A goods record has no visible use button, unlike the code and card records below.
        assertFalse(row.findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingTheAddressFormAsksAndItsCancelKeepsTheForm() {
        AppMallDetailActivity detail = openItem(openCenter(RICH), "猫爪鼠标垫");
        redeem(detail, "猫爪鼠标垫");
        PrizeAddressActivity form = AppFlow.open(PrizeAddressActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        AppFlow.type((EditText) form.findViewById(R.id.et_name), "橘子");
        AppFlow.tap(form.findViewById(R.id.left));
        // The negative button of the leave dialog must keep the form open with its typed name. The
        // positive button, tapped afterwards, closes it.
        AppFlow.tap(((AlertDialog) AppFlow.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(form.isFinishing());
        assertEquals("橘子", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        AppFlow.tap(form.findViewById(R.id.left));
        AppFlow.tap(((AlertDialog) AppFlow.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aCodeIsRedeemedAndCopiedFromTheRecords() {
        PrizeExchangeActivity center = openCenter(RICH);
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        int before = Seen.coins(RICH);
        AppMallDetailActivity detail = openItem(center, "像素地牢激活码");
        redeem(detail, "像素地牢激活码");
        AppFlow.until("the redemption", () -> AppFlow.toasts().contains("兑换成功"));
        // The code item costs 300 points.
        assertEquals(before - 300, Seen.coins(RICH));
        JsonArray mine = ServerStore.find("exchanges", "uid", uid, "productId", "802");
        // The last matching exchange is taken, so any earlier exchanges this user has of the same
        // product do not matter.
        String code = mine.get(mine.size() - 1).getAsJsonObject().get("pcode").getAsString();
        assertTrue(code.startsWith("KEY-"));
        AppMallOrderListActivity records = AppFlow.follow(AppMallOrderListActivity.class);
        RecyclerView list = records.findViewById(R.id.msg_recycler);
        AppFlow.until("the record", () -> list.getAdapter().getItemCount() > 0);
        View row = Seen.item(list, 0);
        assertEquals(code, ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
        // For a code record, the use button copies the code, which must then be on the clipboard.
        AppFlow.tap(row.findViewById(R.id.tv_use));
        assertEquals("复制成功", AppFlow.toast());
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());
    }

    @Test
    public void aCardIsRedeemedAndItsRecordLeadsToWhereItIsUsed() {
        PrizeExchangeActivity center = openCenter(RICH);
        int before = Seen.coins(RICH);
        AppMallDetailActivity detail = openItem(center, "发帖双倍积分卡");
        redeem(detail, "发帖双倍积分卡");
        AppFlow.until("the redemption", () -> AppFlow.toasts().contains("兑换成功"));
        // The card costs 30 points.
        assertEquals(before - 30, Seen.coins(RICH));
        AppMallOrderListActivity records = AppFlow.follow(AppMallOrderListActivity.class);
        RecyclerView list = records.findViewById(R.id.msg_recycler);
        AppFlow.until("the record", () -> list.getAdapter().getItemCount() > 0);
        View row = Seen.item(list, 0);
        assertTrue(AppFlow.containing(row, "发帖双倍积分卡") != null);
        TextView use = row.findViewById(R.id.tv_use);
        // A card record's use button is labelled for using it, and tapping it must open the post
        // composer.
        assertEquals("去使用", use.getText().toString());
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(use);
        // The class is compared by its name string rather than a class reference.
        assertEquals("net.miberen.catrepair.ui.activity.SendMsgNewActivity",
                shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCenterLeadsToItsRulesTasksAndRecords() {
        PrizeExchangeActivity center = openCenter("13926000014");
        // The rule icon gets its listener only once loading is done, so the test waits for it
        // before tapping.
        AppFlow.until("the rules", () -> center.findViewById(R.id.iv_scoreRule).hasOnClickListeners());
        AppFlow.tap(center.findViewById(R.id.iv_scoreRule));
        assertTrue(AppFlow.latestDialog() instanceof SignRuleDialog);
        assertTrue(Seen.has(AppFlow.latestDialog(), "每次抽奖消耗20积分"));
        AppFlow.latestDialog().dismiss();
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // tv_scoreGet must lead to the task center.
        AppFlow.tap(center.findViewById(R.id.tv_scoreGet));
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
        AppFlow.tap(center.findViewById(R.id.tv_rewardGet));
        AppFlow.tap(center.findViewById(R.id.cl_exchangeRecords));
        AppMallOrderListActivity records = AppFlow.follow(AppMallOrderListActivity.class);
        AppFlow.run(1000);
        // After a second of loading, the records list of this user must contain no row with that
        // text.
        assertEquals(0, Seen.rows(records.findViewById(R.id.msg_recycler), "积分"));
    }

    @Test
    public void redeemingWithTooFewPointsIsRefused() {
        PrizeExchangeActivity center = openCenter("13926000012");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        AppMallDetailActivity detail = openItem(center, "发帖双倍积分卡");
        redeem(detail, "发帖双倍积分卡");
        // The shortfall message states the missing amount. No exchange is stored, and the detail
        // stays open.
        AppFlow.until("the refusal", () -> AppFlow.toasts().contains("积分不足，还差30积分"));
        assertEquals(0, ServerStore.find("exchanges", "uid", uid).size());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aSoldOutItemIsNotOffered() {
        PrizeExchangeActivity center = openCenter("13926000012");
        AppMallDetailActivity detail = openItem(center, "星海殖民者激活码");
        AppFlow.tap(detail.findViewById(R.id.iv_mall_action));
        AppFlow.run(100);
        // A sold-out item shows this toast on the action tap instead of the confirmation dialog.
        assertEquals("没有库存了", AppFlow.toast());
        assertFalse(AppFlow.latestDialog() instanceof CustomDoubleButtomDialog);
    }

    @Test
    public void thePointsHistoryListsEachChange() {
        AppFlow.start();
        AppFlow.logIn("13926000013");
        // Opening the task center signs this user in for the day, which brings the balance to 10
        // before the center is opened.
        AppFlow.open(TaskCenterActivity.class);
        AppFlow.until("today signed", () -> Seen.coins("13926000013") == 10);
        PrizeExchangeActivity center = AppFlow.open(PrizeExchangeActivity.class);
        AppFlow.until("the balance", () -> "10".equals(((TextView) center.findViewById(R.id.tv_scoreNum)).getText().toString()));
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(center.findViewById(R.id.tv_scoreDetail));
        ScoreRecordsActivity history = AppFlow.follow(ScoreRecordsActivity.class);
        RecyclerView list = history.findViewById(R.id.brv_list);
        AppFlow.until("the history", () -> list.getAdapter().getItemCount() > 0);
        View row = Seen.item(list, 0);
        // The newest history row is that sign-in, worth +10.
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+10", ((TextView) row.findViewById(R.id.tv_coins)).getText().toString());
        // The totals show 10 earned and 0 used, which match the single sign-in.
        assertEquals("10", ((TextView) history.findViewById(R.id.tv_allTitleNum)).getText().toString());
        assertEquals("0", ((TextView) history.findViewById(R.id.tv_usedNum)).getText().toString());
    }

    @Test
    public void theOldUsersSignInPopupLeadsToThePointsCenter() {
        AppFlow.start();
        AppFlow.logIn("13800000002");
        // Logging in this older account brings up its sign-in popup, whose sign button must lead
        // to the points center with the stored balance.
        AppFlow.until("the sign-in popup", () -> AppFlow.latestDialog() instanceof SignOldUserDialog
                && AppFlow.latestDialog().isShowing());
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_sign));
        PrizeExchangeActivity center = AppFlow.follow(PrizeExchangeActivity.class);
        TextView balance = center.findViewById(R.id.tv_scoreNum);
        AppFlow.until("the balance", () -> String.valueOf(Seen.coins("13800000002")).equals(balance.getText().toString()));
    }
}
