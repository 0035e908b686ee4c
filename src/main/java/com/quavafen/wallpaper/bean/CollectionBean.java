/*
 * Carries one collection's fields as plain properties with getters and setters: its categoryId,
 * title, text, backGround and the list of wallpapers it holds. Fields start as 0 or null until
 * set, and nothing here checks them.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;


/** A collection of wallpapers, as the server lists it. */
public class CollectionBean {
    private int categoryId;
    private String title;
    private String text;
    private String backGround;
    /**
     * Stores the very list passed to the setter, not a copy, and stays null until set; each entry
     * is a WallPaperSourceBean.RecordsBean.
     */
    private List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public List<WallPaperSourceBean.RecordsBean> getWallpaperInfoDtos() {
        return wallpaperInfoDtos;
    }

    public void setWallpaperInfoDtos(List<WallPaperSourceBean.RecordsBean> wallpaperInfoDtos) {
        this.wallpaperInfoDtos = wallpaperInfoDtos;
    }
}
