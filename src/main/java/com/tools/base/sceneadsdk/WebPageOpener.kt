/*
 * Starts the web page with only the URL as an extra, under CommonWebViewActivity's URL key; a null
 * context ends the call without starting anything.
 */
package com.tools.base.sceneadsdk

import android.content.Context
import android.content.Intent
import com.xm.ark.adcore.web.CommonWebViewActivity

object WebPageOpener {
    /** Opens [url] in WallpaperCommonWebActivity; the display flags and [adFrom] are for the ad SDK's own page. */
    @JvmStatic
    fun openUrl(
        context: Context?, url: String?, withHead: Boolean, fullScreen: Boolean, adFrom: String?,
        showTitle: Boolean, takeOverBack: Boolean
    ) {
        context ?: return
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the page, which Android requires in that case.
        val intent = Intent(context, WallpaperCommonWebActivity::class.java)
            .putExtra(CommonWebViewActivity.URL, url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
