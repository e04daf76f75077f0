/*
 * Drives the partner shop's screens under Robolectric, against the records in ServerStore. Each
 * test starts the app, logs in its own user, and asserts both on views and on the stored
 * "shopOrders" records. Purchases go through `payAndLeave`: it taps pay, opens the pay page from
 * the intent the checkout started, backs out, and hands the page's result back to the checkout, so
 * every order made here stays unpaid. Started activities are cleared before each tap whose intent
 * is checked, so the next peek or follow sees only what that tap started.
 */
package net.miberen.catrepair.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.store.data.GameCoupon;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.store.ui.BuynowActivity;
import net.miberen.catrepair.store.ui.MyCouponActivity;
import net.miberen.catrepair.store.ui.MyOrderActivity;
import net.miberen.catrepair.store.ui.OrderDetailActivity;
import net.miberen.catrepair.store.ui.WebActivity_Transparent;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.activity.onsale.GameOnSaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The partner shop's deals (GameOnSaleActivity), checkout (BuynowActivity) with a
 * coupon (MyCouponActivity) up to the pay page (WebActivity_Transparent, whose payment service is a
 * plain stand-in: nothing gets paid), my orders by state (MyOrderActivity) and an order's detail with
 * its CD key (OrderDetailActivity), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {
    /** The seeded user with a paid order and a closed one. */
    private static final String BUYER = "13800000001";

    /** Binds the partner-shop account of the user's phone (FhyxAccountbindingActivity) with its SMS code. */
    private static FhyxAccountbindingActivity bindShop(Intent intent, String phone) {
        // The binding screen opens with the caller's intent, and its phone field must show the
        // phone the caller passes, which the next line checks.
        FhyxAccountbindingActivity bind = AppFlow.open(FhyxAccountbindingActivity.class, intent);
        assertEquals(phone, ((TextView) bind.findViewById(R.id.tv_inputPhoneNum)).getText().toString());
        // Tapping the send-code view makes the backend record an SMS code for this phone under
        // "shop"; the code is awaited before it is typed, since the request is not answered at
        // once.
        AppFlow.tap(bind.findViewById(R.id.tv_inputNum));
        AppFlow.until("the shop's SMS code", () -> AppFlow.smsCode(phone, "shop") != null);
        AppFlow.type(bind.findViewById(R.id.ed_code), AppFlow.smsCode(phone, "shop"));
        AppFlow.tap(bind.findViewById(R.id.tv_login));
        // Binding counts as done once the activity finishes; callers then read its result code
        // from the returned activity.
        AppFlow.until("the bound account", bind::isFinishing);
        return bind;
    }

    /** Pays from the checkout and leaves the pay page, as its user does when nothing can be paid. */
    private static OrderDetailActivity payAndLeave(BuynowActivity checkout) {
        // Earlier starts are dropped so that the peek below can only see the pay page started by
        // this tap.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(checkout.findViewById(R.id.tv_buy_ok));
        // Peeking leaves the started-for-result entry in place; the get on the next line removes
        // it.
        AppFlow.until("the pay page", () -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(WebActivity_Transparent.class.getName(), pay.intent.getComponent().getClassName());
        // The "json" extra carries the pay page's address, which must include the order id.
        assertTrue(pay.intent.getStringExtra("json").startsWith("https://shop.example/pay?orderid="));
        WebActivity_Transparent page = AppFlow.open(WebActivity_Transparent.class, pay.intent);
        // Backing out without paying is what gives the page the result code and intent that are
        // handed back below.
        page.onBackPressed();
        // This second clear makes `follow` pick up the detail screen the checkout opens on
        // receiving the result, not any earlier start.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // This delivers the pay page's result to the checkout in the way the system would when
        // that page finishes.
        shadowOf(checkout).receiveResult(pay.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        OrderDetailActivity detail = AppFlow.follow(OrderDetailActivity.class);
        TextView state = detail.findViewById(R.id.tv_order_status);
        // The status view stays empty until the order has loaded, so callers get a detail screen
        // whose fields are already filled.
        AppFlow.until("the order", () -> state.getText().length() > 0);
        return detail;
    }

    @Test
    public void aDealIsBoughtUpToThePayPageAndStaysUnpaid() {
        AppFlow.start();
        AppFlow.logIn("13926000021");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        GameOnSaleActivity deals = AppFlow.open(GameOnSaleActivity.class);
        RecyclerView list = deals.findViewById(R.id.rv_list);
        // Two deal rows show the buy label; the list's own state rows are not counted by
        // `Seen.rows`.
        AppFlow.until("the deals", () -> Seen.rows(list, "购买") == 2);
        View row = Seen.itemWith(list, "猫咪维修铺");
        assertTrue(AppFlow.containing(row, "¥30.4") != null);
        AppFlow.tap(row.findViewById(R.id.tv_buy));
        // The goods dialog opens asynchronously after the buy tap, so the test waits until it is
        // both the latest dialog and showing.
        AppFlow.until("the goods", () -> AppFlow.latestDialog() instanceof GameDetailSelectGoodsNewDialog
                && AppFlow.latestDialog().isShowing());
        // This gives the dialog time to lay out its edition options before they are looked up.
        AppFlow.run(300);
        View dialog = AppFlow.latestDialog().getWindow().getDecorView();
        AppFlow.tap(AppFlow.containing(dialog, "标准版"));
        // Picking an edition updates the dialog's "selected" line with the game name and the
        // edition.
        assertTrue(AppFlow.containing(dialog, "已选：猫咪维修铺 标准版") != null);
        // Cleared so that the next started-for-result entry on the deals screen is the binding
        // screen.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(dialog.findViewById(R.id.tv_buy_now));

        // Not bound to the partner shop yet: its account is bound first, then the order goes on.
        AppFlow.until("the shop binding", () -> shadowOf(deals).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult binding = shadowOf(deals).getNextStartedActivityForResult();
        assertEquals(FhyxAccountbindingActivity.class.getName(), binding.intent.getComponent().getClassName());
        // No order may be stored before the account is bound.
        assertEquals(0, ServerStore.find("shopOrders", "uid", uid).size());
        FhyxAccountbindingActivity bound = bindShop(binding.intent, "13926000021");
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // The binding's result code is passed with an empty intent; on that result the deals
        // screen goes on to the checkout.
        shadowOf(deals).receiveResult(binding.intent, shadowOf(bound).getResultCode(), new Intent());
        // The checkout is started normally rather than for result, so the wait is on the
        // application's next started activity.
        AppFlow.until("the checkout", () -> shadowOf(AppFlow.app()).peekNextStartedActivity() != null);
        BuynowActivity checkout = AppFlow.follow(BuynowActivity.class);
        assertEquals("猫咪维修铺 标准版", ((TextView) checkout.findViewById(R.id.tv_gameName)).getText().toString());
        // The total is shown with two decimals, so a deal price of 30.4 reads "30.40".
        assertEquals("30.40", ((TextView) checkout.findViewById(R.id.tv_buy_total)).getText().toString());

        OrderDetailActivity detail = payAndLeave(checkout);
        // Because the pay page was left without paying, the detail screen shows the unpaid state.
        assertEquals("未付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        JsonObject order = ServerStore.find("shopOrders", "uid", uid).get(0).getAsJsonObject();
        // The stored order matches: status "0" for unpaid, and the money stored as the string
        // "30.40".
        assertEquals("0", order.get("status").getAsString());
        assertEquals("30.40", order.get("money").getAsString());
        assertEquals(order.get("orderid").getAsString(), ((TextView) detail.findViewById(R.id.tv_order_orderid)).getText().toString());

        // On an unpaid order the bottom button cancels it, after the positive button of its
        // confirmation dialog is tapped.
        AppFlow.tap(detail.findViewById(R.id.tv_bottom));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the cancelled order", detail::isFinishing);
        // Cancelling finishes the detail screen with result code 100, and the stored status
        // becomes "4".
        assertEquals(100, shadowOf(detail).getResultCode());
        assertEquals("4", ServerStore.find("shopOrders", "uid", uid).get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aChosenCouponLowersWhatIsPaid() {
        AppFlow.start();
        AppFlow.logIn("13926000022");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        // The coupon is built from JSON in the server's shape: 5 off with a minimum of 20, so it
        // applies to a 78.40 order.
        GameCoupon coupon = new Gson().fromJson("{\"logid\": \"71\", \"title\": \"新人券\", \"money\": \"5\","
                + " \"limit_money\": \"20\", \"condition\": \"满20可用\", \"endtime\": \"2099-12-31\", \"status\": \"1\"}", GameCoupon.class);
        ArrayList<GameCoupon> coupons = new ArrayList<>();
        coupons.add(coupon);
        // The checkout needs a bound shop account, so the binding runs first from a fresh intent.
        bindShop(new Intent(AppFlow.app(), FhyxAccountbindingActivity.class), "13926000022");
        Intent intent = new Intent(AppFlow.app(), BuynowActivity.class);
        intent.putExtra("idstr", "5003-1");
        intent.putExtra("price", "78.40");
        // The coupons the checkout offers for picking come in through the "gamecoupon" extra.
        intent.putExtra("gamecoupon", coupons);
        BuynowActivity checkout = AppFlow.open(BuynowActivity.class, intent);
        TextView total = checkout.findViewById(R.id.tv_buy_total);
        // Before a coupon is chosen, the total equals the price passed in.
        AppFlow.until("the order", () -> "78.40".equals(total.getText().toString()));

        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // Tapping the coupon row starts the coupon screen for result; the get below takes that
        // entry.
        AppFlow.tap(checkout.findViewById(R.id.rl_coupon));
        ShadowActivity.IntentForResult pick = shadowOf(checkout).getNextStartedActivityForResult();
        MyCouponActivity choice = AppFlow.open(MyCouponActivity.class, pick.intent);
        // Tapping the first coupon picks it and finishes the coupon screen at once.
        AppFlow.tap(Seen.item(choice.findViewById(R.id.rv_list), 0));
        assertTrue(choice.isFinishing());
        // The result carries the coupon's `logid` as "couponid".
        assertEquals("71", shadowOf(choice).getResultIntent().getStringExtra("couponid"));
        shadowOf(checkout).receiveResult(pick.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // 78.40 minus the coupon's 5 gives 73.40.
        assertEquals("73.40", total.getText().toString());

        payAndLeave(checkout);
        // The discounted amount is what the order is stored with.
        assertEquals("73.40", ServerStore.find("shopOrders", "uid", uid).get(0).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void aSecondTapOnPayMakesNoSecondOrder() {
        AppFlow.start();
        AppFlow.logIn("13926000023");
        String uid = DataHelper.getInstance().getUserinfo().getUid();
        bindShop(new Intent(AppFlow.app(), FhyxAccountbindingActivity.class), "13926000023");
        Intent intent = new Intent(AppFlow.app(), BuynowActivity.class);
        intent.putExtra("idstr", "5003-1");
        intent.putExtra("price", "78.40");
        BuynowActivity checkout = AppFlow.open(BuynowActivity.class, intent);
        TextView total = checkout.findViewById(R.id.tv_buy_total);
        AppFlow.until("the order", () -> "78.40".equals(total.getText().toString()));

        shadowOf(AppFlow.app()).clearNextStartedActivities();
        // the second tap comes before the shop has answered the first
        ServerStore.locked(() -> {
            AppFlow.tap(checkout.findViewById(R.id.tv_buy_ok));
            AppFlow.tap(checkout.findViewById(R.id.tv_buy_ok));
            return null;
        });
        AppFlow.until("the pay page", () -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        // The extra second gives a late second request time to land before orders are counted.
        AppFlow.run(1000);
        // The double tap still leaves exactly one stored order.
        assertEquals(1, ServerStore.find("shopOrders", "uid", uid).size());
        // a second order request would be refused here, as its temporary order is used up
        assertFalse(AppFlow.toasts().contains("订单已失效，请重新下单"));
    }

    /** The order list of a tab of my orders (0 all, 1 unpaid, 2 paid, 3 closed). */
    private static RecyclerView tab(MyOrderActivity orders, int position) {
        // The tag is built from the pager id and the position, which is how FragmentPagerAdapter
        // names its pages. Only pages the pager has already created are found, and a missing page
        // makes the next line throw.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return page.getView().findViewById(R.id.bcy_list);
    }

    @Test
    public void myOrdersAreListedByStateAndAClosedOneIsDeleted() {
        AppFlow.start();
        AppFlow.logIn(BUYER);
        MyOrderActivity orders = AppFlow.open(MyOrderActivity.class);
        RecyclerView all = tab(orders, 0);
        String paidId = "FH2024052700001";
        String closedId = "FH2024052500002";
        // The "all" tab must list both seeded orders exactly once before the rows are inspected.
        AppFlow.until("all orders", () -> Seen.rows(all, paidId) == 1 && Seen.rows(all, closedId) == 1);
        View closed = Seen.itemWith(all, closedId);
        assertTrue(AppFlow.containing(closed, "交易关闭") != null);
        assertTrue(AppFlow.containing(Seen.itemWith(all, paidId), "交易成功") != null);
        // The paid tab loads its own list, so the test waits for it instead of asserting at once.
        AppFlow.until("the paid orders", () -> Seen.rows(tab(orders, 2), paidId) == 1);
        assertEquals(0, Seen.rows(tab(orders, 2), closedId));
        // Neither order is unpaid, so the unpaid tab shows neither of them.
        assertEquals(0, Seen.rows(tab(orders, 1), paidId) + Seen.rows(tab(orders, 1), closedId));
        assertEquals(1, Seen.rows(tab(orders, 3), closedId));

        // Only the closed order offers delete; it is removed after the confirmation dialog's
        // positive button is tapped.
        AppFlow.tap(closed.findViewById(R.id.tv_delete));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        // The row disappears from the "all" tab while the paid order stays listed.
        AppFlow.until("the deleted order", () -> Seen.rows(all, closedId) == 0);
        assertEquals(1, Seen.rows(all, paidId));
        // The stored record is kept and only gains a "deleted" field, which is why `find` still
        // returns it.
        assertTrue(ServerStore.find("shopOrders", "orderid", closedId).get(0).getAsJsonObject().has("deleted"));
    }

    @Test
    public void aKeyActivatedOnThePartnersPageOpensIt() {
        AppFlow.start();
        AppFlow.logIn("13926100009");
        // The user id is put into the JSON unquoted, so the order's uid is stored as a number.
        String uid = ServerStore.userId("13926100009");
        // a paid order of a key that the partner's page activates (type "7")
        ServerStore.add("shopOrders", "{\"orderid\": \"FH2024060100009\", \"uid\": " + uid + ", \"status\": \"2\","
                + " \"addtime\": \"2024-06-01 09:00\", \"paytime\": \"2024-06-01 09:01\", \"money\": \"30.40\", \"paytype\": \"2\","
                + " \"items\": [{\"cid\": \"5001\", \"name\": \"猫咪维修铺 标准版\", \"img\": \"https://img.storefront.example/pic/game-201.png\","
                + " \"price\": \"30.40\", \"num\": \"1\", \"type\": \"7\", \"keystr\": \"\", \"ubiurl\": \"https://www.catapp.example/act/redeem/\"}]}");
        // The detail screen opens straight from an order id, without going through the order list.
        Intent intent = new Intent(AppFlow.app(), OrderDetailActivity.class);
        intent.putExtra("orderid", "FH2024060100009");
        OrderDetailActivity detail = AppFlow.open(OrderDetailActivity.class, intent);
        TextView button = detail.findViewById(R.id.tv_keyValueCopy);
        AppFlow.until("the order", () -> "猫咪维修铺 标准版".equals(((TextView) detail.findViewById(R.id.tv_gameName)).getText().toString()));
        // An item of type "7" with an empty `keystr` shows the activate button and a "not
        // activated" text instead of a key.
        assertEquals("去激活", button.getText().toString());
        assertEquals("激活码未激活", ((TextView) detail.findViewById(R.id.tv_keyValue)).getText().toString());
        // The activate tap starts AppWebActivity for result, and the item's `ubiurl` is passed as
        // its "json" extra.
        AppFlow.tap(button);
        Intent page = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AppWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.catapp.example/act/redeem/", page.getStringExtra("json"));
    }

    @Test
    public void aPaidOrderHandsOutItsKeyToCopy() {
        AppFlow.start();
        AppFlow.logIn(BUYER);
        Intent intent = new Intent(AppFlow.app(), OrderDetailActivity.class);
        intent.putExtra("orderid", "FH2024052700001");
        OrderDetailActivity detail = AppFlow.open(OrderDetailActivity.class, intent);
        TextView button = detail.findViewById(R.id.tv_keyValueCopy);
        // A paid order first offers to claim its key; the test waits until the claim button's
        // label shows.
        AppFlow.until("the paid order", () -> "领取激活码".equals(button.getText().toString()));
        assertEquals("交易成功", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        AppFlow.tap(button);
        // After the claim the button turns into copy, and the key view shows the item's stored
        // `keystr`.
        AppFlow.until("the key", () -> "复制".equals(button.getText().toString()));
        JsonArray items = ServerStore.find("shopOrders", "orderid", "FH2024052700001").get(0).getAsJsonObject().getAsJsonArray("items");
        String key = items.get(0).getAsJsonObject().get("keystr").getAsString();
        assertEquals(key, ((TextView) detail.findViewById(R.id.tv_keyValue)).getText().toString());
        // The second tap copies; the clipboard then holds the key followed by a newline.
        AppFlow.tap(button);
        AppFlow.run(100);
        assertEquals("复制成功", AppFlow.toast());
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key + "\n", clipboard.getText().toString());
    }
}
