/*
 * Popup show and dismiss listener whose callbacks do nothing, for callers that must pass a
 * listener.
 */
package com.braveren.ielts.ui.course.mine.live

import app.base.common.widget.popup.window.DialogManager

/**
 * 弹窗事件监听空实现
 */
class EmptyDialogListener : DialogManager.PopupDismissListener {

    override fun onShown() {

    }

    override fun onDismiss() {

    }
}
