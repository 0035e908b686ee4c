package com.scwang.smartrefresh.layout.internal;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 带画笔的基础绘制
 */
public abstract class o0OO0Ooo extends Drawable {

    protected Paint ooO0Oo0;

    protected o0OO0Ooo() {
        ooO0Oo0 = new Paint();
        ooO0Oo0.setStyle(Paint.Style.FILL);
        ooO0Oo0.setAntiAlias(true);
        ooO0Oo0.setColor(0xffaaaaaa);
    }

    public void oO00O0oO(int color) {
        ooO0Oo0.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        ooO0Oo0.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ooO0Oo0.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
