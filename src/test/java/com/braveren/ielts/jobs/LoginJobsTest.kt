/*
 * Drives sign-in and account jobs under Robolectric, each starting from a signed-out LoginActivity
 * or from the settings page reached by taps. signedOut() marks privacy and the profile as done and
 * empties the token, then launches SplashActivity, so the splash lands on login. Tests edit maps
 * in the shared server store in place to set up a case, and restore the seeded values in finally
 * so later tests see them. Results are read from the request log, toasts, dialogs, started screens
 * and saved preferences.
 */
package com.braveren.ielts.jobs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.api.ApiClient
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityCancelNoticeBinding
import com.braveren.ielts.databinding.ActivityForgetPasswordBinding
import com.braveren.ielts.databinding.ActivityLoginBinding
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityModifyPasswordBinding
import com.braveren.ielts.databinding.ActivitySettingBinding
import com.braveren.ielts.databinding.ActivitySplashBinding
import com.braveren.ielts.event.WeChatLoginEvent
import com.braveren.ielts.ui.course.CourseDetailActivity
import com.braveren.ielts.ui.login.LoginActivity
import com.braveren.ielts.ui.login.SplashActivity
import com.braveren.ielts.ui.login.cancel.CancelNoticeActivity
import com.braveren.ielts.ui.login.info.InformationOneActivity
import com.braveren.ielts.ui.login.info.InformationThreeActivity
import com.braveren.ielts.ui.login.info.InformationTwoActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.ForgetPasswordActivity
import com.braveren.ielts.ui.mine.ModifyPasswordActivity
import com.braveren.ielts.ui.mine.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login and account jobs A2-A12 (A1 and A4 are in StartChainTest). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private fun signedOut(): LoginActivity {
        // Read before launch with its value dropped, so any setup its getter does happens before
        // the app sends requests.
        StartChain.server
        // Privacy accepted and the profile marked done, so the splash skips those steps; the empty
        // token below marks the user as signed out.
        PrefsHelper.putBoolean("isPrivacy", true)
        PrefsHelper.putBoolean("information", true)
        PrefsHelper.putString("access_token", "")
        StartChain.launch(SplashActivity::class.java) // the app's start: a signed-out user lands on login
        // The cast fails the test if the splash opened any screen other than login.
        return StartChain.nextScreen() as LoginActivity
    }

    /**
     * Text of the most recent toast, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Signed in, Mine tab → 设置, by taps. */
    private fun settings(): ActivitySettingBinding {
        StartChain.signIn()
        // mineTab() is opened after signIn, so the settings item is reachable.
        StartChain.tap(StartChain.mineTab().mySetup)
        return StartChain.bindingOf(StartChain.nextScreen() as SettingActivity)
    }

    @Test
    fun a2_splashIgnoresEarlyTapsAndOpensTheDeepLinkedCourse() {
        StartChain.signIn()
        // The deep link carries courseId=7, which must reach CourseDetailActivity as the int extra
        // id 7.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ielts://app/detail?courseId=7"))
        val splash = StartChain.launch(SplashActivity::class.java, link)
        StartChain.tap(StartChain.bindingOf<ActivitySplashBinding>(splash).root) // before the ad loads, its image is not shown
        // The splash must finish by itself after the ad read, with no further taps.
        assertTrue(StartChain.waitFor { splash.isFinishing })
        assertTrue("GET v1/ads?position=1" in StartChain.server.requests)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity started so far, in order.
        val intents = generateSequence { started.nextStartedActivity }.toList()
        // Exactly two: main and the linked course. A third intent would mean the early tap opened
        // something.
        assertEquals("the early tap started nothing", 2, intents.size)
        assertTrue(intents.any { it.component!!.className == MainActivity::class.java.name })
        val course = intents.single { it.component!!.className == CourseDetailActivity::class.java.name }
        assertEquals(7, course.getIntExtra("id", 0))
    }

    /** Taps [button] before the terms are ticked, which is refused with the agreement prompt, then ticks them and taps it again. */
    private fun tapAfterAgreeing(login: LoginActivity, button: View) {
        // The first tap must be refused with the login_step_5 text; the checkbox is ticked between
        // the two taps, and callers check what the second tap did.
        StartChain.tap(button)
        assertEquals(login.getString(R.string.login_step_5), toast())
        StartChain.tap(StartChain.bindingOf<ActivityLoginBinding>(login).serviceLayout.checkBox)
        StartChain.tap(button)
    }

    @Test
    fun a3_smsCodeLoginChecksPhoneAndAgreementThenOpensMain() {
        val login = signedOut()
        val form = StartChain.bindingOf<ActivityLoginBinding>(login)
        tapAfterAgreeing(login, form.linkText)
        // Empty phone number.
        assertEquals("*请输入手机号码", form.subtitleText.text.toString())
        // Ten digits, so the number is refused as wrong and no captcha config is requested.
        form.userNameEt.setText("1380013800")
        StartChain.tap(form.linkText)
        assertEquals("*手机号错误", form.subtitleText.text.toString())
        assertFalse(StartChain.server.requests.any { it.startsWith("GET v1/geetest/config/native") })

        form.userNameEt.setText("13800138000")
        StartChain.tap(form.linkText)
        // Eleven digits pass the check, so the captcha config is fetched.
        assertTrue(StartChain.waitFor { StartChain.server.requests.any { it.startsWith("GET v1/geetest/config/native") } })
        form.authCodeEt.setText("123456")
        // forgotPasswordText is the submit button of this form, as in a8.
        StartChain.tap(form.forgotPasswordText)
        assertTrue(StartChain.nextScreen() is MainActivity)
        assertTrue("POST v1/login/captcha" in StartChain.server.requests)
        // A non-empty token shows the SMS login was saved.
        assertTrue(PrefsHelper.getString("access_token").isNotEmpty())
    }

    /** WeChat answers [code] as WXEntryActivity posts it; the trip to WeChat stopped the login screen, which clears its last code. */
    private fun weChatAnswers(login: LoginActivity, code: String) {
        // Walks the lifecycle from pause through stop, restart and start to resume, as a return
        // from another app does, so the screen is resumed when the event below arrives.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login); callActivityOnStop(login); callActivityOnRestart(login); callActivityOnStart(login); callActivityOnResume(login) }
        // Posted on the default EventBus after resume, with the code under test.
        EventBus.getDefault().post(WeChatLoginEvent(code, "exampleapp"))
    }

    @Test
    fun a5_weChatLoginBindsAnUnboundWeChatAtTheNextPhoneLoginThenLogsIn() {
        @Suppress("UNCHECKED_CAST")
        val wechat = (StartChain.server.store["v1/socialite"] as Map<String, Any?>)["wechat"] as MutableMap<String, Any?>
        try {
            val login = signedOut()
            val form = StartChain.bindingOf<ActivityLoginBinding>(login)
            // codeIcon starts WeChat login; no WeChat app is installed under the test, so the
            // install prompt toast is expected.
            tapAfterAgreeing(login, form.codeIcon)
            assertEquals("请检查手机上是否安装微信", toast())

            // A code that fails authorisation: no screen starts and the token stays empty.
            weChatAnswers(login, "used-code")
            assertTrue(StartChain.waitFor { toast() == "微信授权失败" })
            assertNull(StartChain.nextScreen(1))
            assertEquals("", PrefsHelper.getString("access_token"))

            weChatAnswers(login, "wx-code") // not bound yet: the phone login binds it
            // The login screen switches to binding mode, with the bar text changed to match.
            assertTrue(StartChain.waitFor { toast() == "请绑定手机号" && form.navBar.textMore.text.toString() == "绑定手机号" })
            // Logging in by phone while in binding mode binds the WeChat, which the nickname check
            // confirms.
            StartChain.logIn(login, "ielts2026")
            assertTrue(StartChain.nextScreen() is MainActivity)
            assertEquals("小雅的微信", wechat["nickname"])

            val again = signedOut()
            // A fresh sign-out with the same code now logs straight in, because the WeChat is
            // bound.
            weChatAnswers(again, "wx-code")
            assertTrue("the bound WeChat logs in", StartChain.nextScreen() is MainActivity)
            assertTrue(PrefsHelper.getString("access_token").isNotEmpty())
        } finally {
            // Unbinds by clearing the nickname, so a5 can run again.
            wechat["nickname"] = ""
        }
    }

    @Test
    fun a6_oneClickLoginNeedsAgreementAndFallsBackWhenTheCarrierFails() {
        val login = signedOut()
        val form = StartChain.bindingOf<ActivityLoginBinding>(login)
        // accountIcon starts one-click login; the carrier step fails, so the app shows a fallback
        // toast and stays on login.
        tapAfterAgreeing(login, form.accountIcon)
        assertTrue(StartChain.waitFor { toast() == "手机号获取失败，请尝试其他登录方式" })
        assertNull(StartChain.nextScreen(1))
    }

    @Test
    fun a7_firstLoginAsksForTheProfileWhichReachesMine() {
        @Suppress("UNCHECKED_CAST")
        val step = StartChain.server.store["v1/complete_step"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val me = StartChain.server.store["v1/me"] as MutableMap<String, Any?>
        // Copies taken before the edit, so finally can put both maps back.
        val seeded = me.toMap()
        val seededStep = step.toMap()
        // Makes the next login go through the profile pages.
        step["is_first_enter"] = true
        try {
            val login = signedOut()
            PrefsHelper.putBoolean("information", false) // a new user on this phone
            StartChain.logIn(login, "ielts2026")
            val page = StartChain.nextScreen() as InformationOneActivity
            assertTrue(StartChain.waitFor { "GET v1/complete_step/options" in StartChain.server.requests })
            val subject = page.findViewById<TextView>(R.id.tv_information_subject)!!
            val pick = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_pick_determine) }
            // Taps the subject field again on each poll until the picker shows, since it has
            // nothing to offer before the options read returns.
            assertTrue(StartChain.waitFor { StartChain.tap(subject); pick()?.isShown == true }) // once the subjects came
            StartChain.tap(pick()!!)
            val nickname = page.findViewById<EditText>(R.id.et_information_nickname)!!
            // A whitespace-only nickname must be refused like an empty one.
            nickname.setText("   ")
            page.findViewById<EditText>(R.id.et_information_english_name)!!.setText("Amy")
            StartChain.tap(page.findViewById<TextView>(R.id.tv_s_next)!!)
            assertEquals("请输入昵称", toast())
            assertNull(StartChain.nextScreen(1))

            nickname.setText("雅思新人")
            StartChain.tap(page.findViewById<TextView>(R.id.tv_s_next)!!)
            val two = StartChain.nextScreen()!!
            assertTrue(two is InformationTwoActivity)
            StartChain.tap(two.findViewById<TextView>(R.id.tv_s_next)!!)
            val three = StartChain.nextScreen() as InformationThreeActivity
            val ways = three.findViewById<RecyclerView>(R.id.rv_information_subject)!!
            assertTrue(StartChain.waitFor { StartChain.rowWith(ways, "自学") != null && StartChain.rowWith(ways, "报班") != null })
            val byClass = StartChain.rowWith(ways, "报班")!!
            // Window coordinates of the label, filled into the array in place.
            val label = IntArray(2).also { byClass.findViewById<View>(R.id.tv_method)!!.getLocationInWindow(it) }
            val image = IntArray(2).also { byClass.findViewById<View>(R.id.iv_method)!!.getLocationInWindow(it) }
            // Compares the tops: for example, an image at y 100 with height 60 needs the label at
            // y 160 or lower.
            assertTrue("the label lies below its image, not under it", label[1] >= image[1] + byClass.findViewById<View>(R.id.iv_method)!!.height)
            StartChain.tap(byClass)
            StartChain.tap(three.findViewById<TextView>(R.id.tv_s_next)!!) // 开始学习
            val main = StartChain.nextScreen() as MainActivity
            // Choosing 报班 is stored by the server as the learning method "2".
            assertEquals("2", step["learning_method"])
            StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab4Layout) // Mine
            // describe(main) is the failure message, so a failure prints the screen's state.
            assertTrue(StartChain.describe(main), StartChain.waitFor { "雅思新人" in StartChain.visibleTexts(main) })

            PrefsHelper.putBoolean("information", false)
            // The local flag is cleared again, so only the server's step, no longer a first entry,
            // can send this login straight to main.
            StartChain.logIn(signedOut(), "ielts2026")
            assertTrue("the profile is asked once", StartChain.nextScreen() is MainActivity)
        } finally {
            // step is cleared and refilled, which also drops keys the run added; me only gets its
            // seeded keys written back.
            step.clear()
            step.putAll(seededStep)
            me.putAll(seeded)
        }
    }

    @Test
    fun a8_pendingDeletionIsCancelledAtLogin() {
        @Suppress("UNCHECKED_CAST")
        val closing = StartChain.server.store["v1/close/status"] as MutableMap<String, Any?>
        // Marks the account as pending deletion, so the login asks whether to cancel it.
        closing["closing"] = true
        try {
            val login = signedOut()
            val form = StartChain.bindingOf<ActivityLoginBinding>(login)
            // agreementText switches to password login; unlike tapAfterAgreeing, the box is ticked
            // before any tap.
            StartChain.tap(form.agreementText) // password login
            StartChain.tap(form.serviceLayout.checkBox)
            form.userNameEt.setText("13800138000")
            form.passwordEt.setText("ielts2026")
            Thread.sleep(1100) // the login button ignores a second tap within a second
            StartChain.tap(form.forgotPasswordText)
            // The prompt appears on the login screen after the password is accepted.
            assertTrue(StartChain.waitFor { "危！你正在注销中，是否解除注销" in StartChain.visibleTexts(login) })
            StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            assertTrue(StartChain.nextScreen() is MainActivity)
            assertTrue("DELETE v1/close" in StartChain.server.requests)
            // The same map object was changed by the DELETE request.
            assertEquals(false, closing["closing"])
        } finally {
            closing["closing"] = false
        }
    }

    @Test
    fun a9_logoutTellsTheServerAndReturnsToLogin() {
        StartChain.tap(settings().logoutItem)
        assertTrue(StartChain.nextScreen() is LoginActivity)
        assertTrue("POST v1/logout" in StartChain.server.requests)
        assertEquals("", PrefsHelper.getString("access_token"))
        assertFalse(PrefsHelper.getBoolean("information", true))
    }

    @Test
    fun a10_accountDeletionWaitsForTheCountdownThenLogsOut() {
        StartChain.tap(settings().cancelAccountItem)
        val notice = StartChain.nextScreen() as CancelNoticeActivity
        val confirm = StartChain.bindingOf<ActivityCancelNoticeBinding>(notice).titleText
        // Disabled at first; the countdown enables it, and waitFor must outlast that countdown.
        assertFalse(confirm.isEnabled)
        assertTrue(StartChain.waitFor { confirm.isEnabled })
        try {
            StartChain.tap(confirm)
            assertTrue(StartChain.nextScreen() is LoginActivity)
            val sent = StartChain.server.requests
            // The deletion check must be sent before the close request itself.
            assertTrue(sent.indexOf("GET v1/close/check") < sent.indexOf("POST v1/close"))
            assertEquals("", PrefsHelper.getString("access_token"))
        } finally {
            @Suppress("UNCHECKED_CAST")
            (StartChain.server.store["v1/close/status"] as MutableMap<String, Any?>)["closing"] = false
        }
    }

    @Test
    fun a11_newerVersionShowsTheUpdateDialogOnlyWithADownloadUrl() {
        val store = StartChain.server.store
        // Kept so finally can put back the seeded version entry.
        val seeded = store["v1/versions"]
        // The app is 1.0: the server's third part, missing on the app's side, counts as 0.
        val newer = mutableMapOf<String, Any?>("version" to "1.0.1", "content" to listOf("新题库"), "download_url" to "",
            "is_force" to false, "is_update" to true, "status" to 0, "review_version" to "0")
        try {
            // The first round has an empty download_url, so no dialog may appear.
            store["v1/versions"] = newer
            val before = StartChain.server.requests.count { it == "GET v1/versions" }
            val plain = signedOut()
            // Needs a versions read made after this launch; the pause that follows lets any dialog
            // show before the check.
            assertTrue(StartChain.waitFor { StartChain.server.requests.count { it == "GET v1/versions" } > before })
            StartChain.waitFor(1) { false }
            assertFalse("版本更新啦" in StartChain.visibleTexts(plain))

            // The same map is in the store, so this change reaches the next read without another
            // put.
            newer["download_url"] = "https://cdn.demo.example/app/ielts-1.0.1.apk"
            val login = signedOut()
            assertTrue(StartChain.waitFor { "版本更新啦" in StartChain.visibleTexts(login) })
        } finally {
            store["v1/versions"] = seeded
        }
    }

    @Test
    fun a12_forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        StartChain.tap(settings().modifyPasswordItem)
        val modify = StartChain.nextScreen() as ModifyPasswordActivity
        StartChain.tap(StartChain.bindingOf<ActivityModifyPasswordBinding>(modify).navBar.textRight) // 忘记密码
        val page = StartChain.nextScreen() as ForgetPasswordActivity
        val form = StartChain.bindingOf<ActivityForgetPasswordBinding>(page)
        // thirdInput takes the phone number, firstInput the code and secondInput the new password;
        // "short1" has six characters, under the eight required.
        form.thirdInput.setText("13800138000")
        form.firstInput.setText("123456")
        form.secondInput.setText("short1")
        StartChain.tap(form.submitText)
        assertEquals("密码必须大于八位", toast())
        form.secondInput.setText("newpass2027")
        form.firstInput.setText("0123456") // wrong: the code is 123456, and a leading zero is sent as typed
        StartChain.tap(form.submitText)
        assertTrue(StartChain.waitFor { toast() == "验证码错误" })
        // Only a successful reset closes the page.
        assertFalse("a wrong code keeps the page open", page.isFinishing)
        try {
            form.firstInput.setText("123456")
            StartChain.tap(form.submitText)
            assertTrue(StartChain.waitFor { toast() == "密码重置成功" })
            assertTrue(page.isFinishing)

            StartChain.logIn(signedOut(), "ielts2026")
            // A wrong password gives this toast and starts no screen.
            assertTrue(StartChain.waitFor { toast() == "账号或密码错误" })
            assertNull("the old password is refused", StartChain.nextScreen(1))
            StartChain.logIn(signedOut(), "newpass2027")
            assertTrue(StartChain.nextScreen() is MainActivity)
        } finally {
            // Resets to the seeded password through the API and waits with blockingFirst, so later
            // logins with ielts2026 still work.
            ApiClient.getInstance().getApiService().forgotPassword("CN", "13800138000", "ielts2026", "123456").blockingFirst()
        }
    }
}
