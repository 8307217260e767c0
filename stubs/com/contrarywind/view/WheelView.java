// Stand-in for Android-PickerView's WheelView module: com.contrarywind.view.WheelView (flat, without the 3D curve).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. The item between the two divider lines is the current one;
 * dragging or flinging moves the items and the wheel settles on the nearest one. A cyclic wheel
 * wraps around, a plain one stops at the first and last item.
 */
public class WheelView extends View {

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    /** Offset in px: item i is centred when scrollOffset == i * itemHeight. */
    private float scrollOffset;
    private int selectedItem = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2a2a2a);
        outPaint.setTextSize(textSize);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFa8a8a8);
        dividerPaint.setColor(0xFFd5d5d5);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset = clamp(scrollOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                scroller.fling(0, (int) scrollOffset, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollOffset = 0;
        selectedItem = -1;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Rows shown at once; an even count is raised to the next odd one so a row sits centred. */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrollOffset = currentItem * itemHeight();
        selectedItem = currentItem;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        // With no text metrics (nothing drawn yet) the offset says nothing: the item last set stands.
        int index = itemHeight() > 0 ? Math.round(scrollOffset / itemHeight()) : selectedItem;
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setTextSize(float size) {
        // This stub accepts any size and scales it as sp, so the user's font scale changes it. The
        // library ignores sizes of zero or below and scales by screen density alone.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // This stub keeps any non-zero multiplier as given. The library also clamps it to the
        // range 1.0 to 4.0.
        if (multiplier != 0) lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public final void setTypeface(Typeface font) {
        centerPaint.setTypeface(font);
        outPaint.setTypeface(font);
        invalidate();
    }

    public int getItemsCount() {
        return count();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private float maxOffset() {
        return Math.max(0, count() - 1) * itemHeight();
    }

    private float clamp(float offset) {
        return cyclic ? offset : Math.max(0, Math.min(maxOffset(), offset));
    }

    private String textOf(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        // The %02d format uses the digits of the default locale. The library pads 0 to 9 from a
        // fixed table of ASCII strings and uses String.valueOf for other numbers.
        if (item instanceof Integer) return String.format("%02d", (Integer) item);
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) settle(); else postInvalidateOnAnimation();
            invalidate();
        }
    }

    /** Slides to the nearest item and reports it when it differs from the last one reported. */
    private void settle() {
        float h = itemHeight();
        float target = Math.round(scrollOffset / h) * h;
        if (Math.abs(target - scrollOffset) >= 1) {
            scroller.startScroll(0, (int) scrollOffset, 0, (int) (target - scrollOffset), 200);
            postInvalidateOnAnimation();
            return;
        }
        scrollOffset = target;
        int current = getCurrentItem();
        if (current != selectedItem) {
            selectedItem = current;
            if (onItemSelectedListener != null) {
                post(() -> onItemSelectedListener.onItemSelected(current));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        if (count == 0) return;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int first = (int) Math.floor(scrollOffset / h) - itemsVisibleCount / 2 - 1;
        for (int i = first; i <= first + itemsVisibleCount + 2; i++) {
            int index = cyclic ? Math.floorMod(i, count) : i;
            if (index < 0 || index >= count) continue;
            float y = centerY + i * h - scrollOffset;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < h / 2 ? centerPaint : outPaint;
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (centerY + h)));
            int color = paint.getColor();
            paint.setAlpha(paint == centerPaint ? 255 : alpha);
            canvas.drawText(textOf(adapter.getItem(index)), centerX, y + baselineShift, paint);
            paint.setColor(color);
        }
    }
}
