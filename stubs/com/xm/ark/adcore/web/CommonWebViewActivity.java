// Plain stand-in for the ad SDK's web page screen: shows the URL of the Intent extra URL in a
// CommonPullToRefreshWebView (id webView) inside a frame (id swipe_target).
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.base.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;

public class CommonWebViewActivity extends AppCompatActivity {
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.swipe_target);
        CommonPullToRefreshWebView webView = new CommonPullToRefreshWebView(this);
        webView.setId(R.id.webView);
        frame.addView(webView);
        setContentView(frame);
        String url = getIntent().getStringExtra(URL);
        if (url != null) webView.loadUrl(url);
    }
}
