package com.braveren.ielts.jobs

import android.content.Intent
import com.braveren.ielts.StartChain
import com.braveren.ielts.bean.MyClassCourseBean
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.databinding.ActivityLiveCourseScheduleBinding
import com.braveren.ielts.ui.course.mine.LiveCourseScheduleActivity
import com.braveren.ielts.ui.course.mine.class_.ClassLiveScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live classes: a plan's schedule of live lessons. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    @Before
    fun signIn() = StartChain.signIn()

    /** C14: a class plan's row opens its lesson schedule under the plan's header. */
    @Test
    fun c14_followALiveCourse() {
        val plan = MyClassCourseListBean(expired_at = 1801411199, id = 301, total_period = 2f,
            course = MyClassCourseBean("https://cdn.demo.example/course/3.png", "雅思听力直播公开课", 1, 1, 3))
        val screen = StartChain.launch(LiveCourseScheduleActivity::class.java,
            Intent().putExtra("dataBean", plan).putExtra("isPersonal", false)) as LiveCourseScheduleActivity
        assertTrue(StartChain.waitFor { "GET v1/course_plans/classes/301/schedules" in StartChain.server.requests })
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        assertEquals(StartChain.bindingOf<ActivityLiveCourseScheduleBinding>(screen).container, list.view?.parent)
    }
}
