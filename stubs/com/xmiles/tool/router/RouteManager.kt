// Stand-in for the xmiles tool library's service router: hands back the services the app registered with it.
package com.xmiles.tool.router

import unnamed.AppSettingsProvider

class RouteManager private constructor() {
    private var appSettingsProvider: AppSettingsProvider? = null

    fun getAppSettingsProvider(): AppSettingsProvider? = appSettingsProvider

    fun setAppSettingsProvider(provider: AppSettingsProvider?) {
        appSettingsProvider = provider
    }

    companion object {
        private val instance = RouteManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
