/*
 * Gathers static helpers for leaving the current screen: routing a path through ARouter, opening a
 * web page through WebPageOpener, viewing a URI with an ACTION_VIEW intent, and gating an action
 * behind login. URI opening funnels into startActivitySafely, which turns launch exceptions into a
 * false result. The login gate chains a login dialog, Weixin authorization and a server login, and
 * reports each outcome to one callback as a pair of success flag and code.
 */
package com.tools.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.tools.base.sceneadsdk.WebPageOpener
import com.tools.base.viewmodel.AccountViewModel
import com.xm.ark.adcore.core.oOOo0O0
import com.xmiles.tool.network.response.IResponse
import unnamed.LoginDialog
import unnamed.LoginManager
import unnamed.UserRepository
import unnamed.WeixinLoginHelper
import unnamed.WeixinLoginListener

object ARouterUtils {

    /**
     * 路由跳转
     *
     * @param context       上下文
     * @param serverUrl     目标界面的路由地址
     */
    @JvmStatic
    fun navigateByPath(serverUrl: String?, context: Context?) {
        // Null or empty paths return at once, so nothing is routed and no error is reported.
        if (serverUrl.isNullOrEmpty()) {
            return
        }
        // Any exception from parsing or navigation is printed and swallowed, so callers get no
        // signal of failure.
        try {
            ARouter.getInstance().build(Uri.parse(serverUrl))
                .navigation(
                    context,
                    object : NavCallback() {
                        // An unmatched route only gets the base NavCallback behaviour, and no
                        // fallback page is opened.
                        override fun onLost(postcard: Postcard) {
                            super.onLost(postcard)
                        }

                        // Arrival is acknowledged with no further action.
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openWebPage(context: Context?, url: String?, adFrom: String?) {
        // Passes the URL and adFrom on with fixed flag values, whose meaning is defined by
        // WebPageOpener.openUrl.
        WebPageOpener.openUrl(context, url, true, false, adFrom, true, false)
    }

    /**
     * 根据链接打开对应的界面
     *
     * @param context   上下文
     * @param uriString 链接字符串
     * @return 返回是否打开界面成功 [true-打开成功，false-打开失败]
     */
    @JvmStatic
    fun openUri(context: Context?, uriString: String?): Boolean {
        // A null context or a null or empty string fails early with false, before any Uri is
        // built.
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false
        }
        val uri = Uri.parse(uriString)
        if (uri != null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the launch work when context is not an Activity, such as an
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return startActivitySafely(context, intent)
        }
        return false
    }

    /**
     * Starts an Activity, catching any exception it throws.
     * @param context that will be used to start the Activity.
     * @param intent that will be launched to start the Activity.
     * @return true if the Activity was started, false if it threw an exception.
     *
     */
    @Suppress("UnusedReturnValue")
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent?): Boolean {
        // A missing handler (ActivityNotFoundException) or any other exception is printed and
        // becomes false instead of propagating.
        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 未登录时先弹出登录框并走微信登录，结果以 (是否成功, 结果码) 回调：0 成功，-1 取消，-2 失败
     */
    @JvmStatic
    fun navigationPathWithLogin(context: Context?, block: (Boolean, Int) -> Unit) {
        // A user who is already logged in skips the dialog and gets (true, 0) at once.
        if (LoginManager.isLoggedIn()) {
            block.invoke(true, 0)
            return
        }

        // The dialog is attached to the top activity from ActivityUtils rather than the passed
        // context. That context is kept only for the Weixin login step.
        val dialog = LoginDialog(ActivityUtils.getTopActivity())
        dialog.setCallback(NavigationLoginCallback(context, block))
        dialog.show()
    }

    /**
     * Adapts the dialog's single Boolean result into the (success, code) callback, and runs Weixin
     * login only when the dialog reports true.
     */
    private class NavigationLoginCallback(
        private val context: Context?,
        private val block: (Boolean, Int) -> Unit
    ) : (Boolean) -> Unit {

        override fun invoke(result: Boolean) {
            // A false dialog result is reported as failure, code -2, not as a cancel.
            if (!result) {
                block.invoke(false, -2)
                return
            }

            // If context is null, no login starts and block is not invoked.
            context?.let {
                WeixinLoginHelper.loginWithWeixin(context, object : WeixinLoginListener {
                    // Cancelling Weixin authorization maps to code -1, the only path that produces
                    // it.
                    override fun onCancel() {
                        block.invoke(false, -1)
                    }

                    // An authorization error shows a toast and reports -2, and errorMessage is not
                    // shown.
                    override fun onError(errorMessage: String?) {
                        ToastUtils.showShort("登录失败，请重新尝试")
                        block.invoke(false, -2)
                    }

                    // Authorization alone does not log in: the Weixin bean is sent to the server,
                    // and local state changes only after that call succeeds.
                    override fun onSuccess(bean: WeixinLoginBean?) {
                        UserRepository.loginByWeixin(bean, object : IResponse<JSONObject> {
                            override fun onSuccess(data: JSONObject) {
                                // The server reply supplies userId, while the Weixin profile
                                // fields come from bean and are each null if bean is null.
                                val userId = data.getString("userId")
                                // Updates the stored profile when one exists, otherwise starts
                                // from an empty UserInfoBean, so earlier fields are kept.
                                val userInfo = UserRepository.getUserInfo() ?: UserInfoBean()
                                userInfo.isBindWeixinFlag = true
                                userInfo.userId = userId
                                userInfo.weixinName = bean?.name
                                userInfo.headImgUrl = bean?.iconUrl
                                userInfo.wxAccessToken = bean?.accessToken

                                // Records the Weixin credentials with the server's userId in
                                // LoginManager, separately from the profile saved below.
                                LoginManager.saveWeixinLogin(
                                    bean?.accessToken,
                                    bean?.name,
                                    bean?.iconUrl,
                                    bean?.openid,
                                    bean?.uid,
                                    userId
                                )

                                UserRepository.saveUserInfo(userInfo)
                                oOOo0O0.o000o0O(userId)
                                // Refreshes AccountViewModel with a null argument and then reports
                                // success with code 0, so the toast shows only after block
                                // returns.
                                AccountViewModel.refresh(null)
                                block.invoke(true, 0)
                                ToastUtils.showShort("登录成功")
                            }

                            // A server rejection shows the same toast and code -2 as an
                            // authorization error, so callers cannot tell the two apart.
                            override fun onFailure(code: String?, msg: String?) {
                                ToastUtils.showShort("登录失败，请重新尝试")
                                block.invoke(false, -2)
                            }
                        })
                    }
                })
            }
        }
    }
}
