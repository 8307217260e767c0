/*
 * Shows a row of size labels in a PopupWindow under an anchor. Tapping a label walks the target
 * view tree and sets every TextView to its remembered original size times that label's scale, then
 * closes the popup. The shared instance keeps original sizes across popups, so choices never
 * compound.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import java.util.WeakHashMap

/**
 * 字号选择弹窗：选中后按比例缩放目标布局中的所有文字
 */
class FontSizePopup private constructor() {

    /**
     * 各 TextView 的原始字号（px），缩放总是相对原始字号
     */
    private val originalSizes = WeakHashMap<TextView, Float>()

    fun showPopup(activity: Activity, anchor: View, target: View, gravity: Int) {
        // Skips showing a popup on a finishing Activity.
        if (activity.isFinishing) return
        val metrics = activity.resources.displayMetrics
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics).toInt()
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics)
            }
        }
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // shown.
        val popup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Labels and scales pair by position. zip stops at the shorter list, so the two lists must
        // stay the same length.
        for ((label, scale) in LABELS.zip(SCALES)) {
            layout.addView(TextView(activity).apply {
                text = label
                setTextColor(Color.BLACK)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    applyScale(target, scale)
                    popup.dismiss()
                }
            })
        }
        popup.isOutsideTouchable = true
        popup.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
        popup.showAsDropDown(anchor, 0, 0, gravity)
    }

    private fun applyScale(view: View, scale: Float) {
        if (view is TextView) {
            // The first visit stores the current size and later visits reuse it. Choosing 大 on a
            // 16px view gives 20px, and then 小 gives 14px rather than 17.5px.
            val original = originalSizes.getOrPut(view) { view.textSize }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, original * scale)
        } else if (view is ViewGroup) {
            // Recurses through every child, so TextViews at any depth are scaled. Other leaf views
            // are left alone.
            for (i in 0 until view.childCount) applyScale(view.getChildAt(i), scale)
        }
    }

    companion object {
        private val LABELS = listOf("小", "标准", "大")
        private val SCALES = listOf(0.875f, 1f, 1.25f)

        private val shared by lazy { FontSizePopup() }

        @JvmStatic
        fun getInstance(): FontSizePopup = shared
    }
}
