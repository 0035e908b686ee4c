// Plain stand-in for the ad SDK's account entry: keeps the user id it is given.
package com.xm.ark.adcore.core;

public final class oOOo0O0 {
    private static String userId;

    private oOOo0O0() {
    }

    public static void o000o0O(String id) {
        userId = id;
    }
}
