/*
 * Sends one statistics event named by the page, whose JSON properties hold only the element, under
 * the key element.
 */
package com.tools.base.utils

import com.xmiles.tool.statistics.StatisticsTracker
import org.json.JSONObject

object TrackUtils {
    /** Reports that [element] of [page] was shown or used. */
    @JvmStatic
    fun track(page: String, element: String) {
        StatisticsTracker.trackEvent(page, JSONObject().put("element", element))
    }
}
