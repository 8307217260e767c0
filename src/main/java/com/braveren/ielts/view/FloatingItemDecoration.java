/*
 * Decorates a vertically scrolling RecyclerView with group header bars and dividers, and keeps the
 * current group's header pinned at the top. The groups map marks which item positions start a
 * group. getItemOffsets reserves groupHeaderHeight above those items and dividerHeight above all
 * others; onDraw paints headers or dividers into those gaps, and onDrawOver paints the pinned
 * header, pushing it up as the next group arrives. Neither setter requests a relayout, so their
 * changes show only after the RecyclerView lays out and draws again.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import com.braveren.ielts.R;

/**
 * 支持悬停的RecyclerViewItemDecoration
 */

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    // 分割线资源
    public Drawable divider;
    // 分割线高度
    public int dividerHeight;
    // 分割线宽度
    public int dividerWidth;

    /**
     * Maps the position of each group's first item to its title; positions that are not keys
     * belong to the nearest earlier key, as resolved by getGroupTitle.
     */
    public Map<Integer, String> groups = new HashMap<>();

    /**
     * Both paints are built once in initPaints from textColor, textSize and backgroundColor, so
     * changing those fields later has no effect on drawing unless initPaints runs again.
     */
    public Paint textPaint;
    public Paint backgroundPaint;
    public Context context;

    // 文本底部到基线的距离
    public float textDescent;

    // 文本高度
    public float textHeight;

    // 文本大小
    public int textSize = 12;
    // 文本颜色
    public int textColor;
    // 分组Header核心容器高度
    public int groupHeaderHeight;
    // 文本左外边距
    public int textMarginLeft = 15;
    // 分组Header背景颜色
    public int backgroundColor = Color.parseColor("#F1FBF7");
    // 是否开启悬停样式
    public boolean floatingEnabled = true;

    // 分割线属性
    public static final int[] dividerAttrs = {android.R.attr.listDivider};

    /**
     * textSize is in sp and is converted to pixels in initPaints; the divider here is a plain
     * white ColorDrawable rather than the theme's list divider.
     */
    public FloatingItemDecoration(Context context, @ColorInt int textColor,
                                  @ColorInt int backgroundColor, @Dimension int textSize) {

        TypedArray a = context.obtainStyledAttributes(dividerAttrs);
        divider = new ColorDrawable(Color.WHITE);
        a.recycle();

        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;

        initPaints(context);
    }

    /**
     * Takes the divider from the theme's android:listDivider attribute and keeps the field
     * defaults for text size and background color.
     */
    public FloatingItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(dividerAttrs);
        divider = a.getDrawable(0);
        a.recycle();

        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();

        initPaints(context);

    }

    /**
     * Both constructors call this after textColor, textSize and backgroundColor are set, because
     * the paints copy those values only here.
     */
    public final void initPaints(Context context) {

        this.context = context;
        // 设置默认颜色
        if (textColor == 0) {
            textColor = ContextCompat.getColor(context, R.color.color_floating_text);
        }

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, context.getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textHeight spans the font's full top-to-bottom extent and textDescent the part below the
        // baseline; both feed the baseline formula that centres a title vertically in its header.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textDescent = fontMetrics.bottom;

        // 背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * Copies the entries into the existing map, so later edits to the caller's map have no effect;
     * passing null throws NullPointerException.
     */
    public void setGroups(Map<Integer, String> groups) {
        this.groups.clear();
        this.groups.putAll(groups);
    }

    public void setGroupHeaderHeight(int groupHeaderHeight) {
        this.groupHeaderHeight = groupHeaderHeight;
    }

    /**
     * Walks back from groupPosition to the nearest group start. Example: groups {0: A, 5: B} give
     * B for position 7 and A for 4; with no key at or below the position, or for a negative
     * position, it returns null.
     */
    public final String getGroupTitle(int groupPosition) {
        for (int i = groupPosition; i >= 0; i--) {
            if (groups.containsKey(i)) {
                return groups.get(i);
            }
        }
        return null;
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {

            View childAt = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();

            // Group头部
            if (groups.containsKey(params.getViewLayoutPosition())) {

                // The header fills the gap reserved by getItemOffsets above the child but stops
                // dividerHeight short of it, leaving that strip unpainted.
                int top = childAt.getTop() - params.topMargin - groupHeaderHeight;
                int bottom = top + groupHeaderHeight - dividerHeight;

                c.drawRect(left, top, right, bottom, backgroundPaint);

                // textMarginLeft is in dp and is measured from the canvas's left edge, not from
                // the parent's padding.
                float positionX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textMarginLeft,
                        context.getResources().getDisplayMetrics());
                // Example: groupHeaderHeight 90, textHeight 30, textDescent 6, dividerHeight 2 and
                // bottom 88 give positionY = 88 - 30 - 6 = 52, and the text is drawn at 53 after
                // adding half the divider height.
                float positionY = bottom - (groupHeaderHeight - textHeight) / 2 - textDescent;
                c.drawText(groups.get(params.getViewLayoutPosition()), positionX, positionY + dividerHeight / 2, textPaint);

            }
            // 底部颜色分割线
            else {
                // Non-header items get the divider drawn in the dividerHeight gap directly above
                // them.
                int top = childAt.getTop() - params.topMargin - dividerHeight;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Space is added only at the top, matching where drawVertical paints.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        if (groups.containsKey(position)) {
            outRect.set(0, groupHeaderHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDrawOver(c, parent, state);
        if (!floatingEnabled) {
            return;
        }

        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // No header is pinned when the first visible item lies before every group start or its
        // title is empty.
        String groupTitle = getGroupTitle(position);
        if (TextUtils.isEmpty(groupTitle)) {
            return;
        }

        boolean flag = false;
        // When the next item begins a different group, the first visible item is the last of its
        // group, and its bottom edge may push the pinned header up.
        if (getGroupTitle(position + 1) != null && !groupTitle.equals(getGroupTitle(position + 1))) {

            // The first visible position comes from the layout manager as a layout position; when
            // no view holder is found the pinned header is drawn without being pushed up.
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
            // translationY is the bottom edge of the first visible item. Example:
            // groupHeaderHeight 90 and a bottom edge at 60 translate the canvas by -30, sliding
            // the header partly off the top.
            int translationY = holder == null ? groupHeaderHeight
                    : holder.itemView.getTop() + holder.itemView.getMeasuredHeight();

            if (translationY < groupHeaderHeight) {
                flag = true;
                c.save();
                c.translate(0, translationY - groupHeaderHeight);
            }
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The pinned header is drawn at the parent's top padding, with the same rectangle and
        // baseline rules as drawVertical.
        int top = parent.getPaddingTop();
        int bottom = top + groupHeaderHeight - dividerHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);

        float positionX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textMarginLeft,
                context.getResources().getDisplayMetrics());
        float positionY = bottom - (groupHeaderHeight - textHeight) / 2 - textDescent;
        c.drawText(groupTitle, positionX, positionY + dividerHeight / 2, textPaint);

        // restore runs only when save did, so the two calls stay paired.
        if (flag) {
            c.restore();
        }

    }
}
