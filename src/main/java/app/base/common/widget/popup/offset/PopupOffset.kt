package app.base.common.widget.popup.offset

/**
 * 弹窗相对锚点的偏移方式
 */
class PopupOffset(val type: Int)
