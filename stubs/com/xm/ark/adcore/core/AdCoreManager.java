// Plain stand-in for the ad SDK's core: there is no ad service here, so it is never initialized.
package com.xm.ark.adcore.core;

public final class AdCoreManager {
    private AdCoreManager() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void setWeixinAccessToken(String token) {
    }
}
