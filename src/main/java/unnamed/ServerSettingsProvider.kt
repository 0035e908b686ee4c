/*
 * Implements AppSettingsProvider with no state of its own. init does nothing, and the agreement
 * and initialize calls answer at once on the caller's thread. Only setConfigListener goes to the
 * server, sending the saved user id.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.xmiles.tool.network.NetworkRequest
import com.xmiles.tool.network.UrlHelper
import com.xmiles.tool.network.response.IResponse

/** The app's settings service: the server's config through the network client. */
class ServerSettingsProvider : AppSettingsProvider {
    override fun init(context: Context?) {}

    /** The app has no agreement screen of its own: the agreement counts as given. */
    override fun setAgreementListener(callback: ResultCallback<Boolean, Unit>) = callback(true)

    /** Asks the server for its config; null when it can't be had. */
    override fun setConfigListener(callback: ResultCallback<JSONObject?, Unit>) {
        // AppConfig.getUserId returns whatever LoginManager saved, so the request goes out even
        // before any login.
        NetworkRequest.create(UrlHelper.buildUrl(CONFIG_PATH)).addParam("userId", AppConfig.getUserId())
            .execute(object : IResponse<JSONObject> {
                override fun onSuccess(t: JSONObject?) = callback(t)
                // The failure code and message are dropped: the callback sees null, just as it
                // does when onSuccess delivers null.
                override fun onFailure(code: String?, msg: String?) = callback(null)
            })
    }

    override fun initialize(context: Context, callback: ActionCallback<Unit>) = callback()

    companion object {
        private const val CONFIG_PATH = "api/app/config"
    }
}
