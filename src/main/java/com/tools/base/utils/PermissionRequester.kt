/*
 * Asks for the phone-state or storage runtime permission and keeps a user's denial in preferences
 * under a caller-supplied key. Both request methods follow one path: reject an empty key, call
 * onGranted at once when every permission is already held, and otherwise either show a settings
 * hint or prompt through PermissionUtils. The system prompt is skipped only when a denial was
 * stored and PermissionConfig.shouldGuideToSettings returns true.
 */
package com.tools.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.xmiles.tool.utils.PrefsUtils
import unnamed.PermissionConfig

object PermissionRequester {

    @JvmStatic
    @Throws(Exception::class)
    fun requestPhonePermission(context: Context, cacheKey: String, callback: PermissionCallback) {
        checkCacheKey(cacheKey)
        if (hasPermissions(context, phonePermissions)) {
            callback.onGranted()
        } else {
            // The preference defaults to true, so this branch needs a false value written earlier
            // by PermissionCallback.onDenied.
            if (!PrefsUtils.getBoolean(cacheKey, true) && PermissionConfig.shouldGuideToSettings()) {
                callback.onDenied()
                ToastUtils.showLong("请先到设置页打开手机权限以使用来电闪光功能")
            } else {
                // Set before requesting, so a denial from the prompt is stored under this key and
                // answered with this message.
                callback.cacheKey = cacheKey
                callback.message = "请打开手机权限以使用来电闪光功能"
                PermissionUtils.permission(*phonePermissions).callback(callback).request()
            }
        }
    }

    @Throws(Exception::class)
    private fun checkCacheKey(cacheKey: String) {
        if (cacheKey.isEmpty()) {
            throw Exception("缓存key不能为空字符串")
        }
    }

    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stops at the first permission not granted; an empty array counts as granted.
        permissions.forEach { permission: String ->
            if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val phonePermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    @Throws(Exception::class)
    fun requestStoragePermission(context: Context, cacheKey: String, callback: PermissionCallback) {
        checkCacheKey(cacheKey)
        if (hasPermissions(context, storagePermissions)) {
            callback.onGranted()
        } else {
            if (!PrefsUtils.getBoolean(cacheKey, true) && PermissionConfig.shouldGuideToSettings()) {
                callback.onDenied()
                ToastUtils.showLong("请先到设置页打开存储权限")

            } else {
                callback.cacheKey = cacheKey
                callback.message = "请同意存储权限后才能使用该功能"
                PermissionUtils.permission(*storagePermissions).callback(callback).request()

            }
        }
    }

    /**
     * Subclasses supply onGranted; onDenied writes false under cacheKey and toasts message, each
     * only when it is non-empty.
     */
    abstract class PermissionCallback : PermissionUtils.SimpleCallback {
        var cacheKey: String = ""
        var message: String = ""
        override fun onDenied() {
            if (cacheKey.isNotEmpty()) {
                PrefsUtils.putBoolean(cacheKey, false)
            }
            if (message.isNotEmpty()) {
                ToastUtils.showLong(message)
            }
        }

    }
}
