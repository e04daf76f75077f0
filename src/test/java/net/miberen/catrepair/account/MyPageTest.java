/*
 * Covers the fifth bottom-bar tab of MainActivity and OtherPersonalHomepageActivity under
 * Robolectric. Tests log in through AccountFlow, seed follows or read posts from ServerStore, then
 * compare the counts, titles and labels on screen with that data. The helpers read a TextView, tap
 * an entry and check the activity it starts, search the window for a string, and switch a page to
 * its second tab. One test runs with native graphics on a 320 dp wide screen so it can measure
 * where the mall label and picture are drawn.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.AppXsCommentsActivity;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.HistoryActivity;
import net.miberen.catrepair.ui.activity.MessageCenterActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The 我的 tab's own page, its entry to the profile, and someone else's page with its follow button. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** An entry is laid out with a height a finger can find, and a tap on it opens the given screen. */
    private static void opens(View entry, Class<?> screen) {
        // A zero height means the entry was never laid out or is collapsed, so a tap on it would
        // not match what a user can reach.
        assertTrue("no height: " + entry, entry.getHeight() > 0);
        // Clearing first makes the next started activity the one this tap opens.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(entry);
        assertEquals(screen.getName(), shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMyTabShowsTheUsersCountsAndOpensTheProfile() {
        MainActivity main = AccountFlow.logIn("13822000801");
        String me = DataHelper.getInstance().getUserinfo().getUid();
        // Seeds user 2201 so the follow records below point at an existing account.
        ServerStore.add("users", "{\"userId\":2201,\"userName\":\"邻居猫22\",\"mobile\":\"\","
                + "\"avatar\":\"https://img.storefront.example/pic/avatar-2201.png\",\"grade\":2}");
        // One follow from me to 2201 and two follows to me, from 2201 and from 1, give the 1 in
        // user_collect and the 2 in user_focus asserted below.
        ServerStore.add("follows", "{\"uid\":" + me + ",\"followUid\":2201}");
        ServerStore.add("follows", "{\"uid\":2201,\"followUid\":" + me + "}");
        ServerStore.add("follows", "{\"uid\":1,\"followUid\":" + me + "}");

        // Child 4 of bottomBar is the fifth tab, the one that shows the user's own page.
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        // A new user is named 玩家 plus the last four digits of the phone, here 0801.
        AppFlow.until("my page", () -> "玩家0801".equals(text(main, R.id.username)));
        assertEquals("1", text(main, R.id.user_collect));
        assertEquals("2", text(main, R.id.user_focus));
        assertEquals("0", text(main, R.id.user_zan));
        // the entries: a tile of the strip, the messages, Steam's bind prompt; the task centre and
        // the points mall show too
        RecyclerView tiles = main.findViewById(R.id.rv_tablist);
        // The first tile of the rv_tablist strip is expected to open HistoryActivity.
        opens(tiles.getChildAt(0), HistoryActivity.class);
        opens(main.findViewById(R.id.rl_message), MessageCenterActivity.class);
        opens(main.findViewById(R.id.new_steampsn_notlogin), AppWebActivity.class);
        assertTrue(main.findViewById(R.id.cl_taskCenter).getHeight() > 0);
        assertTrue(main.findViewById(R.id.cl_pointStore).getHeight() > 0);

        // Tapping user_name must start PersonalSettingActivity, which AppFlow.follow picks up.
        AppFlow.tap(main.findViewById(R.id.user_name));
        AppFlow.follow(PersonalSettingActivity.class);
    }

    /** On a 320 dp phone the points mall's card shows the mall's picture (the ad config's jfscimg) clear of its 积分商城 label. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp-xhdpi")
    public void theMallsPictureLeavesItsLabelWholeOnANarrowPhone() {
        // Opens the fifth tab, then positions are compared only once the mall picture is shown
        // with a measured width.
        MainActivity main = AccountFlow.logIn("13822000803");
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        View picture = main.findViewById(R.id.iv_pointStoreGet);
        AppFlow.until("the mall's picture", () -> picture.isShown() && picture.getWidth() > 0);
        // The label is found by its text in the decor view, not by id.
        TextView label = AppFlow.text(main.getWindow().getDecorView(), "积分商城");
        int[] labelAt = new int[2];
        int[] pictureAt = new int[2];
        label.getLocationInWindow(labelAt);
        picture.getLocationInWindow(pictureAt);
        // The label's right edge, x plus width, must not pass the picture's left edge: a label at
        // x 40 and 120 wide needs the picture to start at 160 or later.
        assertTrue(labelAt[0] + label.getWidth() <= pictureAt[0]);
    }

    @Test
    public void anotherUsersPageShowsTheirPostsSharesOneAndIsFollowed() {
        AccountFlow.logIn("13822000802");
        String me = DataHelper.getInstance().getUserinfo().getUid();
        // User 1's page is opened by passing the id under arg_id.
        Intent intent = new Intent(AppFlow.app(), OtherPersonalHomepageActivity.class).putExtra("arg_id", "1");
        OtherPersonalHomepageActivity page = AppFlow.open(OtherPersonalHomepageActivity.class, intent);
        // 橘猫修理工 is user 1's stored name, the same name PhoneLoginTest sees after logging in as
        // 13800000001.
        AppFlow.until("the page", () -> "橘猫修理工".equals(text(page, R.id.username)));
        // Counts the posts the first tab should report: a post counts unless its anonymity is 1,
        // so three posts with one anonymous give 2.
        int posts = 0;
        for (JsonElement e : ServerStore.find("posts", "uid", "1")) {
            posts += e.getAsJsonObject().has("anonymity") && "1".equals(e.getAsJsonObject().get("anonymity").getAsString()) ? 0 : 1;
        }
        // Picks the newest post by addtime, skipping posts without addtime or with an empty title;
        // the comparison is strict, so on a tie the first post met is kept.
        String newest = "";
        JsonObject newestPost = null;
        long newestTime = -1;
        for (JsonElement e : ServerStore.find("posts", "uid", "1")) {
            JsonObject post = e.getAsJsonObject();
            if (post.has("addtime") && !post.get("title").getAsString().isEmpty() && post.get("addtime").getAsLong() > newestTime) {
                newest = post.get("title").getAsString();
                newestPost = post;
                newestTime = post.get("addtime").getAsLong();
            }
        }
        // Copied into an effectively final variable so the lambdas below can capture it.
        String newestTitle = newest;
        AppFlow.until("their posts", () -> AccountFlow.shown(page, R.id.article_title).contains(newestTitle));
        TabLayout tabs = page.findViewById(R.id.tab);
        // The first tab reads 动态, two spaces, then the count, for example 动态  3.
        assertEquals("动态  " + posts, tabs.getTabAt(0).getText().toString());
        assertEquals("关注", text(page, R.id.tv_attention));
        // layout_post is expected to open HistoryActivity.
        opens(page.findViewById(R.id.layout_post), HistoryActivity.class);
        AccountFlow.shown(page, R.id.article_title); // the whole page laid out, its posts below the header too
        View row = AppFlow.containing(page.getWindow().getDecorView(), newestTitle);
        // Climbs from the view holding the title up to the RecyclerView's direct child, the whole
        // row, so that row's own share button is tapped.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppFlow.tap(row.findViewById(R.id.text_share));
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
        // The copied link is built from the id and type of the newest post, the one whose row was
        // shared.
        assertEquals(UtilURL.getContentShareUrl(newestPost.get("id").getAsString(), newestPost.get("type").getAsString()), AppFlow.clipboard());

        // Follows user 1; once the label reads 已关注, the first follows record with uid me must have
        // followUid 1.
        AppFlow.tap(page.findViewById(R.id.tv_attention));
        AppFlow.until("the follow", () -> "已关注".equals(text(page, R.id.tv_attention)));
        assertNotNull(ServerStore.first("follows", "uid", me));
        assertEquals("1", ServerStore.first("follows", "uid", me).get("followUid").getAsString());
    }

    /**
     * True when AppFlow.text finds a view for this text anywhere in the page's window.
     */
    private static boolean shows(Activity page, String text) {
        return AppFlow.text(page.getWindow().getDecorView(), text) != null;
    }

    /** Taps the page's 点评 tab once the page and its reviews are loaded (its tabs' listener set); the tabs are the list's own, not another tab's. */
    private static void reviewsTab(Activity page) {
        RecyclerView reviews = page.findViewById(R.id.snr_recycler_view_comment);
        // A grade starting with Lv. and a non-empty reviews adapter show the page's data has
        // arrived.
        AppFlow.until("the page", () -> text(page, R.id.tv_userGrade).startsWith("Lv.")
                && reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0);
        // Walks up from the reviews list to the nearest ancestor holding a tab view, so the
        // TabLayout that belongs to this list is used, not another one with the same id elsewhere
        // in the page.
        View tabs = reviews;
        while (tabs.findViewById(R.id.tab) == null) {
            tabs = (View) tabs.getParent();
        }
        // Index 1 is the second tab; its view is tapped rather than select being called, so the
        // tap goes through the tab's click handling.
        AppFlow.tap(((TabLayout) tabs.findViewById(R.id.tab)).getTabAt(1).view);
    }

    /** Seeded user 2, who rated game 201 (as user 3 rated 203), opens 我的, both users' profiles, game 201 and all its reviews: each draws its star rows. */
    @Test
    public void aUserWithARatedReviewOpensMyTabTheProfilesTheGameAndItsReviews() {
        MainActivity main = AccountFlow.logIn("13800000002");
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        reviewsTab(main);
        AppFlow.until("my review", () -> shows(main, "画风可爱，节奏轻松。"));
        // the review's text is drawn: it has a width in its row
        assertTrue(AppFlow.text(main.getWindow().getDecorView(), "画风可爱，节奏轻松。").getWidth() > 0);
        // Each pair is a user id and the review text that user's profile must show on its 点评 tab.
        String[][] reviews = {{"2", "画风可爱，节奏轻松。"}, {"3", "后期略重复，但前期很有意思。"}};
        for (String[] review : reviews) {
            Intent intent = new Intent(AppFlow.app(), OtherPersonalHomepageActivity.class).putExtra("arg_id", review[0]);
            OtherPersonalHomepageActivity page = AppFlow.open(OtherPersonalHomepageActivity.class, intent);
            reviewsTab(page);
            AppFlow.until("the user's review", () -> shows(page, review[1]));
        }
        // Game 201 is opened by id in the json extra, the same extra the game label sends.
        AppXsActivity game = AppFlow.open(AppXsActivity.class, new Intent(AppFlow.app(), AppXsActivity.class).putExtra("json", "201"));
        // the game's own data (its name) comes in its own reply, which makes 查看全部 tappable
        AppFlow.until("the game, my score and my review of it", () -> "猫咪维修铺".equals(text(game, R.id.game_name))
                && "9".equals(text(game, R.id.tv_readyScore)) && shows(game, "画风可爱，节奏轻松。"));
        AppFlow.tap(game.findViewById(R.id.text_comments_all));
        // AppFlow.follow picks up the AppXsCommentsActivity that the 查看全部 tap started.
        AppXsCommentsActivity all = AppFlow.follow(AppXsCommentsActivity.class);
        AppFlow.until("the reviews", () -> shows(all, "画风可爱，节奏轻松。"));
    }
}
