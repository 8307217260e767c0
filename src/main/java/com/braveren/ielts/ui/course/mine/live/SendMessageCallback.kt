/*
 * Send callback for IM messages: success is ignored, and any error shows a toast asking the user
 * to retry.
 */
package com.braveren.ielts.ui.course.mine.live

import app.shared.core.live.im.client.LiveRoomPresenter
import app.util.ToastUtils
import com.tencent.imsdk.TIMMessage

class SendMessageCallback : LiveRoomPresenter.RoomCallback<TIMMessage> {

    override fun onSuccess(success: TIMMessage?) {

    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        ToastUtils.showToastMessage("消息发送失败，请重试")
    }
}
