/*
 * A plain category record with an id, a name and a selection flag, each read and written through a
 * getter and a setter.
 */
package com.quavafen.wallpaper.bean;

/** A wallpaper category; isSelect marks the one shown. */
public class WallPaperCategoryBean {
    private int id;
    private String name;
    /**
     * Defaults to false until setSelect is called; the getter is named isSelect.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
