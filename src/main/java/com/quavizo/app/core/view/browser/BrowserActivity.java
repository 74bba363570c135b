package com.quavizo.app.core.view.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page in the app: opens the URL it is given in a WebView, links staying inside it.
 */
public class BrowserActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    public static void openUrl(Context context, String url) {
        openUrl(context, url, true, true);
    }

    /** {@code showTitle}: whether the page shows a title bar; {@code cache}: whether it may use the web cache. */
    public static void openUrl(Context context, String url, boolean showTitle, boolean cache) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("show_title", showTitle);
        intent.putExtra("cache", cache);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** As openUrl, with the page's title, a share text and whether a share button shows. */
    public static void openUrlWithParams(Context context, String url, boolean showTitle, String title, String shareText, boolean share) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("show_title", showTitle);
        intent.putExtra("title", title);
        intent.putExtra("share_text", shareText);
        intent.putExtra("share", share);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(getIntent().getBooleanExtra("cache", true)
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
