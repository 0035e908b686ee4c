// Plain stand-in for the ad SDK's response decoder: the server data here is not encoded, so JSON text is
// handed back as it is; anything else can't be decoded and gives null.
package com.xm.ark.encode;

import com.alibaba.fastjson.JSON;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String aDe1(String data) {
        try {
            JSON.parse(data);
            return data;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
