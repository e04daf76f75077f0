/*
 * Robolectric tests that drive the app's web screens and check what each one loads, shows and
 * starts; the screens are NewHtmlWebActivity, AppWebActivity and the home pager's
 * ActivityWebFragment. Each test opens its screen through AppFlow with an Intent carrying the
 * extras a real caller would set. It then reads the shadow WebView's last loaded URL and last
 * evaluated script, and the HTML pages that Browser.show returns for the view. Activity starts
 * caused by taps are taken one at a time by next(), so each link is matched to exactly one screen.
 * The home-tab test changes a ServerStore record and puts the earlier value back in a finally
 * block, so later tests see the store as before.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.Device;
import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.ui.activity.AppContentActivity;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppSettingsActivity;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.LoadActivity;
import net.miberen.catrepair.ui.activity.NewHtmlWebActivity;
import net.miberen.catrepair.ui.activity.taskcenter.TaskCenterActivity;
import net.miberen.catrepair.ui.fragment.home.child.childpager.ActivityWebFragment;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The in-app web pages, the agreement pages and the share sheet of a page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // as on a phone: an address no app handles is refused, not recorded as started
        shadowOf(AppFlow.app()).checkActivities(true);
    }

    @Test
    public void privacyPopupLinksOpenTheAgreementPages() {
        // Only the device is prepared and no one is signed in, so LoadActivity is opened with the
        // package's launcher intent, as the home screen would open it.
        Device.setUp(AppFlow.app());
        Intent launch = AppFlow.app().getPackageManager().getLaunchIntentForPackage(AppFlow.app().getPackageName());
        AppFlow.open(LoadActivity.class, launch);
        AppFlow.run(200);
        // The first-run popup is read as the latest popup window after AppFlow.run(200); its
        // private_protocol TextView holds the four clickable agreement names as spans.
        PopupWindow popup = shadowOf(AppFlow.app()).getLatestPopupWindow();
        TextView links = popup.getContentView().findViewById(R.id.private_protocol);
        // Each row holds the span text to tap, the URL NewHtmlWebActivity must load, and the h1
        // heading the rendered page must carry; for example, tapping 《隐私政策》 must load
        // API_AGREEMENT_YINSI and show <h1>隐私政策</h1>.
        String[][] pages = {{"《隐私政策》", UtilURL.API_AGREEMENT_YINSI, "隐私政策"}, {"《用户协议》", UtilURL.API_AGREEMENT_USER, "用户协议"},
                {"个人信息收集清单", UtilURL.API_AGREEMENT_PERSONALLIST, "个人信息收集清单"}, {"第三方SDK列表", UtilURL.API_AGREEMENT_SDK, "第三方SDK列表"}};
        for (String[] page : pages) {
            Ui.tapSpan(links, page[0]);
            // AppFlow.follow is given the expected class, so the loop expects every span to start
            // its own NewHtmlWebActivity.
            NewHtmlWebActivity web = AppFlow.follow(NewHtmlWebActivity.class);
            WebView view = web.findViewById(R.id.webView);
            assertEquals(page[1], shadowOf(view).getLastLoadedUrl());
            // Browser.last keeps the final entry of the page list, so the heading check runs on
            // the page the view ends on.
            String html = Browser.last(Browser.show(view));
            assertTrue(html, html.contains("<h1>" + page[2] + "</h1>"));
        }
    }

    @Test
    public void toolPageSignsTheUserInThroughTheTokenExchange() {
        AppFlow.start();
        // logIn returns the session token, which the expected URL below embeds through GetQQH5URL.
        String token = AppFlow.logIn("13900000292");
        // as the cat-repair tab's recently used game opens the repair tool
        Intent intent = new Intent(AppFlow.app(), NewHtmlWebActivity.class);
        intent.putExtra("redirecturl", "https://www.gametools.example/tools/yixiuws/");
        // With isredirect 2 and a gameId, the view must not load redirecturl directly: it must
        // load the token-exchange URL that GetQQH5URL builds from the token and redirecturl.
        intent.putExtra("isredirect", 2);
        intent.putExtra("gameId", "201");
        NewHtmlWebActivity web = AppFlow.open(NewHtmlWebActivity.class, intent);
        WebView view = web.findViewById(R.id.webView);
        // Waits, reading the private field by reflection, until mVersionStatus leaves -1, so the
        // assertions below run only after the version check has answered.
        AppFlow.until("the version check", () -> (int) ReflectionHelpers.getField(web, "mVersionStatus") != -1);

        assertEquals(UtilURL.GetQQH5URL(token, "https://www.gametools.example/tools/yixiuws/"), shadowOf(view).getLastLoadedUrl());
        // Two pages in order: the token exchange first, showing the signed-in username from
        // DataHelper, then the tool page it leads to.
        List<String> pages = Browser.show(view);
        assertEquals(2, pages.size());
        assertTrue(pages.get(0), pages.get(0).contains("已登录：" + DataHelper.getInstance().getUserinfo().getUsername()));
        assertTrue(pages.get(1).contains("<h1>一键修复工具</h1>"));
        // the page is told the app is up to date (the release descriptor names this version)
        assertEquals("javascript:catrepairAppVersion='1';", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void activityPageLinksOpenTheAppsScreensAndItsShareSheet() {
        // Device.setUp alone, with no AppFlow.start or logIn, so the page greets a 游客 and its 登录
        // link has a reason to start AppLoginActivity.
        Device.setUp(AppFlow.app());
        // as a banner opens an activity page
        Intent intent = new Intent(AppFlow.app(), NewHtmlWebActivity.class);
        intent.putExtra("redirecturl", "https://www.catapp.example/act/weekly/");
        intent.putExtra("title", "每周活动");
        NewHtmlWebActivity web = AppFlow.open(NewHtmlWebActivity.class, intent);
        WebView view = web.findViewById(R.id.webView);
        List<String> pages = Browser.show(view);
        assertTrue(pages.get(0).contains("游客"));
        String page = Browser.last(pages);

        // Each Browser.tap must start the named screen; next() removes that start from the queue,
        // so the following tap is checked on its own.
        Browser.tap(view, page, "登录");
        assertEquals(AppLoginActivity.class.getName(), next().getComponent().getClassName());
        Browser.tap(view, page, "去签到");
        assertEquals(TaskCenterActivity.class.getName(), next().getComponent().getClassName());
        Browser.tap(view, page, "看攻略");
        Intent article = next();
        assertEquals(AppContentActivity.class.getName(), article.getComponent().getClassName());
        // The guide link passes its article id, here 103, as the json extra of AppContentActivity.
        assertEquals("103", article.getStringExtra("json"));

        // 分享 on the page opens a ShareDialog rather than an activity; share_weixin must end in the
        // not-installed toast, and ll_cpoyUrl2 must copy the page's address unchanged.
        Browser.tap(view, page, "分享");
        ShareDialog share = (ShareDialog) AppFlow.latestDialog();
        assertTrue(share.isShowing());
        AppFlow.tap(share.findViewById(R.id.share_weixin));
        AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));
        AppFlow.tap(share.findViewById(R.id.ll_cpoyUrl2));
        AppFlow.until("the copy toast", () -> "复制成功".equals(AppFlow.toast()));
        ClipboardManager clipboard = (ClipboardManager) AppFlow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.catapp.example/act/weekly/", clipboard.getText().toString());

        // the share button of the title bar, once the page has its title (Robolectric's WebView reports none)
        ReflectionHelpers.setField(web, "webtitle", "每周活动");
        // Tapping rl_operation first brings up the privacy popup, so its agree button must be
        // tapped before a ShareDialog can be fetched by class.
        AppFlow.tap(web.findViewById(R.id.rl_operation));
        AppFlow.run(100);
        AppFlow.tap(shadowOf(AppFlow.app()).getLatestPopupWindow().getContentView().findViewById(R.id.agree)); // the privacy terms, not agreed yet
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
        // This sheet's ll_cpoyUrl copies the GetH5URL form of the address built with an empty
        // token, as no one is signed in; ll_cpoyUrl2 above copied the plain address.
        assertEquals(UtilURL.GetH5URL("", "https://www.catapp.example/act/weekly/"), AppFlow.clipboard());
    }

    @Test
    public void olderWebPageRunsTheCloudScriptAndItsLinks() {
        AppFlow.start(); // the start fetches the cloud script the page gets
        // readCloudJS is empty until the start has stored the script, and the page can only be
        // checked against that script afterwards.
        AppFlow.until("the start's cloud script", () -> !DataHelper.getInstance().readCloudJS().isEmpty());
        // as an order's 去激活 button opens the activation page
        Intent intent = new Intent(AppFlow.app(), AppWebActivity.class);
        intent.putExtra("json", "https://www.catapp.example/act/redeem/");
        // isredirect 3 on AppWebActivity loads the json extra as the address, as the loaded-URL
        // check in the progress test confirms.
        intent.putExtra("isredirect", 3);
        AppWebActivity web = AppFlow.open(AppWebActivity.class, intent);
        WebView view = web.findViewById(R.id.webView);
        String page = Browser.last(Browser.show(view));
        assertTrue(page.contains("<h1>激活码兑换</h1>"));
        // The last evaluated script must be the whole stored cloud script, and that script must
        // contain data-catrepair, so an empty or unrelated script cannot pass.
        assertEquals(DataHelper.getInstance().readCloudJS(), shadowOf(view).getLastEvaluatedJavascript());
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("data-catrepair"));

        Browser.tap(view, page, "通知设置");
        assertEquals(AppSettingsActivity.class.getName(), next().getComponent().getClassName());
        // a share link that lacks its parts, as a faulty page would send it
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "turntoyxbshare:只有标题");
        AppFlow.until("the bad-link toast", () -> "错误的参数信息".equals(AppFlow.toast()));
        // 关闭 on the page must finish the activity itself.
        Browser.tap(view, page, "关闭");
        assertTrue(web.isFinishing());
    }

    @Test
    public void olderWebPageTakesLoadingProgressBeforeThePageHasATitle() {
        AppFlow.start();
        Intent intent = new Intent(AppFlow.app(), AppWebActivity.class);
        intent.putExtra("json", "https://www.catapp.example/act/redeem/");
        intent.putExtra("isredirect", 3);
        // Built with create() only, not through AppFlow.open, so the activity has only been
        // created and the WebView still has no title when progress is reported.
        AppWebActivity web = Robolectric.buildActivity(AppWebActivity.class, intent).create().get();
        WebView view = web.findViewById(R.id.webView);
        // the WebView reports progress while its page has no title yet
        assertNull(view.getTitle());
        // Progress 100 while the title is null must leave the WebView visible, and the address
        // must still be loaded after AppFlow.run(100).
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.VISIBLE, view.getVisibility());
        AppFlow.run(100);
        assertEquals("https://www.catapp.example/act/redeem/", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void olderWebPageSharesThroughItsIconAndLinkAndCopiesTheLinkItGave() {
        AppFlow.start();
        // as an order's 去激活 button opens the activation page
        Intent intent = new Intent(AppFlow.app(), AppWebActivity.class);
        intent.putExtra("json", "https://www.catapp.example/act/redeem/");
        intent.putExtra("isredirect", 3);
        AppWebActivity web = AppFlow.open(AppWebActivity.class, intent);
        WebView view = web.findViewById(R.id.webView);
        // the share icon, with the app's own share picture, then the page's link, with the page's picture
        AppFlow.tap(web.findViewById(R.id.line_list));
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.share_weixin));
        AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));
        Browser.tap(view, Browser.last(Browser.show(view)), "分享给好友");
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.share_weixin));
        // The count must reach 2 because the latest toast already equals this text after the first
        // share, so checking only the latest toast could not tell the two shares apart.
        AppFlow.until("WeChat's second answer", () -> Collections.frequency(AppFlow.toasts(), "您还没有安装微信") == 2);
        // Back on the icon after the page's share, ll_cpoyUrl must copy the json address exactly,
        // with no token URL around it.
        AppFlow.tap(web.findViewById(R.id.line_list));
        AppFlow.tap(AppFlow.dialog(ShareDialog.class).findViewById(R.id.ll_cpoyUrl));
        assertEquals("https://www.catapp.example/act/redeem/", AppFlow.clipboard());
    }

    @Test
    public void homeTabWebPageShowsTheConfiguredPageAndItsLinks() {
        // the home tab style (config 161) names a web page: the home pager adds it as a tab
        String before = ServerStore.setRecord("diyeavs", "161", "taparl", "https://www.catapp.example/act/weekly/");
        try {
            MainActivity main = AppFlow.start();
            // The fragment and its view are both checked, because getView is null until the
            // fragment's view exists, and the WebView is looked up inside that view.
            AppFlow.until("the web tab", () -> Ui.fragment(main, ActivityWebFragment.class) != null
                    && Ui.fragment(main, ActivityWebFragment.class).getView() != null);
            WebView view = Ui.fragment(main, ActivityWebFragment.class).getView().findViewById(R.id.webView);
            assertEquals("https://www.catapp.example/act/weekly/", shadowOf(view).getLastLoadedUrl());
            String page = Browser.last(Browser.show(view));
            assertTrue(page.contains("<h1>每周活动</h1>"));
            Browser.tap(view, page, "去签到");
            assertEquals(TaskCenterActivity.class.getName(), next().getComponent().getClassName());
            Browser.tap(view, page, "分享");
            // latestDialog is used without a cast here, since only its share_weixin button is
            // needed.
            AppFlow.tap(AppFlow.latestDialog().findViewById(R.id.share_weixin));
            AppFlow.until("WeChat's answer", () -> "您还没有安装微信".equals(AppFlow.toast()));
        } finally {
            ServerStore.setRecord("diyeavs", "161", "taparl", before);
        }
    }

    /**
     * Returns the next activity start recorded by the application shadow and removes it from that
     * queue; the test fails if nothing was started.
     */
    private static Intent next() {
        Intent next = shadowOf(AppFlow.app()).getNextStartedActivity();
        assertTrue("nothing was started", next != null);
        return next;
    }
}
