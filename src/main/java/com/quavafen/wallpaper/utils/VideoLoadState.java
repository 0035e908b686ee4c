/*
 * One static mutable flag, true from class load until some code sets it.
 */
package com.quavafen.wallpaper.utils;

/** Whether the device's videos are still being loaded. */
public class VideoLoadState {
    public static boolean isLoading = true;
}
