/*
 * Runs the Exercise tab and the speaking-book screens under Robolectric as a signed-in user,
 * checking both the screens that get started and the requests recorded in StartChain.server.
 * Before each tap whose result it checks, a test drains the application's queue of started
 * activities, so nextStartedActivity then returns only what that tap started. The VIP checks go
 * through assertOpensVipTab, which needs the MainActivity controller that openMain created so it
 * can deliver the returned intent with newIntent. Codes are checked on two paths: empty input is
 * refused on the device with no request sent, and a non-empty code is posted and then refused by
 * the server.
 */
package com.braveren.ielts.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityMaterialActivateBinding
import com.braveren.ielts.databinding.ActivityMaterialIntroductionBinding
import com.braveren.ielts.databinding.ActivityMaterialTransferBinding
import com.braveren.ielts.ui.exercise.material.MaterialActivateActivity
import com.braveren.ielts.ui.exercise.material.MaterialInfoActivity
import com.braveren.ielts.ui.exercise.material.MaterialIntroductionActivity
import com.braveren.ielts.ui.exercise.material.MaterialTransferActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.vip.VIPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Exercise tab and the speaking/writing books (jobs E1, E2, E6). */
@RunWith(RobolectricTestRunner::class)
class ExerciseJobsTest {

    /**
     * A getter, so each use takes the shadow of the application that is current at that moment
     * rather than one captured when the test instance was built.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Runs before every test, so each screen loads as a signed-in user.
     */
    @Before
    fun signIn() = StartChain.signIn()

    /** E1: the Exercise tab, tapped open, shows its whole menu on the phone screen; 口语 opens the speaking books. */
    @Test
    fun e1_exerciseTabListsMenuAndOpensSpeakingBooks() {
        // exerciseMenu returns the menu's view group. Its context is the hosting activity, which
        // is used only to describe the screen if the wait fails.
        val grid = StartChain.exerciseMenu()
        val main = grid.context as Activity
        val menu = listOf("口语", "写作", "外教陪练", "听力电台", "水平测试")
        // Waits until each of the five entries has a row. The failure message adds the screen
        // description and the row count, so a failure shows what was actually on screen.
        assertTrue(StartChain.describe(main) + " rows=" + grid.childCount, StartChain.waitFor { menu.all { StartChain.rowWith(grid, it) != null } })
        // Opening the tab requested the advert for position 3.
        assertTrue("GET v1/ads?position=3" in StartChain.server.requests)
        // The work happens in the loop condition: it pops every intent started so far, so the next
        // read returns only what the tap on 口语 starts.
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(StartChain.rowWith(grid, "口语")!!)
        val next = app.nextStartedActivity
        // The !! on component fails the test if the started intent was implicit.
        assertEquals(MaterialTransferActivity::class.java.name, next.component!!.className)
        // The "type" extra selects the speaking books. e2 launches the same screen with this same
        // extra.
        assertEquals("ielts_speaking", next.getStringExtra("type"))
    }

    /** The main screen the user came from; it stays open under the screens they open from it. */
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)).setup()

    /**
     * [started] reopens the main screen on its VIP tab: the main screen is single-task, so Android
     * hands the intent to the open one (onNewIntent) instead of stacking a second one on Home.
     */
    private fun assertOpensVipTab(main: ActivityController<MainActivity>, started: Intent) {
        // The intent must explicitly name the main screen.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Reads the manifest entry for that component. Passing 0 as the flags asks for no extra
        // fields.
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(started.component!!, 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        // Robolectric only records started intents. The test therefore hands this one to the open
        // main screen, as Android does for a single-task activity that is already running.
        main.newIntent(started)
        // Passes once a visible VIPFragment is attached. The wait is bounded by the 2 passed to
        // waitFor.
        assertTrue(StartChain.waitFor(2) { main.get().supportFragmentManager.fragments.any { it is VIPFragment && it.isVisible } })
    }

    /**
     * A book list with one free row and one VIP-only row. The free row opens its details, the paid
     * row's price opens the VIP tab, and the code dialog refuses both an empty code and an invalid
     * one.
     */
    @Test
    fun e2_booksOpenFreeOrSendUnpaidToVipAndRefuseBadCodes() {
        // The main screen is opened first so assertOpensVipTab has a controller to hand the VIP
        // intent to.
        val main = openMain()
        val screen = StartChain.launch(MaterialTransferActivity::class.java, Intent().putExtra("type", "ielts_speaking"))
        val list = StartChain.bindingOf<ActivityMaterialTransferBinding>(screen).recyclerView
        // Both rows must be bound before their child views can be looked up.
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "抢先体验版") != null && StartChain.rowWith(list, "VIP专享版") != null })
        while (app.nextStartedActivity != null) Unit

        // The tap goes to the row's tv_expense view, not to the row itself.
        StartChain.tap(StartChain.rowWith(list, "抢先体验版")!!.findViewById<View>(R.id.tv_expense)!!)
        val free = app.nextStartedActivity
        assertEquals(MaterialInfoActivity::class.java.name, free.component!!.className)
        // 101 is the id the server lists for the free book. The default of 0 makes a missing extra
        // fail the check.
        assertEquals(101, free.getIntExtra("materialId", 0))

        // Kept so the same row can be used for both the price tap and the code link.
        val paid = StartChain.rowWith(list, "VIP专享版")!!
        StartChain.tap(paid.findViewById<View>(R.id.tv_expense)!!)
        assertOpensVipTab(main, app.nextStartedActivity)

        // tv_verification_text opens the redeem-code dialog.
        StartChain.tap(paid.findViewById<View>(R.id.tv_verification_text)!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // Cleared so the check at 98 sees only requests caused by confirming with an empty code.
        StartChain.server.requests.clear()
        StartChain.tap(dialog.findViewById<View>(R.id.confirm_text)!!)
        // An empty code is refused with this toast before anything is sent.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertFalse(StartChain.server.requests.any { it.contains("material_activation_codes") })

        // The surrounding spaces stay in the input. The test only requires that the code is posted
        // and the server's refusal is shown.
        dialog.findViewById<EditText>(R.id.coupon_input)!!.setText(" WRONG-CODE ")
        StartChain.tap(dialog.findViewById<View>(R.id.confirm_text)!!)
        // The refusal comes back from the server asynchronously, so the test polls for the toast.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码无效" })
        assertTrue("POST v1/exercise/material_activation_codes" in StartChain.server.requests)
    }

    /**
     * A book bought elsewhere: 开通会员 opens the VIP tab, and 点此验证 opens the activation screen. That
     * screen loads its advert, refuses an empty code locally and an invalid code from the server,
     * clears its input, and opens the advert's link.
     */
    @Test
    fun e6_verifyingABookBoughtElsewhereSendsTheCodeOrOpensVip() {
        // Opened so assertOpensVipTab has a main-screen controller.
        val main = openMain()
        val intro = StartChain.launch(MaterialIntroductionActivity::class.java, Intent().putExtra("id", 102))
        val page = StartChain.bindingOf<ActivityMaterialIntroductionBinding>(intro)
        StartChain.tap(page.textViewDescription) // 开通会员
        assertOpensVipTab(main, app.nextStartedActivity)

        // Seeds one advert for position 61 before the activation screen asks for it. Its link_url
        // is what the advert tap opens at the end.
        StartChain.server.store["v1/ads?position=61"] = listOf(mapOf("id" to 9, "title" to "口语素材", "image_url" to "https://cdn.demo.example/ads/e6.png",
            "link_url" to "https://m.demo.example/activity/e6", "method" to 1))
        StartChain.tap(page.tvTitle) // 点此验证
        // The cast fails the test if some other screen opened.
        val screen = StartChain.nextScreen() as MaterialActivateActivity
        assertTrue(StartChain.waitFor { "GET v1/ads?position=61" in StartChain.server.requests })
        // Put back once the screen has fetched the advert, so later tests read position 61 as
        // empty.
        StartChain.server.store["v1/ads?position=61"] = listOf<Any?>() // as seeded
        assertEquals(102, screen.intent.getIntExtra("id", 0))
        val form = StartChain.bindingOf<ActivityMaterialActivateBinding>(screen)
        // hintText acts as the submit button. With nothing typed it only toasts 请输入验证码.
        StartChain.tap(form.hintText)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        form.inputField.setText("WRONG-CODE")
        StartChain.tap(form.hintText)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码无效" })
        assertTrue("POST v1/exercise/material_activation_codes" in StartChain.server.requests)
        // A code the server refuses leaves the activation screen open for another try.
        assertFalse("a refused code keeps the screen open", screen.isFinishing)
        StartChain.tap(form.iconView) // clears the code
        assertEquals("", form.inputField.text.toString())
        StartChain.tap(form.clearIcon) // the advert
        // The url extra must equal the link_url seeded above. If nothing started, the safe call
        // yields null and the check fails.
        assertEquals("https://m.demo.example/activity/e6", app.nextStartedActivity?.getStringExtra("url"))
    }
}
