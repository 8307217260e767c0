/*
 * Animates expanding circles for a recording indicator. The createCircle runnable reposts itself
 * every speed ms while running and appends a start time to circles. onDraw turns each start time
 * into a radius and alpha, drops circles older than duration, and redraws every 10 ms while any
 * remain. Colour, radii, timing and interpolator are plain fields read on each frame, so changes
 * apply from the next frame.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 录音时的水波纹：每隔 speed 毫秒从中心放出一个圆，圆在 duration 毫秒内从 initialRadius 扩大到
 * maxRadius 并逐渐变透明。
 */
public class WaveView extends View {

    public float initialRadius;
    public float maxRadius;
    public long duration = 2000;
    public int speed = 500;
    public Interpolator interpolator = new LinearInterpolator();
    public Paint paint;
    public boolean running;
    /**
     * Keeps two circles from being created less than speed ms apart, for example when start is
     * called again soon after stop.
     */
    public long lastCreateTime;
    /**
     * Start time of each circle still on screen, oldest first.
     */
    public List<Long> circles = new ArrayList<>();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs at once rather than posting, so the first circle appears immediately when
            // lastCreateTime is at least speed ms old.
            createCircle.run();
        }
    }

    /**
     * Stops adding circles; those already out keep expanding until they fade.
     */
    public void stop() {
        running = false;
        removeCallbacks(createCircle);
    }

    public final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (running) {
                long now = System.currentTimeMillis();
                if (now - lastCreateTime >= speed) {
                    circles.add(now);
                    lastCreateTime = now;
                    invalidate();
                }
                postDelayed(this, speed);
            }
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        // The base alpha is saved because each circle overwrites it, and it is restored after the
        // loop so every frame starts from the same value.
        int alpha = paint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = circles.iterator();
        while (iterator.hasNext()) {
            // With duration 2000, a circle started 500 ms ago has fraction 0.25. With the linear
            // interpolator it is drawn a quarter of the way from initialRadius to maxRadius, at
            // 75% of the paint's alpha.
            float fraction = (now - iterator.next()) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (alpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        paint.setAlpha(alpha);
        // Redraws continue after stop until the last circle fades, then end on their own.
        if (!circles.isEmpty()) {
            postInvalidateDelayed(10);
        }
    }
}
