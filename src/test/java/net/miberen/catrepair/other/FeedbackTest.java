/*
 * Walks the feedback form opened from the settings screen by a logged-in user. It submits with
 * both fields empty, then with only the QQ number, each time waiting for the toast that names the
 * missing field. Finally it submits both fields and expects the thanks toast, the screen to close
 * and the text to reach the server's feedbacks list.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppSettingsActivity;
import net.miberen.catrepair.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Send feedback from the settings, with the checks of its two fields. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackNeedsBothFieldsAndIsStored() {
        AppFlow.start();
        AppFlow.logIn("13900000293");
        AppSettingsActivity settings = AppFlow.open(AppSettingsActivity.class);
        AppFlow.tap(settings.findViewById(R.id.set_suggest));
        FeedbackActivity feedback = AppFlow.follow(FeedbackActivity.class);

        // With both fields empty, the QQ number is reported first, so its toast is the one
        // awaited.
        AppFlow.tap(feedback.findViewById(R.id.tv_sure));
        AppFlow.until("the QQ toast", () -> "请输入qq号码".equals(AppFlow.toast()));
        AppFlow.type(feedback.findViewById(R.id.ed_qqNum), "123456789");
        AppFlow.tap(feedback.findViewById(R.id.tv_sure));
        AppFlow.until("the text toast", () -> "请输入您的意见或建议".equals(AppFlow.toast()));
        EditText text = feedback.findViewById(R.id.ed_reasonMsg);
        AppFlow.type(text, "搜索能不能按评分排序？");
        AppFlow.tap(feedback.findViewById(R.id.tv_sure));
        AppFlow.until("the thanks", () -> "感谢您的反馈".equals(AppFlow.toast()));
        assertTrue(feedback.isFinishing());
        // The whole stored list is turned into a string, so the check passes if any feedback holds
        // the text.
        assertTrue(ServerStore.list("feedbacks").toString().contains("搜索能不能按评分排序？"));
    }
}
