// Stand-in for Android-PickerView (Bigkoo): com.bigkoo.pickerview.view.OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three linked columns: the second column shows options2Items[first], the third
 * options3Items[first][second], and they follow when a higher column moves.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.bgColor,
                builder.outSideCancelable, 3);
        this.builder = builder;
        for (WheelView wheel : wheels) {
            wheel.setCyclic(false);
            wheel.setTextSize(builder.textSizeContent);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextColorCenter(builder.textColorCenter);
            wheel.setTextColorOut(builder.textColorOut);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setTypeface(builder.font);
        }
        WheelView first = wheel(0);
        WheelView second = wheel(1);
        if (first != null) first.setOnItemSelectedListener(index -> {
            fillSecond(index, keep(second));
            fillThird(index, current(second), keep(wheel(2)));
        });
        if (second != null) second.setOnItemSelectedListener(index ->
                fillThird(current(first), index, keep(wheel(2))));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        WheelView first = wheel(0);
        if (first != null) {
            first.setAdapter(new ArrayWheelAdapter<>(options1Items));
            first.setCurrentItem(builder.option1);
        }
        if (wheel(1) != null) wheel(1).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (wheel(2) != null) wheel(2).setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(builder.option1, builder.option2);
        fillThird(builder.option1, builder.option2, builder.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        builder.option1 = option1;
        builder.option2 = option2;
        builder.option3 = option3;
        if (options1Items != null) setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            // The view argument is always null here, while the real picker passes the view that
            // was clicked.
            builder.optionsSelectListener.onOptionsSelect(current(wheel(0)), current(wheel(1)), current(wheel(2)), null);
        }
    }

    private void fillSecond(int first, int select) {
        WheelView second = wheel(1);
        if (second == null || options2Items == null) return;
        List<T> items = first >= 0 && first < options2Items.size() ? options2Items.get(first) : null;
        fill(second, items, select);
    }

    private void fillThird(int first, int secondIndex, int select) {
        WheelView third = wheel(2);
        if (third == null || options3Items == null) return;
        List<T> items = null;
        if (first >= 0 && first < options3Items.size()) {
            List<List<T>> group = options3Items.get(first);
            if (group != null && secondIndex >= 0 && secondIndex < group.size()) items = group.get(secondIndex);
        }
        fill(third, items, select);
    }

    private void fill(WheelView wheel, List<T> items, int select) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items == null ? java.util.Collections.<T>emptyList() : items));
        int count = wheel.getItemsCount();
        wheel.setCurrentItem(count == 0 ? 0 : Math.max(0, Math.min(count - 1, select)));
    }

    private int keep(WheelView wheel) {
        return builder.restoreItem || wheel == null ? 0 : wheel.getCurrentItem();
    }

    private static int current(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }
}
