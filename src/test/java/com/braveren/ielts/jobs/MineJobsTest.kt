package com.braveren.ielts.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.config.AppConfig
import app.database.DatabaseManager
import app.entity.DownloadTask2
import app.util.PrefsHelper
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityModifyNicknameBinding
import com.braveren.ielts.databinding.ActivityModifyPasswordBinding
import com.braveren.ielts.databinding.ActivityModifyUsernameBinding
import com.braveren.ielts.databinding.ActivityPersonalInfoBinding
import com.braveren.ielts.databinding.ActivityRecallPrivacyBinding
import com.braveren.ielts.databinding.ActivitySettingBinding
import com.braveren.ielts.databinding.FragmentMineBinding
import com.braveren.ielts.event.WeChatLoginEvent
import com.braveren.ielts.ui.login.LoginActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.MineFragment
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
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private var start = 0

    @Before
    fun setUp() {
        StartChain.signIn()
        start = server.requests.size
    }

    /** Whether this test's screens sent [request]. */
    private fun sent(request: String) = server.requests.drop(start).any { it.startsWith(request) }

    @Suppress("UNCHECKED_CAST")
    private fun me() = server.store["v1/me"] as Map<String, Any?>

    private fun personalInfo() = StartChain.launch(PersonalInfoActivity::class.java)
        .also { StartChain.waitFor(2) { false } }

    private fun settings() = StartChain.launch(SettingActivity::class.java)

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun m1_pickedAvatarIsUploaded() {
        val info = personalInfo() as PersonalInfoActivity
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(16)) }
        val picked = LocalMedia().apply { cutPath = image.path }
        val result = Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, arrayListOf(picked))
        info.onActivityResult(188, Activity.RESULT_OK, result)
        assertTrue(StartChain.waitFor { sent("POST v1/me/avatar") })
    }

    @Test
    fun m1_missingCroppedFileIsNotSent() {
        val info = personalInfo() as PersonalInfoActivity
        val picked = LocalMedia().apply { cutPath = "/nowhere/avatar.jpg" }
        info.onActivityResult(188, Activity.RESULT_OK, Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, arrayListOf(picked)))
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast())
        StartChain.waitFor(1) { false }
        assertFalse(sent("POST v1/me/avatar"))
    }

    @Test
    fun m2_nicknameIsSavedAndShownInTheMineHeaderAndEnglishNameAskedFor() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab4Layout)
        val mine = StartChain.bindingOf<FragmentMineBinding>(main.supportFragmentManager.fragments.first { it is MineFragment })
        assertTrue(StartChain.waitFor { mine.userInfo.nicknameText.text.toString() == me()["nickname"] })
        StartChain.tap(mine.myInfo)
        val info = StartChain.bindingOf<ActivityPersonalInfoBinding>(StartChain.nextScreen()!!)
        StartChain.tap(info.secondRelativeLayout)
        val edit = StartChain.nextScreen() as ModifyNicknameActivity
        val form = StartChain.bindingOf<ActivityModifyNicknameBinding>(edit)
        form.nicknameInput.setText("Lily")
        StartChain.tap(form.navBar.textRight)
        assertTrue(StartChain.waitFor { edit.isFinishing })
        assertTrue(sent("PATCH v1/me"))
        assertEquals("Lily", me()["nickname"])
        assertTrue(StartChain.waitFor { mine.userInfo.nicknameText.text.toString() == "Lily" })

        StartChain.tap(info.firstRelativeLayout)
        val enName = StartChain.bindingOf<ActivityModifyNicknameBinding>(StartChain.nextScreen()!!).nicknameInput
        enName.setText("")
        assertEquals("请输入英文名", enName.hint.toString())
    }

    @Test
    fun m3_loginPhoneIsChanged() {
        val info = personalInfo()
        StartChain.bindingOf<ActivityPersonalInfoBinding>(info).fourthRelativeLayout.performClick()
        val edit = StartChain.nextScreen() as ModifyUsernameActivity
        val form = StartChain.bindingOf<ActivityModifyUsernameBinding>(edit)
        form.hintLabel.performClick()
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast())
        form.secondInput.setText("ielts2026")
        form.thirdInput.setText("13900139000")
        form.firstInput.setText("123456")
        form.submitText.performClick()
        assertTrue(StartChain.waitFor { edit.isFinishing })
        assertTrue(sent("POST v1/reset/username"))
        assertEquals("13900139000", shadowOf(edit).resultIntent.getStringExtra("username"))
    }

    @Test
    fun m4_passwordChangeLogsOut() {
        val setting = settings()
        StartChain.bindingOf<ActivitySettingBinding>(setting).modifyPasswordItem.performClick()
        val edit = StartChain.nextScreen() as ModifyPasswordActivity
        val form = StartChain.bindingOf<ActivityModifyPasswordBinding>(edit)
        form.newPasswordInput.setText("ielts2026") // the current password
        form.oldPasswordInput.setText("ielts2026")
        form.submitButton.performClick()
        assertEquals("新密码与旧密码必须不一致", ShadowToast.getTextOfLatestToast())
        form.oldPasswordInput.setText("ielts2027")
        form.submitButton.performClick()
        assertTrue(StartChain.nextScreen() is LoginActivity)
        assertEquals(1, server.requests.drop(start).count { it.startsWith("POST v1/reset/password") })
        assertEquals("", PrefsHelper.getString("access_token"))
    }

    @Test
    fun m5_wechatBindIsSentWithTheAuthCodeAndRefused() {
        val info = personalInfo()
        val label = StartChain.bindingOf<ActivityPersonalInfoBinding>(info).addressText
        assertTrue(StartChain.waitFor { label.text.toString() == "未绑定" })
        label.performClick()
        assertEquals("请检查手机上是否安装微信", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().post(WeChatLoginEvent("wx-code", "ququapp"))
        assertTrue(StartChain.waitFor { sent("POST v1/bind/wechat") })
        StartChain.waitFor(1) { false }
        assertEquals("未绑定", label.text.toString()) // the stand-in's WeChat service refuses the bind
        assertTrue(ShadowToast.getTextOfLatestToast() != "绑定成功")
    }

    @Test
    fun m6_agreementOpensItsPage() {
        StartChain.bindingOf<ActivitySettingBinding>(settings()).userAgreementItem.performClick()
        val page = app.nextStartedActivity
        assertTrue(page.component!!.className.endsWith("MaterialWebActivity"))
        assertEquals(AppConfig.userAgreementUrl, page.getStringExtra("url"))
    }

    @Test
    fun m7_clearCacheWipesMaterialsOnlyWhenConfirmed() {
        val parts = DatabaseManager.daoSession.getPartModelDao()
        parts.deleteAll()
        parts.insert(DownloadTask2())
        val setting = settings() as SettingActivity
        StartChain.bindingOf<ActivitySettingBinding>(setting).cacheSizeText.performClick()
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, parts.count())
        StartChain.bindingOf<ActivitySettingBinding>(setting).cacheSizeText.performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, parts.count())
    }

    @Test
    fun m8_notificationSettingsOpenForThisApp() {
        val setting = settings()
        StartChain.bindingOf<ActivitySettingBinding>(setting).notificationSettingsItem.performClick()
        val next = app.nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.action)
        assertEquals(setting.packageName, next.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun m9_feedbackStaysClosedWhileItsServiceIsOut() {
        val setting = settings() as SettingActivity
        StartChain.bindingOf<ActivitySettingBinding>(setting).feedbackItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setting.supportFragmentManager.fragments.isEmpty())
        assertFalse(setting.isFinishing)
    }

    @Test
    fun m10_withdrawnConsentIsSentAndLogsOut() {
        StartChain.bindingOf<ActivitySettingBinding>(settings()).recallPrivacyItem.performClick()
        val recall = StartChain.nextScreen() as RecallPrivacyActivity
        StartChain.bindingOf<ActivityRecallPrivacyBinding>(recall).secondTextView.performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StartChain.nextScreen() is LoginActivity)
        assertTrue(sent("POST v1/recall/privacy"))
        assertFalse(PrefsHelper.getBoolean("isPrivacy", true))
    }

    @Test
    fun m11_serviceEntryHandsOverToTheChatAndCloses() {
        assertTrue(StartChain.launch(ServiceEnterActivity::class.java).isFinishing)
    }
}
