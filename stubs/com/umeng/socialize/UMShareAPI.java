// Plain stand-in for Umeng's sign-in service (no sign-in service here): it signs nobody in, and reports a
// cancelled sign-in, unless a test's own call has set `account` (the platform's user data) first.
// isInstall asks the package manager for the WeChat app.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
    public static Map<String, String> account;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Activity activity) {
        return new UMShareAPI();
    }

    /**
     * media is ignored and WeChat's package is always checked, unlike Umeng, which checks the
     * client of the platform it is given.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return AppUtils.isAppInstall(activity, "com.tencent.mm");
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        if (account == null) {
            listener.onCancel(media, 2);
        } else {
            listener.onComplete(media, 2, new HashMap<>(account));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        account = null;
        listener.onComplete(media, 1, new HashMap<>());
    }
}
