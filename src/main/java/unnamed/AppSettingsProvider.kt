/*
 * Declares a routable settings service that reports agreement status and backend configuration
 * through callbacks, and is initialized with a Context.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

/**
 * 应用设置服务
 */
interface AppSettingsProvider : IProvider {
    fun setAgreementListener(callback: ResultCallback<Boolean, Unit>)

    /**
     * 注册后台配置监听
     */
    fun setConfigListener(callback: ResultCallback<JSONObject?, Unit>)
    fun initialize(context: Context, callback: ActionCallback<Unit>)
}
