/*
 * Keeps at most one loading dialog in a single field. show first closes whatever is there, then
 * builds a spinner panel in code and shows it in a plain Dialog on the given Activity. dismiss
 * clears the field before closing, so later calls find nothing to close.
 */
package app.ui.span.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.util.TypedValue

/**
 * 全局加载框：同一时间只显示一个，再次 show 会先关闭前一个。
 */
object LoadingDialog {

    /**
     * Holds the dialog between show and dismiss. It is null while none is up.
     */
    private var dialog: Dialog? = null

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, message: String?, cancelable: Boolean = true) {
        // Runs before the Activity check, so a call with an unusable context still closes the
        // earlier dialog.
        dismiss()
        // 对话框只能挂在仍然存活的 Activity 上
        if (context !is Activity || context.isFinishing || context.isDestroyed) return
        val metrics = context.resources.displayMetrics
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B3000000"))
                cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics)
            }
            addView(ProgressBar(context))
            // A null or empty message leaves only the spinner.
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    textSize = 14f
                    // Puts half the panel padding above the text. At a density of 2.0, 20dp is
                    // 40px of panel padding and a 20px gap.
                    setPadding(0, padding / 2, 0, 0)
                })
            }
        }
        dialog = Dialog(context).apply {
            setContentView(content)
            // The transparent window and zero dim leave only the rounded panel visible, and the
            // screen behind is not darkened.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
            setCancelable(cancelable)
            // Outside touches never close it. Only the back key does, and only when cancelable is
            // true.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        val current = dialog ?: return
        // Cleared before dismissing, so a failed dismiss leaves no stale dialog for the next call.
        dialog = null
        try {
            if (current.isShowing) current.dismiss()
        } catch (e: IllegalArgumentException) {
            // 所属 Activity 已销毁，窗口已不在
        }
    }
}
