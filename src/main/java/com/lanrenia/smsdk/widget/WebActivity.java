/*
 * Hosts one full-screen WebView that is built in code, with no layout file.
 */
package com.lanrenia.smsdk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web page: a WebView on the HOME_URL extra that keeps links inside; back goes back in
 * its history.
 */
public class WebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // JavaScript is on for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The url comes only from the HOME_URL string extra of the intent that started the
        // activity.
        webView.loadUrl(getIntent().getStringExtra("HOME_URL"));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only once the page history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
