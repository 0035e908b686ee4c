/*
 * Success may still carry a null bean, and an error a null message.
 */
package unnamed

import com.tools.base.account.bean.WeixinLoginBean

/** The outcome of a WeChat sign-in. */
interface WeixinLoginListener {
    fun onSuccess(bean: WeixinLoginBean?)
    fun onError(errorMessage: String?)
    fun onCancel()
}
