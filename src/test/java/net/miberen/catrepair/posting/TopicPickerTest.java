/*
 * Robolectric tests of choosing topics for a new post in the composer's dynamic page. The first
 * test picks three existing topics, creates two through the add-topic sheet, checks that a sixth
 * is refused, publishes, and then reads the stored post's topicid. The second test seeds 25
 * matching topics and checks that the picker's search loads a second page when scrolled to its
 * end. Both drive the UI through AppFlow taps and waits, and they check results against the
 * records in ServerStore.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.adapter.AdapterSquare_Topics_new;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick topics for a post, make a new one, at most five. */
@RunWith(RobolectricTestRunner.class)
public class TopicPickerTest {

    /** Makes a topic in the add-topic sheet, with its checks; returns the new topic's id. */
    private static String makeTopic(SendDynamicFragment fragment, View row, String name) {
        // The sheet is opened from the topic row, and run(300) lets it settle before its submit
        // button is tapped.
        View sheet = Composer.addTopicSheet(fragment, row);
        AppFlow.run(300);
        // Submitting with an empty name first checks that the name validation fires before
        // anything can be stored. The topic kind check is the second gate, reached only once a
        // name is typed.
        AppFlow.tap(sheet.findViewById(R.id.tv_submit));
        AppFlow.until("the name check", () -> "请输入话题名称".equals(AppFlow.toast()));
        AppFlow.type((EditText) sheet.findViewById(R.id.ed_input), name);
        AppFlow.tap(sheet.findViewById(R.id.tv_submit));
        AppFlow.until("the kind check", () -> "请选择话题类型".equals(AppFlow.toast()));
        RecyclerView kinds = sheet.findViewById(R.id.rv_topicType);
        // Any kind satisfies the check, so the first row of the kind list is taken.
        AppFlow.tap(kinds.getChildAt(0));
        AppFlow.tap(sheet.findViewById(R.id.tv_submit));
        // The wait needs exactly one record with this title, so a double submit that stored a
        // second one would never satisfy it.
        AppFlow.until("the topic made", () -> ServerStore.find("topics", "title", name).size() == 1);
        AppFlow.run(300);
        // The id is read back from the stored record because the test later expects it inside the
        // published post's topicid.
        return ServerStore.find("topics", "title", name).get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void newTopicsAreMadeAndAtMostFiveTaken() {
        AppFlow.start();
        AppFlow.logIn("13900230101");
        SendMsgNewActivity editor = Composer.open();
        View page = Composer.dynamic(editor);
        SendDynamicFragment fragment = Composer.page(editor, SendDynamicFragment.class);
        View row = page.findViewById(R.id.cl_dynamic_topic);
        Composer.write(page, R.id.dynamic_content, "五个话题一起上");
        // Three existing topics plus the two made below bring the chip list to five, which is the
        // limit checked afterwards.
        Composer.pickTopic(fragment, row, "今天玩什么");
        Composer.pickTopic(fragment, row, "像素风专区");
        Composer.pickTopic(fragment, row, "策略游戏研究所");
        String first = makeTopic(fragment, row, "猫咪维修心得");
        String second = makeTopic(fragment, row, "周末游戏局");
        RecyclerView chips = page.findViewById(R.id.rv_topicList);
        assertEquals(5, chips.getAdapter().getItemCount());
        assertTrue(AppFlow.text(chips, "周末游戏局") != null);

        // With five chips, tapping the row again must show the limit toast instead of opening the
        // picker.
        AppFlow.tap(row);
        AppFlow.until("the limit", () -> "最多添加五个话题".equals(AppFlow.toast()));

        AppFlow.tap(Composer.headerSend(editor));
        AppFlow.until("the post published", editor::isFinishing);
        JsonObject post = ServerStore.find("posts", "uid", ServerStore.userId("13900230101")).get(0).getAsJsonObject();
        // The topicid joins the ids with commas in the order they were picked. The expected ids of
        // the three picked topics come first, then the two made ones, so made ids 30 and 31 would
        // give "11,12,13,30,31".
        assertEquals("11,12,13," + first + "," + second, post.get("topicid").getAsString());
    }

    @Test
    public void aSearchLoadsItsNextPageWhenScrolledToTheEnd() {
        // more topics with the word than one page of search results
        for (int i = 1; i <= 25; i++) {
            // Each seeded topic takes the next free id, and every title contains the search word,
            // so all 25 should match.
            ServerStore.add("topics", "{\"id\": \"" + ServerStore.nextId("topics", "id") + "\", \"title\": \"翻页话题" + i
                    + "\", \"type\": \"1\", \"brief\": \"\", \"bgimg\": \"https://img.storefront.example/pic/topic-11.png?w=360&h=160\", \"odayid\": \"\"}");
        }
        AppFlow.start();
        AppFlow.logIn("13900230102");
        SendMsgNewActivity editor = Composer.open();
        SendDynamicFragment fragment = Composer.page(editor, SendDynamicFragment.class);
        AppFlow.tap(Composer.dynamic(editor).findViewById(R.id.cl_dynamic_topic));
        AppFlow.until("the topic picker", () -> Composer.picker(fragment) != null);
        View picker = Composer.picker(fragment);
        EditText box = picker.findViewById(R.id.et_search);
        AppFlow.type(box, "翻页话题");
        // Both the key-down and key-up Enter events are sent, so the search starts whichever of
        // the two the box acts on.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = picker.findViewById(R.id.recycler);
        // The first page holds 20 of the 25 matches, which leaves 5 for the next page.
        AppFlow.until("the first page", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 20);

        NestedScrollView scroll = picker.findViewById(R.id.mycustomscroll);
        AppFlow.run(300);
        // The child's height minus the viewport's height is the furthest scroll offset. For
        // example, 2000 px of content in an 800 px view scrolls to 1200, the end that triggers the
        // next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppFlow.until("the next page", () -> results.getAdapter().getItemCount() >= 25);
        AppFlow.run(300);
        // After the wait and a further settle, the count must be exactly 25, so a second page
        // loaded twice would show up here as more rows.
        assertEquals(25, results.getAdapter().getItemCount());
        AdapterSquare_Topics_new shown = (AdapterSquare_Topics_new) results.getAdapter();
        // Every row, including those of the second page, must come from the searched word.
        for (int i = 0; i < shown.getItemCount(); i++) {
            assertTrue(shown.getItem(i).getTitle(), shown.getItem(i).getTitle().startsWith("翻页话题"));
        }
    }
}
