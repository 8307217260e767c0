/*
 * Builds popups, a share sheet and a date picker but never shows them: callers get the window,
 * dialog or picker back and decide where to show it. Every date picker reports through the one
 * listener stored on the object. The picker reads that listener when a date is confirmed, so the
 * latest setOnDateSelectListener call applies to all pickers, including ones built earlier.
 */
package com.braveren.ielts.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.braveren.ielts.R
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.PopExamLayoutBinding
import com.braveren.ielts.databinding.PopShareLayoutBinding
import com.braveren.ielts.databinding.PopWechatCodeBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 各类弹窗：小程序码、考试、分享、日期选择
 */
object PopUtil {

    /**
     * Null until set, in which case picked dates go nowhere.
     */
    private var onDateSelectListener: ((Date?) -> Unit)? = null

    /**
     * 日期选择器选中日期后的回调
     */
    fun setOnDateSelectListener(listener: (Date?) -> Unit) {
        onDateSelectListener = listener
    }

    /**
     * 小程序码弹窗：imageUrl 为二维码图片，text 为说明文字
     */
    fun createWechatCodePopup(activity: Activity, imageUrl: String?, text: String?): PopupWindow {
        val binding = PopWechatCodeBinding.inflate(activity.layoutInflater)
        // The QR image loads with the shared fit-center options, and the button below it only
        // closes the popup.
        Glide.with(activity).load(imageUrl).apply(MyApplication.fitCenterOptions).into(binding.ivQrCode)
        binding.tvTip.text = text
        val popup = createPopup(binding.root)
        binding.tvBtnTip.setOnClickListener { popup.dismiss() }
        return popup
    }

    fun createExamPopup(context: Context?): PopupWindow {
        val binding = PopExamLayoutBinding.inflate(LayoutInflater.from(context))
        val popup = createPopup(binding.root)
        // A tap anywhere on the exam popup's content dismisses it.
        binding.root.setOnClickListener { popup.dismiss() }
        return popup
    }

    /**
     * 底部分享框：微信好友、朋友圈
     */
    fun createSharePopup(activity: Activity, web: UMWeb): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        // Inflated without a parent and bound, then set as the dialog's content at the end.
        val binding = PopShareLayoutBinding.bind(activity.layoutInflater.inflate(R.layout.pop_share_layout, null))
        binding.firstText.setOnClickListener {
            // Each button shares the same web page to one target, friends or Moments, and closes
            // the sheet right after starting the share.
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share()
            dialog.dismiss()
        }
        binding.secondText.setOnClickListener {
            ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share()
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * 年月日选择器，初始为 date（yyyy-MM-dd，无法解析时为今天）
     */
    fun createDatePicker(context: Context, date: String): TimePickerView {
        val selected = Calendar.getInstance()
        try {
            // A string that does not begin with a yyyy-MM-dd date makes parse throw. The exception
            // is caught, leaving today selected.
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)?.let { selected.time = it }
        } catch (e: Exception) {
            // 保持今天
        }
        // The second lambda argument, the clicked view, is ignored, and the picked date goes to
        // the listener set at confirm time.
        return TimePickerBuilder(context) { picked, _ -> onDateSelectListener?.invoke(picked) }
            .setDate(selected)
            .build()
    }

    /**
     * A focusable popup sized to its content. The transparent background together with outside
     * touch lets a tap outside dismiss it.
     */
    private fun createPopup(content: View): PopupWindow =
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }
}
