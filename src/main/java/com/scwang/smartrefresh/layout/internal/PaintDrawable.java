/*
 * Gives its drawing subclasses one Paint, filled and anti-aliased, and routes Drawable's alpha and
 * colour-filter calls to it, so fading or tinting the drawable affects every later draw.
 */
package com.scwang.smartrefresh.layout.internal;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 带画笔的基础绘制
 */
public abstract class PaintDrawable extends Drawable {

    protected Paint paint;

    protected PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        // Paint.setColor also replaces the alpha with the colour's own, undoing an earlier
        // setAlpha.
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever alpha or colour the paint holds.
        return PixelFormat.TRANSLUCENT;
    }
}
