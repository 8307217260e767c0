package com.braveren.ielts.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.StartChain.server
import com.braveren.ielts.databinding.ActivityBookInfoBinding
import com.braveren.ielts.databinding.ActivityBookSuccessBinding
import com.braveren.ielts.databinding.FragmentBookScheduleBinding
import com.braveren.ielts.databinding.ActivityTrainInfoBinding
import com.braveren.ielts.databinding.FragmentTrainUserBinding
import com.braveren.ielts.databinding.FragmentExerciseBinding
import com.braveren.ielts.ui.exercise.ExerciseFragment
import com.braveren.ielts.ui.exercise.train.BookSuccessActivity
import com.braveren.ielts.ui.exercise.train.TrainInfoActivity
import com.braveren.ielts.ui.exercise.train.TrainIntroductionActivity
import com.braveren.ielts.ui.exercise.train.TrainResultActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import okhttp3.mockwebserver.MockWebServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiStandInServer
import java.util.concurrent.TimeUnit

/** Speaking training: the account gate, the booking schedule, the purchase records. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {

    @Before
    fun setUp() = StartChain.signIn()

    @Test
    fun t1WithoutTrainingAccountOpensIntroduction() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        main.switchTab(2)
        StartChain.waitFor(1) { false }
        val exercise = main.supportFragmentManager.fragments.first { it is ExerciseFragment }
        val list = StartChain.bindingOf<FragmentExerciseBinding>(exercise).exerciseRecyclerView
        val shown = StartChain.waitFor {
            if (list.adapter!!.itemCount > 2) list.scrollToPosition(2) // the person scrolls to the third menu entry
            StartChain.layOut(list, 8000)
            StartChain.rowWith(list, "外教陪练") != null
        }
        assertTrue(StartChain.describe(main) + " rows=" + list.childCount, shown)
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        StartChain.rowWith(list, "外教陪练")!!.performClick()
        var next: android.content.Intent? = null
        StartChain.waitFor { next = app.nextStartedActivity; next != null }
        assertTrue("GET v1/training/speaking/account" in server.requests)
        assertEquals("no account: the introduction, not the training page", TrainIntroductionActivity::class.java.name, next?.component?.className)
    }

    /** The body of the last [request] ("METHOD path") the app sent, as the stand-in's MockWebServer took it in. */
    private fun bodyOf(request: String): String {
        val web = ApiStandInServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer
        return generateSequence { web.takeRequest(0, TimeUnit.MILLISECONDS) }
            .last { "${it.method} ${it.requestUrl!!.encodedPath.trim('/')}" == request }.body.clone().readUtf8()
    }

    @Test
    fun t2SlotIsBookedWithATeacherFreeThen() {
        val before = server.requests.size
        val train = StartChain.launch(TrainInfoActivity::class.java) as TrainInfoActivity
        val sent = { server.requests.toList().drop(before) }
        assertTrue(StartChain.waitFor { sent().any { it.startsWith("GET v2/training/speaking/plans/1/schedules") } })
        val asked = listOf("GET v2/training/speaking/plans", "GET v1/training/speaking/plans/1/teachers").map { sent().indexOf(it) }
        assertTrue("plans, then teachers, then the schedule", asked[0] in 0 until asked[1] && asked[1] < sent().indexOfFirst { it.startsWith("GET v2/training/speaking/plans/1/schedules") })
        val page = StartChain.bindingOf<FragmentBookScheduleBinding>(train.bookFragment)
        assertTrue(StartChain.waitFor { "请选择预约时间及教师" in StartChain.visibleTexts(train) && page.scheduleRecycler.childCount > 0 })

        StartChain.tap(page.scheduleRecycler.getChildAt(0).findViewById<View>(R.id.tv_schedule_cell)!!) // 19:00 on the first day, open
        assertTrue(StartChain.waitFor { sent().any { it.startsWith("GET v1/training/speaking/plans/1/teachers/can_appointment") } })
        page.slotList.scrollToPosition(1) // the person swipes the teachers along to those free then
        assertTrue(StartChain.waitFor { StartChain.rowWith(page.slotList, "Emma") != null })
        StartChain.tap(StartChain.rowWith(page.slotList, "Emma")!!.findViewById<View>(R.id.tv_name)!!)
        assertEquals("下一步", page.timeText.text.toString())
        StartChain.tap(page.timeText)
        page.wechatEt.setText("ielts_wx") // the contact form the booking asks for first
        page.englishEt.setText("Lily")
        StartChain.tap(page.timeText)
        assertTrue(StartChain.waitFor { sent().any { it.startsWith("PATCH v1/me") } })

        val booking = StartChain.nextScreen()!!
        StartChain.tap(StartChain.bindingOf<ActivityBookInfoBinding>(booking).actionView)
        val post = "POST v2/training/speaking/plans/1/appointments"
        assertTrue(StartChain.waitFor { post in sent() })
        // the slot as the date/moment pair asked with, the plan category's appointment type, the teacher
        assertEquals("""{"type":1,"date":1797073200,"moment":38,"teacher_id":7}""", bodyOf(post))
    }

    @Test
    fun t5PurchaseRecordsTab() {
        server.store["v2/training/speaking/account_records"] = mutableListOf<Any?>(mutableMapOf(
            "channel_source" to 1, "created_at" to 1796000000, "started_at" to 1796000000, "expired_at" to 1827536000,
            "is_void" to false, "purchase_count" to 4, "remaining_count" to 3))
        val train = StartChain.launch(TrainInfoActivity::class.java)
        StartChain.bindingOf<ActivityTrainInfoBinding>(train).radioButtonTwo.performClick()
        assertTrue(StartChain.waitFor { "我的开通记录" in StartChain.visibleTexts(train) })
        assertTrue(StartChain.waitFor { "官方店购买" in StartChain.visibleTexts(train) && "4次" in StartChain.visibleTexts(train) })
    }

    /** Two bookings: 501 booked (cancellable as given), 502 finished with feedback. */
    private fun seedBookings(canCancel: Boolean) {
        server.store["v2/training/speaking/appointments"] = mutableListOf<Any?>(
            mutableMapOf("id" to 501, "score" to "", "started_at" to 1797006600, "status" to 1, "sub_status" to 10, "type" to 2, "category" to "口语", "teacher" to "Emma"),
            mutableMapOf("id" to 502, "score" to "6.5", "started_at" to 1796400000, "status" to 2, "sub_status" to 21, "type" to 2, "category" to "口语", "teacher" to "Lucas"))
        server.store["v2/training/speaking/appointments/501"] = mutableMapOf("id" to 501, "started_at" to 1797006600, "can_cancel" to canCancel,
            "teacher" to mutableMapOf("name" to "Emma", "class_platform" to "腾讯会议", "wechat_qr_code_image_url" to ""))
        server.store["v2/training/speaking/appointments/501/cancel"] = mutableMapOf<String, Any?>("id" to 501)
        server.store["v2/training/speaking/appointments/502/feedback"] = mutableMapOf<String, Any?>(
            "score" to "6.5", "category" to "雅思口语", "advice" to "多用连接词，回答再展开一点", "error_correction" to "He go to school → He goes to school")
    }

    /** The "my courses" tab of the training page, with its booking list loaded. */
    private fun myBookings(): RecyclerView {
        val train = StartChain.launch(TrainInfoActivity::class.java) as TrainInfoActivity
        StartChain.bindingOf<ActivityTrainInfoBinding>(train).radioButtonThree.performClick()
        val list = StartChain.bindingOf<FragmentTrainUserBinding>(train.userFragment).trainList
        assertTrue(StartChain.waitFor {
            StartChain.layOut(list, 4000)
            StartChain.rowWith(list, "Emma") != null && StartChain.rowWith(list, "Lucas") != null
        })
        return list
    }

    @Test
    fun t3BookedRowOpensDetailAndCancels() {
        seedBookings(canCancel = true)
        StartChain.rowWith(myBookings(), "Emma")!!.performClick()
        val detail = StartChain.nextScreen() as BookSuccessActivity
        assertTrue(StartChain.waitFor { "取消预约" in StartChain.visibleTexts(detail) && "授课老师：Emma" in StartChain.visibleTexts(detail) })
        StartChain.bindingOf<ActivityBookSuccessBinding>(detail).contentLayout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StartChain.waitFor { detail.isFinishing })
        assertTrue("PUT v2/training/speaking/appointments/501/cancel" in server.requests)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun t3BookingPastDeadlineIgnoresCancel() {
        seedBookings(canCancel = false)
        val detail = StartChain.launch(BookSuccessActivity::class.java, Intent().putExtra("id", 501))
        assertTrue(StartChain.waitFor { "已超过可取消时间" in StartChain.visibleTexts(detail) })
        StartChain.bindingOf<ActivityBookSuccessBinding>(detail).contentLayout.performClick()
        StartChain.waitFor(1) { false }
        assertFalse("需要取消预约吗？" in StartChain.visibleTexts(detail))
        assertFalse(server.requests.any { it.endsWith("/cancel") })
        assertFalse(detail.isFinishing)
    }

    @Test
    fun t4FinishedRowShowsTeacherFeedback() {
        seedBookings(canCancel = true)
        StartChain.rowWith(myBookings(), "Lucas")!!.performClick()
        val result = StartChain.nextScreen() as TrainResultActivity
        assertTrue(StartChain.waitFor { "多用连接词，回答再展开一点" in StartChain.visibleTexts(result) })
        assertTrue("6.5" in StartChain.visibleTexts(result))
        assertTrue("GET v2/training/speaking/appointments/502/feedback" in server.requests)
    }

    @Test
    fun t4AbsentRowOpensNoFeedback() {
        seedBookings(canCancel = true)
        @Suppress("UNCHECKED_CAST")
        (server.store["v2/training/speaking/appointments"] as MutableList<Any?>).add(mutableMapOf("id" to 503, "score" to "",
            "started_at" to 1796300000, "status" to 2, "sub_status" to 22, "type" to 2, "category" to "口语", "teacher" to "Noah"))
        val absent = StartChain.rowWith(myBookings(), "Noah")!!
        assertTrue(StartChain.hasText(absent, "学生缺席"))
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        absent.performClick()
        StartChain.waitFor(1) { false }
        assertEquals(null, app.nextStartedActivity)
        assertFalse(server.requests.any { it.endsWith("/feedback") })
    }
}
