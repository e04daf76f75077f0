/*
 * Exercises the follow and fan lists of AttentionAndFansActivity, and the follow and message
 * buttons on a user's page. Tests seed follow rows in ServerStore and open the lists on a page
 * chosen by arg_type. They wait for names to appear, then check both a row's button text and the
 * stored follow rows. page finds the matching FansListFragment by its arg_type argument, and
 * button finds the follow button in the row that shows a given name. The 1600dp height gives the
 * lists room for their rows.
 */
package net.miberen.catrepair.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AttentionAndFansActivity;
import net.miberen.catrepair.ui.activity.ChatActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.attentionandfans.FansListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The follow and fan lists; follow and write to a user from their page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FollowsTest {
    private static final String PHONE = "13924000004";

    private static AttentionAndFansActivity openLists(String type) {
        Intent intent = new Intent(AppFlow.app(), AttentionAndFansActivity.class);
        // arg_type picks the page the screen opens on, using the same "1" and "2" values as page.
        intent.putExtra("arg_type", type);
        return AppFlow.open(AttentionAndFansActivity.class, intent);
    }

    /** The page of the list: "1" follows, "2" fans. */
    private static View page(AttentionAndFansActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Both pages are FansListFragment instances, and only their arg_type argument tells
            // them apart.
            if (f instanceof FansListFragment && type.equals(f.getArguments().getString("arg_type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static TextView button(View page, String name) {
        // The row is the tap target around the name's text view, and its tv_attention is the
        // follow button.
        return Shown.tapTarget(AppFlow.text(page, name)).findViewById(R.id.tv_attention);
    }

    @Test
    public void unfollowingFromMyFollowsRemovesTheRow() {
        String me = Login.as(PHONE);
        // This user follows 2 and 4, and 4 follows back, so the row for 4 is mutual and the row
        // for 2 is one-way.
        ServerStore.add("follows", "{\"uid\": " + me + ", \"followUid\": 2, \"addtime\": \"1717900000\"}");
        ServerStore.add("follows", "{\"uid\": " + me + ", \"followUid\": 4, \"addtime\": \"1717900100\"}");
        ServerStore.add("follows", "{\"uid\": 4, \"followUid\": " + me + ", \"addtime\": \"1717900200\"}");
        AttentionAndFansActivity screen = openLists("1");
        View follows = page(screen, "1");
        AppFlow.until("my follows", () -> AppFlow.text(follows, "像素旅人") != null && AppFlow.text(follows, "小鱼干") != null);
        // A one-way follow and a mutual follow show different button texts.
        assertEquals("已关注", button(follows, "像素旅人").getText().toString());
        assertEquals("互相关注", button(follows, "小鱼干").getText().toString());

        // Unfollowing 2 drops its row and its stored follow, while the mutual row for 4 stays.
        AppFlow.tap(button(follows, "像素旅人"));
        AppFlow.until("the row gone", () -> AppFlow.text(follows, "像素旅人") == null);
        assertEquals(0, ServerStore.find("follows", "uid", me, "followUid", "2").size());
        assertNotNull(AppFlow.text(follows, "小鱼干"));
    }

    @Test
    public void followingAFanBackMakesItMutual() {
        String me = Login.as(PHONE);
        // Only 3 follows this user, so the fan row offers a plain follow.
        ServerStore.add("follows", "{\"uid\": 3, \"followUid\": " + me + ", \"addtime\": \"1717900300\"}");
        AttentionAndFansActivity screen = openLists("2");
        View fans = page(screen, "2");
        AppFlow.until("my fan", () -> AppFlow.text(fans, "夜航船长") != null);
        assertEquals("关注", button(fans, "夜航船长").getText().toString());

        AppFlow.tap(button(fans, "夜航船长"));
        // After the user follows back, the button switches to the mutual text and the follow is
        // stored.
        AppFlow.until("the follow", () -> "互相关注".equals(button(fans, "夜航船长").getText().toString()));
        assertEquals(1, ServerStore.find("follows", "uid", me, "followUid", "3").size());
    }

    @Test
    public void noFollowsShowsTheEmptyPage() {
        // This phone has no follows seeded, so the follows page must show its empty view and hide
        // the body.
        Login.as("13924000014");
        AttentionAndFansActivity screen = openLists("1");
        View follows = page(screen, "1");
        AppFlow.until("the empty page", () -> follows.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                && follows.findViewById(R.id.cl_body).getVisibility() == View.GONE);
    }

    @Test
    public void fromAUsersPageFollowAndWriteToThem() {
        String me = Login.as(PHONE);
        Intent intent = new Intent(AppFlow.app(), OtherPersonalHomepageActivity.class);
        intent.putExtra("arg_id", "4");
        OtherPersonalHomepageActivity profile = AppFlow.open(OtherPersonalHomepageActivity.class, intent);
        TextView follow = profile.findViewById(R.id.tv_attention);
        // Waits for user 4's profile to load with a follow button that is not yet followed.
        AppFlow.until("the profile", () -> Shown.has(profile, "小鱼干") && "关注".equals(follow.getText().toString()));

        AppFlow.tap(follow);
        AppFlow.until("the follow", () -> "已关注".equals(follow.getText().toString()));
        // The toast confirms the follow.
        assertEquals("关注成功", AppFlow.toast());
        assertEquals(1, ServerStore.find("follows", "uid", me, "followUid", "4").size());

        AppFlow.tap(profile.findViewById(R.id.tv_privateMsg));
        // The message button only starts an activity; the test reads the started intent and does
        // not run ChatActivity.
        Intent chat = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("4", chat.getStringExtra("arg_id"));
        // The tap started no second activity.
        assertNull(shadowOf(AppFlow.app()).getNextStartedActivity());
    }
}
