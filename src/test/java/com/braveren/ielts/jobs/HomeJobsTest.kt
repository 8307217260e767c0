/*
 * Runs the home page jobs under Robolectric against a shared server whose request log and data
 * store the tests both read and write. Each test signs in and launches MainActivity or another
 * screen. It drives that screen with taps and polling waits, then checks the requests logged, the
 * screen started next and the texts shown. Tests that change server data copy the seeded entries
 * back afterwards, so later tests start from the same state. Hops to the mini program are checked
 * through the confirmation dialog and the URI of the last activity started.
 */
package com.braveren.ielts.jobs

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityGoalSetBinding
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityMaterialDetailBinding
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.databinding.ActivityMaterialBinding
import com.braveren.ielts.databinding.ActivityMyRegisteredBinding
import com.braveren.ielts.databinding.PopGoalScoreBinding
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.main.GoalSetActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.main.MaterialActivity
import com.braveren.ielts.ui.main.MaterialDetailActivity
import com.braveren.ielts.ui.mine.MyRegisteredActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiStandInServer

/** Home: the home page, its promoted items, goals, camps, materials and my sign-ups. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * A getter, so each read sees the log as it now stands; counts taken before and after an
     * action therefore measure what that action sent. Entries are matched either exactly or with
     * endsWith.
     */
    private val requests get() = StartChain.server.requests

    /**
     * True once [text] is among the activity's visible texts before the wait gives up; callers
     * assert on the result.
     */
    private fun shows(activity: Activity, text: String) = StartChain.waitFor { text in StartChain.visibleTexts(activity) }

    /** Taps, as a finger does, the list row (the RecyclerView's child) that shows [text]. */
    private fun tapRow(activity: Activity, text: String) = StartChain.tap(StartChain.rowOf(activity, text))

    /** Taps the row showing [text] until the screen it opens starts (a list rebinding under the finger drops a tap), and returns it. */
    private fun openRow(activity: Activity, text: String): Activity {
        // Set inside the polled condition, so it holds the screen found on the try that ended the
        // wait.
        var next: Activity? = null
        // Each poll taps again; runCatching swallows a tap that throws, so polling continues until
        // nextScreen(1) finds a started screen.
        assertTrue(StartChain.waitFor { runCatching { tapRow(activity, text) }; next = StartChain.nextScreen(1); next != null })
        // Cannot be null here, because the assertion above passes only once next was set.
        return next!!
    }

    /** The app started from its main screen, which reads the mini program settings (v2/config/increase_traffic). */
    private fun home(): MainActivity {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        // Waits for the settings read to store the mini program id, so agreeAndOpenMiniProgram
        // sees the appid it expects.
        assertTrue(StartChain.waitFor { AppConfig.miniProgramId == "gh_ielts_helper" })
        return main
    }

    /** Agrees to leave for the mini program, and checks it opens with the server's appid and path for [param]. */
    private fun agreeAndOpenMiniProgram(param: String) {
        // Confirms the dialog shown last, which must be an AlertDialog, or the cast fails.
        StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) // 同意
        // Drains every queued started activity and keeps only the last, the external link, so
        // screens started earlier are ignored; last() throws if none were started.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        // The appid comes from the settings read in home(), and the path ends with the item's own
        // param.
        assertEquals("weixin://dl/business/?appid=gh_ielts_helper&path=pages/index/index?param=$param", opened.dataString)
    }

    /** Puts the seeded values back under the keys that start with [prefix]. */
    private fun reseed(prefix: String) {
        // A new server instance holds the seeded values; only keys with the prefix are copied
        // over, and keys the test added are left in place.
        ApiStandInServer().store.filterKeys { it.startsWith(prefix) }.forEach { (key, value) -> StartChain.server.store[key] = value }
    }

    @Test
    fun b1_homeLoadsAndItsMenuLeadsOn() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(shows(main, "备考资料"))
        // The targets read is matched with endsWith, while the notification status read must match
        // exactly.
        assertTrue(StartChain.waitFor { requests.any { it.endsWith("v1/targets") } && "GET v1/notifications/status" in requests })
        tapRow(main, "备考资料")
        assertTrue(StartChain.nextScreen() is MaterialActivity)
    }

    @Test
    fun b2_promotedItemsOpenTheirInAppRouteOrTheMiniProgram() {
        val main = home()
        assertTrue(shows(main, "7分冲刺计划"))
        tapRow(main, "7分冲刺计划")
        val next = StartChain.nextScreen()
        assertTrue("$next", next is CourseDetailActivity)
        // The default of -1 makes a missing extra fail the check, where 0 could pass by chance.
        assertEquals(1, next!!.intent.getIntExtra("id", -1))

        // This promoted item has no in-app route, so tapping it asks before leaving for the mini
        // program.
        tapRow(main, "小程序备考资料")
        agreeAndOpenMiniProgram("material/1")
    }

    /** The home page's goal text, once the home has read v1/targets. */
    private fun goalText(): TextView {
        // Counted before the launch, so the wait below needs a targets read made by this launch,
        // not one left from an earlier screen.
        val before = requests.count { it.endsWith("v1/targets") }
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(StartChain.waitFor { requests.count { it.endsWith("v1/targets") } > before })
        // A pause only: the condition never holds and the result is ignored, which gives the
        // fragment time to bind the fetched goal.
        StartChain.waitFor(1) { false }
        // The first visible fragment is the home page; its emptyText view carries the goal line.
        return StartChain.bindingOf<FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible }).emptyText
    }

    @Test
    fun b3_goalFromHomeIsSubmittedAndTheHomeShowsItsOverallBand() {
        StartChain.signIn()
        try {
            StartChain.tap(goalText())
            val goal = StartChain.nextScreen() as GoalSetActivity
            StartChain.tap(StartChain.bindingOf<ActivityGoalSetBinding>(goal).firstCard) // the score wheels, one under each subject's name
            val wheels = PopGoalScoreBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)
            assertTrue(listOf("听力", "阅读", "写作", "口语").all { StartChain.hasText(wheels.root, it) })
            // scrolled to S 8.0, W 7.5, L 7.5, R 7.5 (the options run from 3.0 by halves)
            wheels.thirdWheel.currentItem = 10
            // The options run from 3.0 in halves, so index 9 is 3.0 + 9 × 0.5 = 7.5, and index 10
            // on the third wheel is 8.0.
            listOf(wheels.fourthWheel, wheels.firstWheel, wheels.secondWheel).forEach { it.currentItem = 9 }
            // labelText confirms the wheels; labelOneText on the next line submits the form.
            StartChain.tap(wheels.labelText)
            StartChain.tap(StartChain.bindingOf<ActivityGoalSetBinding>(goal).labelOneText)
            assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" })
            assertTrue(goal.isFinishing)
            val shown = goalText().text.toString()
            // The shown overall of 7.5 sits under the mean of the four scores, 30.5 / 4 = 7.625.
            assertTrue(shown, shown.contains("目标分：7.5（S8 W7.5 L7.5 R7.5）"))
        } finally {
            // Runs even when an assertion fails, because the submit overwrote the stored goal.
            reseed("v1/targets")
        }
    }

    @Test
    fun b3_submitWithoutExamDateIsRefused() {
        StartChain.signIn()
        val goal = StartChain.launch(GoalSetActivity::class.java)
        // Submits with no exam date picked, which must be refused with the toast checked below.
        StartChain.tap(StartChain.bindingOf<ActivityGoalSetBinding>(goal).labelOneText)
        assertEquals("请选择计划考试时间", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        // Checked after the pause, so a late finish would still be caught.
        assertFalse(goal.isFinishing)
    }

    @Test
    fun b5_b7_campEnrolmentOpensTheMiniProgramAndTheCampIsListedAsMine() {
        val main = home()
        try {
            assertTrue(shows(main, "口语21天打卡营"))
            tapRow(main, "口语21天打卡营")
            val detail = StartChain.nextScreen() as MaterialDetailActivity
            assertTrue(shows(detail, "立即报名"))
            // On this screen titleText is the enrol button; the test expects a POST of the sign-up
            // record, then the dialog for leaving.
            StartChain.tap(StartChain.bindingOf<ActivityMaterialDetailBinding>(detail).titleText)
            assertTrue(StartChain.waitFor { "POST v1/activity/community_groups/11/records" in requests })
            agreeAndOpenMiniProgram("community_group/11")

            // MainActivity is still underneath, so the camp row opens a new detail screen, which
            // must now show the enrolment.
            tapRow(main, "口语21天打卡营")
            assertTrue("the next visit reads the enrolment", shows(StartChain.nextScreen()!!, "已报名，请联系小助手"))
            StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab4Layout) // Mine
            // The !! fails the test if the Mine tab has not inflated this view.
            StartChain.tap(main.findViewById(R.id.my_tuition)!!) // my sign-ups
            assertTrue(shows(StartChain.nextScreen()!!, "口语21天打卡营"))
        } finally {
            // Removes this test's enrolment so other tests see the seeded camps.
            reseed("v1/activity/community_groups")
        }
    }

    @Test
    fun b6_materialRequestIsRecordedAndOpensTheMiniProgram() {
        val main = home()
        // openRow retries, because the list can rebind under the first tap.
        val list = openRow(main, "备考资料") as MaterialActivity
        assertTrue(shows(list, "雅思口语Part2素材包"))
        // rowWith returns null when no row shows the text, hence !!.
        StartChain.tap(StartChain.rowWith(StartChain.bindingOf<ActivityMaterialBinding>(list).recyclerView, "雅思口语Part2素材包")!!)
        val detail = StartChain.nextScreen() as MaterialDetailActivity
        assertTrue(StartChain.waitFor { "GET v1/activity/materials/1" in requests })
        assertTrue(shows(detail, "资料介绍"))
        StartChain.tap(StartChain.bindingOf<ActivityMaterialDetailBinding>(detail).titleText)
        assertTrue(StartChain.waitFor { "POST v1/activity/materials/1/records" in requests })
        // The consent text of the leave dialog, matched by its opening words.
        assertTrue(StartChain.visibleTexts(detail).any { it.startsWith("为了向您提供更详细的咨询服务") })
        agreeAndOpenMiniProgram("material/1")
        // Puts back the seeded material entries, which the POST changed.
        reseed("v1/activity/materials")
    }

    @Test
    fun b7_myRegisteredActivityOpensAsEnrolled() {
        StartChain.signIn()
        // Counts only exact first-page reads of the training camp sign-ups.
        val loads = { requests.count { it == "GET v1/activity/community_groups/records/training_camp?page=1" } }
        val before = loads()
        StartChain.tap(StartChain.mineTab().myTuition)
        val mine = StartChain.nextScreen() as MyRegisteredActivity
        // The screen asks for its list once as it opens.
        val rows = StartChain.bindingOf<ActivityMyRegisteredBinding>(mine).recyclerView
        // The difference must be exactly one, so a second read while opening fails the test; the
        // row must also be shown.
        assertTrue(StartChain.waitFor { loads() - before == 1 && StartChain.rowWith(rows, "写作14天冲刺营") != null })
        StartChain.tap(StartChain.rowWith(rows, "写作14天冲刺营")!!)
        val detail = StartChain.nextScreen() as MaterialDetailActivity
        // The id extra is read as a String here, while b2 reads its course id as an Int.
        assertEquals("12", detail.intent.getStringExtra("id"))
        assertTrue(shows(detail, "已报名，请联系小助手"))
    }
}
