/*
 * Shows a chat room's member list and keeps it current, then tells the rest of the screen what
 * changed through EventBus. onViewCreated installs a handler on the shared GroupChatManagerKit
 * singleton, and onDestroyView removes it. Member changes, along with join, quit and mute
 * notifications, all lead to refreshGroupInfo. That method loads the group asynchronously, binds
 * it to the member layout and then posts the group notice on the first load only, a tab event and
 * the logged-in user's mute state. The EventBus registration made in onCreate is released in
 * onDestroy.
 */
package com.braveren.ielts.ui.course.mine.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.LogUtils
import app.util.PrefsHelper
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.FragmentOnlinePeopleBinding
import com.braveren.ielts.event.ChatMessageEvent
import com.braveren.ielts.event.GroupNoticeChangeEvent
import com.braveren.ielts.event.TabEvent
import com.braveren.ielts.ui.BaseFragment
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlinePeopleFragment : BaseFragment() {

    companion object {

        /**
         * Stores the arguments under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(info: ChatRoomInfo?, isFullScreen: Boolean): OnlinePeopleFragment =
            OnlinePeopleFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ChatRoomInfo", info)
                    putBoolean("isFullScreen", isFullScreen)
                }
            }
    }

    private var chatRoomInfo: ChatRoomInfo? = null
    private var isFullScreen = false

    private lateinit var binding: FragmentOnlinePeopleBinding
    private lateinit var groupInfoProvider: GroupInfoProvider
    /**
     * Null when the host is not a ChatRoomActivity, and then every call made through it is
     * skipped.
     */
    private var activity: ChatRoomActivity? = null
    private var groupInfo: GroupInfo? = null
    /**
     * Read from preferences once, on first use in muteOtherMembers.
     */
    private val userId by lazy {
        PrefsHelper.getString("uuid")
    }

    // Group notice is only forwarded on the first successful load
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatRoomInfo = it.getParcelable("ChatRoomInfo")
            isFullScreen = it.getBoolean("isFullScreen")
        }

        groupInfoProvider = GroupInfoProvider()

        activity = getActivity() as? ChatRoomActivity
        // Registration lasts from onCreate to onDestroy, so notifyEvent can still run between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnlinePeopleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Clears the singleton's handler so it stops calling back into this fragment once the view
        // is gone.
        GroupChatManagerKit.getInstance().setGroupHandler(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.memberManagerLayout.titleBar.visibility = View.GONE

        GroupChatManagerKit.getInstance()
            .setGroupHandler(object : GroupChatManagerKit.GroupNotifyHandler {
                override fun onGroupMember() {
                    LogUtils.d("OnlinePeople", "onGroupMember: ")
                    // A member change reloads the whole group rather than patching the list.
                    refreshGroupInfo()
                }

                override fun onGroupNoticeChanged(newNotice: String) {
                    LogUtils.d("OnlinePeople", "newNotice: $newNotice")
                    EventBus.getDefault().post(GroupNoticeChangeEvent(newNotice))
                }

                override fun onGroupNameChanged(newName: String) {
                }

                override fun onGroupForceExit(reason: String) {
                    activity?.onGroupForceExit(reason)
                }

                override fun onApplied(size: Int) {
                }
            })
    }

    fun refreshGroupInfo() {
        // Without room info nothing is loaded and no events are posted.
        val roomInfo = this.chatRoomInfo ?: return

        groupInfoProvider.loadGroupInfo(roomInfo.roomId.toString(), object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                // The cast assumes the provider always hands back a GroupInfo.
                groupInfo = data as GroupInfo
                binding.memberManagerLayout.setDataSource(groupInfo)
                muteOtherMembers()

                // Later notice changes come through onGroupNoticeChanged, so only the first load
                // forwards the notice already stored on the group.
                if (isFirstLoad) {
                    if (groupInfo != null && !TextUtils.isEmpty(groupInfo?.notice)) {
                        LogUtils.d("OnlinePeople", "newNotice2: ${groupInfo?.notice}")
                        EventBus.getDefault()
                            .post(GroupNoticeChangeEvent(groupInfo?.notice))
                    }
                }
                isFirstLoad = false
                // The event carries the member count and the loaded group info.
                var event = groupInfo?.let { TabEvent(1, it.memberCount) }
                event?.setmGroupInfo(groupInfo)
                EventBus.getDefault().post(event)

                if (groupInfo?.memberDetails == null) return
                // A group-wide silence takes priority, so the per-member checks below are skipped
                // when it is set.
                val info = TIMGroupManager.getInstance().queryGroupInfo(groupInfo?.id ?: "")
                if (info != null && info.isSilenceAll) {
                    val event = ChatMessageEvent().apply {
                        type = 1
                        setShut(true)
                    }
                    EventBus.getDefault().post(event)
                } else {
                    if (groupInfo?.memberDetails == null) return
                    groupInfo?.memberDetails?.forEach {
                        // Only the logged-in user's own entry produces a mute event.
                        if (TextUtils.equals(TIMManager.getInstance().loginUser, it.account)) {
                            val event = ChatMessageEvent()
                            // The user counts as muted while the silence end time is more than 3
                            // seconds ahead. For example, with silenceSeconds 1000 and a current
                            // time of 995 the gap is 5, so the user is muted; at 998 the gap is 2,
                            // so they are not.
                            event.setShut(
                                (it.detail != null && it.detail.silenceSeconds - System.currentTimeMillis() / 1000 > 3)
                            )
                            EventBus.getDefault().post(event)
                        }
                    }
                }
            }

            // Errors are ignored, so the last bound group info stays on screen.
            override fun onError(module: String, errCode: Int, errMsg: String) {
            }
        })
    }

    private fun muteOtherMembers() {
        // Only personal rooms mark the other members; any other room type returns at once.
        if (chatRoomInfo?.isPersonal != true) {
            return
        }
        groupInfo?.memberDetails?.forEach {
            // Every member except the user stored under "uuid" is marked online in the activity.
            if (!TextUtils.equals(it.account, userId)) {
                activity?.updateOnlineStatus(it.account, true)
            }
        }
    }

    /**
     * Delivered on the main thread, so refreshGroupInfo starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyEvent(notificationInfo: CustomNotificationInfo?) {
        if (notificationInfo == null) {
            return
        }

        // Only quit, join and shut-up commands trigger a reload, and other notification types are
        // ignored.
        if (notificationInfo.type == MeetingOptCommand.MEMBER_QUIT_GROUP.value
            || notificationInfo.type == MeetingOptCommand.MEMBER_JOIN_GROUP.value
            || notificationInfo.type == MeetingOptCommand.MEMBER_SHUT_UP.value
        ) {
            refreshGroupInfo()
        }
    }
}
