package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 旋转进度绘制
 */
public class OO0Oo extends o0OO0Ooo implements Animatable, ValueAnimator.AnimatorUpdateListener {

    // 上次绘制的宽高
    protected int oOo000oo = 0;
    protected int ooOOO0O0 = 0;
    protected ValueAnimator ooOo0oo;
    // 当前旋转角度
    protected int oO000Oo0 = 0;
    // 单条辐条的路径
    protected Path oo0O0o = new Path();

    public OO0Oo() {
        ooOo0oo = ValueAnimator.ofInt(30, 3600);
        ooOo0oo.setDuration(10000);
        ooOo0oo.setInterpolator(new LinearInterpolator());
        ooOo0oo.setRepeatCount(ValueAnimator.INFINITE);
        ooOo0oo.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        // 动画框大小
        int w = bounds.width();
        int h = bounds.height();
        // 周围点大小
        int dotRadius = Math.max(1, w / 20);

        if (oOo000oo != w || ooOOO0O0 != h) {
            oo0O0o.reset();
            oo0O0o.addCircle(w - dotRadius, h / 2, dotRadius, Path.Direction.CW);
            oo0O0o.addRect(w - dotRadius * 5, h / 2 - dotRadius, w - dotRadius, h / 2 + dotRadius, Path.Direction.CW);
            oo0O0o.addCircle(w - dotRadius * 5, h / 2, dotRadius, Path.Direction.CW);
            oOo000oo = w;
            ooOOO0O0 = h;
        }

        canvas.save();
        canvas.rotate(oO000Oo0, w / 2, h / 2);
        for (int i = 0; i < 12; i++) {
            ooO0Oo0.setAlpha((i + 5) * 17);
            canvas.rotate(30, w / 2, h / 2);
            canvas.drawPath(oo0O0o, ooO0Oo0);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return ooOo0oo.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 按30度步进
        oO000Oo0 = ((int) animation.getAnimatedValue())/30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!ooOo0oo.isRunning()) {
            ooOo0oo.addUpdateListener(this);
            ooOo0oo.start();
        }
    }

    @Override
    public void stop() {
        if (ooOo0oo.isRunning()) {
            ooOo0oo.removeAllListeners();
            ooOo0oo.removeAllUpdateListeners();
            ooOo0oo.cancel();
        }
    }
}
