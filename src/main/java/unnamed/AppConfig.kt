/*
 * Reads account state kept on the device: the user id through LoginManager, and a blocked flag
 * from SPUtils' default store, which reads false until set.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

object AppConfig {
    private const val KEY_BLOCKED = "user_blocked"

    /** The user id that LoginManager saved at login, or "" before any login. */
    @JvmStatic
    fun getUserId(): String = LoginManager.getUserId()

    /** Whether this user is barred from the app's services (a flag kept on the device). */
    @JvmStatic
    fun isBlocked(): Boolean = SPUtils.getInstance().getBoolean(KEY_BLOCKED, false)
}
