/*
 * Hosts a live room's group chat in an embedded chat layout whose conversation id is the room id.
 * A bottom bar opens InputActivity instead of the layout's own input. The fragment is registered
 * on the EventBus from onCreate to onDestroy and reacts to three events. SendMessageEvent sends
 * through the chat layout. ChoosePicEvent opens the system image picker, and its result comes back
 * under request 1001 as an image message. ChatMessageEvent mutes or unmutes the bottom bar.
 * addSystemMessage inserts local notices, and applyTheme switches between dark and light colors.
 * binding is only set in onCreateView, so every method that touches it needs the view to exist
 * first.
 */
package com.braveren.ielts.ui.course.mine.live

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.ScreenUtil
import app.util.ToastUtils
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.FragmentChatMessageBinding
import com.braveren.ielts.event.ChatMessageEvent
import com.braveren.ielts.event.ChoosePicEvent
import com.braveren.ielts.event.SendMessageEvent
import com.braveren.ielts.ui.BaseFragment
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatMessageFragment : BaseFragment() {
    private var roomInfo: ChatRoomInfo? = null
    private var fullScreen = false
    private lateinit var binding: FragmentChatMessageBinding
    private lateinit var mChatInfo: ChatInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomInfo = it.getParcelable("ChatRoomInfo")
            fullScreen = it.getBoolean("isFullScreen")
        }

        // Paired with the unregister in onDestroy, so the @Subscribe methods below receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    /**
     * Dark mode uses white message text with a shadow, a hidden transparent notice bar and the
     * marquee background. Light mode restores the content colors and the bottom divider. Personal
     * rooms only change the name color; other rooms show the notice bar in light mode. Gravity and
     * padding are set the same way in both branches.
     */
    fun applyTheme(dark: Boolean) {
        if (dark) {
            binding.chatLayout.messageLayout.setRightChatContentFontColor(Color.WHITE)
            binding.chatLayout.messageLayout.setLeftChatContentFontColor(Color.WHITE)
            if (roomInfo?.isPersonal == true){
                binding.chatLayout.messageLayout.setNameFontColor(Color.parseColor("#FF5353"))
            }
            binding.noticeLayout.visibility = View.GONE
            binding.noticeLayout.setBackgroundColor(Color.parseColor("#00000000"))
            binding.marqueeView.setBackgroundResource(R.drawable.shape_marquee_bg)
            binding.marqueeView.setTextColor(R.color.color_marquee_text)
            binding.bottomBinding.inputBar.setBackgroundResource(0)
            binding.bottomBinding.inputTv.setTextColor(Color.WHITE)
            binding.bottomBinding.inputTv.setShadowLayer(8f, 1f, 1f, Color.parseColor("#77000000"))
            binding.bottomBinding.lineView.visibility = View.GONE
        } else {
            binding.chatLayout.messageLayout.setRightChatContentFontColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_content_text
                )
            )
            binding.chatLayout.messageLayout.setLeftChatContentFontColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_content_text
                )
            )
            if (roomInfo?.isPersonal == true){
                binding.chatLayout.messageLayout.setNameFontColor(Color.BLACK)
            }else{
                binding.noticeLayout.visibility = View.VISIBLE
            }
            binding.noticeLayout.setBackgroundColor(Color.parseColor("#FFE6E6E6"))
            binding.marqueeView.setTextColor(R.color.text_color)
            binding.marqueeView.setBackgroundResource(0)
            binding.bottomBinding.inputTv.setBackgroundResource(R.drawable.shape_chat_bottom_bg)
            binding.bottomBinding.inputTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.text_gray_color
                )
            )
            binding.bottomBinding.lineView.visibility = View.VISIBLE
            binding.bottomBinding.inputTv.setShadowLayer(0f, 0f, 0f, 0)
        }
        binding.bottomBinding.inputTv.gravity = Gravity.CENTER_VERTICAL
        binding.bottomBinding.inputTv.setPadding(
            ScreenUtil.dpToPx(
                12F
            ), 0, 0, 0
        )
        // Rows already on screen keep their old font colors until the adapter rebinds them.
        binding.chatLayout.messageLayout.adapter?.notifyDataSetChanged()
    }


    /**
     * Codes map to notices: 1 for join and -1 for leave, both also shown as a toast; -2 for mute
     * on, 2 for mute off, and 3 for an updated notice. Any other code still adds a message, but
     * with no extra text.
     */
    fun addSystemMessage(nickName: String, msgType: Int) {
        val message = MessageInfo()
        message.msgType = 260
        when (msgType) {
            1 -> {
                message.extra = "${nickName}老师进入房间"
                ToastUtils.showToastMessage("${nickName}老师进入房间")
            }

            -1 -> {
                message.extra = "${nickName}老师退出房间"
                ToastUtils.showToastMessage("${nickName}老师退出房间")
            }

            -2 -> message.extra = "已开启全体禁言"
            2 -> message.extra = "全体禁言已关闭"
            3 -> message.extra = "群公告已更新，请查看最新公告"
        }
        // The notice is added to the local provider only and is not sent to the group.
        binding.chatLayout.chatManager.getmCurrentProvider().addMessageInfo(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only a successful result for request 1001, the code used by sendPic, is handled. The picked
     * image URI goes through sendMessage, the same path a SendMessageEvent takes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1001 -> {
                    val msg = MessageInfoUtil.buildImageMessage(data?.data, true)
                    sendMessage(SendMessageEvent(msg))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatLayout.initDefault()
        binding.chatLayout.titleBar.visibility = View.GONE
        // The built-in title and input are hidden because typing goes through InputActivity, which
        // the two listeners below open.
        binding.chatLayout.inputLayout.visibility = View.GONE
        if (roomInfo?.isPersonal == true){
            binding.chatLayout.messageLayout.setNameFontColor(ContextCompat.getColor(requireContext(),R.color.text_black_color))
            binding.noticeLayout.visibility = View.GONE
        }
        mChatInfo = ChatInfo()
        mChatInfo.type = TIMConversationType.Group
        // With a null roomInfo, Kotlin's toString turns the id into the text "null".
        mChatInfo.id = roomInfo?.roomId.toString()
        mChatInfo.chatName = roomInfo?.roomName
        binding.chatLayout.chatInfo = mChatInfo
        binding.bottomBinding.inputTv.setOnClickListener {
            InputActivity.start(
                activity, roomInfo,false
            )
        }
        binding.bottomBinding.inputOptionView.setOnClickListener {
            InputActivity.start(
                activity, roomInfo,true
            )
        }
    }

    override fun onStop() {
        super.onStop()
        binding.marqueeView.stopMarquee()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 退出房间清除会话信息
        binding.chatLayout.exitChat()
    }

    @Subscribe
    fun sendMessage(message: SendMessageEvent?) {
        if (message != null) {
            binding.chatLayout.sendMessage(message.messageInfo, false)
        }
    }

    @Subscribe
    fun sendPic(message: ChoosePicEvent?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 1001)
    }

    /**
     * Records whether a class-wide mute is active, so its notice is posted only once.
     */
    private var chatShut = false

    @Subscribe
    fun shutUp(message: ChatMessageEvent?) {
        if (message == null) {
            return
        }
        if (message.isShut) {
            AppUtils.setViewAlpha(binding.bottomBinding.root, 0.5f)
            binding.bottomBinding.inputTv.isEnabled = false
            binding.bottomBinding.inputOptionView.isEnabled = false
            // Type 1 is a class-wide mute. For example, two mute events in a row post one notice,
            // because chatShut is already true on the second. Any other type is a personal mute
            // and shows its own text without a notice.
            if (message.type == 1) {
                if (!chatShut) {
                    addSystemMessage("", -2)
                }
                binding.bottomBinding.inputTv.text = "课堂被禁言了"
                chatShut = true
            } else {
                binding.bottomBinding.inputTv.text = "您已被禁言"
            }
        } else {
            // The unmute notice is not guarded by chatShut, so every type-1 unmute adds one. Any
            // unmute restores full alpha and re-enables both inputs.
            if (message.type == 1) {
                chatShut = false
                addSystemMessage("", 2)
            }
            AppUtils.setViewAlpha(binding.bottomBinding.root, 1f)
            binding.bottomBinding.inputTv.isEnabled = true
            binding.bottomBinding.inputOptionView.isEnabled = true
            binding.bottomBinding.inputTv.text = "说两句话吧"
        }
    }

    /**
     * Builds the argument Bundle under the same keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(info: ChatRoomInfo?, fullScreen: Boolean): ChatMessageFragment {
            val fragment = ChatMessageFragment()
            val args = Bundle()
            args.putParcelable("ChatRoomInfo", info)
            args.putBoolean("isFullScreen", fullScreen)
            fragment.arguments = args
            return fragment
        }
    }
}
