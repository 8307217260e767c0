package com.braveren.ielts.jobs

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
import com.braveren.ielts.ui.course.mine.ScheduleFragment
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Courses: my courses, a course's detail (favourite, enrol), handouts, delivery addresses. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    private val server get() = StartChain.server

    @Before
    fun signIn() = StartChain.signIn()

    private fun detail(id: Int): Pair<CourseDetailActivity, ActivityCourseDetailBinding> {
        val screen = StartChain.launch(CourseDetailActivity::class.java, Intent().putExtra("id", id)) as CourseDetailActivity
        val binding = StartChain.bindingOf<ActivityCourseDetailBinding>(screen)
        assertTrue(StartChain.waitFor { binding.infoText.text.isNotEmpty() })
        return screen to binding
    }

    /** C10: the Courses tab opens on my courses, with the calendar header and my free course. */
    @Test
    fun c10_myCoursesListsMyFreeCourse() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        main.switchTab(1)
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/course_plans/classes/free?is_expired=0") } })
        val mine = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MyCourseFragment>().single()
        val header = mine.childFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        assertEquals(StartChain.bindingOf<FragmentMyCourseBinding>(mine).frameLayout, header.view?.parent)
    }

    /** C1: the Courses tab scrolled to the free public courses loads them. */
    @Test
    fun c1_browsePublicCourses() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        server.requests.clear()
        main.switchTab(1, 1)
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/activity/community_groups/public_class?page=1") } })
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v1/courses?course_type=1") } })
    }

    /** C4: the detail shows the course and, for a free one, offers enrolment. */
    @Test
    fun c4_detailShowsTheCourse() {
        val (_, binding) = detail(1)
        assertEquals("雅思口语基础课", binding.infoText.text.toString())
        assertTrue(StartChain.waitFor { binding.titleText.text == "立即报名" })
    }

    /** C5: the heart adds the course to the favourites. */
    @Test
    fun c5_favouriteACourse() {
        val (_, binding) = detail(1)
        binding.shareImage.performClick()
        assertTrue(StartChain.waitFor { "POST v1/courses/1/collections" in server.requests })
    }

    /** C6: enrolling in a free course creates the plan and opens its player. */
    @Test
    fun c6_enrolInAFreeCourse() {
        val (_, binding) = detail(1)
        StartChain.waitFor(2) { "GET v1/courses/1/plans/status" in server.requests }
        binding.titleText.performClick()
        val play = StartChain.nextScreen()
        assertTrue("POST v1/courses/1/plans" in server.requests)
        assertTrue(play is CoursePlayActivity)
    }

    /** C12: a plan's handouts are listed; a page handout opens in the in-app browser. */
    @Test
    fun c12_readCourseHandouts() {
        val screen = StartChain.launch(CourseMaterialActivity::class.java, Intent().putExtra("planId", 101))
        assertTrue(StartChain.waitFor { "口语话题清单" in StartChain.visibleTexts(screen) })
        val list = StartChain.bindingOf<ActivityCourseMaterialBinding>(screen).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(StartChain.nextScreen() is WebActivity)
    }

    /** C8 check: an address without the receiver's name is not sent. */
    @Test
    fun c8_addressWithoutNameIsRefused() {
        val screen = StartChain.launch(EditAddressActivity::class.java)
        StartChain.bindingOf<ActivityEditAddressBinding>(screen).navBarBinding.textRight.performClick()
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        assertFalse(server.requests.any { it.startsWith("POST v1/delivery_addresses") })
    }
}
