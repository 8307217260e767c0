/*
 * Shows the students who raised their hands in a chat room and keeps that list in step with custom
 * IM notifications that arrive over EventBus. notifyEvent branches on the notification type. Some
 * types update handsUpList and raiseUids, the set of accounts shown as interacting. Others reply
 * by building a CustomNotificationInfo and sending it as JSON through sendCustomMessage.
 * updateHandsUpList and refreshInteractState share both lists and the memberInfoMap from
 * TUIKitConfigs; refreshInteractState sets each entry's isInteract from raiseUids and redraws the
 * adapter. The adapter is built in onViewCreated, so click handling is attached afterwards in
 * onActivityCreated.
 */
package com.braveren.ielts.ui.course.mine.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.live.tic.room.im.IMManager
import app.util.LogUtils
import app.util.PrefsHelper
import com.google.gson.Gson
import com.braveren.ielts.adapter.HandsUpAdapter
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentHandsUpBinding
import com.braveren.ielts.event.TabEvent
import com.braveren.ielts.ui.BaseFragment
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天室-举手列表
 *
 * @property chatRoomInfo 教室信息
 * @property isFullScreen 是否处于全屏状态
 */
class HandsUpFragment : BaseFragment() {

    /**
     * newInstance stores its arguments under "ChatRoomInfo" and "isFullScreen", and onCreate reads
     * the same keys, so renaming a key means changing both places.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            chatRoomInfo: ChatRoomInfo?,
            isFullScreen: Boolean
        ): HandsUpFragment {
            val fragment = HandsUpFragment()
            val bundle = Bundle().apply {
                putParcelable("ChatRoomInfo", chatRoomInfo)
                putBoolean("isFullScreen", isFullScreen)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var chatRoomInfo: ChatRoomInfo? = null
    private var isFullScreen = false
    private lateinit var binding: FragmentHandsUpBinding
    private lateinit var handsUpAdapter: HandsUpAdapter
    /**
     * Own user id, read from the prefs key "uuid" on first use; the ALL_HANDS click sends it as
     * the only uid.
     */
    private val mUserID by lazy { PrefsHelper.getString("uuid") }
    /**
     * This list is handed to the adapter when it is built, so changes to it appear only after
     * notifyDataSetChanged. Its entries can be the same GroupMemberInfo objects that memberInfoMap
     * holds.
     */
    private val handsUpList = arrayListOf<GroupMemberInfo>()
    /**
     * Accounts currently marked as interacting; refreshInteractState turns membership in this list
     * into each entry's isInteract flag.
     */
    private val raiseUids = arrayListOf<String>()
    /**
     * Set from the opUser of ASK_MEMBER_JOIN and ASK_LATE_MEMBER_JOIN notices.
     */
    private var opUser = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatRoomInfo = it.getParcelable("ChatRoomInfo")
            isFullScreen = it.getBoolean("isFullScreen")
        }
        // Registered in onCreate and unregistered in onDestroy, so events still arrive after the
        // view is destroyed. Handlers that touch the adapter first check that it is initialised.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHandsUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty view the adapter shows while handsUpList has no entries.
        val blankPageLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater).apply {
            messageText.text = "暂无同学举手"
            // 空页面图标
            iconImage.setImageResource(R.drawable.no_book_course)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HandsUpFragment.context)
            // 举手列表条目布局
            handsUpAdapter = HandsUpAdapter(R.layout.online_people_item, handsUpList)
            handsUpAdapter.setEmptyView(blankPageLayoutBinding.root)
            adapter = handsUpAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only clicks on the interacting child view act. The row is removed locally at once, then
        // an ALL_HANDS message carrying the own uid is sent to the room uuid, or to an empty id
        // when chatRoomInfo is null.
        handsUpAdapter.setOnItemChildClickListener { adapter, view, position ->
            val info = CustomNotificationInfo()
            val uids = arrayListOf<String>()
            if (view.id == R.id.interacting) {
                handsUpList.remove(handsUpList[position])
                handsUpAdapter.notifyDataSetChanged()
                uids.add(mUserID)
                info.apply {
                    type = MeetingOptCommand.ALL_HANDS.value
                    this.uids = uids
                    roomID = "${chatRoomInfo?.roomId}"
                }
                sendCustomMessage(chatRoomInfo?.uuid ?: "", info)
            }
        }
    }

    /**
     * Runs on the main thread, so list and adapter changes happen on the UI thread. SPEAK_ACCEPT,
     * and any type not listed here, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(notificationInfo: CustomNotificationInfo?) {
        if (notificationInfo == null) return
        LogUtils.d("HandsUpFragment", "notifyEvent: ${notificationInfo.type}")
        val info = CustomNotificationInfo()
        // A speak request is answered with a SPEAK_REQUEST carrying the IM login user, sent to the
        // room uuid; the local lists stay as they are.
        if (notificationInfo.type == MeetingOptCommand.SPEAK_REQUEST.value) {
            val uids = arrayListOf<String>().apply {
                val identifier = TIMManager.getInstance().loginUser
                add(identifier)
            }
            info.apply {
                type = MeetingOptCommand.SPEAK_REQUEST.value
                this.uids = uids
                roomID = "${chatRoomInfo?.roomId}"
            }
            sendCustomMessage(chatRoomInfo?.uuid ?: "", info)
        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_REQUEST_CANCEL.value) {
            // On a speak cancel, the own login user leaves raiseUids and a SPEAK_REQUEST_CANCEL is
            // sent. The list is not redrawn in this branch.
            if (raiseUids.contains(TIMManager.getInstance().loginUser)) {
                raiseUids.remove(
                    TIMManager.getInstance().loginUser,
                )
            }
            val uids = arrayListOf<String>().apply {
                val identifier = TIMManager.getInstance().loginUser
                add(identifier)
            }
            info.apply {
                type = MeetingOptCommand.SPEAK_REQUEST_CANCEL.value
                this.uids = uids
                roomID = "${chatRoomInfo?.roomId ?: ""}"
            }
            sendCustomMessage(chatRoomInfo?.uuid ?: "", info)
        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_ACCEPT.value) {

        } else if (notificationInfo.type == MeetingOptCommand.SPEAK_REJECT.value) {
            // On a reject, the own login user is dropped from raiseUids and the list is redrawn,
            // so that user's row no longer shows as interacting.
            if (raiseUids.contains(TIMManager.getInstance().loginUser)) {
                raiseUids.remove(
                    TIMManager.getInstance().loginUser,
                )
            }
            refreshInteractState()
        } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_EXIT.value) {
            // On a member exit, both lists are emptied and a count of zero is posted.
            handsUpList.clear()
            raiseUids.clear()
            if (::handsUpAdapter.isInitialized) handsUpAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(TabEvent(2, handsUpList.size))
        } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_JOIN.value) {
            opUser = notificationInfo.opUser
        } else if (notificationInfo.type == MeetingOptCommand.ALL_HANDS.value) {
            // ALL_HANDS carries the whole raised-hand list, so it replaces handsUpList rather than
            // merging into it.
            updateHandsUpList(notificationInfo.uids, true)
        } else if (notificationInfo.type == MeetingOptCommand.ALL_STATUS.value) {
            // ALL_STATUS replaces the interacting set as a whole, then redraws.
            raiseUids.clear()
            raiseUids.addAll(notificationInfo.uids)
            refreshInteractState()
        } else if (notificationInfo.type == MeetingOptCommand.MEMBER_QUIT_GROUP.value) {
            // Members who quit are removed from the list without replacing it.
            updateHandsUpList(notificationInfo.uids, false)
        } else if (notificationInfo.type == MeetingOptCommand.ASK_LATE_MEMBER_JOIN.value) {
            opUser = notificationInfo.opUser
            // After 1000 ms on the main looper, the notice's raiseUids replace the hand list and
            // its actorsUids replace the local raiseUids. refreshInteractState then applies both.
            Handler(Looper.getMainLooper()).postDelayed({
                updateHandsUpList(notificationInfo.raiseUids, true)
                raiseUids.clear()
                raiseUids.addAll(notificationInfo.actorsUids)
                refreshInteractState()
            }, 1000)
        } else if (notificationInfo.type == MeetingOptCommand.MEMBER_JOIN.value) {
            // Announces the own prefs uuid. For a personal room the target id is empty; otherwise
            // it is the room uuid.
            val uids = arrayListOf<String>().apply {
                val identifier = PrefsHelper.getString("uuid")
                add(identifier)
            }
            info.apply {
                roomID = "${chatRoomInfo?.roomId ?: ""}"
                this.uids = uids
                type = MeetingOptCommand.MEMBER_JOIN.value
            }
            if (chatRoomInfo?.isPersonal == true) {
                sendCustomMessage("", info)
            } else {
                sendCustomMessage(chatRoomInfo?.uuid ?: "", info)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ext is set on the object that is passed in, so the caller's info changes too. The Gson JSON
     * is sent as bytes, and a failure only shows a toast through SendMessageCallback.
     */
    private fun sendCustomMessage(userId: String, info: CustomNotificationInfo) {
        info.ext = "TXNotificationExt"
        val customInfo = Gson().toJson(info)
        LogUtils.d("HandsUp", "senCustomMessage: $customInfo")
        LogUtils.d("HandsUp", "senCustomMessage userId: $userId")
        IMManager.getInstance().sendMessage(
            userId,
            customInfo.toByteArray(),
            SendMessageCallback()
        )
    }

    /**
     * When isReplace is true, uidsList becomes the whole new list. Members missing from it lose
     * isInteract on their shared map entry and leave raiseUids, and the list is then rebuilt in
     * uidsList order. When isReplace is false, each uid in uidsList is removed. Both paths end by
     * recomputing the flags and posting the new count.
     */
    private fun updateHandsUpList(uidsList: List<String>, isReplace: Boolean) {
        val memberInfoMap = TUIKitConfigs.getConfigs().memberInfoMap
        if (isReplace) {
            for (k in handsUpList.indices) {
                if (!uidsList.contains(handsUpList[k].account)) {
                    memberInfoMap[handsUpList[k].account]?.let { it.isInteract = false }
                    if (raiseUids.contains(handsUpList[k].account)) {
                        raiseUids.remove(handsUpList[k].account)
                    }
                }
            }
            handsUpList.clear()
        }
        for (i in uidsList.indices) {
            // Uses the shared map entry when there is one; otherwise a new member with only its
            // account set.
            val memberInfo = memberInfoMap[uidsList[i]]?:GroupMemberInfo().apply {
                this.account = uidsList[i]
                this.isInteract = false
            }
            if (isReplace) {
                // After the clear, this matches only a uid already added in this pass. For members
                // taken from the map, a repeated uid ends up once, at its last position: [a, b, a]
                // gives [b, a].
                if (handsUpList.contains(memberInfo)) {
                    memberInfoMap[uidsList[i]]?.let { handsUpList.remove(it) }
                }
                // The flag cleared here is set again from raiseUids by refreshInteractState at the
                // end.
                if (memberInfo.isInteract) {
                    memberInfo.isInteract = false
                }
                handsUpList.add(memberInfo)
            } else {
                // Removing through the iterator drops rows during the scan without shifting
                // indices. Every row with a matching account is removed.
                val iterator = handsUpList.iterator()
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().account, uidsList[i])) {
                        memberInfo.isInteract = false
                        iterator.remove()
                    }
                    // This check sits inside the scan, so it runs only when handsUpList has at
                    // least one entry.
                    if (raiseUids.contains(uidsList[i])) {
                        raiseUids.remove(uidsList[i])
                    }
                }
            }
        }
        refreshInteractState()
        // Posts the new size so that TabEvent subscribers can show the count.
        EventBus.getDefault().post(TabEvent(2, handsUpList.size))
    }

    private fun refreshInteractState() {
        for (i in 0 until handsUpList.size) {
            // The flag comes only from raiseUids; an account in raiseUids that has no row here has
            // no effect.
            handsUpList[i].isInteract = raiseUids.contains(handsUpList[i].account)
        }
        if (::handsUpAdapter.isInitialized) handsUpAdapter.notifyDataSetChanged()
    }

}
