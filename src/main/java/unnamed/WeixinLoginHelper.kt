/*
 * Runs WeChat sign-in through the UMShareAPI social SDK and copies the server-side WeChat binding
 * into local user state. loginWithWeixin resolves an Activity and checks that WeChat is installed.
 * It then requests platform info and copies the returned map into a WeixinLoginBean for the
 * listener. syncWeixinLoginStatus queries the user from UserRepository, and when an openid is
 * present it marks the stored UserInfoBean as bound, saves the login through LoginManager and
 * forwards the cached access token to the ad core. The token lives in one in-memory field behind a
 * getter and setter.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.tools.base.utils.TrackUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.base.utils.device.AppUtils
import com.xmiles.tool.network.response.IResponse

object WeixinLoginHelper {

    @JvmStatic
    fun loginWithWeixin(context: Context?, callback: WeixinLoginListener?) {
        // A null context, or no Activity found by either lookup, ends the call silently without
        // calling the listener.
        if (context == null) return
        var activity = ActivityUtils.getActivityByContext(context)
        if (activity == null) activity = ActivityUtils.getTopActivity()
        if (activity == null) return
        if (!isWeixinInstalled(activity)) {
            // When WeChat is missing, only a toast is shown and the listener is never called.
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show()
        } else {
            fetchWeixinInfo(activity, callback)
        }
    }

    private fun deleteWeixinOauth(activity: Activity, callback: WeixinLoginListener?) {
        val shareApi = UMShareAPI.get(activity)
        shareApi.deleteOauth(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {}

            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: MutableMap<String, String>) {
                if (callback != null) {
                    callback.onSuccess(null)
                }
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                callback?.onError("授权失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                callback?.onCancel()
            }
        })
    }

    private fun fetchWeixinInfo(activity: Activity, callback: WeixinLoginListener?) {
        val shareApi = UMShareAPI.get(activity)
        shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {
            }

            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                if (callback != null) {
                    // Each field is copied by its map key, and absent keys leave the field null;
                    // the icon is read under the lowercase key "iconurl".
                    val bean = WeixinLoginBean().apply {
                        openid = map["openid"]
                        uid = map["uid"]
                        accessToken = map["accessToken"]
                        refreshToken = map["refreshToken"]
                        expiration = map["expiration"]
                        name = map["name"]
                        gender = map["gender"]
                        iconUrl = map["iconurl"]
                        city = map["city"]
                        prvinice = map["prvinice"]
                        country = map["country"]
                    }
                    // With no listener, the fetched profile is simply discarded.
                    callback.onSuccess(bean)
                }
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                // The throwable and code are discarded, and the listener only sees a fixed
                // message.
                callback?.onError("授权失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                callback?.onCancel()
            }
        })
    }

    @JvmStatic
    fun syncWeixinLoginStatus() {
        // get user info
        UserRepository.queryUserInfo(object : IResponse<QueryUserInfo?> {
            override fun onSuccess(response: QueryUserInfo?) {
                response?.let {
                    // Only a non-empty openid counts as a binding; otherwise the stored user info
                    // is untouched, but the status is still tracked below.
                    if (!it.wxOpenid.isNullOrEmpty()) {
                        // Reusing the stored bean keeps its other fields, such as userId, while
                        // the WeChat fields are overwritten.
                        val userInfoBean = UserRepository.getUserInfo() ?: UserInfoBean()
                        userInfoBean.run {
                            isBindWeixinFlag = true
                            weixinName = it.nickname
                            headImgUrl = it.headImg
                            // The token comes from the in-memory field, which stays null until
                            // setWxAccessToken has run in this process.
                            wxAccessToken = WeixinLoginHelper.getWxAccessToken()
                        }
                        // save user login
                        LoginManager.saveWeixinLogin(
                            it.wxOpenid, it.nickname, it.headImg,
                            it.wxOpenid, it.wxUnionid, userInfoBean.userId
                        )
                        UserRepository.saveUserInfo(userInfoBean)
                        // set wx info for ad account
                        if (com.xm.ark.adcore.core.AdCoreManager.isInitialized()) {
                            // Passes the helper's cached token to the ad core, and only after the
                            // ad core reports itself initialised.
                            com.xm.ark.adcore.core.AdCoreManager.setWeixinAccessToken(wxAccessToken)
                        }
                    }
                }
                // report the login status
                val loginStatus = if (LoginManager.isLoggedIn()) "是" else "否"
                // Tracking happens on every successful response, including null or unbound ones,
                // while a failed query reports nothing.
                TrackUtils.track("登录状态", loginStatus)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {}
        })
    }

    fun isWeixinInstalled(context: Context?): Boolean {
        // An Activity gets the SDK's install check, and any other context, including null, falls
        // back to a package lookup.
        return if (context != null && context is Activity) {
            val shareApi = UMShareAPI.get(context)
            shareApi.isInstall(context, SHARE_MEDIA.WEIXIN)
        } else {
            AppUtils.isAppInstall(context, "com.tencent.mm")
        }
    }

    /**
     * Shared across the whole process, starts as null and is never persisted by this object.
     */
    private var wxAccessToken: String? = null

    fun getWxAccessToken(): String? {
        return wxAccessToken
    }

    fun setWxAccessToken(token: String?) {
        wxAccessToken = token
    }
}
