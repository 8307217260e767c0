// Stand-in for Android-PickerView (Bigkoo): com.bigkoo.pickerview.view.TimePickerView (year / month / day only).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Three wheels for year, month and day, kept inside the builder's date range. */
public class TimePickerView extends BasePickerView {

    private final TimePickerBuilder builder;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.bgColor,
                builder.outSideCancelable, 3);
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : day(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : day(2100, 11, 31);
        for (WheelView wheel : wheels) wheel.setCyclic(false);
        if (wheels.size() >= 3) {
            wheel(0).setOnItemSelectedListener(index -> refill(wheel(1).getCurrentItem(), wheel(2).getCurrentItem()));
            wheel(1).setOnItemSelectedListener(index -> refill(index, wheel(2).getCurrentItem()));
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /** Moves the wheels to date (clamped to the range). */
    public void setDate(Calendar date) {
        if (wheels.size() < 3) return;
        Calendar c = clamp(date);
        List<Integer> years = new ArrayList<>();
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) years.add(y);
        wheel(0).setAdapter(new ArrayWheelAdapter<>(years));
        wheel(0).setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        fillMonths(c.get(Calendar.MONTH));
        fillDays(c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (builder.timeSelectListener != null) {
            // This passes null for the view, while the real picker passes the view that was
            // clicked.
            builder.timeSelectListener.onTimeSelect(selected().getTime(), null);
        }
    }

    private void refill(int monthIndex, int dayIndex) {
        int month = firstMonth() + monthIndex;
        fillMonths(month);
        fillDays(firstDay() + dayIndex);
    }

    private void fillMonths(int month) {
        int first = firstMonth();
        int last = year() == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
        List<Integer> months = new ArrayList<>();
        for (int m = first; m <= last; m++) months.add(m + 1);
        wheel(1).setAdapter(new ArrayWheelAdapter<>(months));
        wheel(1).setCurrentItem(Math.max(0, Math.min(last, month) - first));
    }

    private void fillDays(int dayOfMonth) {
        int first = firstDay();
        Calendar c = day(year(), month(), 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year() == end.get(Calendar.YEAR) && month() == end.get(Calendar.MONTH)) {
            last = end.get(Calendar.DAY_OF_MONTH);
        }
        List<Integer> days = new ArrayList<>();
        for (int d = first; d <= last; d++) days.add(d);
        wheel(2).setAdapter(new ArrayWheelAdapter<>(days));
        wheel(2).setCurrentItem(Math.max(0, Math.min(last, dayOfMonth) - first));
    }

    private int year() {
        return start.get(Calendar.YEAR) + wheel(0).getCurrentItem();
    }

    private int month() {
        return firstMonth() + wheel(1).getCurrentItem();
    }

    private int firstMonth() {
        return year() == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
    }

    private int firstDay() {
        return year() == start.get(Calendar.YEAR) && month() == start.get(Calendar.MONTH)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private Calendar selected() {
        return day(year(), month(), firstDay() + wheel(2).getCurrentItem());
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) return (Calendar) start.clone();
        if (date.after(end)) return (Calendar) end.clone();
        return date;
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }
}
