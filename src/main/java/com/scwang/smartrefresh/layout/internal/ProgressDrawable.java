/*
 * Draws twelve spokes, which are copies of one bar path turned 30° apart with rising alpha, and
 * turns the whole wheel in 30° steps. start registers this drawable with a repeating
 * ValueAnimator. Each update stores the new angle and invalidates, so the host's next draw shows
 * it, and stop removes the listeners and cancels the animator. Nothing turns unless start is
 * called.
 */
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
public class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    // 上次绘制的宽高
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected ValueAnimator valueAnimator;
    // 当前旋转角度
    protected int progressDegree = 0;
    // 单条辐条的路径
    protected Path path = new Path();

    public ProgressDrawable() {
        // From 30 to 3600 over 10 s is ten turns, about 0.357° per ms, so the angle moves one 30°
        // step roughly every 84 ms.
        valueAnimator = ValueAnimator.ofInt(30, 3600);
        valueAnimator.setDuration(10000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        // 动画框大小
        int w = bounds.width();
        int h = bounds.height();
        // 周围点大小
        int dotRadius = Math.max(1, w / 20);

        if (lastWidth != w || lastHeight != h) {
            path.reset();
            // For a 60 px box the dot radius is 3, so the bar runs from x = 45 to 57 at mid-height
            // on the right, with round ends reaching out to 42 and 60.
            path.addCircle(w - dotRadius, h / 2, dotRadius, Path.Direction.CW);
            path.addRect(w - dotRadius * 5, h / 2 - dotRadius, w - dotRadius, h / 2 + dotRadius, Path.Direction.CW);
            path.addCircle(w - dotRadius * 5, h / 2, dotRadius, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(progressDegree, w / 2, h / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 for i = 0 and rises by 17 per spoke, giving the fading tail.
            paint.setAlpha((i + 5) * 17);
            // Each spoke turns 30° before it is drawn, so the first one sits 30° past
            // progressDegree; save and restore undo all the turns before the next draw.
            canvas.rotate(30, w / 2, h / 2);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return valueAnimator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 按30度步进
        progressDegree = ((int) animation.getAnimatedValue())/30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The check keeps a second start from registering this listener twice.
        if (!valueAnimator.isRunning()) {
            valueAnimator.addUpdateListener(this);
            valueAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (valueAnimator.isRunning()) {
            // removeAllListeners also drops any listener that other code added to the animator.
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }
}
