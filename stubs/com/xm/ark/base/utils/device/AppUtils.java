// Plain stand-in for the ad SDK's device helper: whether a package is installed, from the package manager.
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
