/*
 * Draws a vertical column of index labels and turns a finger on it into a selected label. The list
 * starts as HOT_INDEX_ITEMS, a hot entry followed by letters, and setmIndexItems can replace it.
 * onSizeChanged and setmIndexItems set itemHeight and offsetY, onDraw lays out one row per label
 * from them, and onTouchEvent maps the touch y back to a row, shows that label in the optional
 * overlay TextView and reports it to the listener. Both setters return this so they can be
 * chained.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {

    public static final String[] HOT_INDEX_ITEMS = new String[]{"热门", "A", "B", "C", "D", "E", "F", "G",
            "H", "J", "K", "L", "M", "N", "P", "R", "S", "T", "W", "X", "Y", "Z"};

    public List<String> indexItems;
    public int          textSize;
    public int          normalColor;
    public int          selectedColor;

    public Paint textPaint;
    public Paint selectedPaint;

    /**
     * Index of the highlighted row, or -1 when no finger is down; onDraw paints that row with
     * selectedPaint.
     */
    public int   selectedPosition = -1;
    public int   viewWidth;
    public int   viewHeight;
    public float itemHeight;
    public float offsetY;
    public TextView         overlayView;
    public OnLetterSelectedListener listener;

    /**
     * Height change that onSizeChanged accepts as the new height; stays 0 until
     * setNavigationBarHeight is called.
     */
    public int navigationBarHeight;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context);
    }

    /**
     * Text size and both colors are read through attributes of the current theme, then copied into
     * the two paints, which differ only in color.
     */
    public final void initAttributes(Context context) {
        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(HOT_INDEX_ITEMS));

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.si_index_textSize, typedValue, true);
        textSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.si_index_normalColor, typedValue, true);
        normalColor = ContextCompat.getColor(context, typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.si_index_selectedColor, typedValue, true);
        selectedColor = ContextCompat.getColor(context, typedValue.resourceId);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }

    public SideIndexBar setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setOverlayView(TextView overlayView) {
        this.overlayView = overlayView;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < indexItems.size(); i++) {
            String text = indexItems.get(i);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float x = (viewWidth - textPaint.measureText(text)) / 2;
            // Baseline that centres the text in row i: half a row down, plus half the font height,
            // minus the descent, then shifted by i rows and offsetY.
            float y = (itemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + i * itemHeight + offsetY);
            canvas.drawText(text, x, y, i == selectedPosition ? selectedPaint : textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = getWidth();
        //高度变化恰为导航栏高度时直接使用新高度
        if (Math.abs(h - oldH) == navigationBarHeight) {
            viewHeight = h;
        } else {
            // Any other change keeps the larger of the current and old heights: with oldH 1800 and
            // navigationBarHeight 120, h 1680 gives 1680, but h 1000 keeps 1800.
            viewHeight = Math.max(getHeight(), oldH);
        }
        //条目高度取整数，余量用于上下居中
        itemHeight = viewHeight / indexItems.size();
        // viewHeight / size is integer division, so 1000 px with 22 labels gives itemHeight 45 and
        // offsetY (1000 - 990) / 2 = 5.
        offsetY = (viewHeight - (itemHeight * indexItems.size())) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs on every touch event, each move included.
        performClick();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // The row is y divided by itemHeight, then clamped to the list, so touches above
                // or below the rows select the first or last label; y 100 with itemHeight 45 gives
                // row 2.
                int selector = (int) (y / itemHeight);
                int count = indexItems.size();
                if (selector < 0) {
                    selector = 0;
                } else if (selector >= count) {
                    selector = count - 1;
                }
                // Nothing is selected or shown unless a listener is set, and the callback fires
                // only when the row changes, so dragging within one row reports it once.
                if (listener != null && selector >= 0 && selector < count) {
                    if (selector != selectedPosition) {
                        selectedPosition = selector;
                        //选中字母View
                        if (overlayView != null) {
                            overlayView.setVisibility(VISIBLE);
                            overlayView.setText(indexItems.get(selector));
                        }
                        //回调选中
                        listener.onItemSelected(indexItems.get(selector), selector);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and hides the overlay.
                selectedPosition = -1;
                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    /**
     * An empty list is ignored. Otherwise rows get viewHeight / size, capped at twice textSize,
     * with offsetY 0 so the rows start at the top: 1000 px, 5 labels and textSize 36 give 200,
     * capped to 72. A later onSizeChanged recomputes both values without the cap.
     */
    public void setmIndexItems(List<String> mIndexItems) {
        if (mIndexItems.isEmpty()) {
            return;
        }
        this.indexItems.clear();
        this.indexItems.addAll(mIndexItems);
        //重新设置每个条目的高度
        itemHeight = viewHeight / mIndexItems.size();
        if (itemHeight > textSize * 2) {
            itemHeight = textSize * 2;
        }
        offsetY = 0;
        invalidate();
    }

    public interface OnLetterSelectedListener {
        /**
         * 选中索引回调
         *
         * @param letter   选中的索引文字
         * @param position item位置下标
         */
        void onItemSelected(String letter, int position);
    }
}
