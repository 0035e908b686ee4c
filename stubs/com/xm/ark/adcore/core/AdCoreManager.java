// Plain stand-in for the ad SDK's core: never initialized here (no ad service), so it takes no WeChat token.
package com.xm.ark.adcore.core;

public final class AdCoreManager {
    private static String weixinAccessToken;

    private AdCoreManager() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void setWeixinAccessToken(String token) {
        weixinAccessToken = token;
    }
}
