/*
 * One static mutable flag, true from class load until some code sets it.
 */
package com.quavafen.wallpaper.utils;

/** Whether the device's pictures are still being loaded. */
public class ImageLoadState {
    public static boolean isLoading = true;
}
