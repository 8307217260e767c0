package com.braveren.ielts.ui.exercise.train

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.ui.span.dialog.ConfirmDialog
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.FileCache
import app.util.PrefsHelper
import com.bumptech.glide.Glide
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.bean.TrainBookDetailBean
import com.braveren.ielts.databinding.ActivityBookSuccessBinding
import com.braveren.ielts.databinding.ToastRadioRepeatBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.squareup.moshi.Moshi
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

/**
 * Shows one speaking appointment, identified by the "id" intent extra, and lets the user cancel
 * it. onCreate reads the id, wires the click handlers, fills the note from the locally cached
 * config and then requests the appointment details. The loaded details are kept in bookDetail,
 * which decides whether a tap on contentLayout opens the confirm dialog. A confirmed cancel sends
 * the request, shows a short popup and, after one second, finishes with RESULT_OK. The caller
 * therefore gets RESULT_OK only from a successful cancellation.
 */
class BookSuccessActivity : BaseActivity() {
    private lateinit var binding: ActivityBookSuccessBinding
    /**
     * Defaults to 0 when the extra is missing; both the detail request and the cancel request send
     * this value.
     */
    private var courseId: Int = 0
    /**
     * Null until the detail request succeeds with data, and while it is null every cancel tap is
     * ignored.
     */
    private var bookDetail: TrainBookDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        courseId = intent.getIntExtra("id", 0)

        init()
        // The note comes from the file cache and is read synchronously; the details arrive later
        // from the network.
        loadSpeakingNote()
        loadBookDetail()
    }

    private fun onBackClick(view: View) = finish()

    private fun onCancelClick(view: View) {
        val detail = bookDetail
        // Taps made before the details load, or after the server reports can_cancel false, do
        // nothing.
        if (detail == null || !detail.can_cancel) return
        ConfirmDialog.create(
            this,
            "温馨提示",
            "需要取消预约吗？",
            "取消",
            "确定",
            true,
            object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    onCancelConfirmed()
                }

                override fun onCancel() {
                }
            }
        ).show()
    }

    private fun onCancelConfirmed() {
        submitCancel()
    }

    private fun submitCancel() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().cancelSpeakingAppointment(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                // On failure only the dialog is dismissed; the screen stays open and no result is
                // set.
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    val binding = ToastRadioRepeatBinding.inflate(layoutInflater)
                    binding.root.setBackgroundResource(R.drawable.toast_speaking_bg)
                    binding.imageView.setImageResource(R.drawable.icon_pay_success)
                    binding.textView.text = "取消成功"
                    binding.textView.setTextColor(ContextCompat.getColor(this@BookSuccessActivity, R.color.green_7BEE58))
                    // Not focusable; with outside touches enabled and a transparent background
                    // set, a touch outside the popup can dismiss it before the timer does.
                    val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                    window.isOutsideTouchable = true
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    AppUtils.showPopupAtView(window, this@BookSuccessActivity.binding.root, this@BookSuccessActivity, Gravity.CENTER)
                    val activity = this@BookSuccessActivity
                    // After 1000 ms the popup is closed, RESULT_OK is set and the activity
                    // finishes.
                    this@BookSuccessActivity.binding.root.postDelayed({
                        window.dismiss()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }, 1000L)
                }
            })
    }

    private fun loadBookDetail() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getSpeakingAppointmentDetail(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainBookDetailBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<TrainBookDetailBean>?) {
                    LoadingDialog.dismiss()

                    // A null bean or null data leaves the views unchanged and bookDetail null, so
                    // cancelling stays disabled.
                    bean?.data?.let {
                        bookDetail = it
                        binding.noteView.text = "上课时间：${DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", it.started_at)}"
                        binding.detailView.text = "上课平台：${it.teacher.class_platform}"
                        binding.infoView.text = "授课老师：${it.teacher.name}"
                        with(MyApplication.Companion) {
                            Glide.with(context).load(it.teacher.wechat_qr_code_image_url).apply(placeholderOptions).into(binding.imageView)
                        }
                        // Applies the button style once the details are known; the style stays as
                        // laid out until then.
                        updateCancelButton(it.can_cancel)
                    }
                }
            })
    }

    private fun loadSpeakingNote() {
        // Returns early without touching hintView when the cache is empty, parsing fails, no entry
        // has the command, or the content is blank.
        var hint = ""
        val string = FileCache.getInstance().readCache("v1/config/init")
        if (string.isNullOrEmpty()) return
        val adapter = Moshi.Builder().build().adapter(MenuBean::class.java)
        var menu: MenuBean? = null
        try {
            menu = adapter.fromJson(string)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only the preference stored under the same key is cleared here; the file cache read
            // above is not changed.
            PrefsHelper.putString("v1/config/init", "")
        }
        // find takes the first entry with a matching command; later duplicates are ignored.
        val content = menu?.text?.find { it.command == "training_speaking_note" }?.content
        if (content == null) return else {
            hint = content
        }
        if (hint.isBlank()) return
        // HTML rendering drops raw newlines, and the custom red tag becomes a font colour; for
        // example "a\n<red>b</red>" turns into "a<br><font color='#FF6363'>b</font>".
        hint = hint.replace("\n", "<br>")
        hint = hint.replace("<red>", "<font color='#FF6363'>")
        hint = hint.replace("</red>", "</font>")
        // The flag overload of Html.fromHtml exists from API 24, so SDK levels above M use it and
        // older ones use the single-argument form.
        binding.hintView.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Html.fromHtml(hint, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(hint)
        }
    }

    /**
     * Both branches hide footerView; only the label text and the background colour of
     * contentLayout depend on canCancel.
     */
    private fun updateCancelButton(canCancel: Boolean) {
        if (canCancel) {
            binding.footerView.visibility = View.GONE
            binding.messageView.text = "取消预约"
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            binding.footerView.visibility = View.GONE
            binding.messageView.text = "已超过可取消时间"
            binding.contentLayout.setBackgroundColor(Color.parseColor("#B2B2B2"))
        }
    }

    private fun init() {
        val navBar = binding.navBar
        navBar.imageLeft.setOnClickListener { onBackClick(it) }
        navBar.textMore.text = ""
        // contentLayout works as the cancel button; onCancelClick decides whether the tap has any
        // effect.
        binding.contentLayout.setOnClickListener { onCancelClick(it) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: Int) {
            val intent = Intent(context, BookSuccessActivity::class.java).putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
