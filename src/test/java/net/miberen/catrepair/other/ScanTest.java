/*
 * Covers the scan flow from the fifth tab of the bottom bar. The scan icon shows a permission
 * dialog whose continue button requests the camera. The test grants the camera and calls
 * onRequestPermissionsResult itself, after which CaptureActivity must be started. The scanner's
 * result is then fed back with receiveResult twice. A tool code must start a page carrying the
 * part after the colon as actReult, and Browser loads that page's WebView. A plain code must start
 * CaptureResultActivity, whose confirm button stores one qrLogins record for the user.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.camera.CaptureActivity;
import net.miberen.catrepair.camera.CaptureResultActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 我的 tab's scan icon asks for the camera, opens the scanner (a stand-in: this device
 * has no camera, so the scan is handed back here as the scanner would) and routes what was scanned:
 * a tool code opens the repair tool's page for the user, any other text the code-login screen, which
 * confirms the login for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void scanAsksForTheCameraAndRoutesWhatWasScanned() {
        MainActivity main = AppFlow.start();
        AppFlow.logIn("13900000295");
        // Child 4 of the bottom bar is the fifth tab, the one whose page holds the scan icon.
        AppFlow.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        AppFlow.until("my page", () -> main.findViewById(R.id.iv_scan) != null && main.findViewById(R.id.iv_scan).isShown());

        AppFlow.tap(main.findViewById(R.id.iv_scan));
        CustomPermissionDialog ask = AppFlow.dialog(CustomPermissionDialog.class);
        assertNotNull(AppFlow.text(ask.getWindow().getDecorView(), "为了扫描二维码,需要使用摄像头"));
        Ui.tap(ask.getWindow().getDecorView(), "继续");
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Taking this entry off the queue lets the next getNextStartedActivity return the scanner.
        shadowOf(AppFlow.app()).getNextStartedActivity(); // the system's permission screen
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer a permission request by itself, so the grant is delivered by
        // hand with request code 101. The next assert checks that it leads the main screen to
        // start the scanner.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scanner = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());

        // The scan comes back with request code 1 under extra_string. The main screen keeps only
        // the text after the colon, desk-4711, as the next assert shows.
        shadowOf(main).receiveResult(scanner, 1, new Intent().putExtra("extra_string", "catrepair icn7mo5q:desk-4711"));
        AppFlow.run(100);
        Intent tool = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals("desk-4711", tool.getStringExtra("actReult"));
        NewHtmlWebActivity web = AppFlow.open(NewHtmlWebActivity.class, tool);
        // The first page must show the logged-in state, and the last one, after the refresh
        // forwards, the tool page.
        List<String> pages = Browser.show((WebView) web.findViewById(R.id.webView));
        assertTrue(pages.get(0).contains("已登录："));
        assertTrue(Browser.last(pages).contains("<h1>一键修复工具</h1>"));

        // With the camera already granted, this tap goes straight to the scanner and no dialog is
        // handled.
        AppFlow.tap(main.findViewById(R.id.iv_scan));
        Intent again = shadowOf(AppFlow.app()).getNextStartedActivity();
        shadowOf(main).receiveResult(again, 1, new Intent().putExtra("extra_string", "LOGIN-8842"));
        AppFlow.run(100);
        Intent login = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertEquals(CaptureResultActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("LOGIN-8842", login.getStringExtra("code"));

        // 确认登录: the code is confirmed for the logged-in user
        CaptureResultActivity confirm = AppFlow.open(CaptureResultActivity.class, login);
        AppFlow.tap(confirm.findViewById(R.id.pop_ok));
        AppFlow.toast("登录成功");
        assertTrue(confirm.isFinishing());
        // Exactly one stored login must join this code to this user's id.
        assertEquals(1, ServerStore.find("qrLogins", "qrCode", "LOGIN-8842", "uid", ServerStore.userId("13900000295")).size());
    }
}
