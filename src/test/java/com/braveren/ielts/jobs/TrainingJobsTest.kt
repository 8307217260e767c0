package com.braveren.ielts.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.StartChain
import com.braveren.ielts.StartChain.server
import com.braveren.ielts.databinding.ActivityTrainInfoBinding
import com.braveren.ielts.databinding.FragmentExerciseBinding
import com.braveren.ielts.ui.exercise.ExerciseFragment
import com.braveren.ielts.ui.exercise.train.TrainInfoActivity
import com.braveren.ielts.ui.exercise.train.TrainIntroductionActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Speaking training: the account gate, the booking schedule, the purchase records. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {

    @Before
    fun setUp() = StartChain.signIn()

    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }

    private fun hasText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

    @Test
    fun t1WithoutTrainingAccountOpensIntroduction() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        main.switchTab(2)
        StartChain.waitFor(1) { false }
        val exercise = main.supportFragmentManager.fragments.first { it is ExerciseFragment }
        val list = StartChain.bindingOf<FragmentExerciseBinding>(exercise).exerciseRecyclerView
        val shown = StartChain.waitFor {
            if (list.adapter!!.itemCount > 2) list.scrollToPosition(2) // the person scrolls to the third menu entry
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            rowWith(list, "外教陪练") != null
        }
        assertTrue(StartChain.describe(main) + " rows=" + list.childCount, shown)
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        rowWith(list, "外教陪练")!!.performClick()
        var next: android.content.Intent? = null
        StartChain.waitFor { next = app.nextStartedActivity; next != null }
        assertTrue("GET v1/training/speaking/account" in server.requests)
        assertEquals("no account: the introduction, not the training page", TrainIntroductionActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun t2BookingPageShowsTeachersAndSlots() {
        val train = StartChain.launch(TrainInfoActivity::class.java)
        assertTrue(StartChain.waitFor { server.requests.any { it.startsWith("GET v2/training/speaking/plans/1/schedules") } })
        val asked = listOf("GET v2/training/speaking/plans", "GET v1/training/speaking/plans/1/teachers").map { server.requests.lastIndexOf(it) }
        assertTrue("plans, then teachers, then the schedule", asked[0] in 0 until asked[1] && asked[1] < server.requests.indexOfLast { it.startsWith("GET v2/training/speaking/plans/1/schedules") })
        assertTrue("请选择预约时间及教师" in StartChain.visibleTexts(train))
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
}
