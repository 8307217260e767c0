/*
 * Draws up to four drawables around a TextView's text, one per side, at sizes read from XML
 * attributes or set later through the setters. The constructor fills three parallel arrays indexed
 * left 0, top 1, right 2, bottom 3. onDraw first shifts the canvas with translateCanvas, then lets
 * the superclass draw the text, then places each present drawable next to the measured text using
 * those arrays and the compound drawable padding. The setters replace entries and request a
 * redraw, so the next onDraw picks them up.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.braveren.ielts.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 四周富文本项
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * 绘图方向参数
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawGravity {
    }

    /**
     * 左 上 右 下 drawable
     */
    public Drawable[] drawables = new Drawable[4];

    /**
     * 图片宽度 高度
     */
    public int[] drawableWidths = new int[4];
    public int[] drawableHeights = new int[4];

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Gravity is forced to centre because onDraw places every drawable relative to the centre
        // of the content area, which assumes the text sits there.
        setGravity(Gravity.CENTER);

        // The styleable is read by raw index, so each index below must stay in step with the
        // attribute order of R.styleable.DrawableTextView; an absent attribute leaves a null
        // drawable or a size of 0.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableTextView);

        // 下标依次为 左(0) 上(1) 右(2) 下(3)
        drawables[0] = a.getDrawable(3);
        drawables[1] = a.getDrawable(9);
        drawables[2] = a.getDrawable(6);
        drawables[3] = a.getDrawable(0);

        // A width or height left at 0 gives that drawable zero-sized bounds in onDraw.
        drawableWidths[0] = a.getDimensionPixelSize(5, 0);
        drawableWidths[1] = a.getDimensionPixelSize(11, 0);
        drawableWidths[2] = a.getDimensionPixelSize(8, 0);
        drawableWidths[3] = a.getDimensionPixelSize(2, 0);

        drawableHeights[0] = a.getDimensionPixelSize(4, 0);
        drawableHeights[1] = a.getDimensionPixelSize(10, 0);
        drawableHeights[2] = a.getDimensionPixelSize(7, 0);
        drawableHeights[3] = a.getDimensionPixelSize(1, 0);

        a.recycle();
    }

    /**
     * Shifts the canvas by half of each side's extra size so that text and drawables stay centred
     * as one group; it must run before super.onDraw so the text and the drawables move together.
     */
    public final void translateCanvas(Canvas canvas, int drawablePadding) {

        int dx = 0;
        int dy = 0;

        // 平移画布，使得当单方向绘制时，绘制的图片不会随着文本向左右移动
        if (drawables[0] != null && drawables[2] != null) {
            // With both horizontal drawables present the padding cancels out and only their width
            // difference matters. Example: left 40 and right 20 give dx = 10.
            dx = (drawableWidths[0] - drawableWidths[2]) / 2;
        } else {
            if (drawables[0] != null) {
                // With only a left drawable the group is icon, padding and text, so shifting right
                // by half of icon plus padding re-centres it. Example: width 40 and padding 10
                // give dx = 25.
                dx = (drawableWidths[0] + drawablePadding) / 2;
            } else if (drawables[2] != null) {
                // A negative shift moves the group left when only the right drawable exists; int
                // division truncates toward zero, so width 25 and padding 10 give -17.
                dx = -(drawableWidths[2] + drawablePadding) / 2;
            }
        }

        // The vertical shift follows the same three cases, using the heights of the top and bottom
        // drawables.
        if (drawables[1] != null && drawables[3] != null) {
            dy = (drawableHeights[1] - drawableHeights[3]) / 2;
        } else {
            if (drawables[1] != null) {
                dy = (drawableHeights[1] + drawablePadding) / 2;
            } else if (drawables[3] != null) {
                dy = -(drawableHeights[3] + drawablePadding) / 2;
            }
        }

        canvas.translate(dx, dy);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The compound drawable padding is reused as the gap between the text and each custom
        // drawable.
        int drawablePadding = getCompoundDrawablePadding();

        // 调整画布平移
        translateCanvas(canvas, drawablePadding);

        // 绘制富文本内容
        super.onDraw(canvas);

        // TextView文本中心坐标
        final float textCenterX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
        // Both sums are int arithmetic, so they are halved before conversion to float; the
        // coordinates are in the already translated canvas.
        final float textCenterY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

        // TextView的文本内容宽度
        final String text = TextUtils.isEmpty(String.valueOf(getText())) ? (getHint() == null ? "" : getHint().toString()) : getText().toString();
        // When the text is empty the hint is measured instead, or the empty string, which gives 0
        // and puts the drawables right against the centre. textLength is half the text width, the
        // distance from the centre to either text edge.
        final float textLength = getPaint().measureText(text) / 2;

        // 设置TextView文本的上下边距，为了确定bottom/top的坐标位置
        final Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // asccentAdDescent is half the ascent-to-descent height of one line, used as the distance
        // from the centre to the top and bottom of the text.
        final float asccentAdDescent = (fontMetrics.descent - fontMetrics.ascent) / 2;

        // 设置每个图片的Bounds
        if (drawables[0] != null) {

            // The left drawable ends drawablePadding before the text's left edge. Example: centre
            // 200, half text 50, padding 10 and width 40 give left 100, so the drawable spans 100
            // to 140 and the text starts at 150.
            final int left = (int) (textCenterX - drawablePadding - textLength - drawableWidths[0]);
            final int top = (int) (textCenterY - drawableHeights[0] / 2);
            drawables[0].setBounds(left, top, left + drawableWidths[0], top + drawableHeights[0]);

            // The save and restore around each draw keep any canvas change made by one drawable
            // from reaching the next.
            canvas.save();
            drawables[0].draw(canvas);
            canvas.restore();
        }
        if (drawables[2] != null) {

            // Mirrors the left case: the drawable starts drawablePadding after the text's right
            // edge.
            final int left = (int) (textCenterX + textLength + drawablePadding);
            final int top = (int) (textCenterY - drawableHeights[2] / 2);
            drawables[2].setBounds(left, top, left + drawableWidths[2], top + drawableHeights[2]);

            canvas.save();
            drawables[2].draw(canvas);
            canvas.restore();
        }
        if (drawables[1] != null) {

            final int left = (int) (textCenterX - drawableWidths[1] / 2);
            // The top drawable is centred horizontally and its bottom edge sits drawablePadding
            // above the text's half-line height.
            final int bottom = (int) (textCenterY - asccentAdDescent - drawablePadding);
            drawables[1].setBounds(left, bottom - drawableHeights[1], left + drawableWidths[1], bottom);

            canvas.save();
            drawables[1].draw(canvas);
            canvas.restore();
        }
        if (drawables[3] != null) {

            final int left = (int) (textCenterX - drawableWidths[3] / 2);
            // The bottom drawable's top edge sits drawablePadding below the text's half-line
            // height.
            final int top = (int) (textCenterY + asccentAdDescent + drawablePadding);
            drawables[3].setBounds(left, top, left + drawableWidths[3], top + drawableHeights[3]);

            canvas.save();
            drawables[3].draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 给四个方向的图片设置资源
     */
    public void setDrawable(@DrawGravity int gravity, Drawable drawable, int width, int height) {
        // gravity must be 0 to 3 in left, top, right, bottom order; any other value throws
        // ArrayIndexOutOfBoundsException, and a null drawable removes that side.
        drawables[gravity] = drawable;
        drawableWidths[gravity] = width;
        drawableHeights[gravity] = height;
        // postInvalidate may be called off the UI thread; the change appears on the next onDraw.
        postInvalidate();
    }

    /**
     * 直接给四个方向的图片数组设置长宽
     */
    public void setDrawables(Drawable[] drawables, int[] drawableWidths, int[] drawableHeights) {
        // All three arrays need at least four entries or the call is ignored with no redraw;
        // longer arrays are accepted but only indices 0 to 3 are read. The arrays are stored by
        // reference, so later edits by the caller show on the next redraw.
        if (drawables == null || drawables.length < 4) {
            return;
        }
        if (drawableWidths == null || drawableWidths.length < 4) {
            return;
        }
        if (drawableHeights == null || drawableHeights.length < 4) {
            return;
        }
        this.drawables = drawables;
        this.drawableWidths = drawableWidths;
        this.drawableHeights = drawableHeights;
        postInvalidate();
    }

}
