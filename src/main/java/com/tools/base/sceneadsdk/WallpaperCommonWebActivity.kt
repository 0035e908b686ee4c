/*
 * Reuses the base web-view activity's screen and restyles it after the base onCreate has built it.
 * The swipe_target view becomes transparent and the web view gets a fixed ARGB background colour,
 * with pull-to-refresh and load-more turned off.
 */
package com.tools.base.sceneadsdk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tools.base.R
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView
import com.xm.ark.adcore.web.CommonWebViewActivity

class WallpaperCommonWebActivity : CommonWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.swipe_target).setBackgroundColor(Color.TRANSPARENT)
        val webView = findViewById<CommonPullToRefreshWebView>(R.id.webView)
        webView.setBackgroundColor(Color.parseColor("#b3000000"))
        // The refresh switches exist only on SmartRefreshLayout, so they are applied only when the
        // web view is one.
        if (webView is SmartRefreshLayout) {
            webView.setEnableRefresh(false)
            webView.setEnableLoadMore(false)
        }
    }
}
