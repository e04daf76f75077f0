/*
 * onCreate reads the flags and sets up a WebView whose client keeps http and https links inside
 * the page and sends every other scheme to openPayApp. It then loads the url, or closes at once
 * when the url is empty. payAppOpened links openPayApp to onRestart: once another app has been
 * started, coming back to this activity ends it. Every exit goes through finishWith.
 */
package net.miberen.catrepair.store.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import net.miberen.catrepair.databinding.WebviewTransparentBinding;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * 支付页：在网页里打开下单返回的支付地址（extra "json"），非 http(s) 的地址（支付宝、微信等）
 * 交给对应应用。isWebBuy 为 true 时，从支付应用返回本页后回传 102，直接关闭本页回传 103，
 * 两种情况调用方都去查看订单详情。
 */
public class WebActivity_Transparent extends AppCompatActivity {

    private static final int RESULT_PAY_RETURN = 102;
    private static final int RESULT_PAY_CLOSE = 103;

    private WebviewTransparentBinding binding;
    private boolean isWebBuy;
    /**
     * Set once a payment app has been opened, so returning to this page ends it.
     */
    private boolean payAppOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewTransparentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isWebBuy = getIntent().getBooleanExtra("isWebBuy", false);
        String url = getIntent().getStringExtra("json");

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself; true means this code
                // handled the link and the current page stays.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                openPayApp(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.lineLoading.setVisibility(View.GONE);
            }
        });
        binding.lineLoading.setVisibility(View.VISIBLE);
        // A missing or empty url closes the page with 103 right after setup.
        if (url == null || url.isEmpty()) {
            finishWith(RESULT_PAY_CLOSE);
            return;
        }
        binding.webView.loadUrl(url);
    }

    private void openPayApp(String url) {
        try {
            // ACTION_VIEW on the custom-scheme uri lets the system pick the app registered for
            // that scheme. When no app can handle it, startActivity throws, the toast is shown
            // instead, and payAppOpened stays false.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            payAppOpened = true;
        } catch (Exception e) {
            GlobalToast.showToastShort("未安装对应的支付应用");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows any return from the stopped state; once a payment app was opened, that
        // return counts as the end of payment.
        if (payAppOpened) {
            finishWith(RESULT_PAY_RETURN);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never walks the web history; it always closes the page with 103.
        finishWith(RESULT_PAY_CLOSE);
    }

    private void finishWith(int resultCode) {
        // 调用方丢弃 data 为 null 的结果，所以总带一个 Intent
        if (isWebBuy) {
            setResult(resultCode, new Intent());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
