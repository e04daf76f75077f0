/*
 * Robolectric tests of drafts: each one drives the editor through Composer and checks the outcome
 * in ServerStore's drafts and posts collections. Each test logs in its own account, so a query by
 * that user's uid sees only that test's drafts and posts. A saved draft is reopened from
 * DraftsListActivity, where tapping a row starts a new SendMsgNewActivity that the test picks up
 * with AppFlow.follow. Saves, uploads and list loads finish after the tap, so every check on them
 * waits with AppFlow.until. Saving on leaving is confirmed by the editor finishing.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.DraftsListActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.sendmsg.SendDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save a draft on leaving the editor or with its 草稿箱 button, find it in the drafts box, reopen and publish it, delete one; an article draft keeps its body. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    @Test
    public void aDraftIsSavedReopenedAndPublished() {
        AppFlow.start();
        AppFlow.logIn("13900230051");
        String me = ServerStore.userId("13900230051");
        // Grants storage-write permission on the shadowed application before any picture is picked
        // in the editor.
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SendMsgNewActivity editor = Composer.open();
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "星海殖民者开局先铺矿");
        Composer.pickTopic(Composer.page(editor, SendDynamicFragment.class), page.findViewById(R.id.cl_dynamic_topic), "今天玩什么");
        Composer.addPicture(editor, page, R.id.rlv_dynamicPic, Posts.picture("mine.png", 0x886622));
        // The back icon raises a dialog, and its tv_sure confirms saving; the editor finishes only
        // after the save.
        AppFlow.tap(editor.findViewById(R.id.iv_back));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_sure));
        AppFlow.until("the draft saved", editor::isFinishing);
        assertEquals("保存成功", AppFlow.toast());
        // Exactly one draft matches the typed text, with the topic picked above stored under
        // topicid "11".
        assertEquals(1, ServerStore.find("drafts", "uid", me, "content", "星海殖民者开局先铺矿", "topicid", "11").size());
        // topimg must hold an upload URL rather than the local path, so the picture was uploaded
        // before saving. It is kept to compare with the published post.
        String picture = ServerStore.first("drafts", "uid", me).get("topimg").getAsString();
        assertTrue(picture.startsWith("https://img.storefront.example/upload/"));

        SendMsgNewActivity again = Composer.open();
        TextView count = again.findViewById(R.id.tv_draftsNum);
        // The reopened editor loads the drafts count on its own, so the test polls until it reads
        // 1.
        AppFlow.until("the drafts count", () -> "1".equals(count.getText().toString()));
        AppFlow.tap(again.findViewById(R.id.cl_drafts));
        DraftsListActivity drafts = AppFlow.follow(DraftsListActivity.class);
        RecyclerView list = drafts.findViewById(R.id.rv_draftsList);
        AppFlow.until("the draft listed", () -> AppFlow.text(list, "星海殖民者开局先铺矿") != null);
        // This user's only draft is the first row.
        AppFlow.tap(list.getChildAt(0));
        SendMsgNewActivity reopened = Posts.beforeReplies(() -> AppFlow.follow(SendMsgNewActivity.class));
        // Lets the reopened editor run for 300 ms before its page is looked up.
        AppFlow.run(300);
        View reopenedPage = Composer.dynamic(reopened);
        // The draft's text comes back into the rich editor asynchronously, so the test polls its
        // last focused field.
        AppFlow.until("the draft's text back", () -> "星海殖民者开局先铺矿".equals(
                ((RichTextEditor) reopenedPage.findViewById(R.id.dynamic_content)).getLastFocusEdit().getText().toString()));
        assertNotNull(AppFlow.text(reopenedPage.findViewById(R.id.rv_topicList), "今天玩什么"));

        // Publishes through the header button, not a page's button with the same id.
        AppFlow.tap(Composer.headerSend(reopened));
        AppFlow.until("the post published", reopened::isFinishing);
        // Publishing removes the draft from the store; this may land after the editor finishes, so
        // it is polled.
        AppFlow.until("the draft gone", () -> ServerStore.find("drafts", "uid", me).size() == 0);
        JsonObject post = ServerStore.find("posts", "uid", me).get(0).getAsJsonObject();
        // The published content is the typed text wrapped in <p>…</p>. The topic id and the first
        // picture URL carry over from the draft.
        assertEquals("<p>星海殖民者开局先铺矿</p>", post.get("content").getAsString());
        assertEquals("11", post.get("topicid").getAsString());
        assertEquals(picture, post.getAsJsonArray("pics").get(0).getAsString());
    }

    @Test
    public void theDraftsBoxButtonUploadsThePictureAndSaves() {
        AppFlow.start();
        AppFlow.logIn("13900230054");
        String me = ServerStore.userId("13900230054");
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SendMsgNewActivity editor = Composer.open();
        View page = Composer.dynamic(editor);
        Composer.write(page, R.id.dynamic_content, "像素地牢第三层的宝箱");
        Composer.addPicture(editor, page, R.id.rlv_dynamicPic, Posts.picture("chest.png", 0x4466aa));
        View draft = page.findViewById(R.id.tv_draft);
        // Checks the page's draft button is laid out with a nonzero height before tapping it.
        assertTrue(draft.getHeight() > 0);
        AppFlow.tap(draft);
        AppFlow.until("the draft saved", () -> ServerStore.first("drafts", "uid", me) != null);
        JsonObject saved = ServerStore.first("drafts", "uid", me);
        assertEquals("像素地牢第三层的宝箱", saved.get("content").getAsString());
        assertTrue(saved.get("topimg").getAsString().startsWith("https://img.storefront.example/upload/"));
        // Unlike a save on leaving, this save leaves the editor open.
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void anArticleDraftKeepsItsBody() {
        AppFlow.start();
        AppFlow.logIn("13900230053");
        String me = ServerStore.userId("13900230053");
        shadowOf(AppFlow.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SendMsgNewActivity editor = Composer.open();
        ((TabLayout) editor.findViewById(R.id.tab)).getTabAt(1).select();
        AppFlow.run(300);
        View page = Composer.article(editor);
        AppFlow.type((EditText) page.findViewById(R.id.article_title), "星海殖民者防守心得");
        Composer.write(page, R.id.article_content, "第十回合前造好炮台");
        AppFlow.tap(page.findViewById(R.id.layout_addpic));
        Posts.pick(editor, Posts.picture("tower.png", 0x22aa55));
        RichTextEditor body = page.findViewById(R.id.article_content);
        // An image block whose upload-progress overlay is GONE counts as uploaded, so the draft
        // saved below gets that state.
        AppFlow.until("the picture uploaded", () -> body.buildEditData().stream().anyMatch(
                block -> block.imagePath != null && block.flUploadProgress.getVisibility() == View.GONE));
        AppFlow.tap(editor.findViewById(R.id.iv_back));
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.tv_sure));
        AppFlow.until("the draft saved", editor::isFinishing);
        String extra = ServerStore.first("drafts", "uid", me).get("extra").getAsString();
        // extra holds the body as JSON blocks: block id 1 with exactly the typed text, then a
        // block id 2 for the picture. The assertion message prints extra when it fails.
        assertTrue(extra, extra.contains("{\"id\":1,\"content\":\"第十回合前造好炮台\"}") && extra.contains("{\"id\":2,"));

        SendMsgNewActivity again = Composer.open();
        AppFlow.tap(again.findViewById(R.id.cl_drafts));
        DraftsListActivity drafts = AppFlow.follow(DraftsListActivity.class);
        RecyclerView list = drafts.findViewById(R.id.rv_draftsList);
        AppFlow.until("the draft listed", () -> AppFlow.text(list, "星海殖民者防守心得") != null);
        AppFlow.tap(list.getChildAt(0));
        SendMsgNewActivity reopened = Posts.beforeReplies(() -> AppFlow.follow(SendMsgNewActivity.class));
        RichTextEditor restored = Composer.article(reopened).findViewById(R.id.article_content);
        // The restored image block must point at the uploaded URL rather than the local file.
        AppFlow.until("the body back", () -> restored.buildEditData().stream().anyMatch(block -> block.imagePath != null
                && block.imagePath.startsWith("https://img.storefront.example/upload/")));
        assertTrue(restored.buildEditData().stream().anyMatch(block -> "第十回合前造好炮台".equals(block.inputStr)));
    }

    @Test
    public void aDraftIsDeletedFromTheDraftsBox() {
        AppFlow.start();
        AppFlow.logIn("13900230052");
        String me = ServerStore.userId("13900230052");
        // Seeds a draft straight into the store, so this test does not depend on the editor's
        // save. me is spliced in without quotes.
        ServerStore.add("drafts", "{\"uniqueKey\": \"d23052\", \"uid\": " + me + ", \"type\": \"1\", \"title\": \"\","
                + " \"content\": \"写了一半的攻略\", \"topicid\": \"\", \"topimg\": \"\", \"addtime\": \"1717500000\"}");
        SendMsgNewActivity editor = Composer.open();
        AppFlow.tap(editor.findViewById(R.id.cl_drafts));
        DraftsListActivity drafts = AppFlow.follow(DraftsListActivity.class);
        RecyclerView list = drafts.findViewById(R.id.rv_draftsList);
        AppFlow.until("the draft listed", () -> AppFlow.text(list, "写了一半的攻略") != null);
        // The delete icon of the only row asks for confirmation in a dialog before anything is
        // removed.
        AppFlow.tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        android.app.Dialog ask = AppFlow.latestDialog();
        assertEquals("确定删除这篇草稿吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        AppFlow.tap(ask.findViewById(R.id.tv_sure));
        TextView empty = drafts.findViewById(R.id.tv_empty);
        // After the delete the list empties and tv_empty shows; the test polls until that happens.
        AppFlow.until("the empty drafts box", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无草稿", empty.getText().toString());
        assertEquals("删除成功", AppFlow.toast());
        assertEquals(0, ServerStore.find("drafts", "uid", me).size());
    }
}
