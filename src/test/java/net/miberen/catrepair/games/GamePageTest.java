/*
 * Exercises a game's detail page under Robolectric. open builds the same intent the lists use,
 * waits for XsFragment to show the game name and keeps the fragment's root view in page, which
 * text reads by view id. Tests first set up users or Steam data in GameStore and ServerStore, then
 * start the app, log in and open a game by id. They then follow taps into the mall, gallery, Steam
 * figures, trainer, reviews, community and purchase dialogs, asserting both what is shown and what
 * ends up stored.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.store.myview.GameDetailSelectGoodsNewDialog;
import net.miberen.catrepair.ui.activity.AppSteamDatasInfoActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.ImageVideoAllActivity;
import net.miberen.catrepair.ui.activity.TagsAddActivity;
import net.miberen.catrepair.ui.activity.fhyx.FhyxAccountbindingActivity;
import net.miberen.catrepair.ui.activity.integralmall.AppMallDetailActivity;
import net.miberen.catrepair.ui.dialog.ModifierHistoricalVersionFragment;
import net.miberen.catrepair.ui.dialog.SaleTimeDialogFragment;
import net.miberen.catrepair.ui.dialog.SettingDialogFragment;
import net.miberen.catrepair.ui.activity.modified.ModifiedItemActivity;
import net.miberen.catrepair.ui.dialog.CustomDoubleButtomDialog;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.CommunityFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XSImageShowFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XSVideoShowFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.xs.child.childpager.XsFragment;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.XSCommentInnerData;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's page and buying it, following it, asking for a Chinese patch (with a boost), its trainer and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    /**
     * Holds the current XsFragment's root view, set by open; text and the tests read it, so open
     * must run first.
     */
    private View page;

    /** Opens a game's page as the lists do (AppXsActivity, "json" = the game's id) and waits for it. */
    private AppXsActivity open(String odayid) {
        Intent intent = new Intent(AppFlow.app(), AppXsActivity.class);
        intent.putExtra("json", odayid);
        AppXsActivity activity = AppFlow.open(AppXsActivity.class, intent);
        // A short run lets the activity attach its fragments; without it find could return null
        // and getView would throw.
        AppFlow.run(300);
        page = GameScreens.find(activity, XsFragment.class).getView();
        // A non-empty game name is the sign that the page's data has been bound.
        AppFlow.until("the game", () -> text(R.id.game_name).length() > 0);
        return activity;
    }

    private String text(int id) {
        // The id must belong to a TextView inside page, otherwise the cast or the lookup fails.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aGamePageShowsTheGameItsPlayTimeTrainerAndReviews() {
        String phone = "13925000011";
        // The user is created with a steamid before the start, so that the logged-in user matches
        // the Steam record added next.
        String uid = GameStore.user(phone, "\"steamid\": \"76561190000009011\"");
        // The Steam record lists game 203 with a playtime_forever of 5400, which the page is
        // expected to show as 90.00h.
        ServerStore.add("steam", "{\"uid\": " + uid + ", \"steamid\": \"76561190000009011\", \"personaname\": \"Tester\", \"games\": ["
                + "{\"appid\": \"900003\", \"name\": \"Star Sea Colonists\", \"odayid\": \"203\", \"playtime_forever\": 5400}],"
                + " \"wishlist\": [], \"friends\": []}");
        AppFlow.start();
        GameScreens.logIn(phone);
        open("203");
        assertEquals("星海殖民者", text(R.id.game_name));
        assertEquals("Star Sea Colonists", text(R.id.game_eng_name));
        // Play time, trainer and reviews arrive separately from the page, so each one is waited
        // for on its own.
        AppFlow.until("the play time", () -> "90.00h".equals(text(R.id.text_online)));
        AppFlow.until("the trainer", () -> "v2.3".equals(text(R.id.text_repair_ver_value)));
        RecyclerView reviews = page.findViewById(R.id.snr_recycler_view);
        // The reviews list wraps its adapters in a ConcatAdapter, where index 1 holds the reviews
        // between the header and footer adapters; one review is expected.
        AppFlow.until("the reviews", () -> reviews.getAdapter() != null
                && ((ConcatAdapter) reviews.getAdapter()).getAdapters().get(1).getItemCount() == 1);
        assertEquals("12800", text(R.id.text_online_cur));
        // its prices: Steam's and the stored Xbox one (no Switch price is stored)
        assertEquals("¥98", text(R.id.text_steam_cur));
        assertEquals("¥119", text(R.id.text_xbox_cur));
        assertEquals("¥89", text(R.id.text_xbox_sd));
        // The Xbox row is shown because a price is stored for it, while the Switch row stays
        // hidden because none is.
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_xbox).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.text_switch).getVisibility());
        // its points-mall item (积分商城), bought in the mall
        assertEquals("1500", text(R.id.tv_pointStore_score));
        // Buying opens the mall detail screen with the mall item's id in the id extra.
        AppFlow.tap(page.findViewById(R.id.tv_pointStore_buy));
        assertEquals("805", GameScreens.startedWith(AppMallDetailActivity.class, "id"));

        // the pictures, all of them, and the video
        RecyclerView strip = page.findViewById(R.id.recycler_game_image);
        AppFlow.until("the pictures", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        // The all control on the first strip item opens the gallery, which holds separate picture
        // and video fragments.
        AppFlow.tap(GameScreens.row(strip, 0).findViewById(R.id.all));
        ImageVideoAllActivity pictures = AppFlow.follow(ImageVideoAllActivity.class);
        // The run lets the gallery attach both fragments before find looks for them.
        AppFlow.run(300);
        RecyclerView grid = GameScreens.find(pictures, XSImageShowFragment.class).getView().findViewById(R.id.rv_xs_showImage);
        // Two pictures and one video are expected, and the video row shows its date in the form
        // checked below.
        AppFlow.until("the picture grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        RecyclerView videos = GameScreens.find(pictures, XSVideoShowFragment.class).getView().findViewById(R.id.rlv_video_list);
        AppFlow.until("the video", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        assertEquals("2024-01-12", ((TextView) GameScreens.row(videos, 0).findViewById(R.id.tv_date)).getText().toString());

        // its Steam figures
        AppFlow.tap(page.findViewById(R.id.text_online_more));
        AppSteamDatasInfoActivity figures = AppFlow.follow(AppSteamDatasInfoActivity.class);
        // The figures screen loads on its own, so its price is waited for before the rating line
        // is read.
        AppFlow.until("the figures", () -> "¥98".contentEquals(((TextView) figures.findViewById(R.id.text_price_cur)).getText()));
        assertEquals("Steam好评率：95%", ((TextView) figures.findViewById(R.id.text_steamper)).getText().toString());
        // the trainer's current version and its options
        AppFlow.tap(page.findViewById(R.id.tv_editerCheck));
        ModifiedItemActivity trainer = AppFlow.follow(ModifiedItemActivity.class);
        RecyclerView options = trainer.findViewById(R.id.rv_lit);
        // The trainer screen loads its options list after opening, so the test waits for it to
        // fill.
        AppFlow.until("the options", () -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
    }

    @Test
    public void followingAGameAlsoAsksForItsTrainerUpdateAndChinesePatch() {
        String phone = "13925000012";
        AppFlow.start();
        String uid = GameScreens.logIn(phone);
        open("203");
        // Before following, the update label reads 求更新; once the requests are stored it changes to
        // 已请求.
        AppFlow.until("the follow state", () -> "求更新".equals(text(R.id.tv_editerUpdate)));
        // One follow tap is expected to store three records: the follow itself and the update and
        // Chinese-patch requests, each checked by its kind.
        AppFlow.tap(page.findViewById(R.id.img_follow));
        AppFlow.until("the follow", () -> GameStore.collected(uid, "game", "203"));
        AppFlow.until("the requests", () -> GameStore.collected(uid, "hopeUpdate", "203") && GameStore.collected(uid, "hopeChinese", "203"));
        AppFlow.until("the labels", () -> "已请求".equals(text(R.id.tv_editerUpdate)));
    }

    @Test
    public void askingForAChinesePatchWithABoostSpendsIt() {
        String phone = "13925000013";
        // The user starts with reelnum "2", the boost count the dialog then reports.
        String uid = GameStore.user(phone, "\"reelnum\": \"2\"");
        AppFlow.start();
        GameScreens.logIn(phone);
        // Lets the work started by the login run before the page opens.
        AppFlow.run(500);
        open("208");
        AppFlow.until("the request button", () -> "求汉化".equals(text(R.id.text_un_cat_set)));
        AppFlow.tap(page.findViewById(R.id.text_un_cat_set));
        // The request opens a two-button dialog whose message states the two boosts left, and its
        // positive button spends one.
        CustomDoubleButtomDialog boost = (CustomDoubleButtomDialog) AppFlow.latestDialog();
        assertTrue(((TextView) boost.findViewById(R.id.message)).getText().toString().contains("剩余加速次数2次"));
        AppFlow.tap(boost.findViewById(R.id.positiveButton));
        AppFlow.until("the request", () -> GameStore.collected(uid, "hopeChinese", "208"));
        // reelnum drops from 2 to 1 on the stored user, one boost spent for the request.
        assertEquals("1", ServerStore.first("users", "userId", uid).get("reelnum").getAsString());
        AppFlow.until("the label", () -> "已求汉化".equals(text(R.id.text_un_cat_set)));
        // asking also follows the game
        assertTrue(GameStore.collected(uid, "game", "208"));
    }

    @Test
    public void dislikingALikedReviewTakesItsLikeBack() {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000015");
        open("203");
        RecyclerView reviews = page.findViewById(R.id.snr_recycler_view);
        AppFlow.until("the reviews", () -> GameScreens.items(reviews).size() == 1);
        String id = ((XSCommentInnerData) GameScreens.items(reviews).get(0)).getId();
        AppFlow.tap(GameScreens.row(reviews, 0).findViewById(R.id.ll_dian));
        // The like is stored under kind odayComment for this user and review id; the dislike tap
        // then has to remove it rather than leave it in place.
        AppFlow.until("the like", () -> ServerStore.first("likes", "uid", uid, "kind", "odayComment", "id", id) != null);
        AppFlow.tap(GameScreens.row(reviews, 0).findViewById(R.id.ll_cai));
        AppFlow.until("the like taken back", () -> ServerStore.first("likes", "uid", uid, "kind", "odayComment", "id", id) == null);
    }

    @Test
    public void theCommunityTabListsThePostsAboutTheGameAndSharesOne() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), AppXsActivity.class);
        intent.putExtra("json", "203");
        // arg_type 2 opens the page on its community tab, so CommunityFragment is attached without
        // switching tabs.
        intent.putExtra("arg_type", 2);
        AppXsActivity activity = AppFlow.open(AppXsActivity.class, intent);
        AppFlow.run(300);
        RecyclerView posts = GameScreens.find(activity, CommunityFragment.class).getView().findViewById(R.id.brv_communityList);
        AppFlow.until("the posts", () -> !GameScreens.items(posts).isEmpty());
        // Every post must belong to game 203's forum, not only the first one.
        for (Object post : GameScreens.items(posts)) {
            assertEquals("203", ((ThreadInfoData) post).getForumid());
        }
        ThreadInfoData first = (ThreadInfoData) GameScreens.items(posts).get(0);
        AppFlow.tap(GameScreens.row(posts, 0).findViewById(R.id.text_share));
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
        // Copying the link puts the post's share URL on the clipboard, built from the post's id
        // and type by UtilURL.
        assertEquals(UtilURL.getContentShareUrl(first.getId(), first.getType()), AppFlow.clipboard());
    }

    @Test
    public void theGamesDatesRequirementsTrainerVersionsAndToolsOpen() {
        AppFlow.start();
        AppXsActivity activity = open("201");
        // its tools, one of them a map
        RecyclerView tools = page.findViewById(R.id.rv_toolsList);
        // Game 201 is expected to show two tools.
        AppFlow.until("the tools", () -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 2);
        // the sale dates by platform, the system requirements
        AppFlow.tap(page.findViewById(R.id.layout_salesdate));
        // Each tap shows a dialog fragment, and finding it under the activity proves it was shown.
        assertTrue(GameScreens.find(activity, SaleTimeDialogFragment.class) != null);
        AppFlow.tap(page.findViewById(R.id.text_setting));
        assertTrue(GameScreens.find(activity, SettingDialogFragment.class) != null);
        // the trainer's versions; picking one opens it
        AppFlow.until("the trainer", () -> "v1.4".equals(text(R.id.text_repair_ver_value)));
        AppFlow.tap(page.findViewById(R.id.tv_historyVersion));
        // The history tap shows the versions fragment, and the run lets it attach before find
        // looks for it.
        AppFlow.run(200);
        ModifierHistoricalVersionFragment versions = GameScreens.find(activity, ModifierHistoricalVersionFragment.class);
        RecyclerView rows = versions.getView().findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        AppFlow.tap(GameScreens.row(rows, 1));
        // Picking row 1 of the two versions starts the trainer screen with a json extra containing
        // v1.2.
        assertTrue(GameScreens.startedWith(ModifiedItemActivity.class, "json").contains("v1.2"));
        // adding tags
        AppFlow.tap(page.findViewById(R.id.cl_addTag));
        // The return value is unused; startedWith throws unless TagsAddActivity was the next
        // activity started.
        GameScreens.startedWith(TagsAddActivity.class, "json");
    }

    @Test
    public void theBuyButtonOfTheGoodsDialogShowsAndGoesOnToThePurchase() {
        AppFlow.start();
        GameScreens.logIn("13925000014");
        AppXsActivity activity = open("201");
        AppFlow.tap(page.findViewById(R.id.tv_fhsc_buy));
        GameDetailSelectGoodsNewDialog goods = AppFlow.dialog(GameDetailSelectGoodsNewDialog.class);
        // The wait for the 已选： text makes sure the dialog has loaded and chosen an edition before
        // the buy button is checked.
        AppFlow.until("the edition chosen", () -> AppFlow.containing(goods.getWindow().getDecorView(), "已选：") != null);
        View buy = goods.findViewById(R.id.tv_buy_now);
        // The failure message reports the button's size, so a zero-sized layout shows up in the
        // failure.
        assertTrue("立即购买 drawn at " + buy.getWidth() + "x" + buy.getHeight(), buy.isShown() && buy.getWidth() > 0 && buy.getHeight() > 0);
        // Clears the starts recorded so far before the buy tap.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(buy);
        // not bound to the partner shop yet: its binding comes first, as when a deal is bought
        AppFlow.until("the shop binding", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(FhyxAccountbindingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
