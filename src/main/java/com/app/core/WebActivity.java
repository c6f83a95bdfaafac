/*
 * Screen on the ac_web layout that finds the webview view in onCreate2 and keeps it for
 * getWebview, which returns null until onCreate2 has run.
 */
package com.app.core;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import javax.annotation.Nullable;

/**
 * A header view over a WebView.
 */
public abstract class WebActivity extends BaseActivity {
    private WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);
        webview = (WebView) id(R.id.webview);
    }

    public WebView getWebview() {
        return webview;
    }
}
