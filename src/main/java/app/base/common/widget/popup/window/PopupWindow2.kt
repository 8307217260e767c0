/*
 * show measures where the anchor sits in the window and builds a fresh OverlayView around that
 * rectangle. It then shows the full-screen popup at the decor view's origin, so window and overlay
 * coordinates match. OverlayView paints the dim and then erases a rounded rectangle over the
 * anchor. Clicks land on the overlay and dismiss it only when cancelable is true at click time.
 */
package app.base.common.widget.popup.window

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.base.common.widget.popup.offset.PopupOffset

/**
 * 全屏引导层：背景变暗（dimBackground 为 true 时），锚点控件所在区域保持透亮。
 * alignment、position、offset 为构建时给出的布局参数。
 */
class PopupWindow2(
    private val anchor: View,
    val alignment: Int,
    val position: Int,
    val offset: PopupOffset,
    private val dimBackground: Boolean,
    private val dismissListener: DialogManager.PopupDismissListener?
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private var cancelable = false

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { dismissListener?.onDismiss() }
    }

    /**
     * 为 true 时点击引导层任意处关闭
     */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun show(activity: Activity) {
        // A finishing or destroyed activity can't host a new window, and returning while already
        // showing keeps onShown from firing twice.
        if (activity.isFinishing || activity.isDestroyed || isShowing) return
        val location = IntArray(2)
        // The anchor must already be laid out; before layout its size is 0 and the cutout is
        // empty. For example, an anchor at (40, 300), 200 by 80, gives a hole from (40, 300) to
        // (240, 380).
        anchor.getLocationInWindow(location)
        val hole = RectF(
            location[0].toFloat(), location[1].toFloat(),
            (location[0] + anchor.width).toFloat(), (location[1] + anchor.height).toFloat()
        )
        contentView = OverlayView(activity, hole).apply {
            setOnClickListener { if (cancelable) dismiss() }
        }
        showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0)
        dismissListener?.onShown()
    }

    private inner class OverlayView(context: Context, private val hole: RectF) : View(context) {

        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // A software layer gives the view its own bitmap, so CLEAR erases only the dim just
            // drawn and the activity shows through the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // Without dimming nothing is drawn, but the overlay still covers the screen and takes
            // every click.
            if (!dimBackground) return
            canvas.drawColor(Color.parseColor("#99000000"))
            // The corner radius is 4 dp in pixels, e.g. 12 px at density 3.
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
            canvas.drawRoundRect(hole, radius, radius, clearPaint)
        }
    }
}
