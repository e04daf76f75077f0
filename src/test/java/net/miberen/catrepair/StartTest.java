package net.miberen.catrepair;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start: the host reads the manifest and finds its launcher screen. */
// PatchApplication and its App delegate don't compile yet: a plain Application hosts the manifest.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestLaunchesLoadActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("net.miberen.catrepair.ui.activity.LoadActivity", launch.getComponent().getClassName());
    }
}
