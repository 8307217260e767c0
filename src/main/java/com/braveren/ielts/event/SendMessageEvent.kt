package com.braveren.ielts.event

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 要在聊天中发送的消息
 */
class SendMessageEvent(val messageInfo: MessageInfo?)
