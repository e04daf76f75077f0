/*
 * Robolectric tests of the home tab's pages, each started through AppFlow.start and
 * HomeFlow.openHome, then picking one ViewPager page by index and checking what its adapter holds
 * against the records in ServerStore. Expected counts and orders are computed from
 * ServerStore.list when the test runs, so they still hold after earlier tests have added posts,
 * likes or comments. The tests treat index 0 as the followed feed, 1 as recommended, 2 as
 * pictures, 3 as community, 4 as news, 5 as original and 6 as the activity page. items reads the
 * page's private adapter by reflection and drops repeated ids. posts filters the stored posts, and
 * assertNonIncreasing and assertNewestFirst check the order. To sign in, a test calls
 * AppFlow.logIn and usually starts a fresh MainActivity so the new screen reads the user.
 */
package net.miberen.catrepair.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.view.BottomBar;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The pages of the home tab list and page the stored posts; a feed item's taps; the activity page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {

    @Test
    public void recommendedFeedShowsHottestFirstAndPagesOnToTheLastPost() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 1);
        RecyclerView list = page.getView().findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the recommended feed", list);

        List<ThreadInfoData> shown = items(page);
        // The first page holds at most 10 posts: with 7 stored posts 7 rows are expected, and with
        // 25 stored, 10.
        int posts = ServerStore.list("posts").size();
        assertEquals(Math.min(10, posts), shown.size());
        // Hotness is recounted from the store (thread likes plus comments), not read from the
        // items, so the order is checked against the backend's data.
        assertNonIncreasing(shown);
        XBanner banner = page.getView().findViewById(R.id.send_xbanner);
        assertEquals(2, banner.getRealCount());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.iv_ad).getVisibility());

        // Scrolling to the last row makes the page ask for its next page. After that the
        // deduplicated list must reach min(20, posts): with 25 stored that is 20, with 12 stored
        // it stays 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppFlow.until("the next page", () -> items(page).size() == Math.min(20, posts));
    }

    @Test
    public void firstVisitGuideShowsOnceUntilConfirmed() {
        MainActivity main = AppFlow.start();
        // Lets the first start settle before checking which tab shows and whether a guide is
        // drawn.
        AppFlow.run(1000);
        // A first launch lands on the message tab (index 2), and the guide must not be laid over
        // it.
        MainTabsTest.assertShown(main, 2);
        assertEquals("no guide over the message tab", null, main.findViewById(R.id.btn_guide_confirm));
        // The bar's first child is the home tab, and switching to it is what brings the guide up.
        AppFlow.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(0));
        AppFlow.until("the guide", () -> main.findViewById(R.id.btn_guide_confirm) != null);
        AppFlow.tap(main.findViewById(R.id.btn_guide_confirm));
        // Confirming removes the guide's views, so the lookup finds nothing.
        assertEquals(null, main.findViewById(R.id.btn_guide_confirm));

        // A second start on the same app state must not show the guide again, so the confirmation
        // has to persist across starts.
        MainActivity again = AppFlow.start();
        AppFlow.run(1500);
        assertEquals("shown once", null, again.findViewById(R.id.btn_guide_confirm));
    }

    @Test
    public void followedFeedHoldsOnlyFollowedUsersPosts() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 0);
        // With no user signed in, the followed page shows its empty layout instead of rows.
        assertEquals("nobody signed in", View.VISIBLE, page.getView().findViewById(R.id.cl_empty).getVisibility());

        AppFlow.logIn("13800000004");
        // A fresh start after logIn makes the new MainActivity build its pages for the signed-in
        // user.
        main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment followed = HomeFlow.page(main, 0);
        HomeFlow.untilRows("the followed feed", followed.getView().findViewById(R.id.recy));
        List<ThreadInfoData> shown = items(followed);
        // user 4 follows user 3 (夜航船长) only
        assertEquals(posts(p -> "3".equals(p.get("uid").getAsString())).size(), shown.size());
        for (ThreadInfoData t : shown) {
            assertEquals("3", t.getUid());
            assertEquals("夜航船长", t.getNickname());
        }
        // Once rows exist, the empty layout is hidden.
        assertEquals(View.GONE, followed.getView().findViewById(R.id.cl_empty).getVisibility());
    }

    @Test
    public void aFollowedPostWithoutPicturesIsSharedWithoutWritingToTheAlbum() {
        AppFlow.start();
        AppFlow.logIn("13800000004");
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment followed = HomeFlow.page(main, 0);
        RecyclerView list = followed.getView().findViewById(R.id.recy);
        HomeFlow.untilRows("the followed feed", list);
        // the newest post of user 3 has no pictures
        assertEquals(0, items(followed).get(0).getTopimg().getTotal());
        // Sharing is started from the share button of the first row, the post without pictures.
        AppFlow.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_share));
        AppFlow.until("the share sheet", () -> AppFlow.latestDialog() instanceof ShareDialog && AppFlow.latestDialog().isShowing());
        // the sheet uses the app icon: no copy of it lands in the user's album
        try (Cursor album = AppFlow.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, album.getCount());
        }
    }

    @Test
    public void picturesPageListsOnlyPostsWithPictures() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 2);
        RecyclerView list = page.getView().findViewById(R.id.snr_recycler_view);
        HomeFlow.untilRows("the pictures page", list);
        // The start's refresh (its TabSelectedEvent) can cross the page's own request for its next page,
        // each reply being taken for the page asked last (the page's paging state), which can list a page
        // twice or out of order: once the start's requests are answered, the 首页 tab tapped again
        // refreshes the page.
        HomeFlow.untilAnswered();
        // The adapter is a private field of the page, read by reflection.
        BaseByRecyclerViewAdapter<ThreadInfoData, ?> adapter = ReflectionHelpers.getField(page, "adapter");
        List<Integer> refreshed = new ArrayList<>();
        // Each full data change records the item count at that moment, so the first entry is the
        // size right after the re-tap's refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed.add(adapter.getItemCount());
            }
        });
        // Tapping the home tab while it already shows sends the refresh.
        AppFlow.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(0));
        AppFlow.until("the refreshed page", () -> !refreshed.isEmpty());
        int pictured = posts(p -> p.getAsJsonArray("pics").size() > 0).size();
        // The refreshed first page holds at most 10 posts: with 14 pictured posts the first entry
        // must be 10, and with 6 it must be 6.
        assertEquals(Math.min(10, pictured), (int) refreshed.get(0));
        // earlier tests may have posted pictures: the page asks for its next 10 by itself while its end shows
        AppFlow.until("every post with pictures", () -> {
            // Each check scrolls to the end again so the page keeps asking for its next 10 until
            // the deduplicated items reach the pictured count.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return items(page).size() >= pictured;
        });
        List<ThreadInfoData> shown = items(page);
        // Equality, not just the lower bound of the wait, shows that no post without pictures was
        // added.
        assertEquals(pictured, shown.size());
        for (ThreadInfoData t : shown) {
            assertFalse(t.getTopimg().getPics().isEmpty());
        }
        assertNewestFirst(shown);
    }

    @Test
    public void communityPageSortsByCommentsOrTimeAndShowsGameClockIns() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 3);
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the community page", list);
        List<ThreadInfoData> hottest = items(page);
        for (int i = 1; i < hottest.size(); i++) {
            // Replies arrive as strings and are compared as integers, with the most commented
            // first and ties allowed.
            assertTrue("most commented first", Integer.parseInt(hottest.get(i - 1).getReplies()) >= Integer.parseInt(hottest.get(i).getReplies()));
        }
        // The game list holds one row per stored game.
        assertEquals(ServerStore.list("games").size(), ((RecyclerView) root.findViewById(R.id.rv_gameTJList)).getAdapter().getItemCount());

        AppFlow.tap(root.findViewById(R.id.tv_screen_new));
        // The wait passes only once the list differs from the hottest order and is not empty,
        // which shows that the time sort replaced it.
        AppFlow.until("the newest posts", () -> !items(page).equals(hottest) && !items(page).isEmpty());
        assertNewestFirst(items(page));

        AppFlow.tap(root.findViewById(R.id.tv_screen_gamePunch));
        // The expected rows are the stored posts whose topicid is "792", whatever their number.
        List<JsonObject> clockIns = posts(p -> "792".equals(p.get("topicid").getAsString()));
        AppFlow.until("the game clock-ins", () -> items(page).size() == clockIns.size());
        for (ThreadInfoData t : items(page)) {
            // Each listed item's first topic must carry that same id.
            assertEquals("792", t.getTopic().get(0).getId());
        }
        // Gives the list a layout pass so that row 0 is bound before its views are read.
        AppFlow.run(300);
        View row = list.getLayoutManager().findViewByPosition(0);
        // A clock-in row shows its game block, with the status text the test expects.
        assertEquals(View.VISIBLE, row.findViewById(R.id.cl_clickInGame).getVisibility());
        assertEquals("已通关", ((TextView) row.findViewById(R.id.tv_clockIn_gameStatus)).getText().toString());
    }

    @Test
    public void newsPageListsTheArticlesNewestFirstOnceShown() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 4);
        HomeFlow.untilRows("the news page", page.getView().findViewById(R.id.brv_recommend));
        List<ThreadInfoData> shown = items(page);
        // The news page lists only posts of type "2", 10 at most, so with 4 such posts 4 rows are
        // expected.
        assertEquals(Math.min(10, posts(p -> "2".equals(p.get("type").getAsString())).size()), shown.size());
        for (ThreadInfoData t : shown) {
            assertEquals("2", t.getType());
        }
        assertNewestFirst(shown);
        // The news page's banner holds a single item, against two on the recommended page.
        assertEquals(1, ((XBanner) page.getView().findViewById(R.id.send_xbanner)).getRealCount());
    }

    @Test
    public void newsPageShowsTheStoredAd() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        View page = HomeFlow.page(main, 4).getView();
        // The ad image only becomes visible after its data arrives, so the test waits for it
        // rather than checking at once.
        AppFlow.until("the ad", () -> page.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewsCardsLikeAsksAGuestToLogInAndIsStoredForTheUser() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        RecyclerView guestList = HomeFlow.page(main, 4).getView().findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the news page", guestList);
        // A guest's like does not go to the server; it starts the login screen.
        HomeFlow.started(() -> AppFlow.tap(guestList.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_ding)), AppLoginActivity.class);

        AppFlow.logIn("13938000001");
        main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 4);
        RecyclerView list = page.getView().findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the news page", list);
        // The liked item's id is read before the tap so that the stored like can be looked up
        // afterwards.
        String id = items(page).get(0).getId();
        AppFlow.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_ding));
        AppFlow.until("the like's reply", () -> "点赞成功".equals(AppFlow.toast()));
        // ServerStore.find matches the key/value pairs given, and exactly one record means the
        // like was stored once, for this user, this kind and this post.
        assertEquals(1, ServerStore.find("likes", "uid", ServerStore.userId("13938000001"), "kind", "thread", "id", id).size());
    }

    @Test
    public void aNewsCardsLikedCountStaysWhenTheCardIsDrawnAgain() {
        AppFlow.start();
        AppFlow.logIn("13938000002");
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        RecyclerView list = HomeFlow.page(main, 4).getView().findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the news page", list);
        TextView like = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_ding);
        // The shown count is read before the tap; the test expects it to be one higher after the
        // redraw.
        int before = Integer.parseInt(like.getText().toString());
        AppFlow.tap(like);
        AppFlow.until("the like's reply", () -> "点赞成功".equals(AppFlow.toast()));
        // as when the card scrolls out of sight and back
        list.getAdapter().notifyItemChanged(0);
        AppFlow.run(100);
        // The view is looked up again because the rebind may have replaced the one read before.
        like = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_ding);
        assertEquals(String.valueOf(before + 1), like.getText().toString());
    }

    @Test
    public void originalPageListsThePostsMarkedOriginal() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 5);
        HomeFlow.untilRows("the original page", page.getView().findViewById(R.id.recy));
        List<ThreadInfoData> shown = items(page);
        Set<String> original = new HashSet<>();
        // has("original") is checked first because posts without the field are simply not
        // original.
        for (JsonObject p : posts(p -> p.has("original") && "1".equals(p.get("original").getAsString()))) {
            original.add(p.get("id").getAsString());
        }
        Set<String> ids = new HashSet<>();
        for (ThreadInfoData t : shown) {
            ids.add(t.getId());
        }
        // Comparing sets checks membership only; the order is checked just below.
        assertEquals(original, ids);
        assertNewestFirst(shown);
        // With original posts listed, the empty layout is hidden.
        assertEquals(View.GONE, page.getView().findViewById(R.id.cl_empty).getVisibility());
    }

    @Test
    public void aFeedItemOpensThePostAndItsAuthorAndIsLikedSharedOrAnsweredOnceSignedIn() {
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        Fragment page = HomeFlow.page(main, 1);
        RecyclerView list = page.getView().findViewById(R.id.brv_recommend);
        HomeFlow.untilRows("the recommended feed", list);
        ThreadInfoData first = items(page).get(0);
        View row = list.getLayoutManager().findViewByPosition(0);

        Intent open = HomeFlow.started(() -> AppFlow.tap(row.findViewById(R.id.consLayout)), AppContentActivity.class);
        // The content screen gets the post's id under "json" and its type under "type".
        assertEquals(first.getId(), open.getStringExtra("json"));
        assertEquals(first.getType(), open.getStringExtra("type"));
        // Tapping the avatar opens the author's page with the uid under "arg_id".
        Intent author = HomeFlow.started(() -> AppFlow.tap(row.findViewById(R.id.head_icon)), OtherPersonalHomepageActivity.class);
        assertEquals(first.getUid(), author.getStringExtra("arg_id"));
        // As a guest, both the like and the send button lead to the login screen.
        HomeFlow.started(() -> AppFlow.tap(row.findViewById(R.id.text_ding)), AppLoginActivity.class);
        HomeFlow.started(() -> AppFlow.tap(page.getView().findViewById(R.id.iv_sendMsgNew)), AppLoginActivity.class);

        // Keeps the guest's list object so that a reload can be detected by reference.
        List<ThreadInfoData> loggedOut = ReflectionHelpers.<BaseByRecyclerViewAdapter<ThreadInfoData, ?>>getField(page, "adapter").getData();
        AppFlow.logIn("13900002102");
        // This compares references, so it passes only when the adapter has been given a new list
        // after login. The same page is used, with no new start.
        AppFlow.until("the feed reloaded for the user", () -> loggedOut
                != ReflectionHelpers.<BaseByRecyclerViewAdapter<ThreadInfoData, ?>>getField(page, "adapter").getData());
        TextView like = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_ding);
        int before = Integer.parseInt(like.getText().toString());
        AppFlow.tap(like);
        // The count rises at once on tap, before the server's reply arrives.
        assertEquals(String.valueOf(before + 1), like.getText().toString());
        AppFlow.until("the like's reply", () -> "点赞成功".equals(AppFlow.toast()));
        String uid = ServerStore.userId("13900002102");
        boolean stored = false;
        for (JsonElement e : ServerStore.list("likes")) {
            JsonObject l = e.getAsJsonObject();
            // The flag is OR-ed across every stored like, so any matching record of this user,
            // kind "thread" and this post sets it.
            stored |= l.get("uid").getAsString().equals(uid) && "thread".equals(l.get("kind").getAsString())
                    && first.getId().equals(l.get("id").getAsString());
        }
        assertTrue("the like is stored", stored);
        AppFlow.start();
        // A new start loads the user's likes into DataHelper, and isFindLikeStatus(1, id) must
        // then report this post as liked.
        AppFlow.until("the likes of the start", () -> DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, first.getId()));

        Intent post = HomeFlow.started(() -> AppFlow.tap(page.getView().findViewById(R.id.iv_sendMsgNew)), SendMsgNewActivity.class);
        // Signed in, the send button opens the composer, with the extra the test compares under
        // "fromWhere".
        assertEquals("推荐", post.getStringExtra("fromWhere"));
        AppFlow.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_share));
        AppFlow.until("the share sheet", () -> AppFlow.latestDialog() instanceof ShareDialog && AppFlow.latestDialog().isShowing());
    }

    @Test
    public void activityPageOpensTheStoredPageForTheSignedInUserAndRoutesItsLinks() {
        AppFlow.start();
        // logIn returns the token, which the page's address must carry.
        String token = AppFlow.logIn("13900002103");
        MainActivity main = AppFlow.start();
        HomeFlow.openHome(main);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals("活动", pager.getAdapter().getPageTitle(6).toString());
        Fragment page = HomeFlow.page(main, 6);
        WebView web = page.getView().findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page is loaded through a token exchange that carries the user's token together with
        // the activity page as the redirect.
        assertTrue(url, url.contains("/token-exchanger?token=" + token + "&redirectUrl=https://www.catapp.example/act/weekly/"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Links are routed by their scheme prefix; this one opens the task center.
        HomeFlow.started(() -> client.shouldOverrideUrlLoading(web, "signhttp:"), TaskCenterActivity.class);
        // The text after the scheme is split at "@@" into type and id: "2@@103" gives type "2" and
        // json "103".
        Intent article = HomeFlow.started(() -> client.shouldOverrideUrlLoading(web, "articleshttp:2@@103"), AppContentActivity.class);
        assertEquals("103", article.getStringExtra("json"));
        assertEquals("2", article.getStringExtra("type"));
        // A share link carries three "@@"-separated encoded parts and opens the share sheet.
        client.shouldOverrideUrlLoading(web, "sharehttp:%E6%AF%8F%E5%91%A8%E6%B4%BB%E5%8A%A8@@%E5%88%86%E4%BA%AB@@https://www.catapp.example/act/weekly/");
        AppFlow.until("the share sheet", () -> AppFlow.latestDialog() instanceof ShareDialog && AppFlow.latestDialog().isShowing());
    }

    @Test
    public void underReviewOnARestrictedChannelTheHotTopicsLeaveOutTheHiddenTopic() {
        // Sets the channel entry of the app's meta-data, which isUnderExamination reads along with
        // the stored ad record.
        shadowOf(AppFlow.app().getPackageManager()).getInternalMutablePackageInfo(AppFlow.app().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "xiaomi");
        // setRecord returns the field's previous value so that the finally block can put it back.
        String close = ServerStore.setRecord("adRecords", "3", "androidclose", "1");
        String number = ServerStore.setRecord("adRecords", "3", "androidclosenumber", "68");
        // 486 is one of the topics hidden under review
        ServerStore.set("topics", "id", "13", "id", "\"486\"");
        try {
            MainActivity main = AppFlow.start();
            HomeFlow.openHome(main);
            assertTrue(DataHelper.getInstance().isUnderExamination(main));
            for (int index : new int[] {1, 4}) {
                Fragment page = HomeFlow.page(main, index);
                HomeFlow.untilRows("page " + index, page.getView().findViewById(R.id.brv_recommend));
                // hotTopicAdapter holds a list of groups; the first entry of each group gives the
                // topic id compared below.
                List<List<HotTopicData>> topics = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "hotTopicAdapter"), "list");
                List<String> ids = new ArrayList<>();
                for (List<HotTopicData> single : topics) {
                    ids.add(single.get(0).getId());
                }
                assertFalse("page " + index + ": " + ids, ids.contains("486"));
                // Every other stored topic must still show: with 8 stored, 7 ids are expected.
                assertEquals("page " + index + ": " + ids, ServerStore.list("topics").size() - 1, ids.size());
            }
        } finally {
            // Undoes the rename and the two ad fields so that later tests see the store as before.
            ServerStore.set("topics", "id", "486", "id", "\"13\"");
            ServerStore.setRecord("adRecords", "3", "androidclose", close);
            ServerStore.setRecord("adRecords", "3", "androidclosenumber", number);
        }
    }

    /**
     * The feed items the page's adapter holds, each once: a page that the start's TabSelectedEvent
     * refreshes while it loads its next page can list a page twice (the pages' own paging state).
     */
    static List<ThreadInfoData> items(Fragment page) {
        BaseByRecyclerViewAdapter<ThreadInfoData, ?> adapter = ReflectionHelpers.getField(page, "adapter");
        List<ThreadInfoData> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Walks a copy of the adapter's list. The first item of each id is kept and the order is
        // preserved, so ids [a, b, a, c] give [a, b, c].
        for (ThreadInfoData t : new ArrayList<>(adapter.getData())) {
            if (seen.add(t.getId())) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<JsonObject> posts(Predicate<JsonObject> keep) {
        // Reads the store again on each call, so the result includes posts that earlier steps
        // added.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ServerStore.list("posts")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Each item's likes plus comments, as the store counts them, are no more than the one before. */
    private static void assertNonIncreasing(List<ThreadInfoData> shown) {
        // Starting at MAX_VALUE lets the first item pass whatever its count.
        int previous = Integer.MAX_VALUE;
        for (ThreadInfoData t : shown) {
            int hot = 0;
            for (JsonElement e : ServerStore.list("likes")) {
                JsonObject l = e.getAsJsonObject();
                // Counts only likes of kind "thread" for this post; likes of other kinds with the
                // same id are not counted.
                hot += "thread".equals(l.get("kind").getAsString()) && t.getId().equals(l.get("id").getAsString()) ? 1 : 0;
            }
            for (JsonElement e : ServerStore.list("comments")) {
                // Comments are matched by threadid. With 3 likes and 2 comments the score is 5,
                // and the next item must score 5 or less.
                hot += t.getId().equals(e.getAsJsonObject().get("threadid").getAsString()) ? 1 : 0;
            }
            assertTrue("likes plus comments of " + t.getId() + " (" + hot + ") above the one before (" + previous + ")", hot <= previous);
            previous = hot;
        }
    }

    private static void assertNewestFirst(List<ThreadInfoData> shown) {
        for (int i = 1; i < shown.size(); i++) {
            // addtime is parsed as a long, and equal times may come in either order.
            assertTrue("newest first", Long.parseLong(shown.get(i - 1).getAddtime()) >= Long.parseLong(shown.get(i).getAddtime()));
        }
    }
}
