/*
 * Shows a calendar with the live course schedule for one chosen day below it, using a compact home
 * layout or a full layout depending on the isHome argument. Calendar listeners turn the visible
 * week or month into start and end bounds, and loadCourses fetches personal schedules and then
 * course schedules for that range, merging both into allCourses on the main thread.
 * updateCourseView filters allCourses down to the selected day for the list and marks each day
 * with a loaded course on the calendar, so picking a day redraws without a new request. A
 * generation counter drops answers from superseded loads, and EventBus refresh events reload the
 * home layout.
 */
package com.braveren.ielts.ui.course.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.braveren.ielts.R
import com.braveren.ielts.adapter.LiveScheduleAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.LiveScheduleListBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.event.CourseRefreshEvent
import com.braveren.ielts.event.StartRefresh
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import com.braveren.ielts.ui.course.mine.live.RecordPlayActivity
import app.api.ApiClient
import app.util.DateUtils
import app.util.LogUtils
import app.ui.span.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class ScheduleFragment : BaseFragment() {
        companion object {
                /**
                 * isHome picks the layout and home behaviour. selectDay is in epoch seconds and is
                 * used outside home mode only to preselect a day, and only when it is above zero.
                 */
                @JvmStatic
                fun newInstance(isHome: Boolean, selectDay: Long): ScheduleFragment {
                        val fragment = ScheduleFragment()
                        val args = Bundle()
                        args.putBoolean("isHome", isHome)
                        args.putLong("selectDay", selectDay)
                        fragment.setArguments(args)
                        return fragment
                }
        }

        /**
         * Holds the mode from before the latest view change. The view-change listener reads it to
         * choose which range to compute and stores the new mode only afterwards.
         */
        private var isMonthView = false
        /**
         * Selected day in epoch seconds, taken from calendar millis divided by 1000.
         * updateCourseView compares each course's started_at against it by day.
         */
        private var selectDay: Long = 0
        /**
         * Together with endDate, these are the range bounds sent as a two-item list to both
         * schedule requests. The week, month and view-change listeners set them before each load.
         */
        private var startDate: Long = 0
        private var endDate: Long = 0
        private lateinit var scheduleRecyclerView: RecyclerView
        private lateinit var calendarLayout: CalendarLayout
        private lateinit var calendarView: CalendarView
        private lateinit var courseNumText: TextView
        private lateinit var courseMoreText: TextView
        private lateinit var scheduleAdapter: LiveScheduleAdapter

        /**
         * Defaults to true when the argument is missing. It decides the layout, the banner, the
         * three-item cap and whether refresh events reload.
         */
        private var homeMode: Boolean = true
        /**
         * True when the personal request gave no entries. Together with dataEmpty, it keeps
         * sortCourses from running unless both sources returned data.
         */
        private var courseListEmpty: Boolean = true
        private var dataEmpty: Boolean = true
        /**
         * Holds only the selected day's courses, possibly cut to three in home mode. allCourses
         * keeps every course of the loaded range.
         */
        private val displayedCourses = ArrayList<LiveScheduleListBean>()
        private val allCourses = ArrayList<LiveScheduleListBean>()
        /**
         * Cleared by the first loadCourses call. Until then, month changes only record the range
         * and start no load.
         */
        private var firstLoad = true
        /**
         * Raised on every load. A response whose captured value no longer matches is ignored, so
         * only the newest range fills allCourses.
         */
        private var loadGeneration = 0

        /**
         * Registering here and unregistering in onDestroy means refresh events reach the fragment
         * for its whole life, not only while its view exists.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                arguments?.let { arguments ->
                        homeMode = arguments.getBoolean("isHome", true)
                        selectDay = arguments.getLong("selectDay")
                }
                EventBus.getDefault().register(this)
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?,
        ): View? {
                // Only the home layout holds the course count and "more" views, which
                // onViewCreated looks up in home mode alone.
                return if (homeMode) {
                        inflater.inflate(R.layout.fragment_home_schedule, container, false)
                } else {
                        inflater.inflate(R.layout.fragment_schedule, container, false)
                }
        }

        override fun onDestroy() {
                super.onDestroy()
                EventBus.getDefault().unregister(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // These three views exist in both layouts. The !! makes a missing id fail here
                // rather than at first use.
                scheduleRecyclerView = view.findViewById(R.id.schedule_rv)!!
                calendarLayout = view.findViewById(R.id.calendarLayout)!!
                calendarView = view.findViewById(R.id.calendar_view)!!
                if (homeMode) {
                        // Looked up only in home mode, so every use must stay behind a homeMode
                        // check, as in updateCourseView. Touching these lateinit fields otherwise
                        // throws.
                        courseNumText = view.findViewById(R.id.course_num_tv)!!
                        courseMoreText = view.findViewById(R.id.course_more_tv)!!
                        courseMoreText.setOnClickListener {
                                // Opens the full schedule screen at the day currently selected.
                                ScheduleActivity.start(context, selectDay)
                        }
                }

                // 设置空视图
                val emptyLayoutBinding = BlankPageLayoutBinding.inflate(layoutInflater)
                // The adapter shows this view whenever the selected day's list is empty.
                emptyLayoutBinding.iconImage.setImageResource(R.drawable.no_data_calendar)
                emptyLayoutBinding.messageText.text = "这天没课呦~"

                scheduleRecyclerView.layoutManager = LinearLayoutManager(context)
                scheduleAdapter = LiveScheduleAdapter(R.layout.item_schedule, displayedCourses)
                scheduleAdapter.setEmptyView(emptyLayoutBinding.root)
                scheduleRecyclerView.adapter = scheduleAdapter
                // The banner appears only in home mode, and its click opens the same full schedule
                // as the "more" text.
                scheduleAdapter.bannerVisible = homeMode
                scheduleAdapter.setOnItemChildClickListener { _, view, _ ->

                        if (view.id == R.id.tv_banner) {
                                ScheduleActivity.start(context, selectDay)
                        }
                }

                // Status 2 with a recording opens playback, and status 1 enters the live room only
                // if the hosting activity is a LiveBaseActivity. Any other status does nothing.
                scheduleAdapter.setOnItemClickListener { _, _, position ->

                        if (displayedCourses[position].status == 2 &&
                                displayedCourses[position].is_recorded) {
                                val info = ChatRoomInfo()
                                info.scheduleId = displayedCourses[position].id.toString()
                                info.startTime = displayedCourses[position].started_at
                                info.endTime = displayedCourses[position].ended_at
                                // Personal entries use their subject as the room name, while other
                                // entries use the course name. A missing course gives a class id
                                // of "0".
                                info.roomName = if (displayedCourses[position].is_personal) {
                                        displayedCourses[position].course_subject
                                } else {
                                        displayedCourses[position].course?.name
                                }
                                info.classId = (displayedCourses[position].course?.id ?: 0).toString()
                                RecordPlayActivity.start(context,
                                        info,
                                        displayedCourses[position].is_personal)
                        } else if (displayedCourses[position].status == 1) {
                                (activity as? LiveBaseActivity)?.apply {
                                        enterRoom(
                                                displayedCourses[position].id,
                                                displayedCourses[position].course_subject,
                                                displayedCourses[position].is_personal)
                                }
                        }
                }

                calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                        override fun onCalendarOutOfRange(calendar: Calendar?) {}
                        // Only re-filters the range already loaded and makes no request, so a day
                        // outside startDate..endDate shows no courses until a listener reloads.
                        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                                calendar?.let {
                                        selectDay = it.timeInMillis / 1000
                                        updateCourseView()
                                }
                        }
                })

                calendarView.setOnWeekChangeListener { weekCalendars ->
                        if (isMonthView) return@setOnWeekChangeListener
                        if (weekCalendars.isNotEmpty()) {
                                // Start is the first day of the week parsed without a time. End is
                                // the last day's date with 23:59 appended, so the whole last day
                                // falls inside the range.
                                startDate = DateUtils.parseTimestamp("yyyy-M-d",
                                        "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}")
                                endDate = DateUtils.parseTimestamp("yyyy-M-d h:m",
                                        "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59")
                                loadCourses()
                        }
                }

                calendarView.setOnViewChangeListener { isMonthViewFlag ->
                        LogUtils.d("Schedule", "calendar11 isMonthView1111: $isMonthViewFlag")
                        // isMonthView still holds the old mode here, so true means month view is
                        // being left for week view.
                        if (isMonthView) {
                                // 从月视图切换到周视图，加载当前周的课程
                                val weekCalendars = calendarView.currentWeekCalendars
                                // If the week list is empty, the previous bounds stay and
                                // loadCourses below refetches that older range.
                                if (!weekCalendars.isNullOrEmpty()) {
                                        startDate = DateUtils.parseTimestamp("yyyy-M-d",
                                                "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}")
                                        endDate = DateUtils.parseTimestamp("yyyy-M-d h:m",
                                                "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59")
                                }
                        } else {
                                // 从周视图切换到月视图，加载当前月的课程
                                val month = calendarView.selectedCalendar.month
                                startDate = DateUtils.parseTimestamp("yyyy-M-d",
                                        "${calendarView.selectedCalendar.year}-${calendarView.selectedCalendar.month}-1")
                                // Picks the last day of the month. Month 2 gives 29 in a leap year
                                // and 28 otherwise, and month 4 gives "-30 23:59", so the end
                                // string becomes year-4-30 23:59.
                                val endDay = when (month) {
                                        2 -> if (calendarView.selectedCalendar.isLeapYear) "-29 23:59" else "-28 23:59"
                                        1, 3, 5, 10, 12, 7, 8 -> "-31 23:59"
                                        4, 6, 9, 11 -> "-30 23:59"
                                        else -> "-30 23:59"
                                }
                                endDate = DateUtils.parseTimestamp("yyyy-M-d hh:mm",
                                        "${calendarView.selectedCalendar.year}-${calendarView.selectedCalendar.month}$endDay")
                        }
                        // Loads for whichever range was just computed. This happens before
                        // isMonthView changes.
                        loadCourses()

                        // Stored last so that the branch above could read the previous mode.
                        isMonthView = isMonthViewFlag
                }

                // 监听月的切换
                calendarView.setOnMonthChangeListener { year, month ->
                        LogUtils.d("Schedule", "calendar11 isMonthView1111: setOnMonthChangeListener")
                        // Ignored in week view, where the week listener handles paging.
                        if (!isMonthView) return@setOnMonthChangeListener
                        startDate = DateUtils.parseTimestamp("yyyy-M-d", "$year-$month-1")
                        val endDay = when (month) {
                                // The leap check reads the selected calendar's year, not the year
                                // passed to this listener.
                                2 -> if (calendarView.selectedCalendar.isLeapYear) "-29 23:59" else "-28 23:59"
                                1, 3, 5, 10, 12, 7, 8 -> "-31 23:59"
                                4, 6, 9, 11 -> "-30 23:59"
                                else -> "-30 23:59"
                        }
                        endDate = DateUtils.parseTimestamp("yyyy-M-d h:m", "$year-$month$endDay")
                        // firstLoad keeps a month change that arrives before any load from
                        // starting one. Only the range is stored then.
                        if (!firstLoad && isMonthView) {
                                loadCourses()
                        }
                }

                if (homeMode) {
                        // Home mode starts from the calendar's own selected day and current week,
                        // and loads at once.
                        selectDay = calendarView.selectedCalendar.timeInMillis / 1000
                        val weekCalendars = calendarView.currentWeekCalendars
                        if (!weekCalendars.isNullOrEmpty()) {
                                startDate = DateUtils.parseTimestamp("yyyy-M-d",
                                        "${weekCalendars[0].year}-${weekCalendars[0].month}-${weekCalendars[0].day}")
                                endDate = DateUtils.parseTimestamp("yyyy-M-d h:m",
                                        "${weekCalendars[weekCalendars.size - 1].year}-${weekCalendars[weekCalendars.size - 1].month}-${weekCalendars[weekCalendars.size - 1].day} 23:59")
                        }
                        loadCourses()
                } else {
                        // Outside home mode, the passed day is selected on the calendar, and no
                        // request is made directly here.
                        if (selectDay > 0) {
                                val calendar = java.util.Calendar.getInstance()
                                calendar.time = Date(selectDay * 1000)
                                val huangliCalendar = Calendar()
                                huangliCalendar.setYear(calendar.get(java.util.Calendar.YEAR))
                                // java.util.Calendar months are zero-based, so January comes back
                                // as 0 and is stored as 1.
                                huangliCalendar.setMonth(calendar.get(java.util.Calendar.MONTH) + 1)
                                huangliCalendar.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH))
                                calendarView.setSelectCalendarRange(huangliCalendar, huangliCalendar)
                        }
                }
        }

        /**
         * Only home mode reloads on these events. Delivery on the main thread matters because the
         * load ends by updating views.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun refresh(event: StartRefresh?) {
                if (homeMode) {
                        loadCourses()
                }
        }

        private fun updateCourseView() {
                // Rebuilt in place from allCourses on every call, so it never keeps entries from
                // an earlier day.
                displayedCourses.clear()
                val schemes: HashMap<String, Calendar> = HashMap()
                // Every loaded course adds a calendar marker for its day, but only courses on the
                // selected day enter the list.
                for (course in allCourses) {
                        if (DateUtils.isSameDayForTimestamps(course.started_at, selectDay)) {
                                displayedCourses.add(course)
                        }
                        // The Shanghai-time string is split on "-" into year, month and day
                        // without leading zeros, so month 3 day 7 parse as 3 and 7.
                        val format = DateUtils.formatTimestampInShanghai("yyyy-M-d", course.started_at)
                        val year = format.split("-")[0].trim().toInt()
                        val month = format.split("-")[1].trim().toInt()
                        val day = format.split("-")[2].trim().toInt()
                        LogUtils.d("55555555555", "calendar11 year: $year month: $month day: $day")

                        val calendar = getSchemeCalendar2(year,
                                month,
                                day,
                                Color.parseColor("#FFFF6C6C"))
                        // Markers are keyed by the calendar's text, so courses whose calendars
                        // print the same text share one entry.
                        schemes.put(calendar.toString(), calendar)
                }
                // bannerCount gets the full day count before the home list is cut, so the banner
                // and count text report every course of the day.
                scheduleAdapter.bannerCount = displayedCourses.size
                scheduleAdapter.bannerVisible = homeMode
                if (homeMode) {
                        courseNumText.text = "共${displayedCourses.size}节课"
                        scheduleAdapter.bannerCount = displayedCourses.size
                        // Home mode shows at most three courses. With 5 on the day, the text
                        // reports 5 and the list keeps the first 3 in allCourses order. The copy
                        // is needed because subList is a view of displayedCourses, which is
                        // cleared next.
                        if (displayedCourses.size > 3) {
                                val subList = ArrayList<LiveScheduleListBean>()
                                subList.addAll(displayedCourses.subList(0, 3))
                                displayedCourses.clear()
                                displayedCourses.addAll(subList)
                        }
                }
                // The list was changed in place, so the adapter is told to redraw everything.
                scheduleAdapter.notifyDataSetChanged()
                // Replaces the previous marker set with the markers of the current range.
                calendarView.setSchemeDate(schemes)
        }

        /**
         * Bubble sort of allCourses by started_at in ascending order, which interleaves personal
         * and course entries by time. For example, starts 30, 10, 20 become 10, 20, 30. It is
         * skipped when either source gave nothing or there are fewer than two items, leaving a
         * single source in the order received.
         */
        private fun sortCourses() {
                if (courseListEmpty || dataEmpty || allCourses.size < 2) return
                for (i in 0 until allCourses.size) {
                        // Each pass moves the latest remaining start to the end, so the inner
                        // range shrinks by one per pass.
                        for (j in 0 until allCourses.size - 1 - i) {
                                if (allCourses[j].started_at > allCourses[j + 1].started_at) {
                                        val schedule = allCourses[j]
                                        allCourses[j] = allCourses[j + 1]
                                        allCourses[j + 1] = schedule
                                }
                        }
                }
        }

        private fun loadCourses() {
                val timeStampMap = listOf(startDate, endDate)
                // Captured by the observer below so its callbacks can tell whether a newer load
                // started meanwhile.
                val generation = ++loadGeneration
                val personalCourses = ArrayList<LiveScheduleListBean>()
                // The list is cleared on the calling thread before the request starts, and it is
                // filled later on the main thread, only by the latest load.
                allCourses.clear()
                // The loading dialog appears only in the full layout. Both callbacks dismiss it
                // for the newest load.
                if (!homeMode) {
                        LoadingDialog.show(context, "")
                }
                // Cleared before the request, so month changes after this point trigger loads.
                firstLoad = false
                // personal schedules come first, then the course schedules for the same range
                val courses = ApiClient.getInstance().getApiService().getPersonalCalendar(timeStampMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()).flatMap { t ->
                                if (t != null) {
                                        // Filled on an io thread before the second request starts.
                                        // A null body or null list adds nothing.
                                        t.data?.let { it1 -> personalCourses.addAll(it1) }
                                }
                                // Only entries in personalCourses come from getPersonalSchedules,
                                // so exactly those are marked personal. The course entries are
                                // added afterwards and keep their own flag.
                                for (course in personalCourses) {
                                        course.is_personal = true
                                }
                                // The observer receives only this second response, and the
                                // personal entries reach it through the captured list.
                                return@flatMap ApiClient.getInstance().getApiService()
                                        .getLiveCalendar(timeStampMap)
                        }
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                courses.subscribe(object :
                        BaseObserver<List<LiveScheduleListBean>>(context) {
                        override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                                // Network failures take the same path as API errors.
                                onApiError(0, "")
                        }

                        override fun onApiError(code: Int, message: String?) {
                                // A stale load leaves allCourses and the view to the newer one.
                                if (generation != loadGeneration) return
                                LoadingDialog.dismiss()
                                if (homeMode) {
                                        // Home mode reports the refresh as finished, false on
                                        // failure and true on success.
                                        EventBus.getDefault().post(CourseRefreshEvent(false))
                                }
                                // On failure, only the personal entries the first call produced
                                // are shown. Setting dataEmpty also keeps sortCourses from
                                // running.
                                courseListEmpty = personalCourses.isEmpty()
                                allCourses.addAll(personalCourses)
                                dataEmpty = true
                                updateCourseView()
                        }

                        override fun onSuccess(data: BaseBean<List<LiveScheduleListBean>>?) {
                                if (generation != loadGeneration) return
                                LoadingDialog.dismiss()
                                if (homeMode) {
                                        EventBus.getDefault().post(CourseRefreshEvent(true))
                                }
                                // courseListEmpty records only the personal part. sortCourses
                                // uses it together with dataEmpty.
                                courseListEmpty = personalCourses.isEmpty()
                                allCourses.addAll(personalCourses)
                                // True when the body or its list is null or empty, which also
                                // skips the sort.
                                dataEmpty = data?.data?.isEmpty() ?: true
                                if (data != null) {
                                        data.data?.let { it1 -> allCourses.addAll(it1) }
                                }
                                sortCourses()
                                updateCourseView()
                        }
                })
        }

        /**
         * Builds a marker for one day in the given colour. The month is one-based, matching the
         * parsed string.
         */
        private fun getSchemeCalendar2(year: Int, month: Int, day: Int, color: Int): Calendar {
                val calendar = Calendar()
                calendar.setYear(year)
                calendar.setMonth(month)
                calendar.setDay(day)
                calendar.setSchemeColor(color)
                return calendar
        }
}
