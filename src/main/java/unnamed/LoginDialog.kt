/*
 * Each show builds a new non-cancelable AlertDialog, so neither back nor an outside tap closes it.
 * Only a button press closes it, and the press invokes whatever callback is set by then.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to log in with WeChat; calls back true (log in) or false (declined). */
class LoginDialog(private val activity: Activity?) {
    private var callback: ((Boolean) -> Unit)? = null

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    fun show() {
        // A null activity makes show do nothing, and the callback is then never called.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setMessage("请先登录")
            .setPositiveButton("微信登录") { _, _ -> callback?.invoke(true) }
            .setNegativeButton("取消") { _, _ -> callback?.invoke(false) }
            .setCancelable(false)
            .show()
    }
}
