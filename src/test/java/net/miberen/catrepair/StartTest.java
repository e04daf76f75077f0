/*
 * Checks the app's start-up wiring under Robolectric's default configuration. The Application
 * built from the manifest must be PatchApplication, and ApplicationUtil.getUILApplication must
 * return an App bound back to that same Application. The package's launch intent must open
 * LoadActivity.
 */
package net.miberen.catrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the host makes the manifest's Application, which hands on to App. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void patchApplicationDelegatesToAppAndLaunchesLoadActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PatchApplication);
        App delegate = ApplicationUtil.getUILApplication(app);
        assertSame(app, delegate.getApplication());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest's launcher entry; without one it is null and
        // this line throws.
        assertEquals("net.miberen.catrepair.ui.activity.LoadActivity", launch.getComponent().getClassName());
    }
}
