/*
 * Keeps the WeChat login values and the user id as strings in SPUtils' default store; isLoggedIn
 * is derived from them and is true exactly when a non-empty user id is saved.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

/** Keeps the WeChat login and the user id on the device. */
object LoginManager {
    private const val KEY_ACCESS_TOKEN = "wx_access_token"
    private const val KEY_NAME = "wx_name"
    private const val KEY_ICON_URL = "wx_icon_url"
    private const val KEY_OPENID = "wx_openid"
    private const val KEY_UID = "wx_uid"
    private const val KEY_USER_ID = "user_id"

    @JvmStatic
    fun isLoggedIn(): Boolean = getUserId().isNotEmpty()

    @JvmStatic
    fun getUserId(): String = SPUtils.getInstance().getString(KEY_USER_ID, "")

    @JvmStatic
    fun saveWeixinLogin(accessToken: String?, name: String?, iconUrl: String?, openid: String?, uid: String?, userId: String?) {
        SPUtils.getInstance().apply {
            // Each null is saved as an empty string, so saving a null userId leaves isLoggedIn
            // false afterwards.
            put(KEY_ACCESS_TOKEN, accessToken ?: "")
            put(KEY_NAME, name ?: "")
            put(KEY_ICON_URL, iconUrl ?: "")
            put(KEY_OPENID, openid ?: "")
            put(KEY_UID, uid ?: "")
            put(KEY_USER_ID, userId ?: "")
        }
    }
}
