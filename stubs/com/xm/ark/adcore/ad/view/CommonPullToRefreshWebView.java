// Plain stand-in for the ad SDK's web view: a pull-to-refresh layout holding a WebView.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {
    private final WebView webView;

    public CommonPullToRefreshWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
