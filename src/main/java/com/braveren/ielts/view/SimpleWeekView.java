package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.tencent.liteav.demo.superplayer.R;

/**
 * 自定义日历
 */
public class SimpleWeekView extends WeekView {
    public int selectRadius;
    public Paint pointPaint = new Paint();
    public float textTopMargin;
    //小圆点y偏移量
    public int dotOffset;
    //小圆点半径
    public float dotRadius;

    /**
     * @param context
     */
    public SimpleWeekView(Context context) {
        super(context);
        // Regular weight for all six inherited paints, as in the month view.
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
        textTopMargin = dp2px(getContext(), 7);
        dotOffset = dp2px(getContext(), 3);
        dotRadius = dp2px(context, 2);
    }

    @Override
    public void onPreviewHook() {
        // Same rounding as the month view: 100 / 6 = 16, then 32.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    /**
     * This overload has no y, so the dot is placed from the top of the view, dotOffset * 4 above
     * mItemHeight. Its color is the theme color when isSelected(calendar) holds, otherwise a fixed red.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)) {
            pointPaint.setColor(getResources().getColor(R.color.theme_color));
        } else {
            pointPaint.setColor(Color.parseColor("#FFFF5252"));
        }
        //根据x，y 值可确定你需要绘制的东西
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - (dotOffset * 4), dotRadius, pointPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int centerX = x + mItemWidth / 2;
        // The circle is centred from the top of the view, and 2 px lower than the middle.
        int centerY = mItemHeight / 2;
        canvas.drawCircle(centerX, centerY + 2, selectRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Every day shares the baseline mTextBaseLine.
        float baselineY = this.mTextBaseLine;
        int centerX = x + mItemWidth / 2;
        String text = String.valueOf(calendar.getDay());
        if (calendar.getDay() == 1) {
            text = calendar.getMonth() + "月";
        }
        // Checked after the day-1 rule, so 今 replaces the month label when today is the 1st.
        if (calendar.isCurrentDay()) {
            text = "今";
        }
        // Selected days use mSelectTextPaint and today uses mCurDayTextPaint. Other days use mSchemeTextPaint when hasScheme is set and mCurMonthTextPaint
        // otherwise, whatever calendar.isCurrentMonth() returns.
        if (isSelected) {
            canvas.drawText(text, centerX, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, centerX, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar
                    .isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(text, centerX, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar
                    .isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return int
     */
    public static int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up for non-negative values: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dpVal * scale + 0.5f);
    }
}
