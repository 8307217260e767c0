/*
 * Checks the account screens reached from the Mine tab, signed in, against the server store and
 * the request log. Each test starts from the log size recorded in setUp, and sent() looks only at
 * requests after that point. Tests that change the store, the stored token or the server account
 * undo it in finally: directly in the store, or through ApiClient calls. Other outcomes are read
 * from the latest toast, the latest dialog, the started intent, the database and PrefsHelper.
 */
package com.braveren.ielts.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadTask2
import app.api.ApiClient
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityModifyNicknameBinding
import com.braveren.ielts.databinding.ActivityModifyPasswordBinding
import com.braveren.ielts.databinding.ActivityModifyUsernameBinding
import com.braveren.ielts.databinding.ActivityPersonalInfoBinding
import com.braveren.ielts.databinding.ActivityRecallPrivacyBinding
import com.braveren.ielts.databinding.ActivitySettingBinding
import com.braveren.ielts.event.WeChatLoginEvent
import com.braveren.ielts.ui.login.LoginActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.ModifyNicknameActivity
import com.braveren.ielts.ui.mine.ModifyPasswordActivity
import com.braveren.ielts.ui.mine.ModifyUsernameActivity
import com.braveren.ielts.ui.mine.PersonalInfoActivity
import com.braveren.ielts.ui.mine.RecallPrivacyActivity
import com.braveren.ielts.ui.mine.ServiceEnterActivity
import com.braveren.ielts.ui.mine.SettingActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Mine / settings: the account screens reached from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    private val server get() = StartChain.server
    /**
     * This is the Robolectric shadow of the application, which records the intents the screens
     * start.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private var start = 0

    @Before
    fun setUp() {
        StartChain.signIn()
        // Remembers how many requests sign-in left. For example, if sign-in logged 12, sent()
        // skips those 12 and looks from the 13th on.
        start = server.requests.size
    }

    /** Whether this test's screens sent [request]. */
    private fun sent(request: String) = server.requests.drop(start).any { it.startsWith(request) }

    /**
     * This is the server's current v1/me record. It is read again on each call, so it reflects
     * PATCH requests the screens make.
     */
    @Suppress("UNCHECKED_CAST")
    private fun me() = server.store["v1/me"] as Map<String, Any?>

    /**
     * The wait of 2 gives the screen time to load the profile before a test reads its views.
     */
    private fun personalInfo() = StartChain.launch(PersonalInfoActivity::class.java)
        .also { StartChain.waitFor(2) { false } }

    /** Mine tab → 设置, by taps. */
    private fun settings(): SettingActivity {
        val setup = StartChain.mineTab().mySetup
        StartChain.tap(setup)
        // The row's height must cover its top padding, its text layout and its bottom padding.
        // Otherwise the label is clipped.
        assertTrue("设置 is drawn whole", setup.height >= setup.totalPaddingTop + setup.layout.height + setup.totalPaddingBottom)
        return StartChain.nextScreen() as SettingActivity
    }

    private fun row(setting: SettingActivity) = StartChain.bindingOf<ActivitySettingBinding>(setting)

    /**
     * Throws a ClassCastException if the latest dialog is not an AndroidX AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun m1_pickedAvatarIsUploadedAndTheMineTabReadsItBack() {
        // Keeps the seeded avatar so finally can put it back after the upload replaces it.
        val seeded = me()["avatar"]
        try {
            val info = personalInfo() as PersonalInfoActivity
            // Writes a small file in the app cache that stands for the cropped image. Its contents
            // are read back from the server at the end.
            val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply { writeBytes("a cropped face".toByteArray()) }
            val picked = LocalMedia().apply { cutPath = image.path }
            val result = Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, arrayListOf(picked))
            // Delivering the result straight to the activity skips the picker UI. The picked item
            // carries only cutPath.
            info.onActivityResult(188, Activity.RESULT_OK, result) // the picker hands back the cropped file
            assertTrue(StartChain.waitFor { sent("POST v1/me/avatar") })

            // Blanks the stored icon so the wait below passes only once the Mine tab writes the
            // new URL from v1/me.
            PrefsHelper.putString("head_ICON", "")
            val main = StartChain.launch(MainActivity::class.java) as MainActivity
            StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab4Layout) // Mine reads v1/me
            // The avatar URL must start with BASE_URL + "files/uploads/", the place the upload is
            // served from.
            val uploads = ApiClient.BASE_URL + "files/uploads/"
            assertTrue(StartChain.waitFor { PrefsHelper.getString("head_ICON").startsWith(uploads) })
            // Fetches the stored URL through the app's own API service. Getting back the exact
            // bytes written above proves that the file itself was uploaded.
            val served = ApiClient.getInstance().getApiService().fetchUrl(PrefsHelper.getString("head_ICON")).blockingFirst()
            assertEquals("a cropped face", served.string())
        } finally {
            // Builds a new map with avatar set back to the seeded value, and puts it in the store
            // in place of the changed record.
            server.store["v1/me"] = me() + ("avatar" to seeded)
        }
    }

    @Test
    fun m1_missingCroppedFileIsNotSent() {
        val info = personalInfo() as PersonalInfoActivity
        val picked = LocalMedia().apply { cutPath = "/nowhere/avatar.jpg" }
        // The cropped path does not exist, so the toast is checked at once, with no wait.
        info.onActivityResult(188, Activity.RESULT_OK, Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, arrayListOf(picked)))
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        // After a wait of 1, no avatar POST may appear in this test's part of the log.
        assertFalse(sent("POST v1/me/avatar"))
    }

    @Test
    fun m2_nicknameIsSavedAndShownInTheMineHeaderAndEnglishNameAskedFor() {
        val mine = StartChain.mineTab()
        // Waits for the header to show the seeded nickname first. The later switch to "Lily" then
        // counts as a change, not as the first load.
        assertTrue(StartChain.waitFor { mine.userInfo.nicknameText.text.toString() == me()["nickname"] })
        StartChain.tap(mine.myInfo)
        val info = StartChain.bindingOf<ActivityPersonalInfoBinding>(StartChain.nextScreen()!!)
        StartChain.tap(info.secondRelativeLayout)
        val edit = StartChain.nextScreen() as ModifyNicknameActivity
        val form = StartChain.bindingOf<ActivityModifyNicknameBinding>(edit)
        form.nicknameInput.setText("Lily")
        StartChain.tap(form.navBar.textRight)
        // Saving closes the edit screen. The PATCH, the store value and the Mine header are
        // checked in that order.
        assertTrue(StartChain.waitFor { edit.isFinishing })
        assertTrue(sent("PATCH v1/me"))
        assertEquals("Lily", me()["nickname"])
        assertTrue(StartChain.waitFor { mine.userInfo.nicknameText.text.toString() == "Lily" })

        // The personal info screen is still open under the finished edit screen, so its binding
        // can be tapped again.
        StartChain.tap(info.firstRelativeLayout)
        val enName = StartChain.bindingOf<ActivityModifyNicknameBinding>(StartChain.nextScreen()!!).nicknameInput
        // Empty text makes the hint visible, and the English-name screen asks for an English name
        // in it.
        enName.setText("")
        assertEquals("请输入英文名", enName.hint.toString())
    }

    @Test
    fun m3_loginPhoneIsChangedWithTheSmsCodeAndLogsIn() {
        StartChain.tap(StartChain.mineTab().myInfo)
        val info = StartChain.nextScreen() as PersonalInfoActivity
        StartChain.tap(StartChain.bindingOf<ActivityPersonalInfoBinding>(info).fourthRelativeLayout)
        val edit = StartChain.nextScreen() as ModifyUsernameActivity
        val form = StartChain.bindingOf<ActivityModifyUsernameBinding>(edit)
        // Tapping hintLabel with the phone field empty gives this toast.
        StartChain.tap(form.hintLabel)
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast())
        form.secondInput.setText("ielts2026")
        form.thirdInput.setText("13900139000")
        form.firstInput.setText("0123456") // wrong: the code is 123456, and a leading zero is sent as typed
        StartChain.tap(form.submitText)
        // The server refuses the code, so the toast comes back asynchronously and is awaited.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertFalse("a wrong code keeps the page open", edit.isFinishing)
        // Saves the token so finally can restore the session after the relogin below clears it.
        val token = PrefsHelper.getString("access_token")
        try {
            form.firstInput.setText("123456")
            StartChain.tap(form.submitText)
            assertTrue(StartChain.waitFor { edit.isFinishing })
            assertEquals("13900139000", shadowOf(edit).resultIntent.getStringExtra("username"))

            // Clearing the token makes the login screen sign in afresh with the new phone.
            PrefsHelper.putString("access_token", "")
            StartChain.logIn(StartChain.launch(LoginActivity::class.java), "ielts2026", "13900139000")
            assertTrue("the new phone logs in", StartChain.nextScreen() is MainActivity)
        } finally {
            PrefsHelper.putString("access_token", token)
            // Sets the login phone back to the seeded number through the API, so the store again
            // holds the account the other tests sign in with.
            ApiClient.getInstance().getApiService().resetUsername("ielts2026", "CN", "13800138000", "123456").blockingFirst()
        }
    }

    @Test
    fun m4_passwordChangeChecksTheCurrentOneLogsOutAndTheNewOneLogsIn() {
        StartChain.tap(row(settings()).modifyPasswordItem)
        val edit = StartChain.nextScreen() as ModifyPasswordActivity
        val form = StartChain.bindingOf<ActivityModifyPasswordBinding>(edit)
        // The hints show which field is which, so the fills below put the current password in
        // newPasswordInput and the new one in oldPasswordInput.
        assertEquals("请输入旧密码", form.newPasswordInput.hint) // the field the code reads as the current password
        assertEquals("请输入新密码", form.oldPasswordInput.hint)
        form.newPasswordInput.setText("ielts2026")
        form.oldPasswordInput.setText("ielts2026")
        StartChain.tap(form.submitButton)
        // With identical values the screen refuses locally. The toast is checked at once, and no
        // request is counted by the check below.
        assertEquals("新密码与旧密码必须不一致", ShadowToast.getTextOfLatestToast())
        form.newPasswordInput.setText("ielts2025") // a wrong current password
        form.oldPasswordInput.setText("ielts2027")
        StartChain.tap(form.submitButton)
        // The server rejects the wrong current password, so the toast is awaited and the screen
        // stays open.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" })
        assertFalse(edit.isFinishing)
        try {
            form.newPasswordInput.setText("ielts2026")
            StartChain.tap(form.submitButton)
            val login = StartChain.nextScreen() as LoginActivity
            // Two POSTs are logged: the refused attempt and the accepted one. The
            // identical-password case sent none.
            assertEquals(2, server.requests.drop(start).count { it.startsWith("POST v1/reset/password") })
            // A successful change logs the user out, leaving an empty stored token.
            assertEquals("", PrefsHelper.getString("access_token"))
            StartChain.logIn(login, "ielts2026")
            // The old password must now be refused at login.
            assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" })
            StartChain.logIn(login, "ielts2027")
            assertTrue("the new password logs in", StartChain.nextScreen() is MainActivity)
        } finally {
            // Sets the password back to the seeded one through the forgot-password call, so the
            // other tests can sign in.
            ApiClient.getInstance().getApiService().forgotPassword("CN", "13800138000", "ielts2026", "123456").blockingFirst()
        }
    }

    @Test
    fun m5_wechatIsBoundWithItsAuthCodeShownAndUnbound() {
        // Holds the store's wechat binding so finally can blank its nickname. The store then again
        // has no binding.
        @Suppress("UNCHECKED_CAST")
        val wechat = (server.store["v1/socialite"] as Map<String, Any?>)["wechat"] as MutableMap<String, Any?>
        try {
            val first = StartChain.bindingOf<ActivityPersonalInfoBinding>(personalInfo()).addressText
            assertTrue(StartChain.waitFor { first.text.toString() == "未绑定" })
            StartChain.tap(first)
            // No WeChat app is present, so tapping the unbound row gives this toast instead of
            // starting authorization.
            assertEquals("请检查手机上是否安装微信", ShadowToast.getTextOfLatestToast())
            // Posting a WeChatLoginEvent directly acts as the authorization callback. The server
            // refuses this code, so the toast appears and the row stays unbound.
            EventBus.getDefault().post(WeChatLoginEvent("used-code", "ququapp"))
            assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "微信授权失败" })
            assertEquals("a refused code binds nothing", "未绑定", first.text.toString())

            val label = StartChain.bindingOf<ActivityPersonalInfoBinding>(personalInfo()).addressText
            // The server accepts this code. The row then shows the bound account's nickname from
            // the server.
            EventBus.getDefault().post(WeChatLoginEvent("wx-code", "ququapp"))
            assertTrue(StartChain.waitFor { label.text.toString() == "小雅的微信" })
            val again = StartChain.bindingOf<ActivityPersonalInfoBinding>(personalInfo()).addressText
            assertEquals("the next visit reads the binding", "小雅的微信", again.text.toString())
            StartChain.tap(again)
            // Tapping a bound row asks for confirmation. The positive button sends the unbind.
            StartChain.tap(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE))
            assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "解绑成功" })
            val after = StartChain.bindingOf<ActivityPersonalInfoBinding>(personalInfo()).addressText
            assertEquals("the next visit reads no binding", "未绑定", after.text.toString())
        } finally {
            wechat["nickname"] = ""
        }
    }

    @Test
    fun m6_agreementOpensItsPage() {
        StartChain.registerRadioService() // the page binds the radio player
        val setting = settings()
        StartChain.tap(row(setting).userAgreementItem)
        // Reads the intent the tap started. The web page itself is not run.
        val page = app.nextStartedActivity
        assertTrue(page.component!!.className.endsWith("MaterialWebActivity"))
        assertEquals(AppConfig.userAgreementUrl, page.getStringExtra("url"))
        StartChain.tap(row(setting).refundPolicyItem)
        // The refund policy shows as text on the settings screen, so it is looked for among that
        // screen's visible texts.
        assertTrue(StartChain.visibleTexts(setting).any { it.startsWith("大多数课程开课前24H前可申请全额退款") })
    }

    @Test
    fun m7_clearCacheWipesMaterialsOnlyWhenConfirmed() {
        // Starts the table from exactly one row, so the counts read 1 after cancel and 0 after
        // confirm.
        val parts = DatabaseManager.daoSession.getPartModelDao()
        parts.deleteAll()
        parts.insert(DownloadTask2())
        val setting = settings()
        StartChain.tap(row(setting).cacheSizeText)
        // The negative button must leave the row in place. The same dialog is then confirmed with
        // the positive button, which clears it.
        StartChain.tap(latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(1L, parts.count())
        StartChain.tap(row(setting).cacheSizeText)
        StartChain.tap(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(0L, parts.count())
    }

    @Test
    fun m8_notificationSettingsOpenForThisApp() {
        val setting = settings()
        StartChain.tap(row(setting).notificationSettingsItem)
        val next = app.nextStartedActivity
        // The intent targets the system notification settings, with this app's package name in the
        // package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.action)
        assertEquals(setting.packageName, next.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun m9_feedbackStaysClosedWhileItsServiceIsOut() {
        val setting = settings()
        StartChain.tap(row(setting).feedbackItem)
        // The fragment container exists, yet no fragment is added and the screen stays open.
        assertNotNull("the page the feedback fragment goes into", setting.findViewById<View>(R.id.fragment_mine))
        assertTrue(setting.supportFragmentManager.fragments.isEmpty())
        assertFalse(setting.isFinishing)
    }

    @Test
    fun m10_withdrawnConsentIsSentAndLogsOut() {
        StartChain.tap(row(settings()).recallPrivacyItem)
        val recall = StartChain.nextScreen() as RecallPrivacyActivity
        StartChain.tap(StartChain.bindingOf<ActivityRecallPrivacyBinding>(recall).secondTextView)
        // Confirming the dialog sends the withdrawal and returns to the login screen.
        StartChain.tap(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(StartChain.nextScreen() is LoginActivity)
        assertTrue(sent("POST v1/recall/privacy"))
        // The default is true, so false means the flag was written false and is not simply absent.
        assertFalse(PrefsHelper.getBoolean("isPrivacy", true))
    }

    @Test
    fun m11_serviceEntryHandsOverToTheChatAndCloses() {
        // The screen finishes during launch itself, so the check needs no wait.
        assertTrue(StartChain.launch(ServiceEnterActivity::class.java).isFinishing)
    }
}
