/*
 * Walks the Steam bind flow page by page over plain HTTP connections. It opens the bind screen and
 * fetches each page the WebView would load. Regexes pull the next link and the form token out of
 * each page, and the form is sent with a Steam id. The final redirect is handed to the WebView
 * client. get and first carry each page's text to the next step, and the view field holds the
 * WebView from bind until the client is called.
 */
package net.miberen.catrepair.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.AppWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding a Steam account, as far as the stand-in of Steam's sign-in page. AppWebActivity
 * (opentype 1) takes a WebView proxy from the proxy list and opens the bind page; Robolectric's
 * WebView shows no page, so the test plays the browser: it follows the pages and signs in with a
 * Steam id, and hands the page's last address (bindsteam:success) to the WebView's client.
 */
@RunWith(RobolectricTestRunner.class)
public class SteamBindTest {

    private static String get(String url) throws Exception {
        // Proxy.NO_PROXY makes these requests ignore any proxy the app has set in system
        // properties; an error status makes getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String pattern, String text) {
        // Returns group 1 of the first match; when nothing matches, the test fails with both the
        // pattern and the searched text in the message.
        Matcher m = Pattern.compile(pattern).matcher(text);
        assertTrue("not found: " + pattern + " in " + text, m.find());
        return m.group(1);
    }

    private WebView view;

    /** Opens the bind page as the app does and signs in to Steam with this id; returns where the page goes. */
    private AppWebActivity bind(String steamid) throws Exception {
        Intent intent = new Intent(AppFlow.app(), AppWebActivity.class);
        intent.putExtra("opentype", 1);
        AppWebActivity web = AppFlow.open(AppWebActivity.class, intent);
        view = web.findViewById(R.id.webView);
        // Polls until the WebView's last loaded address is the token-exchange page, which only
        // happens once the app has set up the bind.
        AppFlow.until("the bind page", () -> shadowOf(view).getLastLoadedUrl() != null
                && shadowOf(view).getLastLoadedUrl().startsWith("https://api3.gamehub.example/feedearn/mxtokenexchanger?token="));
        // the pages: signed in, forwarded to the Steam sign-in, the form sent with the account's id
        String signedIn = get(shadowOf(view).getLastLoadedUrl());
        String signIn = get(first("href=\"([^\"]+)\"", signedIn));
        String token = first("name=\"token\" value=\"([^\"]*)\"", signIn);
        // The token is URL-encoded before it goes into the query, since it may hold reserved
        // characters.
        String done = get("https://api3.gamehub.example/steam/bind?token=" + URLEncoder.encode(token, "UTF-8") + "&steamid=" + steamid);
        String next = first("location.href='([^']+)'", done);
        // Robolectric's WebView runs no page script, so the address read from location.href is
        // passed to the client by hand, as the page would have done.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        AppFlow.run(200);
        return web;
    }

    @Test
    public void bindingStoresTheSteamIdAndReturnsToTheApp() throws Exception {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000081");
        AppWebActivity web = bind("76561190000009081");

        assertTrue(web.isFinishing());
        // Result code 1 marks a successful bind; the refused case below finishes with 0.
        assertEquals(1, shadowOf(web).getResultCode());
        assertEquals("76561190000009081", ServerStore.first("users", "userId", uid).get("steamid").getAsString());
        // the WebView's proxy is taken back
        assertNull(System.getProperty("https.proxyHost"));
    }

    @Test
    public void anAccountBoundToAnotherUserIsRefused() throws Exception {
        AppFlow.start();
        String uid = GameScreens.logIn("13925000082");
        // user 1's account
        AppWebActivity web = bind("76561190000000001");
        assertTrue(web.isFinishing());
        assertEquals(0, shadowOf(web).getResultCode());
        assertEquals("该Steam账号已被其他用户绑定", AppFlow.toast());
        // Passes whether the user record has no steamid member at all or an empty one.
        assertFalse(ServerStore.first("users", "userId", uid).has("steamid") && !ServerStore.first("users", "userId", uid).get("steamid").getAsString().isEmpty());
    }
}
