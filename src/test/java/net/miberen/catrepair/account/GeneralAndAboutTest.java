/*
 * Drives the settings page's cache size and clearing, the about page's comparison of the installed
 * build with the release record in ServerStore, and the download of the release file through
 * DownloadManager2, all via AppFlow on a started app. Each test calls AppFlow.start before opening
 * any page, so the app is up before its pages read it. Tests that change the shared release record
 * or release file put the old value back in a finally block, because later tests read the same
 * stored entries.
 */
package net.miberen.catrepair.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.download.DownloadListener2;
import net.miberen.catrepair.tool.download.DownloadManager2;
import net.miberen.catrepair.ui.activity.AboutUsActivity;
import net.miberen.catrepair.ui.activity.GeneralActivity;
import net.miberen.catrepair.ui.dialog.CustomUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** Clear the cache (GeneralActivity) and the version check and update download of AboutUsActivity against the stored release. */
@RunWith(RobolectricTestRunner.class)
public class GeneralAndAboutTest {

    /**
     * Reads the text currently shown by the view with this id on the page; the cast throws
     * ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theCacheIsMeasuredAndCleared() throws IOException {
        AppFlow.start();
        File cache = new File(AppFlow.app().getCacheDir(), "pictures");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cat.jpg"))) {
            // A file of 3 * 1024 * 1024 = 3,145,728 bytes is large enough for the page to state
            // the cache in megabytes, which is what the suffix check below depends on.
            out.write(new byte[3 * 1024 * 1024]);
        }
        GeneralActivity page = AppFlow.open(GeneralActivity.class);
        String size = text(page, R.id.tv_cacheNum);
        assertEquals("MB", size.substring(size.length() - 2));
        // The first tap deletes the cache and toasts the size it had; the second tap, with nothing
        // left, gets the empty-cache toast instead.
        AppFlow.tap(page.findViewById(R.id.rl_clearData));
        AppFlow.toast("清理缓存：" + size);
        assertEquals("暂无缓存", text(page, R.id.tv_cacheNum));
        assertFalse(new File(cache, "cat.jpg").exists());
        AppFlow.tap(page.findViewById(R.id.rl_clearData));
        AppFlow.toast("暂无缓存");
    }

    @Test
    public void theSameReleaseIsNotOfferedANewerOneIsDownloaded() throws IOException {
        AppFlow.start();
        AboutUsActivity same = AppFlow.open(AboutUsActivity.class);
        // Runs the app for a second so the version check has answered before the label is read.
        AppFlow.run(1000);
        assertEquals("已是最新版本", text(same, R.id.tv_user_sex));
        AppFlow.tap(same.findViewById(R.id.iv_line_ver));
        AppFlow.until("the toast", () -> "已是最新版本！".equals(AppFlow.toast()));

        // Stores the release version one above the installed build (68 becomes 69, both as JSON
        // strings), so the page offers an update; the finally block sets it back to 68.
        ServerStore.set("release", "version", "\"69\"");
        try {
            AboutUsActivity page = AppFlow.open(AboutUsActivity.class);
            assertEquals("Version 1.6.8", text(page, R.id.tv_verNum));
            AppFlow.until("the release check", () -> "点击更新到最新版本".equals(text(page, R.id.tv_user_sex)));
            AppFlow.tap(page.findViewById(R.id.iv_line_ver));
            CustomUpdateDialog offer = AppFlow.dialog(CustomUpdateDialog.class);

            // 立即更新: the stored release's APK comes down (in ranges) and goes to the installer
            shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Registers block counts for external storage so free-space queries there return
            // values while the file is written.
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
            // Empties the queue of started activities so the first one seen afterwards is the
            // installer the finished download launches.
            shadowOf(AppFlow.app()).clearNextStartedActivities();
            AppFlow.tap(offer.findViewById(R.id.negativeButton));
            AppFlow.until("the installer", () -> shadowOf(AppFlow.app()).peekNextStartedActivity() != null);
            Intent install = shadowOf(AppFlow.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // DataHelper keeps the path of the downloaded update; its bytes must equal the release
            // file text held in ServerStore, showing every range arrived.
            File apk = new File(DataHelper.getInstance().getIsupdatefile());
            assertEquals("catrepair-1.6.8.apk", apk.getName());
            assertEquals(ServerStore.object("releaseFiles").get("official/catrepair-1.6.8.apk").getAsString(),
                    new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            ServerStore.set("release", "version", "\"68\"");
        }
    }

    @Test
    public void aReleaseFileCutShortWhileItComesDownIsReportedAsAnError() throws InterruptedException {
        AppFlow.start();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        String url = ServerStore.object("release").get("url").getAsString() + "official/catrepair-1.6.8.apk";
        // One-element arrays let the anonymous listener hand its results back, since a local
        // captured by it must be effectively final.
        Exception[] error = new Exception[1];
        String[] path = new String[1];
        DownloadManager2.getInstance().add(url, new DownloadListener2() {
            @Override public void onProgress(String url, long contentLength, long progress) {}
            @Override public void onPause(String url) {}
            @Override public void onCancel(String url) {}
            @Override public void onFinish(String url, String file) { path[0] = file; }
            @Override public void onError(String url, Exception e) { error[0] = e; }
        });
        DownloadManager2.getInstance().download(url);
        // the length comes from the whole file (16 bytes); the file is then cut to 14 before the parts
        // are asked for, so the last part (bytes 12-15) gets only 2
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeps in 20 ms steps, at most 500 times (10 s), while the main looper stays idle, so
        // the stored file is shortened only once the download's background work has posted
        // something back.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        // Replaces the stored file with text two characters shorter; the finally block restores
        // the full text for other tests.
        ServerStore.set("releaseFiles", "official/catrepair-1.6.8.apk", "\"PK release 1.6\"");
        try {
            AppFlow.until("the download's end", () -> error[0] != null || path[0] != null);
            // A part that comes back short must end in onError, not in onFinish with a file path.
            assertNotNull(error[0]);
        } finally {
            ServerStore.set("releaseFiles", "official/catrepair-1.6.8.apk", "\"PK release 1.6.8\"");
        }
    }
}
