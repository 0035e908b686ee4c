/*
 * Decides through a callback whether a call intent is allowed. It checks the user state first,
 * then whether a settings provider exists, then an hourly cached result from remote config.
 * requestCallIntent returns early for each shortcut. Otherwise it registers a config listener, and
 * that listener updates the shared lastCallTimeMillis and cachedResult. Each outcome is reported
 * with reportStatistics before the callback runs.
 */
package com.rn.io.utils

import android.text.TextUtils
import android.text.format.DateUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringDecryptor
import com.xmiles.tool.statistics.StatisticsTracker
import com.xmiles.tool.utils.DebugUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.AppSettingsProvider
import unnamed.ResultCallback

object CallIntentUtils {

    private val TAG = StringDecryptor.decryptName("")

    /**
     * 缓存时间：1小时（3600000ms）
     */
    private val CACHE_INTERVAL_MILLIS = DateUtils.HOUR_IN_MILLIS
    /**
     * Zero means the first request always misses the cache, since the current time minus zero is
     * far more than one hour.
     */
    private var lastCallTimeMillis = 0L
    private var cachedResult = false


    @Synchronized
    @JvmStatic
    fun requestCallIntent(callback: ResultCallback<Boolean, Unit>) {
        // A missing user id or a blocked state yields false without consulting the provider or the
        // cache.
        if (TextUtils.isEmpty(AppConfig.getUserId()) || AppConfig.isBlocked()) {
            if (DebugUtils.isDebug()) {
                ToastUtils.showShort(StringDecryptor.decryptName(""))
            }
            reportStatistics(false, StringDecryptor.decryptName(""))
            callback.invoke(false)
            return
        }
        // With no provider the answer defaults to true, and the cache is skipped.
        val appSettingsProvider: AppSettingsProvider = com.xmiles.tool.router.RouteManager.getInstance().getAppSettingsProvider() ?: run {
            reportStatistics(true, StringDecryptor.decryptName(""))
            callback.invoke(true)
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a fetch at 10:00 followed by a request at 10:30 gives 30 minutes, less than 60,
        // so the cached value is reused. A request at 11:00 exactly is not less than the interval,
        // so it fetches again.
        if (currentTimeMillis - lastCallTimeMillis < CACHE_INTERVAL_MILLIS) {
            // 在缓存时间内，使用上一次调用接口的返回值
            reportStatistics(cachedResult, StringDecryptor.decryptName(""))
            callback.invoke(cachedResult)
            return
        }
        // 超过缓存时间后，再次调接口
        appSettingsProvider.setConfigListener { jsonObject ->
            if (jsonObject == null) {
                // A null response reports false but leaves the cache and timestamp unchanged, so
                // the next request fetches again.
                reportStatistics(false, StringDecryptor.decryptName(""))
                callback.invoke(false)
                return@setConfigListener
            }

            // getBoolean throws JSONException if the key is absent or not a boolean.
            val result = jsonObject.getBoolean(StringDecryptor.decryptName(""))
            cachedResult = result // 更新缓存结果
            // The request time captured before the listener ran starts the cache window, not the
            // response time.
            lastCallTimeMillis = currentTimeMillis
            reportStatistics(result, StringDecryptor.decryptName(""))
            callback.invoke(result)
        }
    }

    private fun reportStatistics(
        success: Boolean,
        source: String
    ) {
        val message = source + StringDecryptor.decryptName("") + success
        val jsonObject = JSONObject()
        // A JSON failure only prints the stack trace, so reporting never stops the caller's
        // callback.
        try {
            jsonObject.put(StringDecryptor.decryptName(""), success)
            jsonObject.put(StringDecryptor.decryptName(""), source)
            StatisticsTracker.trackEvent(StringDecryptor.decryptName(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
