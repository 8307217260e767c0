/*
 * Drives a booking screen for speaking sessions. It loads the user's plans, then the teachers for
 * the chosen plan, then a grid of time slots grouped by day, and finally passes a chosen slot and
 * teacher to BookInfoActivity. Each network reply arrives on the main thread and refills one of
 * the shared lists (planList, teacherList, dayKeys, scheduleList) before the matching adapter is
 * notified. Selection state lives in the adapters' selectedPosition fields and the teacher
 * adapter's showAvailability flag, and the teacher, day and slot handlers reset or rewrite the
 * bottom hint through updateBookingHint as those selections change. The next button's text also
 * acts as a state flag, because onNextClick only acts when that text is the label
 * updateBookingHint sets for a non-blank hint.
 */
package com.braveren.ielts.ui.exercise.train

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.ielts.R
import com.braveren.ielts.adapter.BookDayAdapter
import com.braveren.ielts.adapter.BookScheduleAdapter
import com.braveren.ielts.adapter.BookTeacherAdapter
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.BookPlanBean
import com.braveren.ielts.bean.BookTeacherBean
import com.braveren.ielts.bean.CanBookTeacher
import com.braveren.ielts.bean.ScheduleCellBean
import com.braveren.ielts.bean.TrainBookScheduleBean
import com.braveren.ielts.databinding.FragmentBookScheduleBinding
import com.braveren.ielts.databinding.PopInformationSubjectBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.LogUtils
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class BookScheduleFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    internal lateinit var binding: FragmentBookScheduleBinding
    /**
     * Index into planList of the plan whose teachers and slots are shown. It is set by
     * selectCategory and the picker confirm, and read by the schedule, availability and booking
     * code.
     */
    private var categoryIndex = 0
    private lateinit var teacherAdapter: BookTeacherAdapter
    private lateinit var dayAdapter: BookDayAdapter
    private lateinit var scheduleAdapter: BookScheduleAdapter
    private lateinit var categoryBinding: PopInformationSubjectBinding
    /**
     * Built on the first category tap and then reused, so the picker keeps the plan labels it was
     * given at that moment.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private val planList = arrayListOf<BookPlanBean>()
    /**
     * Backs the teacher strip. After loadTeachers it holds a placeholder entry followed by the
     * fetched teachers, with the plan's last teacher moved to the front.
     */
    private val teacherList = arrayListOf<BookTeacherBean>()
    private val dayKeys = arrayListOf<String>()
    private val scheduleList = arrayListOf<ScheduleCellBean>()
    /**
     * Maps a day label to that day's slot cells, in the order the days first appear in the reply.
     * dayKeys holds the same keys in the same order, so a day tab position maps straight to an
     * entry, and scheduleList holds the cells of the selected day.
     */
    private val scheduleMap = linkedMapOf<String, MutableList<ScheduleCellBean>>()

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = BookScheduleFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadPlans()
    }

    /**
     * Checks only the result code, not the request code, so any OK result reloads slots for the
     * currently selected teacher, clears the slot choice, leaves availability mode and blanks the
     * hint.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            loadSchedule(teacherAdapter.selectedPosition)
            scheduleAdapter.selectedPosition = -1
            teacherAdapter.showAvailability = false
            teacherAdapter.notifyDataSetChanged()
            updateBookingHint("")
        }
    }

    /**
     * Ignores an index past the end of planList, for example index 1 with one plan. A plan with no
     * completed attempts shows the placeholder text in small grey type in the three score views;
     * otherwise they show last, max and average scores in large type. Past the guard it always
     * reloads teachers for the plan.
     */
    private fun selectCategory(index: Int) {
        if (planList.size - 1 < index) {
            return
        }
        categoryIndex = index
        binding.monthText.text = planList[index].category.abbr
        if (planList[index].completed_count == 0) {
            binding.confirmText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_99a6b7))
            binding.confirmText.textSize = 14f
            binding.confirmText.text = "暂无"
            binding.noteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_99a6b7))
            binding.noteText.textSize = 14f
            binding.noteText.text = "暂无"
            binding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_99a6b7))
            binding.dateText.textSize = 14f
            binding.dateText.text = "暂无"
        } else {
            binding.confirmText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_474757))
            binding.confirmText.textSize = 27f
            binding.confirmText.text = planList[index].last_score
            binding.noteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_474757))
            binding.noteText.textSize = 27f
            binding.noteText.text = planList[index].max_score
            binding.dateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_474757))
            binding.dateText.textSize = 27f
            binding.dateText.text = planList[index].avg_score
        }
        loadTeachers(index)
    }

    /**
     * Replaces planList and selects the first plan, which chains into loadTeachers and from there
     * into loadSchedule.
     */
    private fun loadPlans() {
        ApiClient.getInstance().getApiService().getSpeakingPlans()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<BookPlanBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<BookPlanBean>>?) {
                    planList.clear()
                    bean?.data?.let {
                        planList.addAll(it)
                        selectCategory(0)
                    }
                    // With fewer than two plans the dropdown icon is removed, which matches
                    // onCategoryClick ignoring taps in that case.
                    if (planList.size < 2) {
                        binding.monthText.setCompoundDrawables(null, null, null, null)
                    }
                }

                // Errors only close the loading dialog, and planList keeps its previous contents.
                override fun onApiError(code: Int, msg: String?) = LoadingDialog.dismiss()

                override fun onNetworkError(e: Throwable?, isNetWorkAvailable: Boolean) = onApiError(0, "")

            })
    }

    /**
     * Connects the three lists to their adapters and click handlers. It must run before loadPlans
     * because the network callbacks use the lateinit adapters.
     */
    private fun initViews() {
        binding.priceText.text = "HI ${PrefsHelper.getString("nickname")}~"
        Glide.with(MyApplication.context)
            .load(PrefsHelper.getString("head_ICON"))
            .apply(MyApplication.fitCenterOptions)
            .into(binding.avatarImage)
        binding.statusText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.statusText.paint.isFakeBoldText = true
        binding.statusText.setOnClickListener(::onTrainInfoClick)
        binding.monthText.setOnClickListener(::onCategoryClick)
        binding.slotList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        teacherAdapter = BookTeacherAdapter(R.layout.adapter_book_teacher_item, teacherList)
        binding.slotList.adapter = teacherAdapter
        binding.dayRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dayAdapter = BookDayAdapter(R.layout.adapter_book_day_item, dayKeys)
        binding.dayRecycler.adapter = dayAdapter
        binding.scheduleRecycler.layoutManager = GridLayoutManager(context, 4)
        scheduleAdapter = BookScheduleAdapter(R.layout.adapter_book_schedule_item, scheduleList)
        binding.scheduleRecycler.adapter = scheduleAdapter
        teacherAdapter.setOnItemClickListener(::onTeacherItemClick)
        dayAdapter.setOnItemClickListener(::onDayItemClick)
        scheduleAdapter.setOnItemClickListener(::onScheduleItemClick)
        binding.actionLayout.setOnClickListener(::resetNextButton)
        // Both text watchers apply one rule on each edit of either field: the next button is
        // enabled only while the contact field and the English-name field are both non-blank.
        binding.wechatEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || binding.englishEt.text.isNullOrBlank()) {
                    binding.timeText.isEnabled = false
                    binding.timeText.setBackgroundResource(R.drawable.shape_w12_bfcbd9)
                } else {
                    binding.timeText.isEnabled = true
                    binding.timeText.setBackgroundResource(R.drawable.shape_w12_fc713b)
                }
            }

        })
        binding.englishEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || binding.wechatEt.text.isNullOrBlank()) {
                    binding.timeText.isEnabled = false
                    binding.timeText.setBackgroundResource(R.drawable.shape_w12_bfcbd9)
                } else {
                    binding.timeText.isEnabled = true
                    binding.timeText.setBackgroundResource(R.drawable.shape_w12_fc713b)
                }
            }

        })
        binding.timeText.setOnClickListener(::onNextClick)
    }

    /**
     * Tapping the contact panel hides it and re-enables the next button whatever the fields
     * contain.
     */
    private fun resetNextButton(view: View) {
        binding.actionLayout.visibility = View.GONE
        binding.timeText.isEnabled = true
        binding.timeText.setBackgroundResource(R.drawable.shape_w12_fc713b)
    }

    private fun loadTeachers(position: Int) {
        LoadingDialog.show(context, "")
        ApiClient.getInstance().getApiService().getSpeakingTeachers(planList[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<BookTeacherBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<BookTeacherBean>>?) {
                    LoadingDialog.dismiss()
                    teacherList.clear()
                    bean?.data?.let {
                        teacherList.addAll(it)
                        // A placeholder is put at the head of the list. It is the entry the click
                        // handlers find by id 0, and selecting it makes a slot tap fetch
                        // availability.
                        teacherList.add(0, BookTeacherBean("", 0, "所有教师"))
                        // When the plan records a last teacher, that teacher is moved to index 0
                        // and flagged isBefore, and the others are cleared. For example,
                        // [placeholder, A, B] with last teacher B becomes [B, placeholder, A].
                        if (planList[position].last_teacher_id > 0) {
                            val size = teacherList.size
                            for (index in 0 until size) {
                                if (planList[position].last_teacher_id == teacherList[index].id) {
                                    val bean = teacherList.removeAt(index)
                                    bean.isBefore = true
                                    teacherList.add(0, bean)
                                } else {
                                    teacherList[index].isBefore = false
                                }
                            }
                        }
                        // A fresh teacher list resets every selection: the first teacher, the
                        // first day, no slot and a blank hint.
                        teacherAdapter.showAvailability = false
                        teacherAdapter.selectedPosition = 0
                        teacherAdapter.notifyDataSetChanged()
                        dayAdapter.selectedPosition = 0
                        scheduleAdapter.selectedPosition = -1
                        updateBookingHint("")
                        if (teacherList.isNotEmpty()) {
                            // Passes false because the loading dialog was just dismissed and
                            // should not reopen for this chained request.
                            loadSchedule(0, false)
                        }
                    }
                }

                override fun onApiError(code: Int, msg: String?) = LoadingDialog.dismiss()

                override fun onNetworkError(e: Throwable?, isNetWorkAvailable: Boolean) = onApiError(0, "")

            })
    }

    /**
     * position indexes teacherList directly, not the adapter's selection, so each caller passes
     * the teacher whose slots should be shown. bindSchedule then rebuilds the day tabs and the
     * grid.
     */
    private fun loadSchedule(position: Int, showLoading: Boolean = true) {
        if (showLoading) {
            LoadingDialog.show(context, "")
        }
        if (planList.isEmpty()) return
        ApiClient.getInstance().getApiService().getSpeakingPlanSchedules(planList[categoryIndex].id, teacherList[position].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TrainBookScheduleBean>(context) {
                override fun onSuccess(bean: BaseBean<TrainBookScheduleBean>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let(this@BookScheduleFragment::bindSchedule)
                }

                override fun onApiError(code: Int, msg: String?) = LoadingDialog.dismiss()

                override fun onNetworkError(e: Throwable?, isNetWorkAvailable: Boolean) = onApiError(0, "")

            })
    }

    /**
     * Asks which teachers can take the tapped slot, identified by the plan id, the slot time and
     * the slot index.
     */
    private fun loadCanBookTeachers(cellBean: ScheduleCellBean) {
        LoadingDialog.show(context, "")
        ApiClient.getInstance().getApiService().getAppointableTeachers(planList[categoryIndex].id, cellBean.time, cellBean.index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CanBookTeacher>(context) {
                override fun onSuccess(bean: BaseBean<CanBookTeacher>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let {
                        teacherAdapter.showAvailability = true
                        // A teacher counts as bookable when the reply's teacher_ids contains that
                        // teacher's id as a string.
                        teacherList.forEach { teacher ->
                            teacher.can_book = it.teacher_ids.contains(teacher.id.toString())
                        }
                        // Reorders in one pass: the plan's last teacher (non-zero id) is pulled
                        // out, bookable teachers are moved to just after index 0, and the last
                        // teacher goes back to the front. For example, [P, A, B, C] with last
                        // teacher C and only A and C bookable becomes [P, B], then [P, A, B], then
                        // [C, P, A, B].
                        val tempList = arrayListOf<BookTeacherBean>()
                        var defaultBook: BookTeacherBean? = null
                        val iterator = teacherList.iterator()
                        while (iterator.hasNext()) {
                            val bookTeacherBean = iterator.next()
                            if (bookTeacherBean.id == planList[categoryIndex].last_teacher_id && bookTeacherBean.id != 0) {
                                iterator.remove()
                                defaultBook = bookTeacherBean
                            } else {
                                if (bookTeacherBean.can_book) {
                                    tempList.add(bookTeacherBean)
                                    iterator.remove()
                                }
                            }
                        }
                        teacherList.addAll(1, tempList)
                        if (null != defaultBook) {
                            teacherList.add(0, defaultBook)
                        }
                        teacherAdapter.notifyDataSetChanged()
                    }
                }

                override fun onApiError(code: Int, msg: String?) = LoadingDialog.dismiss()

                override fun onNetworkError(e: Throwable?, isNetWorkAvailable: Boolean) = onApiError(0, "")

            })
    }

    /**
     * Expands each moment into one cell per slot index from start to end inclusive, and groups the
     * cells by the formatted day of their time.
     */
    private fun bindSchedule(scheduleBean: TrainBookScheduleBean) {
        scheduleMap.clear()
        scheduleBean.moments.forEach { moment ->
            for (i in scheduleBean.start..scheduleBean.end) {
                // Slot time is the moment's date plus step times 60 for each index. With step 30
                // and i = 2 this adds 3600.
                val time = moment.date + scheduleBean.step * i * 60
                val timeStr = DateUtils.formatRelativeDay(time)
                LogUtils.d("book-", "timeStr: $timeStr")
                if (null == scheduleMap[timeStr]) {
                    scheduleMap[timeStr] = arrayListOf()
                }
                scheduleMap[timeStr]?.add(
                    ScheduleCellBean().apply {
                        index = i
                        category = planList[categoryIndex].category.name
                        planId = planList[categoryIndex].id
                        this.time = time
                        // Status is read from the character at index i of two strings, so both
                        // strings need at least end + 1 characters. A schedules '0' gives 1;
                        // otherwise an appointments '1' gives 3; otherwise 2. Only status 2 cells
                        // react to taps.
                        if (moment.schedules[i] == '0') {
                            status = 1
                        } else if (moment.appointments[i] == '1') {
                            status = 3
                        } else {
                            status = 2
                        }
                    }
                )
            }
        }
        // An empty reply leaves the previous day tabs and grid as they were.
        if (scheduleMap.isEmpty()) return
        dayKeys.clear()
        dayKeys.addAll(ArrayList(scheduleMap.keys))
        dayAdapter.notifyDataSetChanged()
        if (dayKeys.isEmpty()) return
        // Pad the first and last day with unavailable cells so every day has the same slot count
        val count = scheduleBean.end - scheduleBean.start + 1
        // count is the slot count of a full day. With start 2 and end 9 it is 8, so a first day
        // holding 5 cells gets 3 cells inserted at index 0, each one step before the last
        // inserted, which keeps the times ascending.
        val firstDay = scheduleMap[dayKeys.first()]
        if (!firstDay.isNullOrEmpty() && firstDay.size < count) {
            val temp = firstDay.first()
            val total = count - firstDay.size
            for (i in 1..total) {
                firstDay.add(
                    0, ScheduleCellBean().apply {
                        status = 1
                        time = temp.time - scheduleBean.step * i * 60
                    }
                )
            }
        }
        // The last day is padded the same way at its end, each added cell one step after the
        // previous.
        val lastDay = scheduleMap[dayKeys.last()]
        if (!lastDay.isNullOrEmpty() && lastDay.size < count) {
            val temp = lastDay.last()
            val total = count - lastDay.size
            for (i in 1..total) {
                lastDay.add(
                    ScheduleCellBean().apply {
                        status = 1
                        time = temp.time + scheduleBean.step * i * 60
                    }
                )
            }
        }
        scheduleList.clear()
        // Shows the day at dayAdapter.selectedPosition. loadTeachers and a normal teacher tap
        // reset this to 0, and onDayItemClick sets it, so an availability-mode reload stays on the
        // chosen day.
        scheduleMap[dayKeys[dayAdapter.selectedPosition]]?.let {
            scheduleList.addAll(it)
        }
        scheduleAdapter.notifyDataSetChanged()
        LogUtils.d("book-", "day: " + dayKeys.size)
    }

    private fun onTrainInfoClick(view: View) {
        (activity as TrainInfoActivity?)?.showTipPopup()
    }

    /**
     * Fewer than two plans leaves nothing to pick. The dialog is created once and shown on every
     * later tap.
     */
    private fun onCategoryClick(view: View) {
        if (planList.size < 2) return
        if (null == bottomSheetDialog) {
            showCategoryDialog()
        }
        bottomSheetDialog?.show()
    }

    /**
     * Acts only when the button shows the label that updateBookingHint sets for a chosen slot. If
     * both contact values are stored, it opens the booking screen at once. Otherwise, when either
     * field is blank, it prefills both fields from the stored values, disables the button and
     * reveals the contact panel; when both fields hold text, it saves them first.
     */
    private fun onNextClick(view: View) {
        when (binding.timeText.text.toString()) {
            "下一步" -> {
                if (PrefsHelper.getString("user_wechat").isNullOrBlank() ||
                    PrefsHelper.getString("en_name").isNullOrBlank()
                ) {
                    if (binding.wechatEt.text.isNullOrBlank() || binding.englishEt.text.isNullOrBlank()) {
                        binding.wechatEt.text = Editable.Factory.getInstance().newEditable(PrefsHelper.getString("user_wechat"))
                        binding.englishEt.text = Editable.Factory.getInstance().newEditable(PrefsHelper.getString("en_name"))
                        binding.timeText.isEnabled = false
                        binding.timeText.setBackgroundResource(R.drawable.shape_w12_bfcbd9)
                        binding.actionLayout.visibility = View.VISIBLE
                        // A contact field that got text from the stored value is locked, so only
                        // the English name can be edited.
                        if (!binding.wechatEt.text.isNullOrBlank()) {
                            binding.wechatEt.isFocusable = false
                            binding.wechatEt.isFocusableInTouchMode = false
                        }
                    } else {
                        saveContactInfo()
                    }
                } else {
                    openBookInfoActivity()
                }
            }
            else -> {}
        }
    }

    /**
     * In availability mode, only a bookable teacher other than the placeholder can be picked, and
     * the hint pairs that teacher with the selected slot's time. Outside that mode, picking a
     * teacher resets the day, slot and hint. Both paths reload the picked teacher's slots.
     */
    private fun onTeacherItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the already selected teacher does nothing.
        if (teacherAdapter.selectedPosition == position) return
        if (teacherAdapter.showAvailability) {
            if (teacherList[position].id == 0 || !teacherList[position].can_book) return
            teacherAdapter.selectedPosition = position
            teacherAdapter.notifyDataSetChanged()
            updateBookingHint("${teacherList[teacherAdapter.selectedPosition].name}老师 ${DateUtils.formatTimestamp("MM-dd HH: mm", scheduleList[scheduleAdapter.selectedPosition].time)}")
        } else {
            teacherAdapter.selectedPosition = position
            teacherAdapter.notifyDataSetChanged()
            dayAdapter.selectedPosition = 0
            dayAdapter.notifyDataSetChanged()
            scheduleAdapter.selectedPosition = -1
            scheduleAdapter.notifyDataSetChanged()
            updateBookingHint("")
        }
        loadSchedule(position)
    }

    /**
     * Switches the grid to the tapped day from scheduleMap without a network call, then clears the
     * slot choice and leaves availability mode.
     */
    private fun onDayItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dayAdapter.selectedPosition == position) return
        dayAdapter.selectedPosition = position
        dayAdapter.notifyDataSetChanged()
        scheduleMap[dayKeys[position]]?.let {
            scheduleList.clear()
            scheduleList.addAll(it)
            scheduleAdapter.notifyDataSetChanged()
        }
        // A slot tap with the placeholder selected sets the teacher selection to -1; this restores
        // it to the placeholder, found by id 0.
        if (teacherAdapter.selectedPosition == -1) {
            val size = teacherList.size
            for (index in 0 until size) {
                if (teacherList[index].id == 0) {
                    teacherAdapter.selectedPosition = index
                    break
                }
            }
        }
        teacherAdapter.showAvailability = false
        teacherAdapter.notifyDataSetChanged()
        scheduleAdapter.selectedPosition = -1
        scheduleAdapter.notifyDataSetChanged()
        updateBookingHint("")
    }

    /**
     * Only cells with status 2 respond; other cells ignore the tap.
     */
    private fun onScheduleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (scheduleList[position].status) {
            2 -> {
                // Tapping the selected slot again deselects it and leaves availability mode,
                // restoring the placeholder selection if no teacher is selected.
                if (position == scheduleAdapter.selectedPosition) {
                    scheduleAdapter.selectedPosition = -1
                    updateBookingHint("")
                    if (teacherAdapter.selectedPosition == -1) {
                        val size = teacherList.size
                        for (index in 0 until size) {
                            if (teacherList[index].id == 0) {
                                teacherAdapter.selectedPosition = index
                                break
                            }
                        }
                    }
                    teacherAdapter.showAvailability = false
                    teacherAdapter.notifyDataSetChanged()
                } else {
                    scheduleAdapter.selectedPosition = position
                    // With no teacher or the placeholder selected, the teacher selection is
                    // cleared and availability is fetched for this slot, and the user then picks a
                    // teacher through onTeacherItemClick. With a real teacher selected, the hint
                    // is set directly.
                    if (teacherAdapter.selectedPosition == -1 || teacherList[teacherAdapter.selectedPosition].id == 0) {
                        teacherAdapter.selectedPosition = -1
                        teacherAdapter.notifyDataSetChanged()
                        updateBookingHint("")
                        loadCanBookTeachers(scheduleList[position])
                    } else {
                        updateBookingHint("${teacherList[teacherAdapter.selectedPosition].name}老师 ${DateUtils.formatTimestamp("MM-dd HH: mm", scheduleList[position].time)}")
                        teacherAdapter.showAvailability = false
                        teacherAdapter.notifyDataSetChanged()
                    }
                }
                scheduleAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }

    /**
     * Picker values run from 0 to planList.size - 1 and are labelled with each plan's abbr, so the
     * chosen value is a planList index. Wrapping is off, so the wheel stops at both ends.
     */
    private fun showCategoryDialog() {
        categoryBinding = PopInformationSubjectBinding.inflate(layoutInflater)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.setContentView(categoryBinding.root)
        val array = arrayListOf<String>()
        planList.forEach {
            array.add(it.category.abbr)
        }
        categoryBinding.picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        AppUtils.styleNumberPicker(categoryBinding.picker)
        categoryBinding.picker.wrapSelectorWheel = false
        categoryBinding.picker.displayedValues = array.toTypedArray()
        categoryBinding.picker.minValue = 0
        categoryBinding.picker.maxValue = planList.size - 1
        categoryBinding.titleText.setOnClickListener(::onCategoryCancelClick)
        categoryBinding.subtitleText.setOnClickListener(::onCategoryConfirmClick)
    }

    private fun onCategoryCancelClick(view: View) {
        bottomSheetDialog?.dismiss()
    }

    /**
     * Applies the picked index; selectCategory then reloads the teachers and the slots.
     */
    private fun onCategoryConfirmClick(view: View) {
        categoryIndex = categoryBinding.picker.value
        selectCategory(categoryIndex)
        bottomSheetDialog?.dismiss()
    }

    /**
     * Skips the update when both fields equal the stored values. Otherwise it sends the trimmed
     * values, and SaveContactObserver stores them and continues to the booking screen.
     */
    private fun saveContactInfo() {
        LoadingDialog.show(context, "")
        if (binding.wechatEt.text.toString() == PrefsHelper.getString("user_wechat")
            && binding.englishEt.text.toString() == PrefsHelper.getString("en_name")) {
            openBookInfoActivity()
            return
        }
        val map = mapOf(
            "wechat" to binding.wechatEt.text.toString().trim(),
            "en_name" to binding.englishEt.text.toString().trim()
        )
        ApiClient.getInstance().getApiService().updateUserInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveContactObserver(map, this@BookScheduleFragment,context))
    }

    /**
     * Internal so that SaveContactObserver can call it. It copies the plan, the category and the
     * selected teacher onto the selected slot cell and sends that cell as the cellBean extra; the
     * result comes back through onActivityResult. Both the slot and the teacher selections must
     * point at valid entries.
     */
    internal fun openBookInfoActivity() {
        scheduleList[scheduleAdapter.selectedPosition].apply {
            planId = planList[categoryIndex].id
            categoryId = planList[categoryIndex].category.id
            category = planList[categoryIndex].category.name
            teacherName = teacherList[teacherAdapter.selectedPosition].name
            teacherId = teacherList[teacherAdapter.selectedPosition].id
            startActivityForResult(
                Intent(context, BookInfoActivity::class.java).putExtra("cellBean", this),
                1091)
        }

    }

    /**
     * A blank status resets the button to the prompt label, with the background the text watchers
     * use when a field is blank. Any other text switches the button to the label onNextClick
     * checks. Only the text and background change, not isEnabled.
     */
    private fun updateBookingHint(status: String) {
        binding.weekText.text = status
        if (status.isBlank()) {
            binding.timeText.text = "请选择预约时间及教师"
            binding.timeText.setBackgroundResource(R.drawable.shape_w12_bfcbd9)
        } else {
            binding.timeText.text = "下一步"
            binding.timeText.setBackgroundResource(R.drawable.shape_w12_fc713b)
        }
    }

}
