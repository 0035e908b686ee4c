/*
 * Draws a filled arrow pointing down, with its tip at the bottom centre of the bounds and its
 * shaft reaching the top, using PaintDrawable's paint. The path is built once per bounds size and
 * reused by later draws.
 */
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 箭头绘制
 */
public class ArrowDrawable extends PaintDrawable {

    // 上次绘制的宽高
    private int lastWidth = 0;
    private int lastHeight = 0;
    // 箭头路径
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        // 动画框大小
        int w = bounds.width();
        int h = bounds.height();

        // Rebuilds the path only on a size change. The shaft width uses integer maths: for a 60 px
        // box, s = 60 * 30 / 225 = 8.
        if (lastWidth != w || lastHeight != h) {
            // 箭头厚度，等边直角三角形的股
            int s = w * 30 / 225;
            path.reset();

            float x = (float) (s * Math.sin(Math.PI / 4));
            // For s = 8, x ≈ 5.66 and y ≈ 11.31; x thickens the head's slanted arms, and y places
            // where those arms meet the shaft.
            float y = (float) (s / Math.sin(Math.PI / 4));
            // w / 2 and h / 2 divide integers, so an odd size puts the centre half a pixel left or
            // up.
            path.moveTo(w / 2, h);
            path.lineTo(0, h / 2);
            path.lineTo(0 + x, h / 2 - x);
            path.lineTo(w / 2 - s / 2, h - y - s / 2);
            path.lineTo(w / 2 - s / 2, 0);
            path.lineTo(w / 2 + s / 2, 0);
            path.lineTo(w / 2 + s / 2, h - y - s / 2);
            path.lineTo(w - x, h / 2 - x);
            path.lineTo(w, h / 2);
            path.close();

            lastWidth = w;
            lastHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
