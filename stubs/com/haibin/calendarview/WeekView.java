// Stand-in for CalendarView (huanghaibin): com.haibin.calendarview.WeekView, the base of a custom week row.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week, Sunday to Saturday, in a single row. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell width is set only while it is still 0, so resizing the view keeps the old
        // width; CalendarView's WeekView works the width out again on every draw.
        if (mItemWidth == 0) mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawnSelected = isSelected && onDrawSelected(canvas, calendar, x, true);
                if (drawnSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : owner.schemeThemeColor);
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /** Runs once per draw, after the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; true lets the scheme marker be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the marker of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
