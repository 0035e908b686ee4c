package com.quavafen.wallpaper.realpage.middlepage.data

/** One item of a wallpaper list adapter. */
class AdapterData<T>(val data: T)
