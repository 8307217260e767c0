/*
 * Booking confirmation for one schedule slot. onCreate reads the slot from the "cellBean" extra
 * and init shows its category, teacher and time. submitBooking turns the slot into a JSON body,
 * posts it under the slot's plan id, and on success reports RESULT_OK, opens the booking's detail
 * screen and closes.
 */
package com.braveren.ielts.ui.exercise.train

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.api.ApiClient
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import app.util.DateUtils
import com.braveren.ielts.bean.ApplyBookInfo
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.Category
import com.braveren.ielts.bean.ScheduleCellBean
import com.braveren.ielts.databinding.ActivityBookInfoBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.squareup.moshi.Moshi

/**
 * Shows the slot picked in BookScheduleFragment (passed as the "cellBean" extra) and books it.
 * On success the caller gets RESULT_OK and the booking's detail screen opens.
 */
class BookInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityBookInfoBinding
    private var cell: ScheduleCellBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // as? gives null for a missing or different extra; the screen then shows no details and
        // the button does nothing.
        cell = intent.getSerializableExtra("cellBean") as? ScheduleCellBean

        init()
    }

    private fun onBackClick(view: View) = finish()

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener { onBackClick(it) }
        binding.navBar.textMore.text = "预约信息"
        cell?.let {
            binding.titleView.text = it.category
            binding.noteView.text = "授课老师：${it.teacherName}"
            binding.timeView.text = "上课时间：${DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", it.time)}"
        }
        binding.actionView.text = "确认预约"
        binding.actionView.setOnClickListener { submitBooking() }
    }

    private fun submitBooking() {
        // A tap with no slot is ignored.
        val cell = cell ?: return
        // The slot goes as the date/moment pair the teachers' availability was asked with; the
        // plan category's first appointment type is the one booked.
        val type = AppConfig.trainConfig?.speaking_plan_categories
            ?.firstOrNull { it.category == cell.categoryId }?.appointment_types?.firstOrNull() ?: 0
        // The body is the JSON of these four values, sent as UTF-8 application/json.
        val body = Moshi.Builder().build().adapter(ApplyBookInfo::class.java)
            .toJson(ApplyBookInfo(type, cell.time, cell.index, cell.teacherId))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().createSpeakingAppointment(cell.planId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Category>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Routed through onApiError so the dialog is always dismissed.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<Category>?) {
                    LoadingDialog.dismiss()
                    // The schedule screen reloads its slots on RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    // Null data skips the detail screen, but the caller still gets RESULT_OK and
                    // this screen closes.
                    bean?.data?.let { BookSuccessActivity.start(this@BookInfoActivity, it.id) }
                    finish()
                }
            })
    }
}
