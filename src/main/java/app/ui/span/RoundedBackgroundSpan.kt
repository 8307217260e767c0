/*
 * Draws a run of text as a label. getSize reports the run's width measured at the span's own text
 * size, and draw paints a rounded box behind that run and then the text over it. Both methods
 * borrow the shared Paint and put its size and color back afterwards, so the rest of the line
 * keeps its styling.
 */
package app.ui.span

import android.graphics.Canvas
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * 圆角背景标签：文字以 textSize（sp）和 textColor 绘制在圆角半径 radius（dp）的 bgColor 背景上
 */
class RoundedBackgroundSpan @JvmOverloads constructor(
    private val bgColor: Int,
    private val textColor: Int,
    textSize: Int,
    radius: Int = 2
) : ReplacementSpan() {

    /**
     * Sizes are turned into pixels once, with the system display metrics, when the span is built.
     */
    private val textSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), Resources.getSystem().displayMetrics
    )
    private val radiusPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, radius.toFloat(), Resources.getSystem().displayMetrics
    )

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val oldSize = paint.textSize
        paint.textSize = textSizePx
        val width = paint.measureText(text, start, end)
        paint.textSize = oldSize
        // Rounds to the nearest pixel, so a width of 40.5 gives 41. fm is left untouched, so the
        // line height still comes from the surrounding text.
        return (width + 0.5f).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldSize = paint.textSize
        val oldColor = paint.color
        paint.textSize = textSizePx
        val metrics = paint.fontMetrics
        // Ascent is negative, so the box runs from above the baseline y down to descent below it.
        // Its width is measured at the same size as in getSize.
        val rect = RectF(x, y + metrics.ascent, x + paint.measureText(text, start, end), y + metrics.descent)
        paint.color = bgColor
        canvas.drawRoundRect(rect, radiusPx, radiusPx, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
        paint.textSize = oldSize
        paint.color = oldColor
    }
}
