// Stand-in for CalendarView (huanghaibin): com.haibin.calendarview.CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A week-day bar over either a month grid or a single week row. A horizontal fling pages to the
 * next or previous month (week); a tap selects a day. Weeks start on Sunday.
 * Layout attributes read by name: month_view and week_view (full class names of MonthView and
 * WeekView subclasses with a (Context) constructor), calendar_height, current_month_text_color,
 * other_month_text_color, scheme_text_color, scheme_theme_color, selected_theme_color,
 * selected_text_color, current_day_text_color, week_text_color, week_background.
 */
public class CalendarView extends LinearLayout {

    private static final Pattern DIMEN = Pattern.compile("(-?[0-9.]+)(px|dip|dp|sp)");

    int curMonthTextColor = 0xFF111111;
    int otherMonthTextColor = 0xFFe1e1e1;
    int schemeTextColor = 0xFF111111;
    int schemeThemeColor = 0x50CFCFCF;
    int selectedThemeColor = 0x50CFCFCF;
    int selectedTextColor = 0xFF111111;
    int curDayTextColor = Color.RED;
    int itemHeight;

    private final MonthView monthView;
    private final WeekView weekView;
    private final GestureDetector pager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean monthMode = true;
    private List<Calendar> lastWeek;

    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) dp(46);
        String monthClass = null;
        String weekClass = null;
        int weekTextColor = 0xFF333333;
        int weekBackground = Color.WHITE;
        // Attributes are matched by name alone, in any namespace, and only the names listed here
        // are read. The library also reads others, such as week_start_with, min_year and max_year,
        // which this stub ignores, so weeks always start on Sunday and no date range applies.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeName(i)) {
                    case "month_view": monthClass = attrs.getAttributeValue(i); break;
                    case "week_view": weekClass = attrs.getAttributeValue(i); break;
                    case "calendar_height": itemHeight = (int) dimen(attrs, i, itemHeight); break;
                    case "current_month_text_color": curMonthTextColor = color(attrs, i, curMonthTextColor); break;
                    case "other_month_text_color": otherMonthTextColor = color(attrs, i, otherMonthTextColor); break;
                    case "scheme_text_color": schemeTextColor = color(attrs, i, schemeTextColor); break;
                    case "scheme_theme_color": schemeThemeColor = color(attrs, i, schemeThemeColor); break;
                    case "selected_theme_color": selectedThemeColor = color(attrs, i, selectedThemeColor); break;
                    case "selected_text_color": selectedTextColor = color(attrs, i, selectedTextColor); break;
                    case "current_day_text_color": curDayTextColor = color(attrs, i, curDayTextColor); break;
                    case "week_text_color": weekTextColor = color(attrs, i, weekTextColor); break;
                    case "week_background": weekBackground = color(attrs, i, weekBackground); break;
                    default: break;
                }
            }
        }
        addView(weekBar(weekTextColor, weekBackground));
        monthView = monthClass != null ? create(monthClass, MonthView.class) : new PlainMonthView(context);
        weekView = weekClass != null ? create(weekClass, WeekView.class) : new PlainWeekView(context);
        monthView.setup(this);
        weekView.setup(this);
        weekView.setVisibility(GONE);
        FrameLayout pages = new FrameLayout(context);
        pages.addView(monthView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pages.addView(weekView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        refresh(); // lastWeek stays null: the first selection reports its week, as the widget does on first showing it
        pager = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In this stub a fling jumps straight to the next or previous month or week, while
                // the library slides between the pages of its month and week pagers.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pager.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pager.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The seven days, Sunday first, of the week holding the selected day. */
    public List<Calendar> getCurrentWeekCalendars() {
        return weekOf(selected);
    }

    /** Marks days: each value's scheme colour and text go to the day of the same yyyyMMdd key. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    /** Selects the days from start to end; the calendar moves to start and reports it as selected. */
    public void setSelectCalendarRange(Calendar start, Calendar end) {
        // This stub ignores end, so only start is selected and reported, while the library's
        // range-select mode marks every day from start to end.
        if (start == null) return;
        select(start, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        select(c, false);
    }

    public void scrollToNext() {
        page(1);
    }

    public void scrollToPre() {
        page(-1);
    }

    public boolean isMonthMode() {
        return monthMode;
    }

    /** Shows the month grid (true) or the week row (false) and tells the view-change listener. */
    void showMonthView(boolean month) {
        if (monthMode == month) return;
        monthMode = month;
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
        if (viewChangeListener != null) viewChangeListener.onViewChange(month);
    }

    void onDayClicked(Calendar day) {
        select(day, true);
    }

    private void page(int step) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        Calendar target;
        if (monthMode) {
            c.set(shownYear, shownMonth - 1, 1);
            c.add(java.util.Calendar.MONTH, step);
            target = from(c);
            Calendar today = today();
            if (today.getYear() == target.getYear() && today.getMonth() == target.getMonth()) target = today;
        } else {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            target = weekOf(from(c)).get(0);
            for (Calendar d : weekOf(target)) if (d.isCurrentDay()) target = d;
        }
        select(target, false);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar chosen = new Calendar();
        chosen.setYear(day.getYear());
        chosen.setMonth(day.getMonth());
        chosen.setDay(day.getDay());
        selected = dress(chosen, day.getYear(), day.getMonth());
        boolean monthChanged = shownYear != chosen.getYear() || shownMonth != chosen.getMonth();
        shownYear = chosen.getYear();
        shownMonth = chosen.getMonth();
        refresh();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, isClick);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        List<Calendar> week = getCurrentWeekCalendars();
        if (!week.equals(lastWeek)) {
            lastWeek = week;
            if (weekChangeListener != null) weekChangeListener.onWeekChange(week);
        }
    }

    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = (int) Math.ceil((lead + days) / 7.0) * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            items.add(dress(from(c), shownYear, shownMonth));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(items);
        weekView.setItems(weekOf(selected));
    }

    private List<Calendar> weekOf(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(dress(from(c), day.getYear(), day.getMonth()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    /** Fills in today, current-month and scheme flags of day, seen from the month year/month. */
    private Calendar dress(Calendar day, int year, int month) {
        Calendar today = today();
        day.setCurrentDay(day.equals(today));
        day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
        Calendar scheme = schemes.get(day.toString());
        day.setSchemeColor(scheme != null ? scheme.getSchemeColor() : 0);
        day.setScheme(scheme != null ? scheme.getScheme() : null);
        return day;
    }

    private static Calendar from(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return day;
    }

    private static Calendar today() {
        Calendar day = from(java.util.Calendar.getInstance());
        day.setCurrentDay(true);
        day.setCurrentMonth(true);
        return day;
    }

    private View weekBar(int textColor, int background) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(background);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(getContext());
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(textColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            bar.addView(label, new LayoutParams(0, (int) dp(32), 1f));
        }
        return bar;
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseView> T create(String className, Class<T> type) {
        String name = className.startsWith(".") ? getContext().getPackageName() + className : className;
        try {
            return (T) Class.forName(name).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + type.getSimpleName() + " " + name, e);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int color(AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) return ContextCompat.getColor(getContext(), res);
        return attrs.getAttributeIntValue(index, fallback);
    }

    private float dimen(AttributeSet attrs, int index, float fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) return getResources().getDimension(res);
        String value = attrs.getAttributeValue(index);
        Matcher m = value == null ? null : DIMEN.matcher(value);
        if (m == null || !m.matches()) return fallback;
        float number = Float.parseFloat(m.group(1));
        switch (m.group(2)) {
            case "px": return number;
            case "sp": return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number, getResources().getDisplayMetrics());
            default: return dp(number);
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this method, since it keeps no minimum or maximum date, while the
         * library calls it when a day outside the set range is chosen.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** Used when the layout names no month_view: the day number, a filled circle when selected. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** Used when the layout names no week_view. */
    private static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
