/*
 * Drives the speaking-training screens under Robolectric against a test server whose `store` maps
 * request paths to canned responses and whose `requests` list records each call as "METHOD path".
 * Each test signs in, seeds or edits store entries, reaches a screen either by taps from the
 * exercise menu or by launching it directly, then checks visible texts, the presence and order of
 * recorded requests, and what was written back into the store. The helpers build on each other:
 * openTraining taps the menu row, trainPage seeds an account first, and myBookings opens the "my
 * courses" tab of the page that follows. Store entries a test changes are reset afterwards so
 * later tests start from the same data.
 */
package com.braveren.ielts.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.StartChain
import com.braveren.ielts.StartChain.server
import com.braveren.ielts.databinding.ActivityBookCancelBinding
import com.braveren.ielts.databinding.ActivityBookInfoBinding
import com.braveren.ielts.databinding.ActivityBookSuccessBinding
import com.braveren.ielts.databinding.FragmentBookScheduleBinding
import com.braveren.ielts.databinding.ActivityTrainInfoBinding
import com.braveren.ielts.databinding.ActivityTrainResultBinding
import com.braveren.ielts.databinding.FragmentTrainUserBinding
import com.braveren.ielts.ui.exercise.train.BookCancelActivity
import com.braveren.ielts.ui.exercise.train.BookInfoActivity
import com.braveren.ielts.ui.exercise.train.BookSuccessActivity
import com.braveren.ielts.ui.exercise.train.TrainInfoActivity
import com.braveren.ielts.ui.exercise.train.TrainIntroductionActivity
import com.braveren.ielts.ui.exercise.train.TrainResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiStandInServer

/** Speaking training: the account gate, the booking schedule, the purchase records. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {

    /**
     * Runs before every test, so each scenario starts with a signed-in user.
     */
    @Before
    fun setUp() = StartChain.signIn()

    /**
     * Removing the account after every test makes "no training account" the default: t1 relies on
     * it to reach the introduction, and tests that need an account must seed it again through
     * trainPage.
     */
    @After
    fun noTrainingAccount() {
        server.store.remove("v1/training/speaking/account")
    }

    /** From the main screen, by taps: the 练习 tab, then 外教陪练. */
    private fun openTraining() {
        val list = StartChain.exerciseMenu()
        // The failure message carries the current activity's description and row count, so a
        // timeout shows which screen the menu was on.
        assertTrue(StartChain.describe(list.context as Activity) + " rows=" + list.childCount, StartChain.waitFor { StartChain.rowWith(list, "外教陪练") != null })
        // Every intent already queued on the shadow application is drained, so the next read of
        // nextStartedActivity in a test is the one this tap starts, not one left from sign-in or
        // the menu launch.
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(StartChain.rowWith(list, "外教陪练")!!)
    }

    /** The training page, as a person with a training account reaches it. */
    private fun trainPage(): TrainInfoActivity {
        // An account with remaining_count 3 makes the 外教陪练 row open TrainInfoActivity instead of
        // the introduction.
        server.store["v1/training/speaking/account"] = mutableMapOf<String, Any?>("remaining_count" to 3)
        openTraining()
        return StartChain.nextScreen() as TrainInfoActivity
    }

    @Test
    fun t1WithoutTrainingAccountOpensIntroduction() {
        openTraining()
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        // waitFor only reports the boolean, so the lambda saves the polled intent in next for the
        // assertion below.
        StartChain.waitFor { next = app.nextStartedActivity; next != null }
        // The account request shows the choice of screen came from asking the server.
        assertTrue("GET v1/training/speaking/account" in server.requests)
        assertEquals("no account: the introduction, not the training page", TrainIntroductionActivity::class.java.name, next?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text as tall as a phone's fonts draw it: the page outgrows the screen
    fun t2BookingASlotWithATeacherListsItUnderMyBookings() {
        // Requests are counted from here, so the order checks below ignore calls made during
        // sign-in.
        val before = server.requests.size
        val train = StartChain.launch(TrainInfoActivity::class.java) as TrainInfoActivity
        // sent copies the list before dropping, so every call sees all requests recorded since
        // launch.
        val sent = { server.requests.toList().drop(before) }
        assertTrue(StartChain.waitFor { sent().any { it.startsWith("GET v2/training/speaking/plans/1/schedules") } })
        val asked = listOf("GET v2/training/speaking/plans", "GET v1/training/speaking/plans/1/teachers").map { sent().indexOf(it) }
        // indexOf gives -1 for a request never made, so `asked[0] in 0 until asked[1]` fails when
        // plans is missing or came after teachers, and teachers must also come before the first
        // schedules request.
        assertTrue("plans, then teachers, then the schedule", asked[0] in 0 until asked[1] && asked[1] < sent().indexOfFirst { it.startsWith("GET v2/training/speaking/plans/1/schedules") })
        assertTrue("请选择预约时间及教师" in StartChain.visibleTexts(train))

        // A snapshot of the seeded profile; the booking may change v1/me, and the finally block
        // puts this copy back.
        @Suppress("UNCHECKED_CAST")
        val me = server.store["v1/me"] as MutableMap<String, Any?>
        val seeded = me.toMap()
        try {
            // the first visit's tip is closed, then the person picks the teacher Emma, the second day and a free slot
            assertTrue(StartChain.waitFor { train.tipPopup?.isShowing == true })
            StartChain.tap(train.tipBinding.icon)
            val page = StartChain.bindingOf<FragmentBookScheduleBinding>(train.bookFragment)
            // Both the two days and an Emma row must be present before tapping, or rowWith would
            // return null and `!!` would throw.
            assertTrue(StartChain.describe(train), StartChain.waitFor { page.dayRecycler.childCount == 2 && StartChain.rowWith(page.slotList, "Emma") != null })
            StartChain.tap(StartChain.rowWith(page.slotList, "Emma")!!)
            // Picking the teacher asks for the schedule again, filtered by that teacher's id, 7.
            assertTrue(StartChain.waitFor { "GET v2/training/speaking/plans/1/schedules?teacher_id=7" in sent() })
            val cells = page.scheduleRecycler
            // full is true when any schedule cell's first child is a TextView whose text contains
            // 已约满.
            val full = { (0 until cells.childCount).any { (cells.getChildAt(it) as ViewGroup).getChildAt(0).let { it is TextView && "已约满" in it.text } } }
            // The first day must show four cells with at least one full; after switching days
            // there must be four cells with none full, which proves the schedule is read again for
            // each day.
            assertTrue(StartChain.waitFor { cells.childCount == 4 && full() })
            StartChain.tap(page.dayRecycler.getChildAt(1))
            assertTrue("the second day has no full slot", StartChain.waitFor { cells.childCount == 4 && !full() })
            // The second cell of the second day is the chosen slot; its text is matched later
            // against the summary line.
            val slot = (cells.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
            StartChain.tap(slot)
            assertTrue(StartChain.describe(train), StartChain.waitFor { page.timeText.text.toString() == "下一步" })
            // The summary reads "Emma老师 " followed by the chosen slot's text.
            assertTrue(StartChain.describe(train), StartChain.visibleTexts(train).any { it.startsWith("Emma老师 ") && it.endsWith(slot.text.toString()) })
            assertFalse("the contact form waits for 下一步", page.wechatEt.isShown)
            StartChain.tap(page.timeText)
            StartChain.tap(page.wechatEt) // the contact form asks for the WeChat id
            page.wechatEt.setText("ya_wechat")
            StartChain.tap(page.englishEt)
            // Each input is measured again at its laid-out width with unbounded height; a measured
            // height equal to its real height means the layout gave it all the height its text
            // needs.
            for (input in listOf(page.wechatEt, page.englishEt)) { // drawn whole: as tall as its own text asks
                input.measure(View.MeasureSpec.makeMeasureSpec(input.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                assertEquals(StartChain.describe(train), input.measuredHeight, input.height)
            }
            page.englishEt.setText("Ya")
            // With both fields filled, the second tap on 下一步 moves on to BookInfoActivity.
            StartChain.tap(page.timeText)
            val info = StartChain.nextScreen() as BookInfoActivity
            // The time shown for confirmation is kept, to check that the success page shows the
            // same text.
            val time = StartChain.bindingOf<ActivityBookInfoBinding>(info).timeView.text.toString() // 上课时间：the slot's
            StartChain.tap(StartChain.bindingOf<ActivityBookInfoBinding>(info).actionView) // 确认预约
            val detail = StartChain.nextScreen() as BookSuccessActivity
            // The last stored appointment holds the body that was sent; each value goes through
            // Number, so Int and Long values compare alike against the expected type, date, moment
            // and teacher id.
            @Suppress("UNCHECKED_CAST")
            val booked = (server.store["v2/training/speaking/appointments"] as List<Map<String, Any?>>).last()
            // the slot as the date/moment pair can_appointment asks with, the plan category's appointment type, the teacher
            assertEquals(listOf(1L, 1797161400L, 39L, 7L), listOf("type", "date", "moment", "teacher_id").map { (booked[it] as Number).toLong() })
            assertTrue(StartChain.describe(detail), StartChain.waitFor { StartChain.visibleTexts(detail).containsAll(listOf("授课老师：Emma", "取消预约", time)) })
            // Robolectric does not deliver activity results by itself, so the test hands RESULT_OK
            // for the info screen's intent back to the training page, which makes the schedule
            // read again.
            shadowOf(train).receiveResult(info.intent, Activity.RESULT_OK, null) // the schedule takes the booking's result
            assertTrue("the next read shows the slot taken", StartChain.waitFor { "已约满" in ((cells.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text })
            // Opens a fresh training page and waits until its booking list shows Emma.
            myBookings("Emma")
        } finally {
            // Runs even when an assertion fails: it restores the profile, empties the appointments
            // and gives the schedules entry the default of a fresh server instance.
            server.store["v1/me"] = seeded.toMutableMap()
            server.store["v2/training/speaking/appointments"] = mutableListOf<Any?>()
            "v2/training/speaking/plans/1/schedules".let { server.store[it] = ApiStandInServer().store[it] }
        }
    }

    @Test
    fun t5PurchaseRecordsTab() {
        // One record of 4 bought with 3 left; the assertions below expect it to be labelled 官方店购买.
        server.store["v2/training/speaking/account_records"] = mutableListOf<Any?>(mutableMapOf(
            "channel_source" to 1, "created_at" to 1796000000, "started_at" to 1796000000, "expired_at" to 1827536000,
            "is_void" to false, "purchase_count" to 4, "remaining_count" to 3))
        val train = trainPage()
        // radioButtonTwo switches the training page to its purchase records tab.
        StartChain.tap(StartChain.bindingOf<ActivityTrainInfoBinding>(train).radioButtonTwo)
        assertTrue(StartChain.waitFor { "我的开通记录" in StartChain.visibleTexts(train) })
        assertTrue(StartChain.waitFor { "官方店购买" in StartChain.visibleTexts(train) && "4次" in StartChain.visibleTexts(train) })
        // Before the row is tapped, the used count is hidden: 4 bought minus 3 left gives 1次,
        // shown only after the tap along with 3次.
        assertFalse("the used and left counts fold under 查看更多", "1次" in StartChain.visibleTexts(train))
        StartChain.tap(StartChain.rowOf(train, "官方店购买"))
        assertTrue(StartChain.waitFor { "1次" in StartChain.visibleTexts(train) && "3次" in StartChain.visibleTexts(train) })
    }

    /** Two bookings: 501 booked (cancellable as given), 502 finished with feedback. */
    private fun seedBookings(canCancel: Boolean) {
        // Booking 501 has status 1 and sub_status 10; booking 502 has status 2 and sub_status 21
        // and a score. Each detail or feedback screen reads its own entry, seeded below.
        server.store["v2/training/speaking/appointments"] = mutableListOf<Any?>(
            mutableMapOf("id" to 501, "score" to "", "started_at" to 1797006600, "status" to 1, "sub_status" to 10, "type" to 2, "category" to "口语", "teacher" to "Emma"),
            mutableMapOf("id" to 502, "score" to "6.5", "started_at" to 1796400000, "status" to 2, "sub_status" to 21, "type" to 2, "category" to "口语", "teacher" to "Lucas"))
        // can_cancel is the only value that differs between the two t3 tests.
        server.store["v2/training/speaking/appointments/501"] = mutableMapOf("id" to 501, "started_at" to 1797006600, "can_cancel" to canCancel,
            "teacher" to mutableMapOf("name" to "Emma", "class_platform" to "腾讯会议", "wechat_qr_code_image_url" to ""))
        // The status=3 list starts empty.
        server.store["v2/training/speaking/appointments?status=3"] = mutableListOf<Any?>()
        server.store["v2/training/speaking/appointments/502/feedback"] = mutableMapOf<String, Any?>(
            "score" to "6.5", "category" to "雅思口语", "advice" to "多用连接词，回答再展开一点", "error_correction" to "He go to school → He goes to school")
    }

    /**
     * Holds the training page that myBookings opened last, so a test can still reach its nav bar
     * afterwards.
     */
    private lateinit var train: TrainInfoActivity

    /** The "my courses" tab of the training page, with its booking list loaded and showing [teachers]. */
    private fun myBookings(vararg teachers: String = arrayOf("Emma", "Lucas")): RecyclerView {
        // Each call opens a new training page through the menu, so the list reflects the current
        // appointments in the store.
        train = trainPage()
        StartChain.tap(StartChain.bindingOf<ActivityTrainInfoBinding>(train).radioButtonThree)
        val list = StartChain.bindingOf<FragmentTrainUserBinding>(train.userFragment).trainList
        // layOut is called on every poll, before the rows are searched; the wait ends only when
        // every named teacher has a row.
        assertTrue(StartChain.describe(train), StartChain.waitFor {
            StartChain.layOut(list, 4000)
            teachers.all { StartChain.rowWith(list, it) != null }
        })
        return list
    }

    @Test
    fun t3BookedRowOpensDetailAndCancelsIntoTheCancelledList() {
        seedBookings(canCancel = true)
        StartChain.tap(StartChain.rowWith(myBookings(), "Emma")!!)
        val detail = StartChain.nextScreen() as BookSuccessActivity
        assertTrue(StartChain.waitFor { "取消预约" in StartChain.visibleTexts(detail) && "授课老师：Emma" in StartChain.visibleTexts(detail) })
        // contentLayout is the cancel control here, and the positive button of the latest
        // AlertDialog confirms it.
        StartChain.tap(StartChain.bindingOf<ActivityBookSuccessBinding>(detail).contentLayout) // 取消预约
        StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming must finish the screen, send the cancel PUT for 501 and set RESULT_OK.
        assertTrue(StartChain.waitFor { detail.isFinishing })
        assertTrue("PUT v2/training/speaking/appointments/501/cancel" in server.requests)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        // The list opens again with only Lucas expected, and Emma must then be gone.
        val list = myBookings("Lucas")
        assertEquals("the cancelled booking leaves my bookings", null, StartChain.rowWith(list, "Emma"))
        // The nav bar's right text opens BookCancelActivity, the list of cancelled bookings.
        StartChain.tap(StartChain.bindingOf<ActivityTrainInfoBinding>(train).navBar.textRight) // 已取消
        val cancelled = StartChain.nextScreen() as BookCancelActivity
        val rows = StartChain.bindingOf<ActivityBookCancelBinding>(cancelled).recyclerView
        assertTrue(StartChain.describe(cancelled), StartChain.waitFor { StartChain.layOut(rows); StartChain.rowWith(rows, "口语模考") != null })
    }

    @Test
    fun t3BookingPastDeadlineIgnoresCancel() {
        seedBookings(canCancel = false)
        StartChain.tap(StartChain.rowWith(myBookings(), "Emma")!!)
        val detail = StartChain.nextScreen() as BookSuccessActivity
        // With can_cancel false, the detail shows 已超过可取消时间.
        assertTrue(StartChain.waitFor { "已超过可取消时间" in StartChain.visibleTexts(detail) })
        StartChain.tap(StartChain.bindingOf<ActivityBookSuccessBinding>(detail).contentLayout) // 取消预约
        // This wait never succeeds, so it runs for its full length and lets the tap's work happen;
        // without it, the negative checks below could pass before the tap had any effect.
        StartChain.waitFor(1) { false }
        // No confirm dialog, no cancel request, and the screen stays open.
        assertFalse("需要取消预约吗？" in StartChain.visibleTexts(detail))
        assertFalse(server.requests.any { it.endsWith("/cancel") })
        assertFalse(detail.isFinishing)
    }

    @Test
    fun t4FinishedRowShowsTeacherFeedback() {
        seedBookings(canCancel = true)
        StartChain.tap(StartChain.rowWith(myBookings(), "Lucas")!!)
        val result = StartChain.nextScreen() as TrainResultActivity
        // A finished booking opens TrainResultActivity, which fetches 502's feedback and shows its
        // advice and score.
        assertTrue(StartChain.waitFor { "多用连接词，回答再展开一点" in StartChain.visibleTexts(result) })
        assertTrue("6.5" in StartChain.visibleTexts(result))
        assertTrue("GET v2/training/speaking/appointments/502/feedback" in server.requests)
        // The result screen also asks for an advert at position 71.
        assertTrue(StartChain.waitFor { "GET v1/ads?position=71" in server.requests })
        // No advert is served, so tapping its place must start nothing.
        StartChain.tap(StartChain.bindingOf<ActivityTrainResultBinding>(result).avatarImage) // the advert's place: none is served, so it opens nothing
        assertEquals(null, shadowOf(result).nextStartedActivity)
    }

    @Test
    fun t4AbsentRowOpensNoFeedback() {
        seedBookings(canCancel = true)
        // Adds booking 503 with status 2 and sub_status 22; the list must label it 学生缺席.
        @Suppress("UNCHECKED_CAST")
        (server.store["v2/training/speaking/appointments"] as MutableList<Any?>).add(mutableMapOf("id" to 503, "score" to "",
            "started_at" to 1796300000, "status" to 2, "sub_status" to 22, "type" to 2, "category" to "口语", "teacher" to "Noah"))
        val absent = StartChain.rowWith(myBookings(), "Noah")!!
        assertTrue(StartChain.hasText(absent, "学生缺席"))
        // Queued intents are drained first, so a null after the tap means the tap itself started
        // nothing.
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(absent)
        // After the full wait, no activity has started and no feedback was requested.
        StartChain.waitFor(1) { false }
        assertEquals(null, app.nextStartedActivity)
        assertFalse(server.requests.any { it.endsWith("/feedback") })
    }
}
