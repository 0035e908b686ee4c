// Plain stand-in for the ad SDK's account entry: there is no ad service here to tell the user id to.
package com.xm.ark.adcore.core;

public final class oOOo0O0 {
    private oOOo0O0() {
    }

    public static void o000o0O(String userId) {
    }
}
