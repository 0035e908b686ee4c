/*
 * Plain holder of public fields with no behaviour or checks; each field stays null or zero until
 * whatever reads the media store sets it, so readers must allow for unset values such as a null
 * thumbnailData.
 */
package com.quavafen.wallpaper.utils;

/** One video or picture of the device's media store, and its thumbnail. */
public class VideoInfo {
    public int id;
    public String data;
    public long size;
    public String displayName;
    public String title;
    public long dateAdded;
    public long dateModified;
    public String mimeType;
    public long duration;
    public String artist;
    public String album;
    public String resolution;
    public String description;
    public int isPrivate;
    public String tags;
    public String category;
    public double latitude;
    public double longitude;
    public long dateTaken;
    public int miniThumbMagic;
    public String bucketId;
    public String bucketDisplayName;
    public int bookmark;
    public String thumbnailData;
    public int kind;
    public long width;
    public long height;
}
