/*
 * Holds one chat bean for a multi-type adapter. Assign messageBean before calling getMessage, or
 * reading it throws.
 */
package app.core.common.model

import com.braveren.ielts.bean.ChatRoomMessageBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 聊天列表条目：itemType 1 文字消息，2 图片消息
 */
class ChatMessageItem : MultiItemEntity {

    override var itemType: Int = 0

    lateinit var messageBean: ChatRoomMessageBean

    fun getMessage(): ChatRoomMessageBean = messageBean
}
