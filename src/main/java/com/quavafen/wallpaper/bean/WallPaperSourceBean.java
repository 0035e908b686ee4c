/*
 * The outer class holds no fields of its own and only groups the per-wallpaper record RecordsBean.
 * Each RecordsBean is a plain set of properties read and written through getters and setters.
 * Other types, such as CollectionBean, keep lists of these records.
 */
package com.quavafen.wallpaper.bean;

/** A page of wallpapers; RecordsBean is one wallpaper (type 1 video, 2 picture, 10 4D). */
public class WallPaperSourceBean {

    /**
     * Static nested, so a record can be created without any outer WallPaperSourceBean instance.
     */
    public static class RecordsBean {
        /**
         * Any int is stored as given; nothing here checks it against the codes listed for the
         * class, and it defaults to 0.
         */
        private int type;
        private String title;
        /**
         * sourceUrl and sourceUrlSmall are separate strings, and each stays null until its own
         * setter is called.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        /**
         * A long that defaults to 0 until set; this code fixes no unit for it.
         */
        private long duration;
        /**
         * Stored as a boolean that defaults to false.
         */
        private boolean locationType;
        private String categoryName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public boolean isLocationType() {
            return locationType;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
