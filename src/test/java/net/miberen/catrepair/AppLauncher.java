package net.miberen.catrepair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: Robolectric builds the launcher activity of the manifest, lets it run,
 * then follows each activity it starts (LoadActivity hands on to MainActivity), printing each view
 * tree and writing each screen to target/screens/. Not a unit test (surefire's default includes skip
 * the name); run it with {@code mvn -Prun test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        Backend.start();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The wait per screen comes from the system property app.seconds and is 3 when unset; it
        // is looper time, not wall time.
        long seconds = Long.getLong("app.seconds", 3);
        // At most five screens; the walk also ends when no further activity was started and the
        // intent is null.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // The class is loaded by name from the intent, so any started activity is built; a
            // class that is not an Activity fails at asSubclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            run(seconds);
            System.out.println("Screen " + screen + ": " + type.getName() + " in " + app.getClass().getName());
            dump(activity.getWindow().getDecorView(), "  ");
            File png = Screens.capture(activity, screen + "-" + type.getSimpleName());
            System.out.println("Screenshot: " + png.getAbsolutePath());
            if (activity instanceof MainActivity) {
                // a first start opens on the message tab: the user goes to the home tab and confirms its guide
                ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
                run(seconds);
                // The guide button is looked up after the tab switch has run; it is null when no
                // guide shows, and the tap is then skipped.
                View guide = activity.findViewById(R.id.btn_guide_confirm);
                if (guide != null) {
                    guide.performClick();
                    run(1);
                }
                System.out.println("Screen " + screen + ", home tab:");
                dump(activity.getWindow().getDecorView(), "  ");
                System.out.println("Screenshot: " + Screens.capture(activity, screen + "-MainActivity-home").getAbsolutePath());
            }
            // This reads the latest popup of the whole app after MainActivity's handling, so it
            // covers a popup shown over any of these screens.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                // the first start asks to accept the privacy terms: the user agrees
                View content = popup.getContentView();
                System.out.println("Popup over it:");
                dump(content, "  ");
                content.findViewById(R.id.agree).performClick();
                System.out.println("Tapped " + ((TextView) content.findViewById(R.id.agree)).getText());
                run(seconds);
            }
            // Taken after the popup tap, so an activity started by agreeing is the one followed
            // next.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets timers and worker threads post their results for the given time. */
    private static void run(long seconds) throws InterruptedException {
        // seconds * 10 steps of 100 ms looper time, each with a 20 ms real sleep: run(3) advances
        // 3 s of looper time with about 0.6 s of sleeping.
        for (long t = 0; t < seconds * 10; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids above that bound are turned into a resource entry name; others print with no
        // id.
        String id = v.getId() != View.NO_ID && v.getId() > 0x01000000
                ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
