package com.braveren.ielts.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityCampBinding
import com.braveren.ielts.databinding.ActivityGoalSetBinding
import com.braveren.ielts.databinding.ActivityMaterialBinding
import com.braveren.ielts.databinding.ActivityMaterialDetailBinding
import com.braveren.ielts.databinding.ActivityMyRegisteredBinding
import com.braveren.ielts.databinding.PopGoalScoreBinding
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.main.CampActivity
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
import org.robolectric.shadows.ShadowToast

/** Home: the home page, its promoted items, goals, camps, materials and my sign-ups. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val requests get() = StartChain.server.requests

    private fun shows(activity: Activity, text: String) = StartChain.waitFor { text in StartChain.visibleTexts(activity) }

    /** Taps the list row (the RecyclerView's child) that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(activity.window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun b1_homeLoadsAndItsMenuLeadsOn() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(shows(main, "备考资料"))
        assertTrue(StartChain.waitFor { requests.any { it.endsWith("v1/targets") } && "GET v1/notifications/status" in requests })
        tapRow(main, "备考资料")
        assertTrue(StartChain.nextScreen() is MaterialActivity)
    }

    @Test
    fun b2_promotedItemOpensItsInAppRoute() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(shows(main, "7分冲刺计划"))
        tapRow(main, "7分冲刺计划")
        val next = StartChain.nextScreen()
        assertTrue("$next", next is CourseDetailActivity)
        assertEquals(1, next!!.intent.getIntExtra("id", -1))
    }

    @Test
    fun b3_goalFromHomeIsSubmitted() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(StartChain.waitFor { requests.any { it.endsWith("v1/targets") } })
        StartChain.waitFor(1) { false }
        StartChain.tap(StartChain.bindingOf<com.braveren.ielts.databinding.FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible }).emptyText)
        val goal = StartChain.nextScreen() as GoalSetActivity
        val form = StartChain.bindingOf<ActivityGoalSetBinding>(goal)
        StartChain.tap(form.firstCard) // the score wheels, one under each subject's name
        val wheels = StartChain.bindingOf<PopGoalScoreBinding>(goal, "scorePopBinding")
        assertTrue(listOf("听力", "阅读", "写作", "口语").all { StartChain.hasText(wheels.root, it) })
        StartChain.tap(wheels.titleText) // 取消 keeps the goal as it was
        assertFalse(wheels.root.isShown)
        assertEquals("6.5", form.cardValueTwo.text.toString())
        StartChain.tap(form.labelOneText)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" })
        assertTrue(requests.contains("POST v1/targets"))
        assertTrue(goal.isFinishing)
    }

    @Test
    fun b3_submitWithoutExamDateIsRefused() {
        StartChain.signIn()
        val goal = StartChain.launch(GoalSetActivity::class.java)
        StartChain.tap(StartChain.bindingOf<ActivityGoalSetBinding>(goal).labelOneText)
        assertEquals("请选择计划考试时间", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        assertFalse(goal.isFinishing)
    }

    @Test
    fun b5_campEnrolmentOpensTheMiniProgramCode() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(shows(main, "训练营"))
        val home = StartChain.bindingOf<com.braveren.ielts.databinding.FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible })
        StartChain.tap(StartChain.rowWith(home.bannerFrame, "训练营")!!)
        val camps = StartChain.nextScreen() as CampActivity
        assertTrue(shows(camps, "口语21天打卡营"))
        StartChain.tap(StartChain.rowWith(StartChain.bindingOf<ActivityCampBinding>(camps).campList, "口语21天打卡营")!!)
        val detail = StartChain.nextScreen() as MaterialDetailActivity
        assertTrue(shows(detail, "立即报名"))
        AppConfig.loginType = 2 // the default: the mini program code in a popup
        StartChain.tap(StartChain.bindingOf<ActivityMaterialDetailBinding>(detail).titleText)
        assertTrue(shows(detail, "微信扫码，进入备考助手小程序"))
    }

    @Test
    fun b6_materialRequestIsRecorded() {
        StartChain.signIn()
        val list = StartChain.launch(MaterialActivity::class.java)
        assertTrue(shows(list, "雅思口语Part2素材包"))
        StartChain.tap(StartChain.rowWith(StartChain.bindingOf<ActivityMaterialBinding>(list).recyclerView, "雅思口语Part2素材包")!!)
        val detail = StartChain.nextScreen() as MaterialDetailActivity
        assertTrue(StartChain.waitFor { "GET v1/activity/materials/1" in requests })
        assertTrue(shows(detail, "资料介绍"))
        AppConfig.loginType = 1 // the live config's other jump type: consent, then the mini program
        try {
            StartChain.tap(StartChain.bindingOf<ActivityMaterialDetailBinding>(detail).titleText)
        } finally {
            AppConfig.loginType = 2
        }
        assertTrue(StartChain.waitFor { "POST v1/activity/materials/1/records" in requests })
        assertTrue(StartChain.visibleTexts(detail).any { it.startsWith("为了向您提供更详细的咨询服务") })
    }

    @Test
    fun b7_myRegisteredActivityOpensAsEnrolled() {
        StartChain.signIn()
        StartChain.tap(StartChain.mineTab().myTuition)
        val mine = StartChain.nextScreen() as MyRegisteredActivity
        assertTrue(shows(mine, "写作14天冲刺营"))
        StartChain.tap(StartChain.rowWith(StartChain.bindingOf<ActivityMyRegisteredBinding>(mine).recyclerView, "写作14天冲刺营")!!)
        val detail = StartChain.nextScreen() as MaterialDetailActivity
        assertEquals("12", detail.intent.getStringExtra("id"))
        assertTrue(shows(detail, "已报名，请联系小助手"))
    }
}
