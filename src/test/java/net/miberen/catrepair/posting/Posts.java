/*
 * Shared helpers for the posting tests; the class holds no state and cannot be instantiated.
 * open() builds the intent the feeds send, and page() and commentRow() find views inside the
 * detail page once its fragments exist. Callers poll page() with AppFlow.until until it is
 * non-null. picture() and pick() fake the image picker: the first writes a real PNG to disk, the
 * second delivers its path as the picker's result. beforeReplies() wraps a step in
 * ServerStore.locked.
 */
package net.miberen.catrepair.posting;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.fragment.activityfragment.content.ContentFragment;

import org.robolectric.shadows.ShadowActivity;

/**
 * For the posting job tests: a post opened as the feeds open it, its page and comment rows, the
 * pictures a user picks, and steps run while the backend stand-in holds its replies.
 */
final class Posts {
    private Posts() {}

    /** AppContentActivity as the feeds start it: "json" the post id, "type" "1" post / "2" article. */
    static AppContentActivity open(String id, String type) {
        Intent intent = new Intent(AppFlow.app(), AppContentActivity.class);
        // The "json" extra holds the bare post id, not JSON.
        intent.putExtra("json", id);
        intent.putExtra("type", type);
        return AppFlow.open(AppContentActivity.class, intent);
    }

    /** The page of the post itself (ContentInnerFragment), once it is made. */
    static View page(AppContentActivity activity) {
        // Only a ContentFragment whose inner fragment already exists counts. Before the post loads
        // this returns null, which is why callers wait on it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFragment && ((ContentFragment) f).getContentInnerFragment() != null) {
                return ((ContentFragment) f).getContentInnerFragment().getView();
            }
        }
        return null;
    }

    /** The row of the page's comment list that shows this text, or null. */
    static View commentRow(AppContentActivity activity, String part) {
        RecyclerView list = page(activity).findViewById(R.id.snr_recycler_view);
        // Only the rows the RecyclerView has laid out are searched, so a comment scrolled off
        // screen gives null. page() must be non-null already, or this throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.article_title);
            if (title != null && title.getText().toString().contains(part)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Runs the step while the backend stand-in holds its replies, then lets the screen lay itself
     * out before they come: on a phone the first frame is drawn long before a reply arrives, while
     * under Robolectric's paused clock a quick reply would be handled before the first layout.
     */
    static <T> T beforeReplies(java.util.function.Supplier<T> step) {
        return ServerStore.locked(() -> {
            T result = step.get();
            AppFlow.run(100);
            return result;
        });
    }

    /** A small real PNG in the app's files dir, as a picture the user picks. */
    static String picture(String name, int rgb) {
        try {
            File file = new File(AppFlow.app().getFilesDir(), name);
            // A solid one-colour 48 by 32 picture; rgb is the packed colour given to setRGB for
            // every pixel.
            BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            // An existing file with the same name is overwritten. A failed write is turned into an
            // unchecked exception, so callers need no try block.
            ImageIO.write(image, "png", file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the image picker the activity just started, as the picker does: the paths in "select_result". */
    static void pick(Activity activity, String... paths) {
        // Takes the next activity started for result, so pick must follow the tap that opened the
        // picker, one pick per start.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the image picker was not started", picker);
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // Idling the main looper runs the work the activity posts from onActivityResult before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
