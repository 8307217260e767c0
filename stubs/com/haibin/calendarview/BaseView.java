// Stand-in for CalendarView (huanghaibin): com.haibin.calendarview.BaseView, the shared base of MonthView and WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a grid of days, seven to a row, through the subclass's onDraw* hooks, and reports taps
 * to the owning CalendarView. The paints and cell sizes are the protected fields subclasses use.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    /** The days shown, row by row. */
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView owner;
    private final GestureDetector tapDetector;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setFakeBoldText(true);
            p.setTextSize(textSize);
        }
        mCurDayLunarTextPaint.setTextSize(textSize * 0.7f);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
        // Only single taps reach the owner here; the library's view also reports long presses to
        // its long-click listener, which this stub never does.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && owner != null) owner.onDayClicked(day);
                return true;
            }
        });
    }

    /** Colours and sizes from the owning CalendarView. */
    void setup(CalendarView owner) {
        this.owner = owner;
        mCurMonthTextPaint.setColor(owner.curMonthTextColor);
        mOtherMonthTextPaint.setColor(owner.otherMonthTextColor);
        mSchemeTextPaint.setColor(owner.schemeTextColor);
        mSelectTextPaint.setColor(owner.selectedTextColor);
        mCurDayTextPaint.setColor(owner.curDayTextColor);
        mCurDayLunarTextPaint.setColor(owner.curDayTextColor);
        mSelectedPaint.setColor(owner.selectedThemeColor);
        mSchemePaint.setColor(owner.schemeThemeColor);
        // Text sizes stay at the constructor's fixed 15sp, and 70% of that for lunar text; the
        // library's setup also takes the day and lunar text sizes from its settings.
        mItemHeight = owner.itemHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
    }

    /** Whether day is the selected day. */
    protected boolean isSelected(Calendar calendar) {
        return owner != null && calendar.equals(owner.getSelectedCalendar());
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, (mItems.size() + 6) / 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) return null;
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
