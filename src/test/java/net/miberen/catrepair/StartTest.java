package net.miberen.catrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
        assertEquals("net.miberen.catrepair.ui.activity.LoadActivity", launch.getComponent().getClassName());
    }

    @Test
    public void theThirdPartySetupPassesAndroid14sReceiverCheck() {
        // Android 14 refuses, for an app that targets it, a receiver of another app's broadcasts registered without an export flag
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            ApplicationUtil.getUILApplication(RuntimeEnvironment.getApplication()).initThird();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void aCrashKeepsItsTombstoneUntilItsReportHasReachedTheServer() throws Exception {
        AppFlow.start();
        // the crash handler that App's crash tools set up once the terms are agreed, as an uncaught exception reaches it
        Thread.UncaughtExceptionHandler crashHandler = ReflectionHelpers.callStaticMethod(
                Class.forName("xcrash.JavaCrashHandler"), "getInstance");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        File tombstones = new File(xcrash.XCrash.getLogDir());
        int kept = javaTombstones(tombstones);
        int reports = ServerStore.list("crashReports").size();
        try {
            // the backend answers nothing while its store is held: the upload is still under way
            ServerStore.locked(() -> {
                crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("a crash"));
                assertEquals(kept + 1, javaTombstones(tombstones));
                return null;
            });
            AppFlow.until("the crash report", () -> ServerStore.list("crashReports").size() > reports);
            AppFlow.until("the tombstone's removal", () -> javaTombstones(tombstones) == kept);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private static int javaTombstones(File dir) {
        String[] names = dir.list((d, name) -> name.endsWith(".java.xcrash"));
        return names == null ? 0 : names.length;
    }
}
