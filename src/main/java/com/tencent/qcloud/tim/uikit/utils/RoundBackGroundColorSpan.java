/*
 * Replaces a run of text with a rounded rectangle in bgColor and draws the text over it in
 * textColor. The paint's own colour is put back afterward.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 带圆角背景色的文字 Span
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackGroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The box is the text width plus 30 px and starts one pixel above top. For text measuring
        // 60 px it spans x to x+90, with the text inset 15 px. getSize reserves 100 px, which
        // leaves 10 px after the box.
        RectF rect = new RectF(x, top - 1, (int) paint.measureText(text, start, end) + 30 + x, bottom);
        //画圆角背景
        canvas.drawRoundRect(rect,  ScreenUtil.getPxByDp(3), ScreenUtil.getPxByDp(3), paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 15, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end) + 40;
    }
}
