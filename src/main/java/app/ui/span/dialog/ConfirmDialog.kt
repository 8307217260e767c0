/*
 * Builds AlertDialogs from plain arguments. create returns a two-button dialog that is not yet
 * shown. show builds a one-button dialog, shows it at once and returns it so the caller can close
 * it.
 */
package app.ui.span.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 确认对话框
 */
object ConfirmDialog {

    /**
     * The positive button calls onConfirm and the negative button calls onCancel. A back-key close
     * while cancelable calls neither, because no cancel listener is set.
     */
    interface ConfirmListener {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * 双按钮对话框：左为 cancelText，右为 confirmText；需调用 show() 显示
     */
    @JvmStatic
    fun create(
        context: Context,
        title: String?,
        message: String?,
        cancelText: String?,
        confirmText: String?,
        cancelable: Boolean,
        listener: ConfirmListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setNegativeButton(cancelText) { _, _ -> listener?.onCancel() }
        .setPositiveButton(confirmText) { _, _ -> listener?.onConfirm() }
        .create()

    /**
     * 单按钮提示框，点击按钮后回调 onConfirm
     */
    @JvmStatic
    fun show(
        context: Context,
        title: String?,
        message: String?,
        confirmText: String?,
        cancelable: Boolean,
        onConfirm: () -> Unit
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .show()
}
