/*
 * A fluent builder for PopupWindow2. Each setter stores one value and returns the builder, and
 * build hands them all over at once. anchor must be called first or build throws
 * IllegalArgumentException; options never set stay false, 0 or PopupOffset(0).
 */
package app.base.common.widget.popup.window

import android.view.View
import app.base.common.widget.popup.offset.PopupOffset

/**
 * 构建高亮某个控件的引导弹窗（PopupWindow2）
 */
class DialogManager {

    /**
     * PopupWindow2.show calls onShown once the popup is on screen. onDismiss comes from the
     * popup's own dismiss listener, so every kind of dismissal reports it.
     */
    interface PopupDismissListener {
        fun onShown()

        fun onDismiss()
    }

    private var anchor: View? = null
    private var alignment = 0
    private var position = 0
    private var outsideTouchable = false
    private var focusable = false
    private var dimBackground = false
    private var offset = PopupOffset(0)
    private var dismissListener: PopupDismissListener? = null

    /**
     * 要高亮的控件
     */
    fun anchor(view: View): DialogManager = apply { anchor = view }

    fun setAlignment(alignment: Int): DialogManager = apply { this.alignment = alignment }

    fun setPosition(position: Int): DialogManager = apply { this.position = position }

    fun setOutsideTouchable(touchable: Boolean): DialogManager = apply { outsideTouchable = touchable }

    fun setFocusable(focusable: Boolean): DialogManager = apply { this.focusable = focusable }

    fun setDimBackground(dim: Boolean): DialogManager = apply { dimBackground = dim }

    fun setOffset(offset: PopupOffset): DialogManager = apply { this.offset = offset }

    fun setDismissListener(listener: PopupDismissListener): DialogManager = apply { dismissListener = listener }

    fun build(): PopupWindow2 = PopupWindow2(
        requireNotNull(anchor) { "anchor(view) must be called before build()" },
        alignment, position, offset, dimBackground, dismissListener
    ).apply {
        // These two go onto the built window and the rest into its constructor. cancelable isn't
        // set here; set it on the returned popup.
        isOutsideTouchable = outsideTouchable
        isFocusable = focusable
    }
}
