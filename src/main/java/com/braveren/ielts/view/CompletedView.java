/*
 * Round progress view that draws a filled disc, a full ring around it, and a progress arc on the
 * ring that starts at the top and runs clockwise. Optional percent and subtitle text sit in the
 * centre. The constructor reads the styled attributes before initPaints builds the paints from
 * them, so this order matters. setProgress changes the value later and triggers a redraw.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.braveren.ielts.R;

/**
 * 掌握进度视图
 */

public class CompletedView extends View {

    public int max = 100;
    public int progress;
    public Paint circlePaint;
    public Paint ringPaint;
    public Paint progressPaint;
    public TextPaint percentPaint;
    public TextPaint subtitlePaint;
    public int centerX;
    public int centerY;
    public boolean showText;
    /**
     * Sizes are in pixels; arcRadius is derived from radius and strokeWidth, and the text heights
     * are measured once in initPaints.
     */
    public float radius, strokeWidth, arcRadius, percentTextHeight, subtitleTextHeight, textWidth;
    public int circleColor, progressColor, ringColor, percentColor, subtitleColor;


    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CompletedView,
                0, 0);
        // The defaults are raw pixel values, used when an attribute is absent.
        radius = a.getDimension(5, 80);
        strokeWidth = a.getDimension(8, 10);
        circleColor = a.getColor(0, Color.WHITE);
        progressColor = a.getColor(7, Color.WHITE);
        ringColor = a.getColor(6, Color.WHITE);
        showText = a.getBoolean(2, false);
        progress = a.getInteger(3, 0);
        subtitleColor = a.getColor(1, Color.WHITE);
        percentColor = a.getColor(4, Color.WHITE);

        // A stroke is centred on its path, so adding half its width makes the ring start at the
        // disc's edge. A radius of 80 with a stroke of 10 gives an arc radius of 85, and the ring
        // covers 80 to 90 px.
        arcRadius = radius + strokeWidth / 2;
        a.recycle();
    }

    public final void initPaints() {

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        percentPaint = new TextPaint();
        percentPaint.setAntiAlias(true);
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setColor(percentColor);
        // Text sizes scale with the radius: at 80 px the percent text is 32 px and the subtitle is
        // 20 px.
        percentPaint.setTextSize(radius * 2 / 5);
        Paint.FontMetrics percentMetrics = percentPaint.getFontMetrics();
        percentTextHeight = (int) Math.ceil(percentMetrics.descent - percentMetrics.ascent);

        subtitlePaint = new TextPaint();
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setStyle(Paint.Style.FILL);
        subtitlePaint.setColor(subtitleColor);
        subtitlePaint.setTextSize(radius / 4);
        Paint.FontMetrics subtitleMetrics = subtitlePaint.getFontMetrics();
        subtitleTextHeight = (int) Math.ceil(percentMetrics.descent - percentMetrics.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre is recomputed on each draw, so the figure stays centred in the view's current
        // size; its radius does not follow the view size.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        RectF oval1 = new RectF();
        oval1.left = (centerX - arcRadius);
        oval1.top = (centerY - arcRadius);
        oval1.right = arcRadius * 2 + (centerX - arcRadius);
        oval1.bottom = arcRadius * 2 + (centerY - arcRadius);

        canvas.drawArc(oval1, 0, 360, false, ringPaint);  //绘制圆环，即进度条背景  第二个参数是这段圆弧开始的角度

        // A negative progress draws neither the arc nor the text.
        if (progress >= 0) {
            RectF oval2 = new RectF();
            oval2.left = (centerX - arcRadius);
            oval2.top = (centerY - arcRadius);
            oval2.right = arcRadius * 2 + (centerX - arcRadius);
            oval2.bottom = arcRadius * 2 + (centerY - arcRadius);

            // Starts at -90 degrees, the top, and sweeps clockwise through progress / max of a
            // full turn; for example, 25 of 100 gives 90 degrees.
            canvas.drawArc(oval2, -90, ((float) progress / max) * 360, false, progressPaint);  //绘制进度圆弧

            if (showText) {
                String percentText = progress + "%";
                textWidth = percentPaint.measureText(percentText, 0, percentText.length());
                // Both texts are centred horizontally. The percent baseline sits one sixth of its
                // text height below the centre, and the subtitle baseline three quarters of its
                // height below, which places the subtitle under the percent.
                canvas.drawText(percentText, centerX  - textWidth / 2, centerY + percentTextHeight / 6, percentPaint);

                String subtitleText = "已掌握";
                textWidth = subtitlePaint.measureText(subtitleText, 0, 3);
                canvas.drawText(subtitleText, centerX - textWidth / 2, centerY + subtitleTextHeight * 3 / 4, subtitlePaint);
            }
        }
    }

    /**
     * 设置进度数值
     */
    public void setProgress(int vessel) {
        // postInvalidate lets this be called from a thread other than the UI thread. The value is
        // not clamped to 0..max.
        this.progress = vessel;
        postInvalidate();
    }
}
