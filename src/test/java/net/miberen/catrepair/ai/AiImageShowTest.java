package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLImageShowActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job I8: the AI picture viewer (AIGLImageShowActivity). Nothing in the program starts it, so it is
 * opened with its Intent ("url"), for a picture the file host draws.
 */
@RunWith(RobolectricTestRunner.class)
public class AiImageShowTest {

    private static final String PICTURE = "https://img.storefront.example/pic/ai-draw-test.png?w=512&h=512";

    @Test
    public void thePictureIsPostedInTheApp() {
        AppFlow.start();
        AIGLImageShowActivity viewer = open();
        AppFlow.tap(viewer.findViewById(R.id.rl_operation));
        RecyclerView targets = viewer.findViewById(R.id.rv_sharelist);
        View post = AiFlow.row(targets, 0);
        assertEquals("发布动态", AiFlow.text(post, R.id.tv_title));
        shadowOf(AppFlow.app()).clearNextStartedActivities();
        AppFlow.tap(post);
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SendMsgNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PICTURE, next.getStringExtra("bitmapPath"));
        assertEquals(View.GONE, viewer.findViewById(R.id.cl_shareBottom).getVisibility());
    }

    @Test
    public void savingAsksForStorageFirst() {
        AppFlow.start();
        AIGLImageShowActivity viewer = open();
        AppFlow.tap(viewer.findViewById(R.id.rl_download));
        assertTrue(AppFlow.latestDialog() instanceof CustomPermissionDialog);
        assertEquals("需要开启储存权限，以上传或保存图片",
                ((TextView) AppFlow.latestDialog().findViewById(R.id.message)).getText().toString());
    }

    private static AIGLImageShowActivity open() {
        Intent intent = new Intent(AppFlow.app(), AIGLImageShowActivity.class);
        intent.putExtra("url", PICTURE);
        return AppFlow.open(AIGLImageShowActivity.class, intent);
    }
}
