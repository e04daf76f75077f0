/*
 * Drives a Robolectric WebView through page loads. show starts from the address last given to
 * loadUrl, and tap finds a link in a page's HTML. Both end in load, which fetches each page with
 * OkHttp, reports its start and finish to the view's WebViewClient, and follows zero-delay
 * meta-refresh forwards. After each call into the client, the app's queued work runs for 100 ms so
 * its reactions are in place before the next step. Every failure is an AssertionError: no address,
 * no link, a non-2xx answer or an I/O error.
 */
package net.miberen.catrepair.other;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miberen.catrepair.AppFlow;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Does for a WebView what the browser engine does on a phone (Robolectric's WebView loads nothing):
 * fetches the page the app told it to load from the backend stand-in, follows the page's
 * meta-refresh forwards, tells the app's WebViewClient that each page started and finished, and
 * taps a link of the page by handing its address to the client as a tap does.
 */
final class Browser {
    /**
     * Matches only a zero-delay refresh written with exactly these quotes and this spacing. The
     * captured address is still HTML-escaped.
     */
    private static final Pattern REFRESH = Pattern.compile("http-equiv=\"refresh\" content=\"0;url=([^\"]*)\"");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Browser() {}

    /** Loads what the WebView was last told to load; returns the HTML of each page it shows, in order. */
    static List<String> show(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        assertNotNull("the WebView was given no address", url);
        return load(view, url);
    }

    /** Taps the link with this text; returns the HTML of the pages it leads to, or none when the app took the tap. */
    static List<String> tap(WebView view, String html, String text) {
        // The link text is quoted so characters such as '?' or '(' match literally. The href must
        // be the only attribute of the a tag.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(html);
        if (!m.find()) {
            throw new AssertionError("no link " + text + " on the page");
        }
        String url = unescape(m.group(1));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A true return means the app handled the address itself, so nothing is loaded and an
        // empty list comes back.
        boolean taken = client.shouldOverrideUrlLoading(view, url);
        AppFlow.run(100);
        if (taken) {
            return new ArrayList<>();
        }
        view.loadUrl(url);
        return load(view, url);
    }

    private static List<String> load(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        List<String> pages = new ArrayList<>();
        // At most five pages are loaded, so a refresh loop ends instead of hanging the test. A
        // page without a refresh sets url to null and ends the chain.
        while (url != null && pages.size() < 5) {
            client.onPageStarted(view, url, null);
            String html = fetch(url);
            pages.add(html);
            client.onPageFinished(view, url);
            AppFlow.run(100);
            Matcher m = REFRESH.matcher(html);
            url = m.find() ? unescape(m.group(1)) : null;
        }
        return pages;
    }

    /** The last of the pages shown. */
    static String last(List<String> pages) {
        // Throws on an empty list, which is what tap returns when the app took the tap.
        return pages.get(pages.size() - 1);
    }

    private static String fetch(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(url + " answered " + response.code());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError("could not load " + url, e);
        }
    }

    private static String unescape(String s) {
        // &amp; is replaced last so an escaped entity stays one level escaped: &amp;lt; becomes
        // &lt;, not <.
        return s.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
    }
}
