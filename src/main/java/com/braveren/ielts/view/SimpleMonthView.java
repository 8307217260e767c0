/*
 * Sets how the calendar library draws each day cell of a month: the day text, a filled circle
 * behind the selected day and a small dot for days with a scheme. The constructor turns off fake
 * bold on the library's text paints and converts the dot sizes from dp to pixels, onPreviewHook
 * sizes the selection circle from the cell size, and the draw callbacks place everything relative
 * to the cell's x and y.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.tencent.liteav.demo.superplayer.R;

/**
 * 自定义日历
 */
public class SimpleMonthView extends MonthView {

    /**
     * Shared by every dot; onDrawScheme sets its color on each call, so the red from the
     * constructor is replaced before any dot is drawn.
     */
    public Paint pointPaint = new Paint();
    /**
     * Radius of the selection circle, set in onPreviewHook.
     */
    public int        selectRadius;
    public float      textTopMargin;
    //小圆点y偏移量
    public int        dotOffset;
    //小圆点半径
    public float      dotRadius;

    public SimpleMonthView(Context context) {
        super(context);
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurDayLunarTextPaint.setFakeBoldText(false);
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        pointPaint.setColor(Color.RED);
        textTopMargin = dp2px(getContext(), 6);
        dotOffset = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
    }


    @Override
    public void onPreviewHook() {
        // Integer math: a 100 by 90 px cell gives 90 / 6 = 15, times 2, a 30 px radius, a third of
        // the shorter side rounded down.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    /**
     * Draws the scheme dot dotOffset * 4 above y + mItemHeight. For example, 3 dp at density 2 is 6 px, so
     * the dot sits 24 px up. Its color is the theme color when isSelected(calendar) holds, otherwise a
     * fixed red.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //设置圆点颜色
        if (isSelected(calendar)) {
            pointPaint.setColor(getResources().getColor(R.color.theme_color));
        } else {
            pointPaint.setColor(Color.parseColor("#FFFF6C6C"));
        }
        //根据x，y 值可确定你需要绘制的东西
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - (dotOffset * 4),
                dotRadius, pointPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;
        // Circle centred in the cell and moved 2 px down, filled with the library's selected
        // paint.
        canvas.drawCircle(centerX, centerY + 2, selectRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int centerX = x + mItemWidth / 2;
        String text = String.valueOf(calendar.getDay());
        // The first of the month shows the month number with 月 instead of 1, and today shows 今,
        // which also replaces that month label.
        if (calendar.getDay() == 1) {
            text = calendar.getMonth() + "月";
        }
        if (calendar.isCurrentDay()) {
            text = "今";
        }
        // Selected days always use mSelectTextPaint. Otherwise today uses mCurDayTextPaint, and other days choose by
        // calendar.isCurrentMonth() and hasScheme.
        if (isSelected) {
            canvas.drawText(text, centerX, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, centerX, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar
                    .isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(text, centerX, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar
                    .isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return int
     */
    public static int dp2px(Context context, float dpVal) {
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel: 3 dp at density 2.75 is 8.25, giving 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }


}
