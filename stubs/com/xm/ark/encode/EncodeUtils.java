// Plain stand-in for the ad SDK's response decoder: the server data here is not encoded, so it is handed back.
package com.xm.ark.encode;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String aDe1(String data) {
        return data;
    }
}
