/*
 * Reads the device's video and image entries from the MediaStore content provider into two shared
 * static lists, then groups those lists into albums for display as wallpaper records. The load
 * methods query the media table, look up thumbnail rows for each item by its id, and copy each row
 * into a VideoInfo before adding it to the list. While loading they post a MessageBus event and
 * run an optional callback every 20 items and once more at the end. The build methods are meant to
 * run after a load: they turn the current list into RecordsBean objects, keyed by album, plus one
 * list holding every item, sorted largest first.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xmiles.tool.core.bus.MessageBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static, so every caller in the process shares one pair of result lists and one open
 * cursor per media kind.
 */
public class LocalMediaLoader {
    /**
     * Holds the video query while a load runs; loadVideos returns early while it is still open.
     */
    private static Cursor videoCursor;
    /**
     * Same role for images; loadImages checks it the same way after clearing its list.
     */
    private static Cursor imageCursor;
    /**
     * Filled in place by loadVideos and returned as-is by getVideoList, so readers see the same
     * object being cleared and refilled.
     */
    private static ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Holds image rows; it reuses the VideoInfo type, and fields with no image column keep their
     * defaults.
     */
    private static ArrayList<VideoInfo> imageList = new ArrayList<>();
    /**
     * Columns requested from the video table; the loop below looks each one up by name with
     * getColumnIndex, so names read there must appear in this array.
     */
    private static final String[] videoProjection = {StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName("")};

    /**
     * Columns asked for in each per-video thumbnail query; the thumbnail loop reads its values
     * from these by name.
     */
    private static final String[] videoThumbProjection = {
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName("")};

    /**
     * Columns requested from the images table, read by name in the same way as the video
     * projection.
     */
    private static final String[] imageProjection = {StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName("")};

    /**
     * Columns asked for in each per-image thumbnail query.
     */
    private static final String[] imageThumbProjection = {StringDecryptor.decryptName(""),
            StringDecryptor.decryptName(""), StringDecryptor.decryptName(""), StringDecryptor.decryptName("")};

    /**
     * Shorthand for a load with no callback; progress is then reported only through MessageBus
     * posts.
     */
    public static synchronized void loadVideos(Context context) {
        loadVideos(context, null);
    }

    /**
     * Builds album groups from whatever getVideoList holds at call time, without reloading, so it
     * is empty until loadVideos has run. Example: videos in albums A, A, A, B, B give entries for
     * the all-items key with 5, A with 3 and B with 2, in that order.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> buildVideoAlbums() {
        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albumMap = new HashMap<>();
        ArrayList<VideoInfo> videoInfoArrayList = getVideoList();
        ArrayList<WallPaperSourceBean.RecordsBean> allVideos = new ArrayList<>();
        // The all-items list is put in the map before the loop, so it is present (possibly empty)
        // even when there are no videos.
        albumMap.put(StringDecryptor.decryptName(""), allVideos);
        for (int i = 0; i < videoInfoArrayList.size(); i++) {
            VideoInfo videoInfo = videoInfoArrayList.get(i);
            // Null entries are skipped, so they count toward neither the all-items list nor any
            // album.
            if (videoInfo != null) {
                WallPaperSourceBean.RecordsBean recordsBean = new WallPaperSourceBean.RecordsBean();
                // Type 1 marks a video record; buildImageAlbums uses 2 for images.
                recordsBean.setType(1);
                recordsBean.setSourceUrl(videoInfo.data);

                // Uses the thumbnail path found during loading when there was one, and falls back
                // to the video file path when no thumbnail row existed.
                String thumbPath;
                if (videoInfo.thumbnailData != null) {
                    thumbPath = videoInfo.thumbnailData;
                } else {
                    thumbPath = videoInfo.data;
                }
                recordsBean.setSourceUrlSmall(thumbPath);
                recordsBean.setTitle(videoInfo.displayName);
                recordsBean.setDuration(videoInfo.duration);
                // Marks the record as coming from the device rather than from a remote source
                // list.
                recordsBean.setLocationType(true);
                recordsBean.setCategoryName(StringDecryptor.decryptName(""));
                // The same record object goes into both the all-items list and its album list, so
                // a change to one shows in both.
                allVideos.add(recordsBean);

                // HashMap accepts a null key, so videos whose album column was null are grouped
                // together under null.
                if (albumMap.containsKey(videoInfo.album)) {
                    ArrayList<WallPaperSourceBean.RecordsBean> data = albumMap.get(videoInfo.album);
                    data.add(recordsBean);
                } else {
                    ArrayList<WallPaperSourceBean.RecordsBean> data = new ArrayList<>();
                    data.add(recordsBean);
                    albumMap.put(videoInfo.album, data);
                }
            }
        }
        // HashMap iteration order is unspecified, so this copy starts in no defined order before
        // the sort.
        ArrayList<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> albums =
                new ArrayList<>(albumMap.entrySet());
        // Collections.sort is stable, but since the input order comes from the HashMap, albums of
        // equal size end up in no fixed order between calls.
        Collections.sort(albums, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String
                    , ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                // Arguments are swapped to sort by descending item count; the all-items list is at
                // least as large as any album, so it sorts first unless it ties with one.
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });
        return albums;
    }

    /**
     * Returns the live shared list, not a copy.
     */
    public static ArrayList<VideoInfo> getVideoList() {
        return videoList;
    }

    /**
     * Static synchronized, so it and loadImages share one class lock: a video load and an image
     * load never run at once on different threads. The callback runs on the loading thread while
     * that lock is held.
     */
    public static synchronized void loadVideos(Context context, Runnable callBack) {
        // A callback that calls loadVideos again on the same thread re-enters the lock and stops
        // here because the cursor is still open.
        if (videoCursor != null && !videoCursor.isClosed()) {
            return;
        }
        // Results from any earlier load are dropped before querying, so readers see the list grow
        // from empty again.
        videoList.clear();
        try {
            // The query's sort order string decides the order of videoList and therefore the order
            // within every album list built from it.
            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection, null, null, StringDecryptor.decryptName(""));
            // moveToFirst returns false for an empty result, which skips the loop but still
            // reaches the final post and callback below.
            if (videoCursor != null && videoCursor.moveToFirst()) {
                do {
                    // A fresh object for each row; despite the name it holds one video's data.
                    VideoInfo mediaFolder = new VideoInfo();
                    int id = videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String data = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long size = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String displayName =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String title = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateAdded =
                            videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateModified = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decryptName(
                            "")));
                    String mimeType =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long duration = videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String artist = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String album = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String resolution =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String description =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    int isPrivate =
                            videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String tags = videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String category =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    double latitude =
                            videoCursor.getDouble(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    double longitude =
                            videoCursor.getDouble(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateTaken =
                            videoCursor.getLong(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    int miniThumbMagic =
                            videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String bucketId =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String bucketDisplayName =
                            videoCursor.getString(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    int bookmark =
                            videoCursor.getInt(videoCursor.getColumnIndex(StringDecryptor.decryptName("")));

                    //因为videoId对应thumb不一定存在，可以通过videoId找到对应文件路径，
                    Cursor thumbInfo = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                            videoThumbProjection, StringDecryptor.decryptName("") + id,
                            null, null);
                    // The thumbnail cursor is closed right after use so that only the outer cursor
                    // stays open across rows.
                    if (thumbInfo != null) {
                        // Each thumbnail row overwrites the same fields, so when several rows
                        // match, the values of the last row are kept; with none, thumbnailData
                        // stays unset.
                        if (thumbInfo.moveToFirst()) {
                            do {
                                String thumbnailData = thumbInfo.getString(thumbInfo.getColumnIndex(
                                        StringDecryptor.decryptName("")));
                                int kind = thumbInfo.getInt(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                long width = thumbInfo.getLong(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                long height = thumbInfo.getLong(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                mediaFolder.thumbnailData = thumbnailData;
                                mediaFolder.kind = kind;
                                mediaFolder.width = width;
                                mediaFolder.height = height;
                            } while (thumbInfo.moveToNext());
                        }
                        thumbInfo.close();
                    }

                    // Copied after the thumbnail step; the two sets of fields do not overlap, so
                    // the order does not matter.
                    mediaFolder.id = id;
                    mediaFolder.data = data;
                    mediaFolder.size = size;
                    mediaFolder.displayName = displayName;
                    mediaFolder.title = title;
                    mediaFolder.dateAdded = dateAdded;
                    mediaFolder.dateModified = dateModified;
                    mediaFolder.mimeType = mimeType;
                    mediaFolder.duration = duration;
                    mediaFolder.artist = artist;
                    mediaFolder.album = album;
                    mediaFolder.resolution = resolution;
                    mediaFolder.description = description;
                    mediaFolder.isPrivate = isPrivate;
                    mediaFolder.tags = tags;
                    mediaFolder.category = category;
                    mediaFolder.latitude = latitude;
                    mediaFolder.longitude = longitude;
                    mediaFolder.dateTaken = dateTaken;
                    mediaFolder.miniThumbMagic = miniThumbMagic;
                    mediaFolder.bucketId = bucketId;
                    mediaFolder.bucketDisplayName = bucketDisplayName;
                    mediaFolder.bookmark = bookmark;

                    // The object is published to the shared list as soon as it is complete, before
                    // the rest of the cursor is read.
                    videoList.add(mediaFolder);
                    // Reports progress at every multiple of 20. Example: 45 videos give posts at
                    // 20 and 40, then the final post below, so three posts and three callback runs
                    // in all.
                    if (videoList.size() > 0 && videoList.size() % 20 == 0) {
                        MessageBus.post(StringDecryptor.decryptName(""), 1);
                        if (callBack != null) callBack.run();
                    }
                } while (videoCursor.moveToNext());
                // The cursor is closed here and again in finally; closing it is what lets the next
                // call pass the open-cursor check.
                videoCursor.close();
            }
            // The flag is cleared only on the normal path; if the query or a read throws, the
            // catch skips this line, the final post and the callback.
            VideoLoadState.isLoading = false;
            // The final post and callback also fire when nothing was found, so listeners learn
            // that the load has ended.
            MessageBus.post(StringDecryptor.decryptName(""), 1);
            if (callBack != null) callBack.run();
        } catch (Exception e) {
            // Exceptions are only printed; videoList keeps whatever rows were added before the
            // failure.
            e.printStackTrace();
        } finally {
            // Runs on both the normal and the exception path, so the cursor never stays open after
            // the method returns.
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    /**
     * Works like buildVideoAlbums but on getImageList, with type 2 records and no duration.
     */
    public static List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> buildImageAlbums() {
        ArrayList<VideoInfo> videoInfoList = getImageList();
        HashMap<String, ArrayList<WallPaperSourceBean.RecordsBean>> albumMap = new HashMap<>();
        ArrayList<WallPaperSourceBean.RecordsBean> allImages = new ArrayList<>();
        // The all-items entry is added first, so it exists even when the image list is empty.
        albumMap.put(StringDecryptor.decryptName(""), allImages);
        for (int i = 0; i < videoInfoList.size(); i++) {
            VideoInfo videoInfo = videoInfoList.get(i);
            if (videoInfo != null) {
                WallPaperSourceBean.RecordsBean recordsBean = new WallPaperSourceBean.RecordsBean();
                // Type 2 marks an image record.
                recordsBean.setType(2);
                recordsBean.setSourceUrl(videoInfo.data);
                // The image file path is used for the small URL as well, even when a thumbnail
                // path was found during loading.
                recordsBean.setSourceUrlSmall(videoInfo.data);
                recordsBean.setTitle(videoInfo.displayName);
                recordsBean.setLocationType(true);
                recordsBean.setCategoryName(StringDecryptor.decryptName(""));
                allImages.add(recordsBean);

                // A null album groups under the null key, as in the video version.
                if (albumMap.containsKey(videoInfo.album)) {
                    ArrayList<WallPaperSourceBean.RecordsBean> data = albumMap.get(videoInfo.album);
                    data.add(recordsBean);
                } else {
                    ArrayList<WallPaperSourceBean.RecordsBean> data = new ArrayList<>();
                    data.add(recordsBean);
                    albumMap.put(videoInfo.album, data);
                }
            }
        }
        ArrayList<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>> albums =
                new ArrayList<>(albumMap.entrySet());
        // Descending by size; the all-items list comes first unless it ties with one album, and
        // ties keep no fixed order.
        Collections.sort(albums, new Comparator<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>> o1, Map.Entry<String
                    , ArrayList<WallPaperSourceBean.RecordsBean>> o2) {
                // Swapped arguments give largest-first order.
                return Integer.compare(o2.getValue().size(), o1.getValue().size());
            }
        });
        return albums;
    }

    /**
     * Returns the live shared list that loadImages clears and refills.
     */
    public static ArrayList<VideoInfo> getImageList() {
        return imageList;
    }

    /**
     * Shorthand for an image load with no callback.
     */
    public static synchronized void loadImages(Context context) {
        loadImages(context, null);
    }

    /**
     * Shares the class lock with loadVideos; its callback also runs on this thread with the lock
     * held.
     */
    public static synchronized void loadImages(Context context, Runnable callBack) {
        // The shared list is cleared on every call, including one that then returns at the
        // open-cursor check.
        imageList.clear();
        if (imageCursor != null && !imageCursor.isClosed()) {
            return;
        }
        try {
            // Fixed arguments bound in order to the placeholders of the selection string passed
            // with them in the query below; the two must agree in count.
            String[] selectionArgs = {StringDecryptor.decryptName(""),
                    StringDecryptor.decryptName(""),
                    StringDecryptor.decryptName("")};
            // Unlike the video query, this one is filtered by a selection, so only matching image
            // rows are loaded.
            imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection, StringDecryptor.decryptName(""), selectionArgs,
                    StringDecryptor.decryptName(""));
            if (imageCursor != null && imageCursor.moveToFirst()) {
                do {
                    // Image rows reuse VideoInfo; fields such as duration, artist and bookmark are
                    // never set here and keep their defaults.
                    VideoInfo mediaFolder = new VideoInfo();
                    int id = imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String data =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long size = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String displayName =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String title =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateAdded =
                            imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateModified = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decryptName(
                            "")));
                    String mimeType =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String description =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    int isPrivate =
                            imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    double latitude =
                            imageCursor.getDouble(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    double longitude =
                            imageCursor.getDouble(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    long dateTaken = imageCursor.getLong(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    int miniThumbMagic =
                            imageCursor.getInt(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String bucketId =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    String album =
                            imageCursor.getString(imageCursor.getColumnIndex(StringDecryptor.decryptName("")));
                    // thumbnail lookup by image id; it may have no entry
                    Cursor thumbInfo = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                            imageThumbProjection, StringDecryptor.decryptName("") + id,
                            null, null);
                    // Same thumbnail lookup as for videos: the last matching row wins, and the
                    // cursor is closed before moving on.
                    if (thumbInfo != null) {
                        if (thumbInfo.moveToFirst()) {
                            do {
                                String thumbnailData = thumbInfo.getString(thumbInfo.getColumnIndex(
                                        StringDecryptor.decryptName("")));
                                int kind = thumbInfo.getInt(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                long width = thumbInfo.getLong(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                long height = thumbInfo.getLong(thumbInfo.getColumnIndex(StringDecryptor.decryptName(
                                        "")));
                                mediaFolder.thumbnailData = thumbnailData;
                                mediaFolder.kind = kind;
                                mediaFolder.width = width;
                                mediaFolder.height = height;
                            } while (thumbInfo.moveToNext());
                        }
                        thumbInfo.close();
                    }

                    mediaFolder.id = id;
                    mediaFolder.data = data;
                    mediaFolder.size = size;
                    mediaFolder.displayName = displayName;
                    mediaFolder.title = title;
                    mediaFolder.dateAdded = dateAdded;
                    mediaFolder.dateModified = dateModified;
                    mediaFolder.mimeType = mimeType;
                    // The album value is read once and stored in both album and bucketDisplayName
                    // for images.
                    mediaFolder.album = album;
                    mediaFolder.description = description;
                    mediaFolder.isPrivate = isPrivate;
                    mediaFolder.latitude = latitude;
                    mediaFolder.longitude = longitude;
                    mediaFolder.dateTaken = dateTaken;
                    mediaFolder.miniThumbMagic = miniThumbMagic;
                    mediaFolder.bucketId = bucketId;
                    mediaFolder.bucketDisplayName = album;

                    // Added as soon as it is filled, so readers see partial results during a load.
                    imageList.add(mediaFolder);
                    // Progress every 20 images, then one final post and callback after the loop.
                    // Example: 20 images give a post at 20 and the final post, so two.
                    if (imageList.size() > 0 && imageList.size() % 20 == 0) {
                        MessageBus.post(StringDecryptor.decryptName(""), 1);
                        if (callBack != null) callBack.run();
                    }
                } while (imageCursor.moveToNext());
                imageCursor.close();
            }
            // Reached only on the normal path; an exception leaves the flag unchanged.
            ImageLoadState.isLoading = false;
            MessageBus.post(StringDecryptor.decryptName(""), 1);
            if (callBack != null) callBack.run();
        } catch (Exception e) {
            // Exceptions are only printed; imageList keeps the rows read before the failure.
            e.printStackTrace();
        } finally {
            // Closes the cursor on every exit path, so a later loadImages can pass the open-cursor
            // check.
            if (imageCursor != null) {
                imageCursor.close();
            }
        }
    }
}
