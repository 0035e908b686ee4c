package com.quavafen.wallpaper.bean;

/** A poster of the home page. */
public class HomePosterBean {
}
