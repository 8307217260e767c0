/*
 * A bottom-docked, full-width input panel that is opened for a result and delivers RESULT_OK
 * whenever it closes. onCreate reads the room info and the isFace flag that start() puts into the
 * intent, sizes the window and wires up the input layout. onResume then opens either the emoji
 * panel or the soft keyboard. The input layout's callbacks keep popupShowing current, and a global
 * layout listener tracks the visible window height.
 */
package com.braveren.ielts.ui.course.mine.live

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.util.LogUtils
import com.braveren.ielts.R
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.databinding.ActivityInputBinding
import com.braveren.ielts.view.CustomInputLayout
import android.content.Intent

class InputActivity : FragmentActivity() {

  private lateinit var binding: ActivityInputBinding
  private var roomInfo: ChatRoomInfo? = null

  /** 是否默认弹出表情 */
  private var faceMode = false
  /**
   * Written only by the handler's popupLayoutShow and popupLayoutHide callbacks.
   */
  private var popupShowing = false

  /**
   * Last recorded visible height in pixels; 0 means nothing has been measured yet, so the first
   * layout pass only seeds it.
   */
  private var lastVisibleHeight = 0

  companion object {
    @JvmStatic
    fun start(context: Activity?, chatRoomInfo: ChatRoomInfo?, isFace: Boolean) {
      val intent = Intent(context, InputActivity::class.java)
        .putExtra("ChatRoomInfo", chatRoomInfo)
        .putExtra("isFace", isFace)
      context?.startActivityForResult(intent, 100)
    }
  }

  /**
   * Because setResult runs before super.finish, every way of closing, including a touch outside
   * the window, reports RESULT_OK to the caller.
   */
  override fun finish() {
    setResult(RESULT_OK)
    super.finish()
    overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim)
  }

  private fun init() {

    // 自定义的禁用语音输入
    binding.inputLayout.disableAudioInput(true)
    // Only the popup callbacks change state; the four recording callbacks do nothing.
    binding.inputLayout.setChatInputHandler(object : CustomInputLayout.ChatInputHandler {
      override fun popupLayoutShow() {
        popupShowing = true
      }

      override fun popupLayoutHide() {
        popupShowing = false
      }

      override fun startRecording() {

      }

      override fun stopRecording() {

      }

      override fun tooShortRecording() {
      }

      override fun cancelRecording() {
      }
    })

    val rootView = window.decorView
    // Runs on every layout pass. Example: the first pass measures 1800 and only stores it; a drop
    // to 1000 is 800 > 200, so 1000 is recorded; a repeat of 1000 returns early; a rise back to
    // 1800 gives a negative difference and reaches the log branch, leaving 1000 stored.
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
      val r = Rect()
      //获取当前界面可视部分
      rootView.getWindowVisibleDisplayFrame(r)
      val height = r.height()

      println("$height")
      if (lastVisibleHeight == 0) {
        lastVisibleHeight = height
        return@addOnGlobalLayoutListener
      }
      // 相等处理，如果当前键盘的高是上一次的弹出键盘，那么可以什么都不处理
      if (lastVisibleHeight == height) {
        return@addOnGlobalLayoutListener
      }

      // 可视高度减少超过200时，记录新的可视高度
      if ((lastVisibleHeight - height) > 200) {
        lastVisibleHeight = height
      } else {
        LogUtils.d("input11", "inputLayout: ${binding.inputLayout.x}")
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityInputBinding.inflate(layoutInflater)
    overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim)
    setContentView(binding.root)
    roomInfo = intent.getParcelableExtra("ChatRoomInfo")
    faceMode = intent.getBooleanExtra("isFace", false)
    // A touch outside goes through finish(), so it still returns RESULT_OK.
    setFinishOnTouchOutside(true)
    val window = window
    // The attributes object is edited and then reassigned to the window, which applies the
    // full-width, wrap-height size at bottom gravity.
    val layoutParams = window.attributes
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.setGravity(Gravity.BOTTOM)
    window.attributes = layoutParams
    init()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // 弹出表情面板或软键盘
    binding.inputLayout.postDelayed({
      if (faceMode) {
        binding.inputLayout.showFaceViewGroup()
      } else {
        binding.inputLayout.showSoftInput()
      }
      faceMode = false
    }, 100L)
  }
}
