package com.braveren.ielts.jobs

import app.api.ApiClient
import android.content.Intent
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityCourseDetailBinding
import com.braveren.ielts.databinding.ActivityCourseMaterialBinding
import com.braveren.ielts.databinding.ActivityEditAddressBinding
import com.braveren.ielts.databinding.FragmentMyCourseBinding
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.course.CourseMaterialActivity
import com.braveren.ielts.ui.course.buy.EditAddressActivity
import com.braveren.ielts.ui.course.mine.CoursePlayActivity
import com.braveren.ielts.ui.course.mine.MyCourseFragment
import com.braveren.ielts.ui.course.mine.PublicCourseFragment
import com.braveren.ielts.ui.course.mine.ScheduleFragment
import com.braveren.ielts.ui.main.MainActivity
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.database.DatabaseManager
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.PlanModel
import com.braveren.ielts.databinding.ActivityBuyBinding
import com.braveren.ielts.databinding.ActivityCoursePlayBinding
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityPayPopBinding
import com.braveren.ielts.databinding.FragmentClassLiveScheduleBinding
import com.braveren.ielts.databinding.FragmentCourseAllBinding
import com.braveren.ielts.databinding.FragmentPublicCourseBinding
import com.braveren.ielts.databinding.PopBuyBinding
import com.braveren.ielts.ui.course.CourseFragment
import com.braveren.ielts.ui.course.buy.BuyActivity
import com.braveren.ielts.ui.course.buy.PayPopActivity
import com.braveren.ielts.ui.course.buy.PaySuccessActivity
import com.braveren.ielts.ui.course.mine.ScheduleActivity
import com.braveren.ielts.ui.course.mine.class_.ClassLiveScheduleFragment
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.MonthView
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okserver.OkDownload
import app.entity.DownloadPassage
import app.util.PrefsHelper
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.lzy.okgo.model.Progress
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.ApiStandInServer

/** Courses: my courses, the course tabs, a course's detail (favourite, enrol, buy), its lessons and downloads, handouts, delivery addresses. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    private val server get() = StartChain.server
    private val FREE = "v1/course_plans/classes/free?is_expired=0"
    private val CALENDAR = "v1/course_plans/personal/tasks/calendar"

    @Before
    fun signIn() = StartChain.signIn()

    /** The Courses tab of a newly launched main screen, by a tap on it, then on the title of [page] (我的课程 when null). */
    private fun courseTab(page: String? = null): MainActivity {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab1Layout)
        StartChain.waitFor(1) { false }
        if (page != null) {
            val courses = StartChain.bindingOf<FragmentCourseAllBinding>(main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single())
            val tabs = courses.courseTabLayout.getChildAt(0) as ViewGroup
            StartChain.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.single { StartChain.hasText(it, page) })
            val pager = courses.coursePager // scrolls to the page a step each frame the window draws
            assertTrue(StartChain.waitFor { pager.computeScroll(); pager.scrollX == pager.currentItem * pager.width })
        }
        return main
    }

    /** Taps the list row (the RecyclerView's child) that shows [text]. */
    private fun tapRow(activity: Activity, text: String) = StartChain.tap(StartChain.rowOf(activity, text))

    /** Answers the app's "not on wifi, go on?" prompt with its positive button, when it shows one. */
    private fun acceptMobileDataPrompt() {
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return
        if (dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message)?.text?.contains("wifi") == true) {
            StartChain.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        }
    }

    /** Whether a person sees [view] on the phone screen: shown, with a size, inside the window. */
    private fun seen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && at[0] < view.rootView.width && at[1] < view.rootView.height
    }

    /** A tap on [chapter]'s title folds its [lesson] away, and a second one unfolds it. */
    private fun foldsByTap(screen: Activity, chapter: String, lesson: String) {
        assertTrue(StartChain.describe(screen), StartChain.waitFor { lesson in StartChain.visibleTexts(screen) })
        for (shown in listOf(false, true)) {
            StartChain.tap(StartChain.rowOf(screen, chapter).findViewById(com.braveren.ielts.R.id.tv_dateAndIndex)!!)
            assertTrue(StartChain.describe(screen), StartChain.waitFor { (lesson in StartChain.visibleTexts(screen)) == shown })
        }
    }

    /** Puts [count] 1v1 lessons with Amy, an hour apart, on today, the calendar's selected day; returns what the calendar held. */
    private fun lessonsToday(count: Int): Any? {
        val today = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000 // the calendar's selected day, as it computes it
        return server.store.put(CALENDAR, (0 until count).map { mapOf("id" to 901 + it, "course_subject" to "口语", "teacher" to "Amy", "status" to 0,
            "started_at" to today + it * 3600, "ended_at" to today + it * 3600 + 3600, "title" to "口语 1v1") }.toMutableList())
    }

    /** The row of my free course [name] under 我的课程 → 公益课, or null. */
    private fun freeCourseRow(mine: MyCourseFragment, name: String): View? {
        val page = mine.childFragmentManager.fragments.filterIsInstance<PublicCourseFragment>().single()
        return StartChain.rowWith(StartChain.bindingOf<FragmentPublicCourseBinding>(page).recyclerView, name)
    }

    /** Plan [planId] of course [classId], listed under 我的课程 → 公益课 for the while, opened by a tap on its row. */
    @Suppress("UNCHECKED_CAST")
    private fun coursePlay(planId: Int, classId: Int, name: String): CoursePlayActivity {
        val free = server.store[FREE] as MutableList<Any?>
        val plan = mapOf("expired_at" to 1801411199, "id" to planId, "course" to mapOf("id" to classId, "name" to name, "course_mode" to 3, "cover_image_url" to ""))
        free.add(plan)
        try {
            val mine = StartChain.myCourses("公益课")
            assertTrue(StartChain.waitFor { freeCourseRow(mine, name) != null })
            StartChain.tap(freeCourseRow(mine, name)!!)
            return StartChain.nextScreen() as CoursePlayActivity
        } finally {
            free.remove(plan)
        }
    }

    private fun detail(id: Int): Pair<CourseDetailActivity, ActivityCourseDetailBinding> {
        val screen = StartChain.launch(CourseDetailActivity::class.java, Intent().putExtra("id", id)) as CourseDetailActivity
        val binding = StartChain.bindingOf<ActivityCourseDetailBinding>(screen)
        assertTrue(StartChain.waitFor { binding.infoText.text.isNotEmpty() })
        return screen to binding
    }

    /** The order form of course [id], by taps on its detail's 立即购买 and the sheet's confirm. */
    private fun orderForm(id: Int): ActivityBuyBinding {
        val (screen, binding) = detail(id)
        assertTrue(StartChain.waitFor { binding.titleText.text == "立即购买" })
        StartChain.tap(binding.titleText)
        StartChain.tap(StartChain.bindingOf<PopBuyBinding>(screen, "buyBinding").textConfirm)
        return StartChain.bindingOf(StartChain.nextScreen() as BuyActivity)
    }

    /** A finger put on [view] at ([x], [y]) in it, moved [dy] px down (up when negative) in ten steps and lifted; with [dy] 0, a tap there. */
    private fun touch(view: View, x: Float, y: Float, dy: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = android.os.SystemClock.uptimeMillis()
        val steps = if (dy == 0f) 0 else 10
        for (step in 0..steps + 1) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val moved = if (steps == 0) 0f else dy * minOf(step, steps) / steps
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, at[0] + x, at[1] + y + moved, 0))
        }
        StartChain.waitFor(1) { false }
    }

    /** C10: the Courses tab opens on my courses: the calendar header, with a day of three lessons, above 公益课, where my free course's row opens it. */
    @Test
    fun c10_myCoursesListsMyFreeCourse() {
        val before = lessonsToday(3)
        try {
            val mine = StartChain.myCourses("公益课")
            assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/course_plans/classes/free?is_expired=0") } })
            val header = mine.childFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
            assertEquals(StartChain.bindingOf<FragmentMyCourseBinding>(mine).frameLayout, header.view?.parent)
            assertTrue(StartChain.waitFor { freeCourseRow(mine, "雅思听力直播公开课") != null })
            // a finger drags the header up: it collapses, 展开 in its place; a tap on 展开 brings the calendar back
            val page = StartChain.bindingOf<FragmentMyCourseBinding>(mine)
            // The finger's first step only passes the touch slop, so it goes on half a header beyond: the header is out while the
            // finger is down, and a calendar answer that lengthens the header as it settles can't leave it short.
            touch(page.collapsingToolbar, page.collapsingToolbar.width / 2f, page.collapsingToolbar.height / 2f, -1.5f * page.collapsingToolbar.height)
            assertTrue(StartChain.waitFor { page.coverImage.isShown && !page.collapsingToolbar.isShown })
            StartChain.tap(page.coverImage)
            assertTrue(StartChain.waitFor { !page.coverImage.isShown && seen(header.requireView()) && "1v1丨Amy 老师" in StartChain.visibleTexts(mine.requireActivity()) })
            StartChain.tap(freeCourseRow(mine, "雅思听力直播公开课")!!)
            assertEquals(301, (StartChain.nextScreen() as CoursePlayActivity).intent.getParcelableExtra<PlanModel>("planModel")!!.planId)
        } finally {
            server.store[CALENDAR] = before
        }
    }

    /** C1: the Courses tab turned to the free public courses loads them. */
    @Test
    fun c1_browsePublicCourses() {
        courseTab("公益课")
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/activity/community_groups/public_class?page=1") } })
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/courses?course_type=1") } })
    }

    /** C4: the detail shows the course's title and validity and, for a free one, offers enrolment; its tabs and preview video open. */
    @Test
    fun c4_detailShowsTheCourse() {
        val (screen, binding) = detail(1)
        val header = binding.headerInfoLayout
        assertEquals("雅思口语基础课", binding.infoText.text.toString())
        assertEquals("有效期 30天", header.classTypeText.text.toString())
        assertTrue(StartChain.waitFor { binding.titleText.text == "立即报名" })
        for (view in listOf(binding.infoText, header.headerTitle, header.classTypeText, binding.titleText)) assertTrue(StartChain.describe(screen), seen(view))

        val tabs = binding.tabLayout.getChildAt(0) as ViewGroup
        StartChain.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.single { StartChain.hasText(it, "课程表") })
        assertEquals(StartChain.describe(screen), 1, binding.viewPager.currentItem)
        assertTrue(StartChain.waitFor { StartChain.settled(binding.viewPager) })
        foldsByTap(screen, "第一章 口语评分标准", "1.1 四项评分标准解读")
        StartChain.tap(header.playButton)
        acceptMobileDataPrompt()
        assertTrue(StartChain.waitFor { header.playerView.playerState == SuperPlayerDef.PlayerState.PLAYING })
        assertFalse(header.coverImage.isShown)
    }

    /** C5: the heart adds the course to the favourites; share opens the share sheet. */
    @Test
    fun c5_favouriteAndShareACourse() {
        val (screen, binding) = detail(1)
        StartChain.tap(binding.shareImage)
        assertTrue(StartChain.waitFor { "POST v1/courses/1/collections" in server.requests })
        StartChain.tap(binding.downloadImage)
        assertTrue(StartChain.describe(screen), "微信好友" in StartChain.visibleTexts(screen))
    }

    /** C5: 咨询 opens the mini program the server's settings name. */
    @Test
    fun c5_askAboutACourse() {
        StartChain.launch(MainActivity::class.java) // the app's start reads the mini program settings
        assertTrue(StartChain.waitFor { AppConfig.miniProgramId == "gh_ielts_helper" })
        val (_, binding) = detail(1)
        StartChain.tap(binding.subtitleText) // 咨询
        StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) // 同意
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        assertEquals("weixin://dl/business/?appid=gh_ielts_helper&path=pages/index/index?param=course/1", opened.dataString)
    }

    /** C6: enrolling in a free course creates the plan and opens its player; the next visit opens that plan to learn, and 我的课程 → 公益课 lists it. */
    @Test
    fun c6_enrolInAFreeCourseThenLearnIt() {
        try {
            val (_, binding) = detail(1)
            StartChain.waitFor(2) { "GET v1/courses/1/plans/status" in server.requests }
            StartChain.tap(binding.titleText)
            val play = StartChain.nextScreen()
            assertTrue("POST v1/courses/1/plans" in server.requests)
            assertTrue(play is CoursePlayActivity)

            val (_, again) = detail(1)
            assertTrue(StartChain.waitFor { again.titleText.text == "立即学习" })
            StartChain.tap(again.titleText)
            val learn = StartChain.nextScreen() as CoursePlayActivity
            assertEquals(101, learn.intent.getParcelableExtra<PlanModel>("planModel")!!.planId)

            val mine = StartChain.myCourses("公益课")
            assertTrue(StartChain.waitFor { freeCourseRow(mine, "雅思口语基础课") != null })
        } finally {
            server.store["v1/courses/1/plans/status"] = mutableMapOf<String, Any?>("is_enroll" to false, "course_plan_id" to 0)
            @Suppress("UNCHECKED_CAST")
            (server.store[FREE] as MutableList<Map<String, Any?>>).removeAll { (it["id"] as Number).toInt() == 101 }
        }
    }

    /** C12: the player's 课程资料 lists the plan's handouts; a page handout opens in the in-app browser. */
    @Test
    fun c12_readCourseHandouts() {
        val play = coursePlay(101, 1, "雅思口语基础课")
        val bar = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(play.supportFragmentManager.fragments.single { it is ClassLiveScheduleFragment }).courseListBinding
        StartChain.waitFor(1) { false }
        StartChain.tap(bar.btnCourseMaterial)
        val screen = StartChain.nextScreen() as CourseMaterialActivity
        assertTrue(StartChain.waitFor { "口语话题清单" in StartChain.visibleTexts(screen) })
        val list = StartChain.bindingOf<ActivityCourseMaterialBinding>(screen).recyclerView
        StartChain.tap(StartChain.rowWith(list, "口语话题清单")!!)
        assertTrue(StartChain.nextScreen() is WebActivity)
    }

    /** C2: the 提分课 tab lists the score-raising plans; a plan opens the page its link names. */
    @Test
    fun c2_browseScoreRaisingPlans() {
        val main = courseTab("提分课")
        assertTrue(StartChain.waitFor { "7分冲刺计划" in StartChain.visibleTexts(main) })
        assertTrue("GET v1/ads?position=4" in server.requests)
        tapRow(main, "7分冲刺计划")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("id", 0))
    }

    /** C3: the 基础视频课 tab lists the paid video courses; a course opens its detail. */
    @Test
    fun c3_browseBasicVideoCourses() {
        val main = courseTab("基础视频课")
        assertTrue(StartChain.waitFor { "雅思写作精讲" in StartChain.visibleTexts(main) })
        assertTrue(server.requests.any { it.startsWith("GET v1/courses?course_type=2&class_type=2&course_mode=3&page=1") })
        tapRow(main, "雅思写作精讲")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("id", 0))
    }

    /** C7: buying a paid course posts the order and pays it with Alipay, which answers unpaid: the sheet stays, no success page. */
    @Test
    fun c7_buyAPaidCourseStaysUnpaid() {
        val form = orderForm(2)
        assertTrue(StartChain.waitFor { form.nameView.text == "李雅" })
        StartChain.tap(form.addressLayout) // the delivery address row opens my addresses; a row picks one
        val addresses = StartChain.nextScreen() as com.braveren.ielts.ui.course.buy.AddressListActivity
        val list = StartChain.bindingOf<com.braveren.ielts.databinding.ActivityAddressListBinding>(addresses).addressList
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "李雅 13800138000") != null })
        StartChain.tap(StartChain.rowWith(list, "李雅 13800138000")!!.findViewById<View>(com.braveren.ielts.R.id.ll_item)!!)
        assertEquals("李雅", shadowOf(addresses).resultIntent.getParcelableExtra<com.braveren.ielts.bean.AddressBean>("address")!!.name)
        StartChain.tap(form.agreeCheckBox)
        StartChain.tap(form.payButton)
        val pay = StartChain.nextScreen() as PayPopActivity
        @Suppress("UNCHECKED_CAST")
        val order = (server.store["v1/course/orders"] as List<Map<String, Any?>>).last()
        assertEquals("2", order["course_id"])
        assertEquals("1", order["delivery_address_id"])

        val sheet = StartChain.bindingOf<ActivityPayPopBinding>(pay)
        StartChain.tap(sheet.linearLayout)
        StartChain.tap(sheet.titleText)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "支付失败！" })
        assertTrue("POST v1/payment/pay" in server.requests)
        assertFalse(pay.isFinishing)
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className == PaySuccessActivity::class.java.name })
    }

    /** C7 check: a teacher level whose least sale is above its stock is refused before the order form. */
    @Test
    fun c7_quantityAboveStockIsRefused() {
        @Suppress("UNCHECKED_CAST")
        val course = (server.store["v1/courses/2"] as Map<String, Any?>).toMutableMap()
        course["id"] = 4
        course["attributes"] = listOf(mapOf("id" to 1, "name" to "写作",
            "teacher_level" to listOf(mapOf("id" to 3, "name" to "名师", "least_sale_qty" to 3, "storage" to 2, "unit_price" to 99.0))))
        server.store["v1/courses/4"] = course
        server.store["v1/courses/4/schedules"] = mutableListOf<Any?>()
        val (screen, binding) = detail(4)
        assertTrue(StartChain.waitFor { binding.titleText.text == "立即购买" })
        StartChain.tap(binding.titleText)
        StartChain.tap(StartChain.bindingOf<PopBuyBinding>(screen, "buyBinding").textConfirm)
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast())
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertFalse(started.any { it.component?.className == BuyActivity::class.java.name })
    }

    /**
     * C9: the calendar header of my courses shows the day's lessons; 更多 opens the course calendar as a week;
     * a swipe down turns it to the month, loaded whole, where a day a week off today lists its own lesson.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun c9_myCourseCalendar() {
        val before = lessonsToday(1)
        val lessons = server.store[CALENDAR] as MutableList<Any?>
        val other = java.util.Calendar.getInstance().apply { timeInMillis = (lessons[0] as Map<String, Any?>)["started_at"] as Long * 1000 }
        other.add(java.util.Calendar.DAY_OF_MONTH, if (other.get(java.util.Calendar.DAY_OF_MONTH) > 7) -7 else 7) // the same month, another week
        lessons.add(mapOf("id" to 911, "course_subject" to "口语", "teacher" to "Ben", "status" to 0,
            "started_at" to other.timeInMillis / 1000, "ended_at" to other.timeInMillis / 1000 + 3600, "title" to "口语 1v1"))
        try {
            val main = courseTab()
            assertTrue(StartChain.waitFor { StartChain.visibleTexts(main).any { it.matches(Regex("共[1-9]\\d*节课")) } })
            assertTrue(server.requests.any { it.startsWith("GET v1/course_plans/personal/tasks/calendar?between_at") })
            assertTrue(server.requests.any { it.startsWith("GET v1/course_plans/classes/schedules/calendar?between_at") })
            val day = main.findViewById<View>(com.braveren.ielts.R.id.schedule_rv)!!
            StartChain.layOut(day)
            assertTrue(StartChain.describe(main), "1v1丨Amy 老师" in StartChain.visibleTexts(main))
            day.requestLayout() // back in its place under 更多, as the window lays it out
            assertTrue(StartChain.waitFor { !day.isLayoutRequested })

            server.requests.clear()
            StartChain.tap(main.findViewById<View>(com.braveren.ielts.R.id.course_more_tv)!!)
            val calendar = StartChain.nextScreen() as ScheduleActivity
            val list = calendar.findViewById<View>(com.braveren.ielts.R.id.schedule_rv)!!
            val shows = { text: String -> StartChain.layOut(list); text in StartChain.visibleTexts(calendar) }
            assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/course_plans/classes/schedules/calendar") } })
            assertTrue(StartChain.describe(calendar), StartChain.waitFor { shows("1v1丨Amy 老师") })
            list.requestLayout() // back in its place under the calendar
            assertTrue(StartChain.waitFor { !list.isLayoutRequested })

            val layout = calendar.findViewById<CalendarLayout>(com.braveren.ielts.R.id.calendarLayout)!!
            assertFalse("opens as a week", layout.isExpand)
            server.requests.clear()
            touch(layout, layout.width / 2f, layout.height / 2f, 400f)
            assertTrue("a swipe down opens the month", layout.isExpand)
            val first = (other.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
            assertTrue(server.requests.toString(), StartChain.waitFor { server.requests.any { it.startsWith("GET $CALENDAR?") && "=${first.timeInMillis / 1000}&" in it } })
            val lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 // the days before the 1st in its row, weeks from Sunday
            val cell = lead + other.get(java.util.Calendar.DAY_OF_MONTH) - 1
            val rows = (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7
            val grid = (calendar.findViewById<ViewGroup>(com.braveren.ielts.R.id.calendar_view)!!.getChildAt(1) as ViewGroup).getChildAt(0) as MonthView
            touch(grid, (cell % 7 + 0.5f) * grid.width / 7, (cell / 7 + 0.5f) * grid.height / rows)
            assertTrue(StartChain.describe(calendar), StartChain.waitFor { shows("1v1丨Ben 老师") && !shows("1v1丨Amy 老师") })
        } finally {
            server.store[CALENDAR] = before
        }
    }

    /** C11: a plan's recorded lessons are listed; playing the first one reports its start. */
    @Test
    fun c11_watchRecordedLessons() {
        val play = coursePlay(101, 1, "雅思口语基础课")
        val lessons = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(play.supportFragmentManager.fragments.single { it is ClassLiveScheduleFragment }).scheduleRecyclerView
        assertTrue(StartChain.describe(play), StartChain.waitFor { StartChain.rowWith(lessons, "第一章 口语评分标准") != null })
        assertTrue("GET v1/course_plans/classes/101/schedules" in server.requests)
        StartChain.tap(StartChain.bindingOf<ActivityCoursePlayBinding>(play).coverImage)
        acceptMobileDataPrompt()
        assertTrue(StartChain.waitFor { "POST v1/course_plans/classes/schedules/111/play" in server.requests })
        foldsByTap(play, "第一章 口语评分标准", "1.1 四项评分标准解读")
    }

    /** C11 check: a lesson without a video is not played. */
    @Test
    fun c11_lessonWithoutVideoIsNotPlayed() {
        server.store["v1/course_plans/classes/108/schedules"] = mutableListOf(mapOf("id" to 81, "title" to "第一章 待上传",
            "children" to listOf(mapOf("id" to 811, "title" to "1.1 待上传", "course_mode" to 3, "category_id" to 1, "status" to 0, "video_url" to ""))))
        val play = coursePlay(108, 8, "雅思待上传课")
        val list = play.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        val bar = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(list).courseListBinding
        assertTrue(StartChain.waitFor { bar.summaryText.text.startsWith("(1 个视频") })
        StartChain.tap(StartChain.bindingOf<ActivityCoursePlayBinding>(play).coverImage)
        assertEquals("视频无法播放", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        assertFalse(server.requests.any { it.startsWith("POST v1/course_plans/classes/schedules/811/play") })
    }

    /** C13 check: a plan without videos has nothing to download: edit mode is refused. */
    @Test
    fun c13_planWithoutVideosHasNothingToDownload() {
        server.store["v1/course_plans/classes/107/schedules"] = mutableListOf<Any?>()
        val play = coursePlay(107, 7, "雅思空课")
        assertTrue(StartChain.waitFor { "GET v1/course_plans/classes/107/schedules" in server.requests })
        StartChain.waitFor(1) { false }
        val list = play.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        val bar = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(list).courseListBinding
        StartChain.tap(bar.btnEdit)
        assertEquals("暂无视频可下载", ShadowToast.getTextOfLatestToast())
        assertFalse(bar.editBar.isShown)
    }

    /**
     * C13: a lesson's queued download resumes from its row; edit → 全部下载 downloads the plan's other seeded video from the CDN
     * and keeps them in the class/lesson/course tables; in edit mode a lesson's row deletes its download.
     */
    @Test
    fun c13_downloadCourseVideosForOffline() {
        (RuntimeEnvironment.getApplication() as MyApplication).initSdks() // a consented user's SDKs (OkGo, OkDownload)
        val urls = listOf(111, 112).map { ApiClient.BASE_URL + "files/video/$it.mp4" }
        urls.forEach { DownloadManager.getInstance().delete(it); OkDownload.getInstance().removeTask(it) }
        val session = DatabaseManager.daoSession
        listOf(session.newClassModelDao, session.newLessonModelDao, session.newCourseModelDao).forEach { it.deleteAll() }
        AppConfig.showTipsFlag = false
        // 1.2 was queued in an earlier visit and not started
        OkDownload.request(urls[1], OkGo.get<File>(urls[1])).save()
        session.newCourseModelDao.insert(DownloadPassage().apply { author = PrefsHelper.getString("uuid"); cover = urls[1]; title = "112"; content = "1"; category = "11" })

        val play = coursePlay(101, 1, "雅思口语基础课")
        val list = play.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        val bar = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(list).courseListBinding
        assertTrue(StartChain.waitFor { bar.summaryText.text.startsWith("(2 个视频") })
        StartChain.tap(StartChain.rowOf(play, "1.2 Part 1 高频话题").findViewById(com.braveren.ielts.R.id.layout_download)!!) // resume
        acceptMobileDataPrompt()
        assertTrue(StartChain.waitFor { DownloadManager.getInstance().get(urls[1])?.status == Progress.FINISH })
        assertEquals(null, DownloadManager.getInstance().get(urls[0]))
        val status = { StartChain.rowOf(play, "1.2 Part 1 高频话题").findViewById<TextView>(com.braveren.ielts.R.id.tv_download_status)!! }
        assertTrue(StartChain.describe(play), StartChain.waitFor { status().isShown && status().text.toString() == "已下载" }) // in place of its size

        StartChain.tap(bar.btnEdit)
        StartChain.tap(bar.btnDownloadAll)
        acceptMobileDataPrompt()
        assertTrue(StartChain.waitFor { urls.all { DownloadManager.getInstance().get(it)?.status == Progress.FINISH } })
        assertEquals(listOf("GET files/video/111.mp4", "GET files/video/112.mp4"), server.requests.filter { it.startsWith("GET files/video/") }.sorted())
        assertTrue(urls.all { File(DownloadManager.getInstance().get(it)!!.filePath).exists() })
        assertEquals("雅思口语基础课", session.newClassModelDao.loadAll().single().path)
        assertEquals("第一章 口语评分标准", session.newLessonModelDao.loadAll().single().description)
        assertEquals(listOf("111", "112"), session.newCourseModelDao.loadAll().map { it.title }.sorted())

        StartChain.tap(StartChain.rowOf(play, "1.1 四项评分标准解读").findViewById(com.braveren.ielts.R.id.ll_edit_mode)!!) // delete
        assertTrue(StartChain.waitFor { DownloadManager.getInstance().get(urls[0]) == null })
        assertEquals(listOf("112"), session.newCourseModelDao.loadAll().map { it.title })

        // closed, the screen's list leaves the download it listened to
        StartChain.close(play)
        assertFalse(urls[1] in OkDownload.getInstance().getTask(urls[1])!!.listeners)
    }

    /**
     * C8: an address added from the list as the default is listed on its next read, the one marked 默认;
     * a row's delete removes 李雅 on the server, and the next order form fills in the new default.
     */
    @Test
    fun c8_addADefaultAddressThenDeleteTheOldOneFromTheList() {
        try {
            val screen = StartChain.launch(com.braveren.ielts.ui.course.buy.AddressListActivity::class.java)
            val binding = StartChain.bindingOf<com.braveren.ielts.databinding.ActivityAddressListBinding>(screen)
            val list = binding.addressList
            assertTrue(StartChain.waitFor { list.childCount == 1 })
            StartChain.tap(binding.titleText) // 新增收货地址
            val edit = StartChain.nextScreen() as EditAddressActivity
            val form = StartChain.bindingOf<ActivityEditAddressBinding>(edit)
            form.phoneEdit.setText("王五")
            form.zipEdit.setText("13900139000")
            form.detailLabelText.text = "上海市 上海市 徐汇区" // as the area picker fills it in
            form.nameEdit.setText("世纪大道100号")
            StartChain.tap(form.defaultSwitch)
            StartChain.tap(form.navBarBinding.textRight)
            assertTrue(StartChain.waitFor { edit.isFinishing })
            shadowOf(screen).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            assertTrue(StartChain.describe(screen), StartChain.waitFor { StartChain.rowWith(list, "王五 13900139000") != null })
            val marked = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(com.braveren.ielts.R.id.tv_default)!!.isShown }
            assertEquals(listOf("王五 13900139000"), marked.map { it.findViewById<TextView>(com.braveren.ielts.R.id.tv_name_tel)!!.text.toString() })

            StartChain.tap(StartChain.rowWith(list, "李雅 13800138000")!!.findViewById(com.braveren.ielts.R.id.tv_delete)!!)
            assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("DELETE v1/delivery_addresses/") } })
            assertTrue(StartChain.waitFor { StartChain.rowWith(list, "李雅 13800138000") == null && list.childCount == 1 })
            val order = orderForm(2)
            assertTrue(StartChain.waitFor { order.nameView.text == "王五" })
        } finally {
            server.store["v1/delivery_addresses"] = ApiStandInServer().store["v1/delivery_addresses"]
        }
    }

    /** C8 check: an address without the receiver's name is not sent. */
    @Test
    fun c8_addressWithoutNameIsRefused() {
        val screen = StartChain.launch(EditAddressActivity::class.java)
        StartChain.tap(StartChain.bindingOf<ActivityEditAddressBinding>(screen).navBarBinding.textRight)
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        assertFalse(server.requests.any { it.startsWith("POST v1/delivery_addresses") })
    }
}
