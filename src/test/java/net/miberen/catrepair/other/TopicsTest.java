/*
 * Exercises the topic square (TopicAllActivity), with its recommended topics and search box, and a
 * topic's page (TopicInnerActivity). The topic page has its activity banner, post list, collect
 * and post buttons, and each post's share sheet. fragment() polls until the activity's fragment
 * manager holds a fragment of the wanted type, and the tests then read and tap texts through
 * AppFlow and Ui. Started screens are not followed; their intents are taken from Robolectric's
 * record with getNextStartedActivity, which removes each intent it returns. The topic page test
 * changes topic 13's link in ServerStore and puts it back in a finally block, so later tests see
 * the stored values.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.TopicAllActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.topic.TopicDynamicListFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.topic.TopicRecommendFragment;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic square, its search, and a topic's page with its posts and collect button. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void topicSquareListsTopicsByKindAndSearchesThem() {
        // Neither AppFlow.start nor a login is used here; the square opens straight after
        // Device.setUp.
        Device.setUp(AppFlow.app());
        TopicAllActivity square = AppFlow.open(TopicAllActivity.class);
        TopicRecommendFragment first = fragment(square, TopicRecommendFragment.class);
        // getView() stays null until the fragment has created its view, so it is checked before
        // the text is looked up.
        AppFlow.until("the topics", () -> first.getView() != null && AppFlow.text(first.getView(), "像素风专区") != null);
        Ui.tap(first.getView(), "像素风专区");
        // The topic's page is not opened; only the intent is checked, and it must carry arg_id
        // "12".
        Intent topic = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(TopicInnerActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("12", topic.getStringExtra("arg_id"));

        EditText box = square.findViewById(R.id.et_search);
        // An empty search goes first, because sending an empty box gives a toast instead of a
        // result list.
        enter(box, "");
        AppFlow.until("the empty-box toast", () -> "输入框为空，请输入".equals(AppFlow.toast()));
        enter(box, "策略");
        RecyclerView result = square.findViewById(R.id.rv_result);
        AppFlow.until("the search result", () -> AppFlow.text(result, "策略游戏研究所") != null);
        // Exactly one topic matches this search, so the adapter holds a single item.
        assertEquals(1, result.getAdapter().getItemCount());
    }

    @Test
    public void topicPageShowsItsPostsAndCollectsForTheUser() {
        AppFlow.start();
        AppFlow.logIn("13900000294");
        // the topic's own activity link: a game page
        ServerStore.set("topics", "id", "13", "urltype", "2");
        // The url is stored with its quotes, as a JSON string value, and it arrives in the game
        // intent as "203".
        ServerStore.set("topics", "id", "13", "url", "\"203\"");
        Intent intent = new Intent(AppFlow.app(), TopicInnerActivity.class);
        intent.putExtra("arg_id", "13");
        TopicInnerActivity page = AppFlow.open(TopicInnerActivity.class, intent);
        TextView collect = page.findViewById(R.id.tv_collect_activity);
        TopicDynamicListFragment posts;
        // Only the part that needs the changed link is inside try, and finally restores the record
        // even when an assertion fails. posts is assigned inside try and still usable after it,
        // because a throw leaves the method.
        try {
            AppFlow.until("the topic", () -> "策略游戏研究所".contentEquals(((TextView) page.findViewById(R.id.tv_title_activity)).getText()));
            posts = fragment(page, TopicDynamicListFragment.class);
            AppFlow.until("the topic's posts", () -> posts.getView() != null && AppFlow.text(posts.getView(), "星海殖民者开局思路") != null);
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_activityTitle).getVisibility());
            // Clears the intents recorded so far, so the next read returns the one the detail tap
            // starts.
            shadowOf(AppFlow.app()).clearNextStartedActivities();
            AppFlow.tap(page.findViewById(R.id.tv_activityDetail));
            Intent game = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(AppXsActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("203", game.getStringExtra("json"));
        } finally {
            // Puts back the urltype and the empty quoted url that the other tests expect for topic
            // 13.
            ServerStore.set("topics", "id", "13", "urltype", "0");
            ServerStore.set("topics", "id", "13", "url", "\"\"");
        }

        // The collect label is checked after the finally block, using the view captured before the
        // try.
        assertEquals("收藏", collect.getText().toString());
        AppFlow.tap(collect);
        AppFlow.until("the collect reply", () -> "已收藏".contentEquals(collect.getText()));
        // the post button under the list is laid out, as the collect button is, and posts to this topic
        View send = page.findViewById(R.id.text_send);
        // Non-zero heights show both buttons were laid out and not squeezed out by the list.
        assertTrue(send.getHeight() > 0 && collect.getHeight() > 0);
        AppFlow.tap(send);
        Intent compose = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(SendMsgNewActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("13", compose.getStringExtra("topicId"));
        // Exactly one collect record must exist for this user with kind "topic" and id "13", so a
        // repeated request would fail the test.
        assertEquals(1, ServerStore.find("collects", "uid", ServerStore.userId("13900000294"), "kind", "topic", "id", "13").size());

        // Ui.tap climbs from the title text to the clickable row, as a finger tap would.
        Ui.tap(posts.getView(), "星海殖民者开局思路");
        Intent post = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppContentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("103", post.getStringExtra("json"));
    }

    @Test
    public void aTopicPostsShareSheetCopiesCollectsReportsAndBlocks() {
        AppFlow.start();
        AppFlow.logIn("13938000003");
        // The user's server id is used to look up the collect, report and block records this user
        // creates.
        String me = ServerStore.userId("13938000003");
        Intent intent = new Intent(AppFlow.app(), TopicInnerActivity.class);
        intent.putExtra("arg_id", "13");
        TopicInnerActivity page = AppFlow.open(TopicInnerActivity.class, intent);
        TopicDynamicListFragment posts = fragment(page, TopicDynamicListFragment.class);
        AppFlow.until("the topic's posts", () -> posts.getView() != null && AppFlow.text(posts.getView(), "星海殖民者开局思路") != null);
        View row = AppFlow.text(posts.getView(), "星海殖民者开局思路");
        // Climbs from the matched title to the RecyclerView's direct child. That way findViewById
        // searches the whole row and finds this post's share button, not another row's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View share = row.findViewById(R.id.text_share);

        sheetEntry(share, R.id.ll_cpoyUrl);
        // The copied link must match UtilURL.getContentShareUrl("103", "2").
        assertEquals(UtilURL.getContentShareUrl("103", "2"), AppFlow.clipboard());
        sheetEntry(share, R.id.ll_collect);
        AppFlow.until("the collect", () -> ServerStore.find("collects", "uid", me, "kind", "thread", "id", "103").size() == 1);
        sheetEntry(share, R.id.ll_report);
        // The report entry opens a reason popup, and tv_pick_sqyh is the reason picked.
        AppFlow.tap(shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pick_sqyh));
        // The report is stored with type "4", jtype "2" and reid "103" for this user.
        AppFlow.until("the report", () -> ServerStore.find("reports", "uid", me, "type", "4", "jtype", "2", "reid", "103").size() == 1);
        sheetEntry(share, R.id.ll_blacklist);
        // The block entry stores a record with blockUid "3" for this user.
        AppFlow.until("the block", () -> ServerStore.find("blocks", "uid", me, "blockUid", "3").size() == 1);
    }

    /** Taps the row's 分享 (which lets one tap through a second) and then this entry of its sheet. */
    private static void sheetEntry(View share, int entry) {
        // A second of looper time passes before each tap, so repeated calls each get past the
        // share button's limit of one tap per second.
        AppFlow.run(1000);
        AppFlow.tap(share);
        // AppFlow.dialog finds the ShareDialog by its type, and the entry is tapped inside it.
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(entry));
    }

    private static void enter(EditText box, String text) {
        // the user taps the box first (Robolectric's getCurrentFocus() answers only what it is told)
        box.requestFocus();
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        AppFlow.type(box, text);
        // Enter is sent as a down and up pair, so a listener on either action sees the submit.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Lets the search or its toast run on the looper before the caller checks the result.
        AppFlow.run(100);
    }

    /**
     * Unlike Ui.fragment, this searches only the activity's top-level fragments. It waits until
     * one exists and then looks it up again to return it.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        AppFlow.until("the " + type.getSimpleName(), () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Null when no fragment of the type is attached yet; fragment() keeps polling on that.
        return null;
    }
}
