// Stand-in for the xmiles tool library's preferences helper: hands on to utilcode's SPUtils (SharedPreferences).
package com.xmiles.tool.utils

import com.blankj.utilcode.util.SPUtils

object PrefsUtils {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = SPUtils.getInstance().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SPUtils.getInstance().put(key, value)
}
