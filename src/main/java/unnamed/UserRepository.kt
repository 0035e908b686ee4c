/*
 * Wraps two server calls and one saved record. loginByWeixin and queryUserInfo build requests
 * through UrlHelper and hand the answer straight to the caller's IResponse. getUserInfo and
 * saveUserInfo keep one UserInfoBean as fastjson text in SPUtils' default store.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPUtils
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.xmiles.tool.network.NetworkRequest
import com.xmiles.tool.network.UrlHelper
import com.xmiles.tool.network.response.IResponse

/** The user's account: server login and user-info query through the network client; the user info kept on the device. */
object UserRepository {
    private const val LOGIN_PATH = "api/user/login/weixin"
    private const val USER_INFO_PATH = "api/user/info"
    private const val KEY_USER_INFO = "user_info"

    @JvmStatic
    fun loginByWeixin(bean: WeixinLoginBean?, callback: IResponse<JSONObject>) {
        // A null bean or field is sent as an empty string, so the request always goes out, even
        // with nothing to log in with.
        NetworkRequest.create(UrlHelper.buildUrl(LOGIN_PATH))
            .addParam("openid", bean?.openid ?: "")
            .addParam("unionid", bean?.uid ?: "")
            .addParam("accessToken", bean?.accessToken ?: "")
            .addParam("nickname", bean?.name ?: "")
            .addParam("headImg", bean?.iconUrl ?: "")
            .execute(callback)
    }

    @JvmStatic
    fun queryUserInfo(callback: IResponse<QueryUserInfo?>) {
        // The userId parameter is whatever LoginManager saved, so call this after a login has been
        // saved.
        NetworkRequest.create(UrlHelper.buildUrl(USER_INFO_PATH))
            .addParam("userId", AppConfig.getUserId())
            .execute(callback)
    }

    /**
     * When nothing is saved, the read comes back empty and gives null without parsing; saved text
     * that fastjson cannot parse throws its exception to the caller.
     */
    @JvmStatic
    fun getUserInfo(): UserInfoBean? =
        SPUtils.getInstance().getString(KEY_USER_INFO, "").takeIf { it.isNotEmpty() }
            ?.let { JSON.parseObject(it, UserInfoBean::class.java) }

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoBean) {
        SPUtils.getInstance().put(KEY_USER_INFO, JSON.toJSONString(userInfo))
    }
}
