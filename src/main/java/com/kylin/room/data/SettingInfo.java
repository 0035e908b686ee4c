/*
 * A plain holder for an int wheelState and a String sourceUrlSmall, read and written only through
 * its getters and setters. Both start at the Java defaults, 0 and null, until set, and the setters
 * store values as given without checks.
 */
package com.kylin.room.data;

/** A wallpaper of the household list and its state (wheelState). */
public class SettingInfo {
    private int wheelState;
    private String sourceUrlSmall;

    public int getWheelState() {
        return wheelState;
    }

    public void setWheelState(int wheelState) {
        this.wheelState = wheelState;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }
}
