/*
 * Robolectric tests for web page routing, the no-Wechat screen, path and URI navigation, and
 * permission requests. started pops the next activity the application started, so each read
 * consumes one intent and a second read sees the next one or null. Preferences are cleared before
 * each test because the permission helper uses stored flags to decide whether a permission was
 * denied before.
 */
package com.tools.base.utils

import android.Manifest.permission.*
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tools.base.R
import com.tools.base.pay.NoInstallWechatActivity
import com.tools.base.sceneadsdk.WallpaperCommonWebActivity
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView
import com.xmiles.tool.utils.PrefsUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebAndPermissionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Reading this consumes the intent, so each test reads it once into a local.
     */
    private val started get() = shadowOf(app).nextStartedActivity

    @Before
    fun setUp() = SPUtils.getInstance().clear()

    @Test
    fun webPageOpensTintedWebActivity() {
        ARouterUtils.openWebPage(app, "https://example.com/p", "home")
        val intent = started
        assertEquals(WallpaperCommonWebActivity::class.java.name, intent.component!!.className)
        // Building the activity from the routed intent shows that the intent carries what the page
        // needs to load.
        val activity = Robolectric.buildActivity(WallpaperCommonWebActivity::class.java, intent).setup().get()
        assertEquals(Color.TRANSPARENT, (activity.findViewById<View>(R.id.swipe_target).background as ColorDrawable).color)
        val web = activity.findViewById<CommonPullToRefreshWebView>(R.id.webView)
        assertEquals(0xb3000000.toInt(), (web.background as ColorDrawable).color)
        // Reads private flags through SmartRefreshLayout, which works because the web view is an
        // instance of it.
        fun flag(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).run { isAccessible = true; getBoolean(web) }
        // Both pull-to-refresh and load-more are off on the web page.
        assertFalse(flag("mEnableRefresh") || flag("mEnableLoadMore"))
        assertTrue(flag("mManualLoadMore")) // off by choice, not by the library's default
        // The web view's first child is the WebView that loaded the routed URL.
        assertEquals("https://example.com/p", shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun noWechatOkCloses() {
        val activity = Robolectric.buildActivity(NoInstallWechatActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pathsAndUris() {
        ARouterUtils.navigateByPath(null, app)
        ARouterUtils.navigateByPath("", app)
        ARouterUtils.navigateByPath("/app/none", app)
        // Null, empty and unknown paths start no activity.
        assertNull(started)
        assertFalse(ARouterUtils.openUri(null, "https://example.com/"))
        assertFalse(ARouterUtils.openUri(app, ""))
        // From here on, an intent with no resolving activity is not started, so the market link,
        // which has no handler, returns false.
        shadowOf(app).checkActivities(true)
        assertFalse(ARouterUtils.openUri(app, "market://details?id=x"))
        val uri = "https://example.com/"
        // Registering a resolver for this exact view intent lets openUri start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "b"; name = "b.B" } })
        assertTrue(ARouterUtils.openUri(app, uri))
        val intent = started
        assertEquals(uri, intent.dataString)
        // Started from the application context, the intent carries FLAG_ACTIVITY_NEW_TASK.
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertFalse(ARouterUtils.startActivitySafely(app, null))
    }

    @Test
    fun permissionRequests() {
        val calls = mutableListOf<String>()
        val cb = object : PermissionRequester.PermissionCallback() {
            override fun onGranted() { calls += "granted" }
            override fun onDenied() { super.onDenied(); calls += "denied" }
        }
        fun toast(): String { // utilcode's toast shows its text in its own view
            // The toast is posted to the main looper, so the looper is idled before the toast is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
        }
        // An empty cache key is rejected with an exception.
        assertThrows(Exception::class.java) { PermissionRequester.requestPhonePermission(app, "", cb) }
        assertThrows(Exception::class.java) { PermissionRequester.requestStoragePermission(app, "", cb) }
        // denied before: no prompt
        PrefsUtils.putBoolean("p", false)
        PermissionRequester.requestPhonePermission(app, "p", cb)
        // A stored false flag counts as denied before: onDenied runs at once and a toast points
        // the user to settings.
        assertEquals(listOf("denied"), calls)
        assertEquals("请先到设置页打开手机权限以使用来电闪光功能", toast())
        PrefsUtils.putBoolean("s", false)
        PermissionRequester.requestStoragePermission(app, "s", cb)
        assertEquals(listOf("denied", "denied"), calls)
        assertEquals("请先到设置页打开存储权限", toast())
        assertNull(started)
        // never asked: utilcode's permission screen
        PermissionRequester.requestStoragePermission(app, "new", cb)
        // With no stored flag, the request opens utilcode's permission activity and records the
        // key on the callback.
        assertTrue(started.component!!.className.startsWith("com.blankj.utilcode.util.UtilsTransActivity"))
        assertEquals("new", cb.cacheKey)
        shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        PermissionRequester.requestPhonePermission(app, "p", cb)
        PermissionRequester.requestStoragePermission(app, "s", cb)
        // Once the permissions are granted, both requests call onGranted at once and open no
        // screen.
        assertEquals(listOf("denied", "denied", "granted", "granted"), calls)
    }
}
