/*
 * Drives the search screen, opened from the home tab or directly. Each test types a keyword and
 * presses Enter, then checks result rows, toasts, the stored history, started activities and
 * records on the server. Results arrive through queued work, so every check on them waits with
 * AppFlow.until. The helpers at the end carry the shared steps. open starts the screen and lets
 * its focus delay pass, and search types and presses Enter. page waits for a result fragment with
 * a view. count and post read what a result list holds.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.SearchActivity;
import net.miberen.catrepair.ui.activity.TopicInnerActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchAllFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchDynamicFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchGameFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchTopicFragment;
import net.miberen.catrepair.ui.fragment.activityfragment.search.SearchUserFragment;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the home tab, its hot lists, suggestions, history and result tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFromTheHomeTabShowsWhatMatches() {
        MainActivity main = AppFlow.start();
        AppFlow.tap(main.findViewById(R.id.ll_search));
        SearchActivity search = AppFlow.follow(SearchActivity.class);
        // The hot lists load after the screen opens. The extra 300 ms also covers the search box
        // taking the focus, as in open.
        AppFlow.until("the hot games", () -> count(search.findViewById(R.id.rv_hotGame)) > 0);
        AppFlow.run(300);

        search(search, "像素");
        SearchAllFragment all = page(search, SearchAllFragment.class);
        AppFlow.until("the results", () -> all.getView() != null && count(all.getView().findViewById(R.id.rv_gameList)) > 0);
        View page = all.getView();
        assertNotNull(AppFlow.text(page, "像素地牢"));
        assertNotNull(AppFlow.text(page, "像素旅人"));
        assertNotNull(AppFlow.text(page, "像素地牢的隐藏房间"));
        // The history is one comma-joined string in the search_history preferences. The keyword
        // just searched comes first, followed by a comma.
        assertTrue(search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", "").startsWith("像素,"));

        // the AI entry (its picture comes with the start's config) needs a login first
        AppFlow.tap(search.findViewById(R.id.cl_searchAdv));
        // Without a login, the AI entry starts the login screen. The logged-in test below reaches
        // the chat itself.
        assertEquals(AppLoginActivity.class.getName(), shadowOf(AppFlow.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultTabsPageByKindAndOpenWhatIsTapped() {
        SearchActivity search = open();
        search(search, "像素");
        SearchGameFragment games = page(search, SearchGameFragment.class);
        SearchTopicFragment topics = page(search, SearchTopicFragment.class);
        SearchUserFragment users = page(search, SearchUserFragment.class);
        // With this keyword, the game and topic tabs must each hold exactly one match. The user
        // tab is waited for on its own.
        AppFlow.until("the game and topic tabs", () -> count(games.getView().findViewById(R.id.brv_gameList)) == 1
                && count(topics.getView().findViewById(R.id.brv_topicList)) == 1);
        AppFlow.until("the user tab", () -> count(users.getView().findViewById(R.id.brv_userList)) == 1);

        Ui.tap(topics.getView(), "像素风专区");
        Intent topic = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(TopicInnerActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("12", topic.getStringExtra("arg_id"));
        Ui.tap(games.getView(), "像素地牢");
        Intent game = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AppXsActivity.class.getName(), game.getComponent().getClassName());
        // The game is passed by its id, 202, under the json extra.
        assertEquals("202", game.getStringExtra("json"));
    }

    @Test
    public void suggestionsMatchWhatIsTypedAndSearchWhenTapped() {
        SearchActivity search = open();
        AppFlow.type(search.findViewById(R.id.et_search), "星海");
        RecyclerView words = search.findViewById(R.id.rv_associatedWord);
        // Suggestions appear as the text is typed, without pressing Enter. Tapping one runs a
        // search for the full suggested word, whose post then shows on the all tab.
        AppFlow.until("the suggestions", () -> count(words) == 1);
        Ui.tap(words, "星海殖民者");
        SearchAllFragment all = page(search, SearchAllFragment.class);
        AppFlow.until("the results", () -> all.getView() != null && AppFlow.text(all.getView(), "星海殖民者开局思路") != null);
    }

    @Test
    public void emptyBoxNoResultAndClearingHistoryGiveTheirToasts() {
        SearchActivity search = open();
        search(search, "");
        AppFlow.until("the empty-box toast", () -> "输入框为空，请输入".equals(AppFlow.toast()));

        search(search, "没有这种游戏");
        AppFlow.until("the no-result toast", () -> "未搜到相关内容".equals(AppFlow.toast()));
        // Neither the empty search nor the one without results has added anything to the history.
        assertEquals("", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", ""));

        search(search, "农场");
        AppFlow.until("the history", () -> !search.getSharedPreferences("search_history", Context.MODE_PRIVATE)
                .getString("search_history", "").isEmpty());
        // The delete icon clears the whole history at once, which needs the 农场 search above to
        // have stored something.
        AppFlow.tap(search.findViewById(R.id.img_his_delete));
        AppFlow.until("the cleared toast", () -> "清空历史记录成功".equals(AppFlow.toast()));
        assertEquals("", search.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", ""));
    }

    @Test
    public void followingAFoundUserShowsOnBothTabsAndIsStored() {
        AppFlow.start();
        AppFlow.logIn("13900000291");
        SearchActivity search = open();
        search(search, "船长");
        SearchUserFragment users = page(search, SearchUserFragment.class);
        SearchAllFragment all = page(search, SearchAllFragment.class);
        AppFlow.until("the user tab", () -> AppFlow.text(users.getView(), "夜航船长") != null);
        // Taps the first follow button in the user tab. The all tab shows the same user with its
        // own button, which must change to 已关注 as well.
        AppFlow.tap(users.getView().findViewById(R.id.tv_attention));
        AppFlow.until("the follow reply", () -> "关注成功".equals(AppFlow.toast()));
        assertNotNull(AppFlow.text(users.getView(), "已关注"));
        assertEquals("已关注", ((TextView) all.getView().findViewById(R.id.tv_attention)).getText().toString());

        AppFlow.tap(search.findViewById(R.id.cl_searchAdv));
        Intent ai = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(AIGLActivity.class.getName(), ai.getComponent().getClassName());
        // Once logged in, the same AI entry starts the chat with id 1 instead of the login screen.
        assertEquals("1", ai.getStringExtra("chatId"));
    }

    @Test
    public void likingAPostOnTheAllTabStoresTheLikeOnThePost() {
        AppFlow.start();
        AppFlow.logIn("13900000297");
        String me = ServerStore.userId("13900000297");
        SearchActivity search = open();
        search(search, "像素");
        SearchAllFragment all = page(search, SearchAllFragment.class);
        RecyclerView posts = all.getView().findViewById(R.id.snr_recycler_view);
        AppFlow.until("the post", () -> post(posts, "像素地牢的隐藏房间") != null);
        AppFlow.tap(post(posts, "像素地牢的隐藏房间").findViewById(R.id.text_ding));
        // A like is stored with the user, the kind thread and the post id 102. Tapping again
        // removes it, so the count goes from one back to zero.
        AppFlow.until("the stored like", () -> ServerStore.find("likes", "uid", me, "kind", "thread", "id", "102").size() == 1);
        AppFlow.tap(post(posts, "像素地牢的隐藏房间").findViewById(R.id.text_ding));
        AppFlow.until("the like taken back", () -> ServerStore.find("likes", "uid", me, "kind", "thread", "id", "102").size() == 0);
    }

    @Test
    public void aFoundPostOpensItsGameAndTopicAndSharesItsLinkOnTheAllAndPostTabs() {
        AppFlow.start();
        SearchActivity search = open();
        search(search, "像素");
        RecyclerView all = page(search, SearchAllFragment.class).getView().findViewById(R.id.snr_recycler_view);
        RecyclerView dynamic = page(search, SearchDynamicFragment.class).getView().findViewById(R.id.brv_dynamicList);
        // The same checks run on the all tab's post list and on the post tab's list, since both
        // show post 102 with the same controls.
        for (RecyclerView posts : new RecyclerView[]{all, dynamic}) {
            AppFlow.until("the post", () -> post(posts, "像素地牢的隐藏房间") != null);
            View row = post(posts, "像素地牢的隐藏房间");
            AppFlow.tap(row.findViewById(R.id.cl_gameLabel));
            Intent game = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(AppXsActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("202", game.getStringExtra("json"));
            // The first child of the topic container is the topic label that opens topic 12.
            AppFlow.tap(((ViewGroup) row.findViewById(R.id.fl_topicContainer)).getChildAt(0));
            Intent topic = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(TopicInnerActivity.class.getName(), topic.getComponent().getClassName());
            assertEquals("12", topic.getStringExtra("arg_id"));
            AppFlow.tap(row.findViewById(R.id.text_share));
            AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
            // The copied link must be the share URL for post 102 with 1 as its second argument.
            // The clipboard is emptied after each round so the second round cannot pass on the
            // first round's copy.
            assertEquals(UtilURL.getContentShareUrl("102", "1"), AppFlow.clipboard());
            ((ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        }
    }

    /** The shown row of a post list whose title holds this text, or null. */
    private static View post(RecyclerView posts, String title) {
        // Only rows that are laid out are children, so a post scrolled out of view gives null. The
        // first row whose article_title contains the text wins.
        for (int k = 0; k < posts.getChildCount(); k++) {
            TextView name = posts.getChildAt(k).findViewById(R.id.article_title);
            if (name != null && name.getText().toString().contains(title)) {
                return posts.getChildAt(k);
            }
        }
        return null;
    }

    private static SearchActivity open() {
        Device.setUp(AppFlow.app());
        Intent intent = new Intent(AppFlow.app(), SearchActivity.class);
        intent.putExtra("openType", "1");
        SearchActivity search = AppFlow.open(SearchActivity.class, intent);
        AppFlow.run(300); // the box takes the focus and the keyboard 100 ms after the screen opens
        return search;
    }

    /** Types the keyword and presses the keyboard's Enter, as the user starts a search. */
    static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        AppFlow.type(box, keyword);
        // Both halves of the key press are sent, so a listener on either the down or the up event
        // sees the Enter.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs 100 ms of the work the search queues. Callers still wait for the results with
        // AppFlow.until.
        AppFlow.run(100);
    }

    static <T extends Fragment> T page(SearchActivity search, Class<T> type) {
        // Waits until a fragment of this type is in the activity's fragment manager and has
        // created its view, since getView is null before that.
        AppFlow.until("the " + type.getSimpleName() + " page", () -> find(search, type) != null && find(search, type).getView() != null);
        return find(search, type);
    }

    private static <T extends Fragment> T find(SearchActivity search, Class<T> type) {
        // Only the activity's own fragment manager is searched, not child managers. The first
        // fragment of the type wins, and null means none is there yet.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The items a list holds (a ByRecyclerView also shows a refresh and a load-more row). */
    static int count(RecyclerView list) {
        // A ByRecyclerView wraps its data adapter with extra rows, so the first
        // BaseByRecyclerViewAdapter's data size is the real count. For example, 3 items shown with
        // a refresh row and a load-more row count as 3, not 5.
        if (list.getAdapter() instanceof ConcatAdapter) {
            for (RecyclerView.Adapter<?> part : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
                if (part instanceof BaseByRecyclerViewAdapter) {
                    return ((BaseByRecyclerViewAdapter<?, ?>) part).getData().size();
                }
            }
        }
        // Any other list counts all its items. A list with no adapter yet counts 0, so waits on a
        // positive count keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
