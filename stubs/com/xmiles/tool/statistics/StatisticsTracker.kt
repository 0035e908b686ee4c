// Stand-in for the xmiles analytics service: records the events it is given; sends nothing.
package com.xmiles.tool.statistics

import org.json.JSONObject

object StatisticsTracker {
    val events = mutableListOf<Pair<String, JSONObject>>()

    @JvmStatic
    @Synchronized
    fun trackEvent(name: String, properties: JSONObject) {
        events += name to properties
    }
}
