/*
 * Robolectric tests for the Weixin login flow, the user sync and the call-intent check, all of
 * which talk to a local TestServer. The replies map gives each API path a status and a body. Every
 * test starts from cleared preferences, no UMShareAPI account and no statistics events, so login
 * state never carries over. Answers arrive on other threads and are posted back, so tests poll
 * with await, which idles the main looper between tries; hits lists the requests the server has
 * seen.
 */
package com.tools.base.utils

import android.app.Application
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.quavafen.wallpaper.MainActivity
import com.rn.io.utils.CallIntentUtils
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.umeng.socialize.UMShareAPI
import com.xmiles.tool.router.RouteManager
import com.xmiles.tool.statistics.StatisticsTracker
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestServer
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val replies = mutableMapOf<String, Pair<Int, String>>()
    private lateinit var server: TestServer
    private val hits get() = server.requests

    @Before
    fun setUp() {
        SPUtils.getInstance().clear()
        UMShareAPI.account = null
        StatisticsTracker.events.clear()
        // The server keeps a reference to this map, so replies set later in a test still apply to
        // its next request.
        server = TestServer(replies)
    }

    @After
    fun tearDown() {
        server.close()
        UMShareAPI.account = null
    }

    // Tries up to 100 times, 50 ms apart (about five seconds in all), and returns the first
    // non-null value.
    private fun <T> await(get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no callback")
    }

    // With this package present, the helper treats Weixin as installed.
    private fun installWeixin() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    // Set as UMShareAPI.account to act as the authorisation result; the bean fields are checked
    // against these values.
    private val account = mapOf("openid" to "o1", "uid" to "u1", "accessToken" to "t1", "name" to "Ann", "iconurl" to "i1")

    @Test
    fun loginDialogOutcomes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        installWeixin()
        // Starts a guarded navigation, presses the given button on the login dialog it shows, then
        // waits for the callback.
        fun login(button: Int): Pair<Boolean, Int> {
            var result: Pair<Boolean, Int>? = null
            ARouterUtils.navigationPathWithLogin(activity) { ok, code -> result = ok to code }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            return await { result }
        }
        // Cancel gives code -2 and confirming with no account gives -1. A server error after
        // authorising gives -2 again and leaves the user logged out.
        assertEquals(false to -2, login(BUTTON_NEGATIVE))
        assertEquals(false to -1, login(BUTTON_POSITIVE))
        UMShareAPI.account = account
        replies["/api/user/login/weixin"] = 500 to ""
        assertEquals(false to -2, login(BUTTON_POSITIVE))
        assertFalse(LoginManager.isLoggedIn())
        replies["/api/user/login/weixin"] = 200 to """{"userId":"42"}"""
        assertEquals(true to 0, login(BUTTON_POSITIVE))
        // The login request carries the openid from the authorisation.
        assertTrue(hits.last().contains("openid=o1"))
        assertTrue(LoginManager.isLoggedIn())
        assertEquals("42", UserRepository.getUserInfo()!!.userId)
        assertTrue(UserRepository.getUserInfo()!!.isBindWeixinFlag)
        // logged in: answered at once, no further dialog
        val dialogs = ShadowDialog.getShownDialogs().size
        // No await is needed here: when logged in, the callback runs before
        // navigationPathWithLogin returns.
        var again: Pair<Boolean, Int>? = null
        ARouterUtils.navigationPathWithLogin(activity) { ok, code -> again = ok to code }
        assertEquals(true to 0, again)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun weixinLoginNeedsWeixin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val got = mutableListOf<WeixinLoginBean?>()
        // A cancel or an error fails the test; only success is expected.
        val listener = object : WeixinLoginListener {
            override fun onSuccess(bean: WeixinLoginBean?) { got += bean }
            override fun onCancel() = fail()
            override fun onError(errorMessage: String?) = fail()
        }
        assertFalse(WeixinLoginHelper.isWeixinInstalled(activity) || WeixinLoginHelper.isWeixinInstalled(app))
        WeixinLoginHelper.loginWithWeixin(activity, listener)
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(got.isEmpty())
        installWeixin()
        assertTrue(WeixinLoginHelper.isWeixinInstalled(activity) && WeixinLoginHelper.isWeixinInstalled(app))
        UMShareAPI.account = account
        WeixinLoginHelper.loginWithWeixin(app, listener) // not an activity: the top activity is used
        // single() shows that the listener fired exactly once, and only for the installed case.
        val bean = got.single()!!
        assertEquals(listOf("o1", "u1", "t1", "Ann", "i1"), listOf(bean.openid, bean.uid, bean.accessToken, bean.name, bean.iconUrl))
    }

    @Test
    fun syncSavesServerUser() {
        // The last argument is the user id, which the sync then sends as userId=42.
        LoginManager.saveWeixinLogin(null, null, null, null, null, "42")
        UserRepository.saveUserInfo(UserInfoBean().apply { userId = "42" })
        replies["/api/user/info"] = 200 to """{"wxOpenid":"o9","wxUnionid":"u9","nickname":"Bo","headImg":"h9"}"""
        WeixinLoginHelper.syncWeixinLoginStatus()
        val event = await { StatisticsTracker.events.firstOrNull { it.first == "登录状态" } }
        assertEquals("是", event.second.getString("element"))
        assertTrue(hits.single().contains("userId=42"))
        val info = UserRepository.getUserInfo()!!
        // The server's nickname and head image replace the stored values, while the user id stays
        // the same.
        assertEquals(listOf("42", "Bo", "h9"), listOf(info.userId, info.weixinName, info.headImgUrl))
        assertTrue(info.isBindWeixinFlag)
        assertEquals("42", LoginManager.getUserId())
    }

    @Test
    fun callIntentAsksServerOncePerHour() {
        // the cache time is static: start from "never asked" whatever ran before
        CallIntentUtils::class.java.getDeclaredField("lastCallTimeMillis").apply { isAccessible = true }.setLong(null, 0L)
        // Returns only an answer given before requestCallIntent returns, and null otherwise. The
        // static cache time was reset just above, so earlier tests do not count.
        fun ask(): Boolean? { var r: Boolean? = null; CallIntentUtils.requestCallIntent { r = it }; return r }
        assertEquals(false, ask()) // no user
        LoginManager.saveWeixinLogin(null, null, null, null, null, "42")
        val provider = RouteManager.getInstance().getAppSettingsProvider()
        RouteManager.getInstance().setAppSettingsProvider(null)
        // With a user but no app settings provider, the answer is true at once and no request is
        // made.
        assertEquals(true, ask())
        RouteManager.getInstance().setAppSettingsProvider(provider)
        replies["/api/app/config"] = 500 to "" // no config: answered false, and asked again next time
        var failed: Boolean? = null
        CallIntentUtils.requestCallIntent { failed = it }
        // A failed config request answers false and caches nothing, so the next call asks the
        // server again.
        assertEquals(false, await { failed })
        replies["/api/app/config"] = 200 to """{"":true}"""
        var first: Boolean? = null
        CallIntentUtils.requestCallIntent { first = it }
        assertEquals(true, await { first })
        assertEquals(true, ask()) // cached, answered at once
        // One request comes from the failed call and one from the successful call; the cached
        // answer made none.
        assertEquals(2, hits.size)
    }
}
