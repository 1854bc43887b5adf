package com.fenverix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The in-app web screen that Utility.Redirect opens: loads the "url" extra, titled with "title".
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
