/*
 * Drives the AI picture chat until a drawn picture arrives, then taps the picture to open the
 * viewer. It checks the viewer's two actions: posting the picture through the app's post editor,
 * and saving it to the device album. Each test logs in with its own account through open, so
 * posts, chats and album contents don't mix. The posting test follows the picture's address from
 * the chat record, through the viewer's intent, into the stored post.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sendtion.xrichtext.RichTextEditor;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLImageShowActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI picture viewer (AIGLImageShowActivity), as a tap on the picture drawn in the AI's
 * picture chat opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AiImageShowTest {

    @Test
    public void thePictureIsPostedInTheApp() {
        AIGLImageShowActivity viewer = open("13800002881");
        // The second stored message of chat "4" holds the picture address, and the viewer must
        // have received it as its "url" extra.
        String picture = AiFlow.chatOf("13800002881", "4").getAsJsonArray("messages").get(1).getAsJsonObject()
                .get("content").getAsString();
        assertEquals(picture, viewer.getIntent().getStringExtra("url"));
        // rl_operation opens the share panel, whose first row is the in-app post target.
        AppFlow.tap(viewer.findViewById(R.id.rl_operation));
        RecyclerView targets = viewer.findViewById(R.id.rv_sharelist);
        View post = AiFlow.row(targets, 0);
        assertEquals("发布动态", AiFlow.text(post, R.id.tv_title));
        // Clearing earlier starts makes getNextStartedActivity return the intent produced by this
        // tap, not the chat or viewer launches.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(post);
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SendMsgNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture, next.getStringExtra("bitmapPath"));
        // The share panel hides once a target is picked.
        assertEquals(View.GONE, viewer.findViewById(R.id.cl_shareBottom).getVisibility());

        // the picture is on the server already: the post goes out with its address, uploading nothing
        SendMsgNewActivity editor = AppFlow.open(SendMsgNewActivity.class, next);
        // Gives the editor time to settle before text goes into its last focused field.
        AppFlow.run(300);
        RichTextEditor body = editor.findViewById(R.id.dynamic_content);
        AppFlow.type(body.getLastFocusEdit(), "AI 画的橘猫");
        View send = editor.findViewById(R.id.cl_header).findViewById(R.id.tv_send);
        assertEquals(View.VISIBLE, send.getVisibility());
        AppFlow.tap(send);
        // Confirms the dialog that send opens. The editor finishes only after the post is
        // published, so the wait below depends on this tap.
        AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.positiveButton));
        AppFlow.until("the post published", editor::isFinishing);
        // Reads this user's first post. Exactly one picture, equal to the original address, shows
        // that the address was used as it was.
        JsonArray pics = ServerStore.find("posts", "uid", ServerStore.userId("13800002881")).get(0).getAsJsonObject().getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertEquals(picture, pics.get(0).getAsString());
    }

    @Test
    public void savingAsksForStorageFirstThenStoresThePictureInTheAlbum() {
        AIGLImageShowActivity viewer = open("13800002882");
        AppFlow.tap(viewer.findViewById(R.id.rl_download));
        // Without the storage grant, the download tap shows the permission dialog instead of
        // saving.
        assertTrue(AppFlow.latestDialog() instanceof CustomPermissionDialog);
        assertEquals("需要开启储存权限，以上传或保存图片",
                ((TextView) AppFlow.latestDialog().findViewById(R.id.message)).getText().toString());

        // After the grant, the same tap saves. The toast and exactly one row in the MediaStore
        // images table confirm it, which holds because the album starts empty for each test.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.tap(viewer.findViewById(R.id.rl_download));
        AppFlow.toast("已保存至相册");
        try (Cursor album = AppFlow.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, album.getCount());
        }
    }

    /** The viewer as the picture chat opens it: a picture is drawn, then tapped. */
    private static AIGLImageShowActivity open(String phone) {
        AppFlow.start();
        AppFlow.logIn(phone);
        AIGLActivity chat = AiFlow.openChat("4", "2");
        RecyclerView rows = AiFlow.rows(chat, "2");
        // Rows are counted before sending, so the wait can require exactly two new rows (the
        // question and the reply) and the reply's share block visible, which marks the picture as
        // finished.
        int before = rows.getAdapter().getItemCount();
        AiFlow.typeAndSend(chat, "一只在修收音机的橘猫");
        AppFlow.until("the picture", () -> rows.getAdapter().getItemCount() == before + 2
                && AiFlow.lastRow(rows).findViewById(R.id.cl_image_text_share).getVisibility() == View.VISIBLE);
        // Clears earlier starts, so follow picks up the viewer started by the tap.
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(AiFlow.lastRow(rows).findViewById(R.id.civ_imageText));
        return AppFlow.follow(AIGLImageShowActivity.class);
    }
}
