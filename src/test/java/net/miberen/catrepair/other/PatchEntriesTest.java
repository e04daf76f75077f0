/*
 * Tests the patch package's two entries. The hot-patch test points the catrepair.patchServer
 * system property at a test host and opens the hot-update screen. It then waits until
 * PatchUpdate's live data holds a result, expects true, and expects LoadActivity to be started
 * next. The plugin test starts TestPluginActivity from a bare activity and checks that the proxy
 * OtherActivity2 received the plugin's class name, stays open and shows one content view. tearDown
 * clears the property after each test.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.patch.HotUpdateActivity;
import net.miberen.catrepair.patch.OtherActivity2;
import net.miberen.catrepair.patch.PatchUpdate;
import net.miberen.catrepair.patch.TestPluginActivity;
import net.miberen.catrepair.ui.activity.LoadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The patch package's test entries: the hot-patch entry reads the patch config from
 * the server its setting names (here the backend stand-in, not the LAN address the code defaults
 * to), fetches the patch listed for this apk version, hands it to the patch library and goes on to
 * the start screen; the plugin demo runs its page inside the proxy activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchEntriesTest {

    @After
    public void tearDown() {
        // System properties are process-wide, so the property is cleared to keep later tests in
        // the same JVM from reading it.
        System.clearProperty("catrepair.patchServer");
    }

    @Test
    public void patchForThisVersionIsFetchedThenTheStartOpens() {
        System.setProperty("catrepair.patchServer", "http://soft.catapp.example");
        Device.setUp(AppFlow.app());
        AppFlow.open(HotUpdateActivity.class);
        // The live data stays null until the check ends, so waiting for a non-null value waits for
        // the whole download and install.
        AppFlow.until("the patch check", () -> PatchUpdate.getInstance().getLiveData().getValue() != null);
        // true: the 1.6.8 patch was downloaded and installed (false: no patch, or it failed)
        assertTrue(PatchUpdate.getInstance().getLiveData().getValue());
        // Runs queued work so that the move to the start screen, which follows the check, is
        // recorded before it is read.
        AppFlow.run(100);
        Intent next = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(LoadActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pluginDemoRunsInsideTheProxyActivity() {
        // nothing in the app opens the demo; any screen can start it
        TestPluginActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        OtherActivity2 proxy = AppFlow.follow(OtherActivity2.class);
        assertEquals(TestPluginActivity.class.getName(), proxy.getIntent().getStringExtra("plugin_className"));
        assertFalse(proxy.isFinishing());
        ViewGroup content = proxy.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount()); // the plugin's own layout
    }
}
