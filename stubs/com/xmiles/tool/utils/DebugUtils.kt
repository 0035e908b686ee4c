// Stand-in for the xmiles tool library's debug switch: true when the app is built debuggable.
package com.xmiles.tool.utils

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

object DebugUtils {
    @JvmStatic
    fun isDebug(): Boolean = Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
