// Stand-in for CalendarView (huanghaibin): com.haibin.calendarview.CalendarLayout.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView above the content. Swiping up shrinks the calendar to its week row,
 * swiping down (on the calendar, or on content already scrolled to its top) expands it to the
 * month grid. Attribute default_status, read by name: 0 starts expanded, 1 shrunk.
 */
public class CalendarLayout extends LinearLayout {

    private final int touchSlop;
    private boolean startShrunk;
    private CalendarView calendarView;
    private float downX;
    private float downY;
    private boolean downOnCalendar;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub reads only default_status and finds the calendar by searching its children.
        // The library's CalendarLayout also reads attributes such as calendar_content_view_id and
        // calendar_show_mode, which are ignored here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("default_status".equals(attrs.getAttributeName(i))) {
                    startShrunk = attrs.getAttributeIntValue(i, 0) == 1;
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        calendarView = findCalendar(this);
        if (calendarView != null && startShrunk) calendarView.showMonthView(false);
    }

    public boolean isExpand() {
        return calendarView == null || calendarView.isMonthMode();
    }

    /**
     * In this stub expanding and shrinking switch the view at once, while the library animates the
     * change.
     */
    public void expand() {
        if (calendarView != null) calendarView.showMonthView(true);
    }

    public void shrink() {
        if (calendarView != null) calendarView.showMonthView(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (calendarView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOnCalendar = downY < calendarView.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop * 3 || Math.abs(dy) < Math.abs(ev.getX() - downX)) break;
                if (dy < 0 && isExpand()) {
                    shrink();
                    return true;
                }
                if (dy > 0 && !isExpand() && (downOnCalendar || !contentCanScrollUp())) {
                    expand();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The rest of a swipe that switched the view is swallowed.
        return true;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != calendarView && child.canScrollVertically(-1)) return true;
            if (child != calendarView && child instanceof android.view.ViewGroup && deepCanScrollUp((android.view.ViewGroup) child)) return true;
        }
        return false;
    }

    private static boolean deepCanScrollUp(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.canScrollVertically(-1)) return true;
            if (child instanceof android.view.ViewGroup && deepCanScrollUp((android.view.ViewGroup) child)) return true;
        }
        return false;
    }

    private static CalendarView findCalendar(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
