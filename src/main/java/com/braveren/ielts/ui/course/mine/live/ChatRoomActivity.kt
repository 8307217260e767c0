/*
 * Runs the student side of a live classroom screen. It joins an IM chat room, builds chat,
 * classmates and raise-hand pages, and then, when a teacher notification arrives, enters the
 * audio/video classroom through imClients and a TRTCCloud instance. Control flows from onCreate to
 * init, which sets up the layout, the countdown and the click handlers, and then to joinChatRoom,
 * whose success builds the pager. After that, customNotification parses teacher commands and calls
 * joinRoom, setTalking or teardown. Shared flags such as roomJoined, isTalking, micOpened,
 * cameraOpened and isFullScreen gate most handlers, so several buttons only show a toast or change
 * icons until roomJoined is true. Fragments are kept in step by posting CustomNotificationInfo,
 * TabEvent and ChatMessageEvent objects on the default EventBus.
 */
package com.braveren.ielts.ui.course.mine.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.ActivityChatRoomBinding
import com.braveren.ielts.event.ChatMessageEvent
import com.braveren.ielts.event.GuideEvent
import com.braveren.ielts.event.TabEvent
import com.braveren.ielts.ui.BaseFragment
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupSystemElemType
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMGroupTipsType
import com.tencent.imsdk.TIMMessage
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.CustomNotificationInfo
import com.tencent.qcloud.tim.uikit.utils.InterfaceClass
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import app.config.AppConfig
import app.base.common.live.tic.room.JoinRoomRequest
import app.shared.core.live.im.client.LiveRoomPresenter.RoomCallback
import app.shared.core.live.im.client.LiveRoomPresenter.RoomMemberListener
import app.shared.core.live.im.client.LiveRoomPresenter.RoomMessageListener
import app.shared.core.live.im.client.LiveRoomPresenter.RoomStateListener
import app.base.common.live.tic.room.im.IMManager
import app.api.NetworkUtils
import app.util.DateUtils
import app.util.LogUtils.e
import app.util.PrefsHelper
import app.util.ScreenUtil
import app.util.ScreenUtils
import app.util.ToastUtils
import app.ui.span.dialog.ConfirmDialog
import app.ui.span.dialog.LoadingDialog
import app.base.common.widget.popup.offset.PopupOffset
import app.base.common.widget.popup.window.DialogManager
import app.base.common.widget.popup.window.PopupWindow2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that listens at once to room state, member and message callbacks and to custom group
 * notifications; each of these is registered in onCreate, and every one of them may touch the same
 * flags and views.
 */
class ChatRoomActivity : LiveBaseActivity(), InterfaceClass.CustomNotificationListener,
        RoomStateListener, RoomMemberListener, RoomMessageListener {
    lateinit var binding: ActivityChatRoomBinding
    /**
     * Pager pages in display order; ChatRoomAdapter reads it by index, so it must stay parallel to
     * titles.
     */
    private val pageFragments = ArrayList<BaseFragment?>()
    /**
     * Sender of the last ASK_MEMBER_JOIN or ASK_LATE_MEMBER_JOIN notification; setTalking looks up
     * this user's profile to fill the nickname in the talking panel.
     */
    private var memberUuid: String = ""
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    /**
     * True while the landscape layout is shown; onConfigurationChanged recomputes it from the real
     * orientation.
     */
    private var isFullScreen: Boolean = false
    private var cameraOpened: Boolean = false
    var trtcCloud: TRTCCloud? = null
    var isTalking: Boolean = false
    private var roomInfo2: ChatRoomInfo? = null
    /**
     * Tab titles, one per entry in pageFragments; updateTab rewrites entries in place to add
     * counts.
     */
    private lateinit var titles: Array<String>
    lateinit var chatRoomAdapter: ChatRoomAdapter
    /**
     * Chat messages that arrived while another page was showing; reset whenever page 0 is selected
     * or a message arrives while page 0 is current.
     */
    private var unreadChatCount: Int = 0
    /**
     * The lazy delegate reads countdownSeconds only on first access, so countdownSeconds must be
     * assigned before start() or cancel() is first called. For example, 100 seconds becomes a
     * 100000 ms timer.
     */
    private val countDownTimer by lazy { LiveCountDownTimer(this@ChatRoomActivity, countdownSeconds * 1000) }
    var countdownSeconds: Long = 0L
    var videoLayoutParams: RelativeLayout.LayoutParams? = null
    var videoPopup: PopupWindow2? = null
    var decorPopup: PopupWindow2? = null
    /**
     * Set when the teacher's audio leaves, so that the next onTICUserOnline for the teacher adds a
     * "joined" system message once and then clears it.
     */
    var sendTimInfo: Boolean = false
    var firstOffer: Boolean = true
    var micOpened: Boolean = false
    /**
     * Local raise-hand state toggled by switchTalking and cleared whenever talking stops or all
     * hands are reset.
     */
    var isRaiseHand: Boolean = false
    private var isRemoteVoice: Boolean = false
    var rtsHeight: Int = 0
    var videoHeight: Int = 0
    /**
     * Network-quality latch used by onNetworkQuality so that the status label is rewritten only
     * when quality crosses between the low and high ranges, not on every report.
     */
    var weakNetFlag: Boolean = true
    var cameraStarted: Boolean = false
    var shareStarted: Boolean = false
    /**
     * Id of the record user whose big stream is shown in videoView; stopRemoteVideo falls back to
     * a computed id when this is blank.
     */
    var camreaUserId: String = ""
    /**
     * Last stream type passed to updateStream; empty until the first non-empty value, and replayed
     * after each layout change.
     */
    var isCamera: String = ""
    /**
     * User whose camera stream is currently routed to dragSurface or the camera fragment; emptied
     * when that stream stops.
     */
    var shareStreamUserId: String? = ""
    /**
     * Set only after enterClassroom succeeds and cleared when the teacher ends the class; it gates
     * joinRoom, camera preview, remote-audio muting and the speak buttons.
     */
    private var roomJoined: Boolean = false
    var chatFragment: ChatMessageFragment? = null
    var cameraFragment: CameraFragment? = null
    var joinFragment: OnlinePeopleFragment? = null
    var handFragment: HandsUpFragment? = null

    /**
     * Builds the pages after the chat room is joined. Group rooms get three pager pages (chat,
     * classmates, hands). Personal rooms get chat, plus a camera page when isCamera is set, while
     * the classmates and hands fragments are attached straight to chat_room_layout by a
     * transaction. Either way, joinFragment and handFragment exist, so the message handlers can
     * call them in both modes.
     */
    private fun initViewPager() {
        chatFragment = ChatMessageFragment.newInstance(roomInfo2, isFullScreen)
        joinFragment = OnlinePeopleFragment.newInstance(roomInfo2, isFullScreen)
        handFragment = HandsUpFragment.newInstance(roomInfo2, isFullScreen)
        pageFragments.add(chatFragment)
        if (roomInfo2?.isPersonal != true) {
            pageFragments.add(joinFragment)
            pageFragments.add(handFragment)
        } else {
            if (roomInfo2?.isCamera == true) {
                cameraFragment = CameraFragment.newInstance(roomInfo2, false)
                pageFragments.add(cameraFragment)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.chat_room_layout, joinFragment!!)
            transaction.add(R.id.chat_room_layout, handFragment!!)
            // commitAllowingStateLoss lets this run from an async callback even if the activity
            // state was already saved.
            transaction.commitAllowingStateLoss()
        }
        chatRoomAdapter = ChatRoomAdapter(supportFragmentManager)
        binding.viewPager.setAdapter(chatRoomAdapter)
        // With at most three pages, a limit of two keeps every page alive while any one is shown.
        binding.viewPager.setOffscreenPageLimit(2)
        binding.chatTab.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                e(TAG, "PageSelected: $position")
                if (position == 0) {
                    // Opening the chat page counts as reading it, so the badge count drops to zero
                    // and the title loses its number.
                    unreadChatCount = 0
                    updateTab(TabEvent(0, unreadChatCount))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Orientation is unlocked to follow the sensor two seconds after the pages are built.
        binding.root.postDelayed({ this@ChatRoomActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR }, 2000)
    }

    fun init() {
        // The titles chosen here must match the pages initViewPager adds: two for personal camera
        // rooms, one for other personal rooms and three for group rooms; a mismatch would break
        // getPageTitle or leave a page untitled.
        titles = if (roomInfo2?.isPersonal == true) {
            if (roomInfo2?.isCamera == true) {
                arrayOf("正在聊天", "通话状态")
            } else {
                arrayOf("正在聊天")
            }
        } else {
            arrayOf("正在聊天", "同学", "举手")
        }
        binding.cupImage.visibility = View.VISIBLE
        screenHeight = ScreenUtil.screenHeight
        screenWidth = ScreenUtil.screenWidth
        val statusHeight = ScreenUtil.statusBarHeight
        e("ChatRoom", "statusHeight: $statusHeight")
        // The divider stands in for the status bar, so it is stretched to that height when the
        // height is known.
        if (statusHeight > 0) {
            val params = binding.divider.layoutParams
            params.height = statusHeight
            binding.divider.layoutParams = params
        }

        if (roomInfo2 != null) {
            binding.cameraLabel.setText(roomInfo2!!.roomName)
            binding.shareLabel.setText(DateUtils.formatTimestampInShanghai("MM月dd日 HH:mm", roomInfo2!!.startTime) + " - " + DateUtils.formatTimestampInShanghai("HH:mm", roomInfo2!!.endTime))
            // Personal rooms show both sides' avatars and names, hide the raise-hand voice button
            // and offer the camera toggle only when the room has a camera.
            if (roomInfo2!!.isPersonal) {
                if (roomInfo2!!.isCamera) {
                    binding.moreButton.visibility = View.VISIBLE
                }
                binding.voiceImage.visibility = View.GONE
                binding.dragPanel.visibility = View.VISIBLE
                Glide.with(MyApplication.context).load(PrefsHelper.getString("head_ICON"))
                        .apply(MyApplication.fitCenterOptions).into(binding.avatarImage)
                binding.nameLabel.setText("我")
                binding.levelLabel.setText("● 在线")
                binding.remoteNameLabel.setText(roomInfo2!!.nickName)
                Glide.with(MyApplication.context).load(roomInfo2!!.avatar)
                        .apply(MyApplication.fitCenterOptions).into(binding.remoteAvatarImage)
            }
            // Seconds until class start, measured against the service clock. Below 3 (including
            // negative values when class is late) no timer runs and a waiting label is shown
            // instead; for example, startTime 1000 and serviceTime 900 give a 100-second
            // countdown.
            countdownSeconds = roomInfo2!!.startTime - roomInfo2!!.serviceTime
            if (countdownSeconds < 3) {
                binding.micLabel.setText("等待老师开课")
                binding.handLabel.visibility = View.INVISIBLE
            } else {
                countDownTimer.start()
            }
        }
        val params = binding.leftOverlay.layoutParams as LinearLayout.LayoutParams
        params.width = screenWidth
        // The video area keeps a 4:3 ratio in portrait: a 1080 px wide screen gives 810 px of
        // height, which updateVideoSize then uses.
        videoHeight = screenWidth * 3 / 4
        params.height = videoHeight
        binding.leftOverlay.layoutParams = params
        val panelParams = binding.fullMessageLl.layoutParams
        panelParams.width = (ScreenUtils.getScreenWidth(this) * 0.7f).toInt()
        panelParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        binding.fullMessageLl.layoutParams = panelParams
        updateVideoSize()
        // The mic can be toggled only in personal rooms or while speaking; updateMicState(1) mutes
        // or unmutes without starting local audio.
        binding.backButton.setOnClickListener {
            videoPopup?.dismiss()
            if (roomInfo2?.isPersonal == true || isTalking) {
                micOpened = !micOpened
                updateMicState(1)
            }
        }
        binding.shareImage.setOnClickListener {
            videoPopup?.dismiss()
            if (roomInfo2?.isPersonal == true || isTalking) {
                micOpened = !micOpened
                updateMicState(1)
            }
        }
        // Two buttons force landscape and one forces portrait; the layout is switched at once, and
        // onConfigurationChanged repeats it when the rotation lands.
        binding.emojiImage.setOnClickListener {
            isFullScreen = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            updateLayoutForScreen(isFullScreen)
        }
        binding.cupImage.setOnClickListener {
            isFullScreen = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            updateLayoutForScreen(isFullScreen)
        }
        // The camera state flips even before joining so that initTrtc can apply it later; the
        // preview is toggled now only once roomJoined is true.
        binding.moreButton.setOnClickListener {
            decorPopup?.dismiss()
            cameraOpened = !cameraOpened
            if (cameraOpened) {
                binding.moreButton.setImageResource(R.drawable.icon_video_close)
            } else {
                binding.moreButton.setImageResource(R.drawable.icon_video_open)
            }
            if (roomJoined) {
                cameraFragment?.toggleLocalPreview(cameraOpened)
            }
        }
        binding.micImage.setOnClickListener {
            isFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            updateLayoutForScreen(isFullScreen)
        }
        binding.cameraImage.setOnClickListener { onBackPressed() }
        // Before joining, this button only shows a toast. While speaking it shows or hides the
        // talking panel, and otherwise it raises or lowers the hand.
        binding.titleBar.setOnClickListener {
            e(TAG, "isInteract: $isTalking")
            if (!roomJoined) {
                ToastUtils.showToastMessage("还没开始上课")
                return@setOnClickListener
            }
            if (isTalking) {
                binding.talkingLayout.root.visibility = if (binding.talkingLayout.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            } else {
                switchTalking()
            }
        }
        // switchTalking already stops talking when isTalking is set; the extra setTalking(false)
        // also covers the case where it only toggled the raised hand.
        binding.talkingLayout.closeButton.setOnClickListener {
            switchTalking()
            setTalking(false)
            binding.talkingLayout.root.visibility = View.GONE
            binding.closeImage.setImageResource(R.drawable.person_voice)
        }
        binding.flowerImage.setOnClickListener {
            isRemoteVoice = !isRemoteVoice
            setRemoteVoice(isRemoteVoice)
        }
        binding.voiceImage.setOnClickListener {
            if (!roomJoined) {
                ToastUtils.showToastMessage("还没开始上课")
                return@setOnClickListener
            }
            switchTalking()
        }
        // Shows or hides the chat pager; in personal rooms the panel gets a rounded white
        // background only while the pager is visible.
        binding.giftImage.setOnClickListener {
            binding.viewPager.visibility = if (binding.viewPager.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.dragHandle.visibility = View.INVISIBLE
            binding.giftImage.setImageResource(if (binding.viewPager.visibility == View.VISIBLE) R.drawable.video_out else R.drawable.video_in)
            if (roomInfo2?.isPersonal == true) {
                if (binding.viewPager.visibility == View.VISIBLE) {
                    binding.fullMessageLl.setBackgroundResource(R.drawable.bg_double_round_white)
                } else {
                    binding.fullMessageLl.setBackgroundResource(0)
                }
            }
        }
    }

    /**
     * The icon follows the flag, but the flag reaches TRTC's muteAllRemoteAudio only after
     * joining; joinRoom reapplies it on success.
     */
    private fun setRemoteVoice(open: Boolean) {
        binding.flowerImage.setImageResource(if (open) R.drawable.icon_voice_open else R.drawable.icon_voice_close)
        if (roomJoined) {
            TRTCCloud.sharedInstance(this).muteAllRemoteAudio(open)
        }
    }

    /**
     * i selects the TRTC work: 0 starts local audio and then applies the mute flag, any positive
     * value only applies the mute flag, and a negative value changes icons only. Nothing reaches
     * TRTC while trtcCloud is null.
     */
    private fun updateMicState(i: Int) {
        binding.backButton.setImageResource(if (micOpened) R.drawable.live_mic_on else R.drawable.live_mic_off)
        binding.shareImage.setImageResource(if (micOpened) R.drawable.mic_on else R.drawable.mic_off)
        if (trtcCloud != null && i >= 0) {
            if (i == 0) {
                trtcCloud?.startLocalAudio(1)
            }
            trtcCloud?.muteLocalAudio(!micOpened)
        }
    }

    /**
     * While speaking, the first press always ends speaking and posts a cancel. Otherwise the new
     * raise-hand value decides whether a SPEAK_REQUEST or a SPEAK_REQUEST_CANCEL is posted on the
     * EventBus for other subscribers.
     */
    private fun switchTalking() {
        isRaiseHand = !isRaiseHand
        val raiseTag = isRaiseHand
        if (isTalking) {
            setTalking(false)
            val notifyInfo = CustomNotificationInfo()
            notifyInfo.setType(MeetingOptCommand.SPEAK_REQUEST_CANCEL.value)
            EventBus.getDefault().post(notifyInfo)
            binding.voiceImage.setImageResource(R.drawable.person_voice)
        } else {
            if (raiseTag) {
                val notifyInfo = CustomNotificationInfo()
                notifyInfo.setType(MeetingOptCommand.SPEAK_REQUEST.value)
                EventBus.getDefault().post(notifyInfo)
                binding.voiceImage.setImageResource(R.drawable.person_voice_active)
                binding.closeImage.setImageResource(R.drawable.person_voice_active)
            } else {
                val notifyInfo = CustomNotificationInfo()
                notifyInfo.setType(MeetingOptCommand.SPEAK_REQUEST_CANCEL.value)
                EventBus.getDefault().post(notifyInfo)
                binding.voiceImage.setImageResource(R.drawable.person_voice)
                binding.closeImage.setImageResource(R.drawable.person_voice)
            }
        }
    }

    /**
     * Starts or stops this user's speaking role. It lazily fetches the TRTC instance, toggles
     * local audio and updates both voice icons. On stop, group rooms also hide the panel and force
     * the mic closed, while personal rooms keep micOpened as it was.
     */
    internal fun setTalking(talking: Boolean) {
        if (trtcCloud == null) {
            trtcCloud = imClients?.getTrtcCloud()
        }
        isTalking = talking
        if (talking) {
            trtcCloud?.startLocalAudio(1)
            binding.voiceImage.setImageResource(R.drawable.person_voice_on)
            binding.closeImage.setImageResource(R.drawable.person_voice_x)
            // The nickname comes from the profile of memberUuid; a null profile leaves the
            // previous label text.
            val info = TIMFriendshipManager.getInstance().queryUserProfile(memberUuid)
            if (info != null) {
                binding.talkingLayout.nickNameLabel.setText(info.nickName)
            }
            // Passing 0 starts local audio again and then mutes or unmutes it according to
            // micOpened.
            updateMicState(0)
        } else {
            isRaiseHand = false
            trtcCloud!!.stopLocalAudio()
            binding.voiceImage.setImageResource(R.drawable.person_voice)
            binding.closeImage.setImageResource(R.drawable.person_voice)
            if (roomInfo2?.isPersonal != true) {
                binding.talkingLayout.root.visibility = View.GONE
                micOpened = false
                updateMicState(-1)
            }
            videoPopup?.dismiss()
        }
    }

    /**
     * Only the local quality drives the label. A report of 6 may show an offline toast and a red
     * label (if the latch was set and the network is unstable) and clears the latch. A report of 5
     * shows online if the latch was set and clears it. Anything below 5 shows online if the latch
     * was clear and sets it. So a sequence 6, 6, 3 shows offline once and online once.
     */
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
        if (localQuality != null) {
            e("chatRoom", "onNetworkQuality localQuality.userId: " + localQuality.userId)
            e("chatRoom", "onNetworkQuality localQuality.quality: " + localQuality.quality)
            if (localQuality.quality == 6) {
                if (weakNetFlag && !NetworkUtils.isNetworkStable(this)) {
                    ToastUtils.showToastMessage("网络异常，请检查网络状态。")
                    binding.levelLabel.setText("● 离线")
                    binding.levelLabel.setTextColor(ContextCompat.getColor(this, R.color.material_red_400))
                }
                weakNetFlag = false
            } else {
                if (localQuality.quality >= 5) {
                    if (weakNetFlag) {
                        binding.levelLabel.setText("● 在线")
                        binding.levelLabel.setTextColor(ContextCompat.getColor(this, com.tencent.liteav.demo.superplayer.R.color.theme_color))
                    }
                    weakNetFlag = false
                } else {
                    if (!weakNetFlag) {
                        binding.levelLabel.setText("● 在线")
                        binding.levelLabel.setTextColor(ContextCompat.getColor(this, com.tencent.liteav.demo.superplayer.R.color.theme_color))
                    }
                    weakNetFlag = true
                }
            }
        }
    }

    /**
     * First step after onCreate: joins the IM chat room. Success builds the pager and, 500 ms
     * later, posts MEMBER_JOIN; failure shows the code and closes the screen.
     */
    private fun joinChatRoom() {
        LoadingDialog.show(this, "", true)
        val request = JoinRoomRequest()
        request.roomId = roomInfo2?.roomId ?: 0
        imClients?.joinChatRoom(request, object : RoomCallback<Any> {
            override fun onSuccess(data: Any?) {
                initViewPager()
                LoadingDialog.dismiss()
                binding.root.postDelayed({
                    val notifyInfo = CustomNotificationInfo()
                    notifyInfo.setType(MeetingOptCommand.MEMBER_JOIN.value)
                    EventBus.getDefault().post(notifyInfo)
                }, 500)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String) {
                LoadingDialog.dismiss()
                ToastUtils.showToastMessage("加入聊天室失败：" + errCode + "\n原因：" + errMsg)
                e(TAG, "加入聊天室失败：" + roomInfo2?.roomId + "  " + errCode + "\n原因：" + errMsg)
                finish()
            }
        })
    }

    /**
     * Hands the TRTC instance to the camera page in personal camera rooms and syncs the camera
     * icon. Personal rooms then always start talking, while group rooms reapply the current
     * isTalking.
     */
    private fun initTrtc() {
        if (trtcCloud == null) {
            trtcCloud = imClients?.getTrtcCloud()
        }
        if (roomInfo2?.isPersonal == true) {
            if (cameraFragment != null) {
                cameraFragment?.attachTrtcCloud(trtcCloud)
                cameraFragment?.toggleLocalPreview(cameraOpened)
                if (cameraOpened) {
                    binding.moreButton.setImageResource(R.drawable.icon_video_close)
                } else {
                    binding.moreButton.setImageResource(R.drawable.icon_video_open)
                }
            }
        }
        if (roomInfo2?.isPersonal == true) {
            setTalking(true)
        } else {
            setTalking(isTalking)
        }
    }

    /**
     * Enters the audio/video classroom; it is triggered by the join notifications in
     * customNotification. The guard stops a second call once roomJoined is true or while the
     * screen is closing. Audio is set up before the enter request, and the wait bar, remote-voice
     * state and first prompt are applied only on success.
     */
    private fun joinRoom() {
        if (!isFinishing && !isDestroyed && !roomJoined) {
            initTrtc()
            LoadingDialog.show(this, "", true)
            imClients?.enterClassroom(object : RoomCallback<Any> {
                override fun onSuccess(data: Any?) {
                    LoadingDialog.dismiss()
                    roomJoined = true
                    binding.bottomBar.visibility = View.GONE
                    binding.handLabel.visibility = View.INVISIBLE
                    binding.flowerImage.visibility = View.VISIBLE
                    setRemoteVoice(isRemoteVoice)
                    autoPopup()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String) {
                    LoadingDialog.dismiss()
                    // 10015: the classroom does not exist
                    if (errCode == 10015) {
                        e(TAG, "课堂不存在:" + roomInfo2?.roomId + " err:" + errCode + " msg:" + errMsg)
                        ToastUtils.showToastMessage("课堂不存在:" + roomInfo2?.roomId + " err:" + errCode + " msg:" + errMsg)
                    } else {
                        e(TAG, "进入课堂失败:" + roomInfo2?.roomId + " err:" + errCode + " msg:" + errMsg)
                        ToastUtils.showToastMessage("进入课堂失败:" + roomInfo2?.roomId + " err:" + errCode + " msg:" + errMsg)
                    }
                    finish()
                }
            })
        }
    }

    /**
     * In landscape, Back returns to portrait; in portrait it asks for confirmation before leaving
     * the classroom.
     */
    override fun onBackPressed() {
        e("onBackPressed", "isFullScreen: $isFullScreen")
        if (isFullScreen) {
            isFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            updateLayoutForScreen(isFullScreen)
        } else {
            ConfirmDialog.create(this, "离开课堂", "你确定要离开课堂吗？", "暂不", "确认", true, object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    quitClassroom()
                }

                override fun onCancel() {}
            }).show()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait counts as full screen.
        isFullScreen = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT
        updateLayoutForScreen(isFullScreen)
    }

    /**
     * The binding and roomInfo2 must be ready before init. The listeners are registered before
     * joinChatRoom so that callbacks from the join are delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        roomInfo2 = intent.getParcelableExtra("ChatRoomInfo")
        init()

        IMManager.getInstance().addStateListener(this)
        IMManager.getInstance().addMemberListener(this)
        GroupChatManagerKit.getInstance().setCustomNotificationListener(this)
        imClients?.setMessageListener(this)

        joinChatRoom()
        EventBus.getDefault().register(this)
    }

    /**
     * Cancelling the timer here creates it through the lazy delegate if it was never started.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        IMManager.getInstance().removeStateListener(this)
        IMManager.getInstance().removeMemberListener(this)
        // Stops local audio and the remote teacher stream before unregistering from EventBus.
        setTalking(false)
        stopRemoteVideo()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        val TAG = ChatRoomActivity::class.simpleName

        @JvmStatic
        fun start2(context: LiveBaseActivity?, info: ChatRoomInfo) {
            val intent = Intent(context, ChatRoomActivity::class.java)
                    .putExtra("ChatRoomInfo", info)
            context?.startActivityForResult(intent, 10001)
        }
    }

    override fun onTICUserAudioAvailable(userId: String?, available: Boolean) {
        e(TAG, "onTICUserAudioAvailable userId: $userId available: $available")
    }

    @SuppressLint("WrongConstant")
    inner class ChatRoomAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return pageFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return pageFragments[position]!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * Posts MEMBER_JOIN_GROUP for the pages, adds a "joined" system message when the teacher
     * (roomInfo2.uuid) is in the list, and in personal rooms updates the remote status from the
     * first listed member.
     */
    override fun onTICMemberJoin(memberList: List<String>?) {
        e(TAG, "onTICMemberJoin " + memberList)
        val notifyInfo = CustomNotificationInfo()
        notifyInfo.setType(MeetingOptCommand.MEMBER_JOIN_GROUP.value)
        EventBus.getDefault().post(notifyInfo)
        if (memberList != null) {
            for (user in memberList) {
                if (TextUtils.equals(user, roomInfo2?.uuid)) {
                    if (chatFragment != null) {
                        chatFragment!!.addSystemMessage(roomInfo2?.nickName ?: "", 1)
                    }
                }
            }
        }
        if (roomInfo2 != null && roomInfo2!!.isPersonal) {
            updateOnlineStatus(memberList?.get(0), true)
        }
    }

    /**
     * Mirror of onTICMemberJoin: the quit notice carries the member ids, and the system message
     * uses -1 for leaving.
     */
    override fun onTICMemberQuit(memberList: List<String>?) {
        e(TAG, "onTICMemberQuit")
        val notifyInfo = CustomNotificationInfo()
        notifyInfo.setType(MeetingOptCommand.MEMBER_QUIT_GROUP.value)
        notifyInfo.setUids(memberList)
        EventBus.getDefault().post(notifyInfo)
        if (memberList != null) {
            for (user in memberList) {
                if (TextUtils.equals(user, roomInfo2?.uuid)) {
                    if (chatFragment != null) {
                        chatFragment!!.addSystemMessage(roomInfo2?.nickName ?: "", -1)
                    }
                }
            }
        }
        if (roomInfo2 != null && roomInfo2!!.isPersonal) {
            updateOnlineStatus(memberList?.get(0), false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from another screen in landscape reapplies the flags that hide the status and
        // navigation bars.
        if (isFullScreen) {
            setSystemUiFullscreen(false)
        }
    }

    /**
     * Marks the other party online or offline in personal rooms; events about the local user (the
     * stored uuid) are ignored. Coming online also plays a bell sound.
     */
    fun updateOnlineStatus(uid: String?, add: Boolean) {
        if (TextUtils.equals(PrefsHelper.getString("uuid"), uid)) {
            return
        }
        if (add) {
            binding.remoteLevelLabel.setText("● 在线")
            binding.remoteLevelLabel.setTextColor(ContextCompat.getColor(this, com.tencent.liteav.demo.superplayer.R.color.theme_color))
            val player = MediaPlayer.create(this, R.raw.mind_bell)
            player.start()
        } else {
            binding.remoteLevelLabel.setText("● 离线")
            binding.remoteLevelLabel.setTextColor(ContextCompat.getColor(this, com.tencent.qcloud.tim.uikit.R.color.text_gray_color))
        }
    }

    override fun myExit() {
        setResult(Activity.RESULT_OK)
        quitClassroom()
    }

    fun onGroupForceExit(reason: String) {
        e("onGroupForceExit", "reason: $reason")
        Intent().putExtra("reason", reason)
        // Reports RESULT_OK to the caller before leaving, like myExit.
        setResult(Activity.RESULT_OK)
        quitClassroom()
    }

    /**
     * Without a connection the screen closes at once; otherwise it asks imClients to exit and
     * closes whether that succeeds or fails.
     */
    private fun quitClassroom() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            finish()
            return
        }
        imClients?.exitRoom(false, object : RoomCallback<Any> {
            override fun onSuccess(data: Any?) {
                e(TAG, "quitClassroom#onSuccess: $data")
                finish()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String) {
                e(TAG, "quitClassroom#onError: errCode = $errCode  description $errMsg")
                finish()
            }
        })
    }

    /**
     * Handles teacher commands sent as JSON custom notifications. Whiteboard-extension messages
     * are ignored, and only notification-extension messages whose roomID and groupID are empty or
     * equal to this room's id reach the type dispatch. Most branches act locally and then repost
     * the object on the EventBus for the pages.
     */
    override fun customNotification(groupID: String?, userID: String?, customInfo: String?) {
        if (customInfo.isNullOrBlank()) {
            return
        }
        e("chatRoom", "customNotification: $customInfo  |account: $userID  |roomId: $groupID")
        val notificationInfo = Gson().fromJson(customInfo, CustomNotificationInfo::class.java)
        if (TextUtils.equals("TXWhiteBoardExt", notificationInfo.ext)) {
            return
        }
        if ((TextUtils.equals("TXNotificationExt", notificationInfo.ext))) {
            if (TextUtils.isEmpty(notificationInfo.roomID) || TextUtils.equals(notificationInfo.roomID, roomInfo2?.roomId.toString())) {
                if (TextUtils.isEmpty(groupID) || TextUtils.equals(groupID, roomInfo2?.roomId.toString())) {
                    if (notificationInfo.type == MeetingOptCommand.SPEAK_REQUEST.value) {
                    } else if (notificationInfo.type == MeetingOptCommand.SPEAK_ACCEPT.value) {
                        setTalking(true)
                        binding.root.postDelayed({
                            if (!micOpened) {
                                popUpVideoDecor(true)
                            }
                        }, 500)
                    } else if (notificationInfo.type == MeetingOptCommand.SPEAK_REJECT.value) {
                        videoPopup?.dismiss()
                        setTalking(false)
                        EventBus.getDefault().post(notificationInfo)
                    } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_EXIT.value) {
                        binding.bottomBar.visibility = View.VISIBLE
                        binding.micLabel.setText("课程直播已结束")
                        roomJoined = false
                        stopRemoteVideo()
                        if (roomInfo2?.isPersonal != true) {
                            EventBus.getDefault().post(notificationInfo)
                        }
                        setTalking(false)
                        binding.root.postDelayed({
                            imClients?.release()
                        }, 150)
                        if (roomInfo2?.isPersonal == true) {
                            val fragment: CameraFragment? = cameraFragment
                            fragment?.updateRemoteView(shareStreamUserId
                                    ?: "", false)
                        }
                    } else if (notificationInfo.type == MeetingOptCommand.ASK_MEMBER_JOIN.value) {
                        memberUuid = userID ?: ""
                        if (roomJoined) {
                            if (roomInfo2?.isPersonal == true) {
                                return
                            }
                            val notifyInfo = CustomNotificationInfo()
                            if (isTalking) {
                                videoPopup?.dismiss()
                                setTalking(false)
                                notifyInfo.setType(MeetingOptCommand.SPEAK_REJECT.value)
                                EventBus.getDefault().post(notifyInfo)
                            }
                            notifyInfo.setUids(ArrayList())
                            notifyInfo.type = MeetingOptCommand.ALL_HANDS.value
                            EventBus.getDefault().post(notifyInfo)
                            isRaiseHand = false
                            binding.voiceImage.setImageResource(R.drawable.person_voice)
                            binding.closeImage.setImageResource(R.drawable.person_voice)
                        } else {
                            joinRoom()
                            notificationInfo.opUser = userID
                            EventBus.getDefault().post(notificationInfo)
                        }
                    } else if (notificationInfo.type == MeetingOptCommand.ALL_HANDS.value) {
                        EventBus.getDefault().post(notificationInfo)
                    } else if (notificationInfo.type == MeetingOptCommand.ALL_STATUS.value) {
                        EventBus.getDefault().post(notificationInfo)
                    } else if (notificationInfo.type == MeetingOptCommand.ASK_LATE_MEMBER_JOIN.value) {
                        memberUuid = userID ?: ""
                        joinRoom()
                        if (!TextUtils.isEmpty(notificationInfo.streamType)) {
                            updateStream(notificationInfo.streamType)
                        }
                        notificationInfo.opUser = userID
                        EventBus.getDefault().post(notificationInfo)
                        if (!isTalking && notificationInfo.raiseUids != null && notificationInfo.raiseUids.size > 0) {
                            for (i in 0 until notificationInfo.raiseUids.size) {
                                if (TextUtils.equals(PrefsHelper.getString("uuid"), notificationInfo.raiseUids[i])) {
                                    setTalking(true)
                                    binding.root.postDelayed({ popUpVideoDecor(true) }, 500)
                                }
                            }
                        }
                    } else if (notificationInfo.type == MeetingOptCommand.CAMERA_VIDEO.value) {
                    } else if (notificationInfo.type == MeetingOptCommand.SHARE_VIDEO.value) {
                    } else if (notificationInfo.type == MeetingOptCommand.ALL_MEMBER_SHUT_UP.value) {
                        // Type 1 with isShut carries the room-wide mute state, true only when
                        // status is exactly "On".
                        val event = ChatMessageEvent()
                        event.type = 1
                        event.isShut = "On" == notificationInfo.status
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }

    override fun onTICForceExit() {}

    override fun onTICReady() {}

    override fun onTICError(code: Int, msg: String?) {}

    override fun onTICDisconnected() {}

    /**
     * First prompt after joining, in personal rooms only: a closed mic gets the mic hint; an open
     * mic in a camera room with the camera off gets the camera hint.
     */
    fun autoPopup() {
        if (roomInfo2?.isPersonal == true) {
            if (!micOpened) {
                popUpVideoDecor(false)
            } else {
                if (roomInfo2?.isCamera == true) {
                    if (!cameraOpened) {
                        popUpOpenCamera()
                    }
                }
            }
        }
    }

    /**
     * Non-focusable, dimmed hint popup anchored to the camera button; it is stored in decorPopup
     * so that layout changes and guide events can dismiss it.
     */
    private fun popUpOpenCamera() {
        var manager = DialogManager()
        manager.anchor(binding.moreButton)
                .setAlignment(0)
                .setPosition(1)
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setDimBackground(true)
                .setOffset(PopupOffset(1))
        manager.setDismissListener(object : DialogManager.PopupDismissListener {
            override fun onShown() {
            }

            override fun onDismiss() {
            }
        })
        decorPopup = manager.build()
        decorPopup?.setCancelable(true)
        decorPopup?.show(this)
    }

    /**
     * Mic hint popup. It is anchored to the portrait mic button with offset type 0, or to the
     * landscape one with type 2; shut forces type 3 for either anchor. For example, landscape with
     * shut true uses shareImage and offset 3.
     */
    private fun popUpVideoDecor(shut: Boolean) {
        var manager = DialogManager()
        var arrow = binding.backButton
        var offsetType = 0
        if (isFullScreen) {
            arrow = binding.shareImage
            offsetType = 2
        }
        if (shut) {
            offsetType = 3
        }
        manager.anchor(arrow)
                .setAlignment(0)
                .setPosition(1)
                .setOutsideTouchable(false)
                .setFocusable(false)
                .setDimBackground(true)
                .setOffset(PopupOffset(offsetType))
        manager.setDismissListener(object : DialogManager.PopupDismissListener {
            override fun onShown() {
            }

            // Chains to the camera hint in joined personal camera rooms when the camera is still
            // off and the screen is in portrait.
            override fun onDismiss() {
                if (roomJoined && roomInfo2?.isCamera == true && roomInfo2?.isPersonal == true) {
                    if (!cameraOpened && !isFullScreen) {
                        popUpOpenCamera()
                    }
                }
            }
        })

        videoPopup = manager.build()
        videoPopup?.let {
            it.setCancelable(true)
            it.show(this)
        }
    }

    /**
     * Counts text, image and face messages as unread only while another page is showing. It then
     * handles group tips and group system messages for this room only: an admin change refreshes
     * the member page, and a kick that names the stored uuid closes the screen.
     */
    override fun onTICRecvMessage(message: TIMMessage?) {
        e(TAG, "onTICRecvMessage: ")
        if (binding.viewPager.currentItem != 0) {
            if (message!!.getElement(0).type == TIMElemType.Text ||
                    message.getElement(0).type == TIMElemType.Image ||
                    message.getElement(0).type == TIMElemType.Face) {
                unreadChatCount++
                updateTab(TabEvent(0, unreadChatCount))
            }
        } else {
            unreadChatCount = 0
        }
        message!!
        if (message.getElement(0) != null && message.getElement(0).type == TIMElemType.GroupTips) {
            val elem: TIMGroupTipsElem = message.getElement(0) as TIMGroupTipsElem
            e("ChatRoom", "onTICRecvMessage TipsType: " + elem.tipsType)
            val groupId = elem.groupId
            if (!TextUtils.equals(groupId, roomInfo2?.roomId.toString())) {
                return
            } else {
                if (elem.tipsType == TIMGroupTipsType.SetAdmin) {
                    if (joinFragment != null) {
                        joinFragment!!.refreshGroupInfo()
                    }
                } else if (elem.tipsType == TIMGroupTipsType.Kick) {
                    if (elem.changedGroupMemberInfo.containsKey(PrefsHelper.getString("uuid"))) {
                        ToastUtils.showToastMessage("您已退出教室")
                        finish()
                    }
                }
            }
        } else if (message.getElement(0) != null && message.getElement(0).type == TIMElemType.GroupSystem) {
            val elem: TIMGroupSystemElem = message.getElement(0) as TIMGroupSystemElem
            val groupId = elem.groupId
            if (!TextUtils.equals(groupId, roomInfo2?.roomId.toString())) {
                return
            } else {
                // Being kicked from the group returns isKick=true to the caller before finishing.
                if (elem.subtype == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {
                    val newIntent = Intent()
                    newIntent.putExtra("isKick", true)
                    setResult(Activity.RESULT_OK, newIntent)
                    finish()
                }
            }
        }
    }

    override fun onTICRecvTextMessage(fromUser: String?, text: String?) {
        e(TAG, "onTICRecvTextMessage")
    }

    override fun onTICRecvCustomMessage(fromUser: String?, customData: ByteArray?) {
        e(TAG, "onTICRecvCustomMessage")

    }

    /**
     * Only signals the pages that some member's mute state changed; the user and flag are not
     * forwarded.
     */
    override fun onShutUp(currentUser: String?, shutup: Boolean) {
        e(TAG, "onShutUp")
        val notifyInfo = CustomNotificationInfo()
        notifyInfo.setType(MeetingOptCommand.MEMBER_SHUT_UP.value)
        EventBus.getDefault().post(notifyInfo)
    }

    override fun onTICRecvGroupTextMessage(fromUser: String?, text: String?) {
        e(TAG, "onTICRecvGroupTextMessage")
    }

    override fun onTICRecvGroupCustomMessage(fromUser: String?, customData: ByteArray?) {
        e(TAG, "onTICRecvGroupCustomMessage")
    }

    /**
     * Reacts only to the teacher's id. The "joined" message is added only after an audio leave set
     * sendTimInfo, so reconnects are announced once.
     */
    override fun onTICUserOnline(userId: String?) {
        if (TextUtils.equals(userId, roomInfo2?.uuid)) {
            if (chatFragment != null && sendTimInfo) {
                chatFragment!!.addSystemMessage(roomInfo2?.nickName ?: "", 1)
            }
            if (roomInfo2 != null && roomInfo2!!.isPersonal) {
                binding.remoteLevelLabel.setText("● 在线")
                binding.remoteLevelLabel.setTextColor(ContextCompat.getColor(this, com.tencent.liteav.demo.superplayer.R.color.theme_color))
            }
            sendTimInfo = false
        }
    }

    /**
     * After a 500 ms delay, a teacher audio leave ends any speaking and clears all hands in group
     * rooms, arms sendTimInfo, and adds a "left" message; personal rooms also mark the teacher
     * offline.
     */
    override fun onTICUserAudioLeave(userId: String?, reason: Int) {
        e(TAG, "对方离开音频userId: $userId  reason: $reason")
        if (TextUtils.equals(userId, roomInfo2?.uuid)) {
            binding.root.postDelayed({
                if (chatFragment != null && roomJoined) {
                    if (roomInfo2?.isPersonal != true) {
                        val notifyInfo = CustomNotificationInfo()
                        if (isTalking) {
                            videoPopup?.dismiss()
                            setTalking(false)
                            notifyInfo.setType(MeetingOptCommand.SPEAK_REJECT.value)
                            EventBus.getDefault().post(notifyInfo)
                        }
                        notifyInfo.setUids(ArrayList())
                        notifyInfo.type = MeetingOptCommand.ALL_HANDS.value
                        EventBus.getDefault().post(notifyInfo)
                        isRaiseHand = false
                        binding.voiceImage.setImageResource(R.drawable.person_voice)
                        binding.closeImage.setImageResource(R.drawable.person_voice)
                    }
                    sendTimInfo = true
                    chatFragment?.addSystemMessage(roomInfo2?.nickName ?: "", -1)
                }
                if (roomInfo2?.isPersonal == true && roomJoined) {
                    binding.remoteLevelLabel.setText("离线")
                    binding.remoteLevelLabel.setTextColor(ContextCompat.getColor(this, R.color.material_red_400))
                }

            }, 500)
        }
    }

    /**
     * Sub-stream video is shown only for the desktop-share record user of this room, whose id is
     * that user plus "_" and the room id, in remoteVideoView.
     */
    override fun onTICUserSubStreamAvailable(userId: String?, available: Boolean) {
        e(TAG, "onTICUserSubStreamAvailable userId: $userId available: $available")
        if (trtcCloud == null) {
            return
        }
        if (AppConfig.desktopShareRecordUser + "_" + roomInfo2?.roomId == userId) {
            shareStarted = available
            if (available) {
                binding.remoteVideoView.visibility = View.VISIBLE
                trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB,
                        binding.remoteVideoView)
                binding.remoteVideoView.setUserId(userId + "0")
            } else {
                trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB)
                binding.remoteVideoView.visibility = View.GONE
            }
        }
    }

    /**
     * Routes each remote big stream to a view. Group rooms ignore all users except desktop-share
     * users and the teacher. This room's record user goes to videoView in fit mode. Portrait
     * personal camera rooms send other cameras to the camera page. Desktop-share streams go to
     * remoteVideoView, and remaining cameras go to dragSurface.
     */
    override fun onTICUserVideoAvailable(userId: String?, available: Boolean) {
        e(TAG, "onTICUserVideoAvailable $userId | $available")
        if (trtcCloud == null) {
            return
        }
        if (roomInfo2?.isPersonal != true && userId?.startsWith(AppConfig.desktopShareRecordUser) != true
                && !TextUtils.equals(roomInfo2?.uuid, userId)) {
            return
        }
        // The record-user branch starts the view when video becomes available and otherwise only
        // records the user id.
        if (AppConfig.tiwRecordUser + "_" + roomInfo2?.roomId == userId) {
            camreaUserId = userId
            if (available) {
                val params = TRTCCloudDef.TRTCRenderParams()
                params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
                trtcCloud?.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
                trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, binding.videoView)
                binding.videoView.setUserId(userId + "0")
            }
        } else {
            if (roomInfo2?.isPersonal == true && userId?.startsWith(AppConfig.desktopShareRecordUser) != true && !isFullScreen) {
                if (roomInfo2?.isCamera == true) {
                    cameraFragment?.updateRemoteView(userId ?: "", available)
                    shareStreamUserId = userId
                    cameraStarted = available
                    return
                }
            }
            if (userId?.startsWith(AppConfig.desktopShareRecordUser) == true) {
                shareStarted = available
            } else {
                cameraStarted = available
                shareStreamUserId = if (available) userId else ""
            }
            if (available) {
                if (userId?.startsWith(AppConfig.desktopShareRecordUser) == true) {
                    binding.remoteVideoView.visibility = View.VISIBLE
                    val params = TRTCCloudDef.TRTCRenderParams()
                    params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
                    trtcCloud?.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
                    trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                            binding.remoteVideoView)
                    binding.remoteVideoView.setUserId(userId + "0")
                } else {
                    startRemoteCameraView(userId ?: "")
                }
            } else {
                if (userId?.startsWith(AppConfig.desktopShareRecordUser) == true) {
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                    binding.remoteVideoView.visibility = View.GONE
                } else {
                    shareStreamUserId = ""
                    trtcCloud?.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                    binding.dragSurface.visibility = View.GONE
                }
            }
            e(TAG, "onTICUserVideoAvailable shareAvailable： $shareStarted")
            e(TAG, "onTICUserVideoAvailable videoAvailable： $cameraStarted")
        }
    }

    /**
     * Switches between portrait and landscape layouts. The shared isFullScreen field decides
     * whether a personal-room camera stream moves to dragSurface or back to the camera page, while
     * the parameter picks the layout. The chat pager is detached and reattached to either the
     * floating landscape panel or the portrait column, and the stream view is refreshed two
     * seconds later.
     */
    fun updateLayoutForScreen(isFullScreen: Boolean) {
        if (this@ChatRoomActivity.isFullScreen) {
            if (roomInfo2?.isPersonal == true && cameraStarted) {
                cameraFragment?.updateRemoteView(shareStreamUserId ?: "", false)
                startRemoteCameraView(shareStreamUserId ?: "")
            }
        } else {
            if (roomInfo2?.isPersonal == true && cameraStarted) {
                trtcCloud?.stopRemoteView(shareStreamUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                binding.dragSurface.visibility = View.GONE
                cameraFragment?.updateRemoteView(shareStreamUserId ?: "", true)
            }
        }
        videoPopup?.dismiss()
        decorPopup?.dismiss()
        val params: LinearLayout.LayoutParams
        if (isFullScreen) {
            binding.rightOverlay.visibility = View.GONE
            binding.talkingLayout.root.visibility = View.GONE
            if (roomInfo2?.isPersonal == true) {
                binding.marqueeTitle.visibility = View.GONE
                binding.fullMessageLl.setBackgroundResource(0)
            } else {
                binding.titleBar.visibility = View.VISIBLE
                binding.marqueeTitle.visibility = View.VISIBLE
                val params1 = binding.rightPanel.layoutParams as LinearLayout.LayoutParams
                params1.width = LinearLayout.LayoutParams.MATCH_PARENT
                params1.height = LinearLayout.LayoutParams.WRAP_CONTENT
                binding.rightPanel.layoutParams = params1
            }
            binding.micImage.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.cupImage.visibility = View.GONE
            if (binding.viewPager.parent != null) {
                (binding.viewPager.parent as ViewGroup).removeView(binding.viewPager)
            }
            // The landscape chat panel is 70% of the saved width with a 16:12 ratio: 1080 px gives
            // 756 by 567.
            val lp = LinearLayout.LayoutParams((screenWidth * 0.7f).toInt(),
                    (screenWidth * 0.7f * 12f / 16f).toInt())
            lp.gravity = Gravity.BOTTOM or Gravity.START
            // In landscape the pager is locked to the chat page and starts hidden behind the
            // toggle button.
            binding.viewPager.setCurrentItem(0)
            binding.viewPager.setScroll(false)
            binding.fullMessageLl.addView(binding.viewPager, lp)
            binding.fullMessageLl.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            binding.giftImage.setImageResource(R.drawable.video_in)
            binding.dragHandle.visibility = View.GONE

            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        } else {
            binding.chatTab.notifyDataSetChanged()
            binding.rightOverlay.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.talkingLayout.root.visibility = View.GONE
            binding.titleBar.visibility = View.INVISIBLE
            binding.micImage.visibility = View.GONE
            binding.cupImage.visibility = View.VISIBLE
            if (binding.viewPager.parent != null) {
                (binding.viewPager.parent as ViewGroup).removeView(binding.viewPager)
            }
            binding.fullMessageLl.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
            lp.weight = 1f
            binding.topBarLeft.addView(binding.viewPager, lp)
            binding.viewPager.setScroll(true)

            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight)
        }
        chatFragment?.applyTheme(isFullScreen)
        binding.leftOverlay.layoutParams = params
        // Passing false hides both system bars in landscape; portrait passes true, which leaves
        // the status bar visible in dark mode.
        setSystemUiFullscreen(!this@ChatRoomActivity.isFullScreen)
        updateVideoSize()
        binding.root.postDelayed({
            updateStream(isCamera)
            this@ChatRoomActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }, 2000)
    }

    fun setSystemUiFullscreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            ScreenUtil.setStatusBarDarkMode(this)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Stops the record user's stream, falling back to the id built from the record user and room
     * id when no user was seen.
     */
    fun stopRemoteVideo() {
        var user = camreaUserId
        if (user.isNullOrBlank()) {
            user = AppConfig.tiwRecordUser + "_" + roomInfo2?.roomId
        }
        trtcCloud?.stopRemoteView(user, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
        videoPopup?.dismiss()
    }

    fun startRemoteCameraView(userId: String) {
        binding.dragSurface.visibility = View.VISIBLE
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, binding.dragSurface)
        binding.dragSurface.setUserId(userId + "0")
        updateStream("camera")
    }

    /**
     * Sizes the stream container to 4:3. In landscape it fits inside the saved width and height:
     * 1080 by 2340 gives 1440 by 1080. In portrait, with the values init sets, rtsHeight equals
     * videoHeight, so the else branch gives 1080 by 809.
     */
    fun updateVideoSize() {
        val rlp = binding.micContainer.layoutParams as RelativeLayout.LayoutParams
        videoLayoutParams = rlp
        if (isFullScreen) {
            if (screenHeight * 3 > screenWidth * 4) {
                rlp.height = screenWidth
                rlp.width = screenWidth * 4 / 3
            } else {
                rlp.width = screenHeight
                rlp.height = screenHeight * 3 / 4
            }
            binding.micContainer.layoutParams = videoLayoutParams
        } else {
            rtsHeight = screenWidth * 3 / 4
            e("ChatRoom", "setDoodleSize rtsHeight: $rtsHeight")
            e("ChatRoom", "setDoodleSize screenWidth: $screenWidth")
            if (rtsHeight > videoHeight) {
                videoLayoutParams?.width = videoHeight * 4 / 3
                videoLayoutParams?.height = videoHeight
            } else {
                videoLayoutParams?.width = screenWidth
                videoLayoutParams?.height = rtsHeight - 1
            }
        }
        binding.micContainer.layoutParams = videoLayoutParams
    }

    /**
     * An empty type is ignored so that the last known type survives; otherwise it is stored and
     * dragSurface is redrawn.
     */
    fun updateStream(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        isCamera = content
        binding.dragSurface.refresh()
    }

    /**
     * Runs on the main thread. Position -1 sets or hides the badge on tab 0. Positions 0, 1 and 2
     * rewrite the chat, classmates and hands titles with counts; the chat count is capped at
     * "99+", so 150 shows 99+. Position 1 is skipped in personal rooms, where that title is not a
     * classmates tab, and position 2 applies only when a third title exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTab(tabEvent: TabEvent?) {
        if (tabEvent == null) {
            return
        }
        val position: Int = tabEvent.position
        val messageNum = tabEvent.num
        e(TAG, "messageNum: $messageNum")
        e(TAG, "messageNum position: $position")
        if (position == -1) {
            if (messageNum == 0) {
                binding.chatTab.hideMsg(0)
            } else {
                binding.chatTab.showMsg(0, messageNum)
                binding.chatTab.setMsgMargin(0, -8f, 0f)
                val msgView: TextView = binding.chatTab.getMsgView(0)
                msgView.textSize = 9f
            }
        } else if (position == 0) {
            if (messageNum > 99) {
                titles[position] = "正在聊天(99+)"
            } else if (messageNum > 0 && messageNum <= 99) {
                titles[position] = "正在聊天(" + messageNum + ")"
            } else {
                titles[position] = "正在聊天"
            }
            binding.chatTab.notifyDataSetChanged()
        } else if (position == 1) { // 人数
            if (roomInfo2?.isPersonal != true) {
                if (messageNum > 0) {
                    titles[position] = "同学(" + messageNum + ")"
                } else {
                    titles[position] = "同学"
                }
                binding.chatTab.notifyDataSetChanged()
            }
        } else if (position == 2) { // 举手
            if (titles.size > 2) {
                if (messageNum > 0) {
                    titles[2] = "举手(" + messageNum + ")"
                } else {
                    titles[2] = "举手"
                }
                binding.chatTab.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs on the posting thread. Any guide event closes the mic hint, and position 1 also closes
     * the camera hint.
     */
    @Subscribe
    fun setGuide(guide: GuideEvent?) {
        videoPopup?.dismiss()
        if (guide != null && guide.position == 1) {
            decorPopup?.dismiss()
        }
    }
}
