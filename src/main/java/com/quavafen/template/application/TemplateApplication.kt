/*
 * Runs once when the process starts, before any activity, and sets up the helpers the rest of the
 * app calls into, in the order shown.
 */
package com.quavafen.template.application

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.xmiles.tool.router.RouteManager
import unnamed.ServerSettingsProvider

/** Sets up what the app's pages and helpers rely on. */
class TemplateApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        InstrumentationHook.install()
        // Stores a new ServerSettingsProvider on RouteManager's shared instance, so later calls to
        // that instance use this provider.
        RouteManager.getInstance().setAppSettingsProvider(ServerSettingsProvider())
    }
}
