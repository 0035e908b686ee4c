package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 箭头绘制
 */
public class oO00O0oO extends o0OO0Ooo {

    // 上次绘制的宽高
    private int oOo000oo = 0;
    private int ooOOO0O0 = 0;
    // 箭头路径
    private Path oO000Oo0 = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        // 动画框大小
        int w = bounds.width();
        int h = bounds.height();

        if (oOo000oo != w || ooOOO0O0 != h) {
            // 箭头厚度，等边直角三角形的股
            int s = w * 30 / 225;
            oO000Oo0.reset();

            float x = (float) (s * Math.sin(Math.PI / 4));
            float y = (float) (s / Math.sin(Math.PI / 4));
            oO000Oo0.moveTo(w / 2, h);
            oO000Oo0.lineTo(0, h / 2);
            oO000Oo0.lineTo(0 + x, h / 2 - x);
            oO000Oo0.lineTo(w / 2 - s / 2, h - y - s / 2);
            oO000Oo0.lineTo(w / 2 - s / 2, 0);
            oO000Oo0.lineTo(w / 2 + s / 2, 0);
            oO000Oo0.lineTo(w / 2 + s / 2, h - y - s / 2);
            oO000Oo0.lineTo(w - x, h / 2 - x);
            oO000Oo0.lineTo(w, h / 2);
            oO000Oo0.close();

            oOo000oo = w;
            ooOOO0O0 = h;
        }
        canvas.drawPath(oO000Oo0, ooO0Oo0);
    }
}
