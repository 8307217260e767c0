/*
 * Follows a first launch from the splash screen to every bottom tab of the main screen, checking
 * that consent gates the start, that a refused login and then an accepted one behave, and that
 * each tab shows exactly one page.
 */
package com.braveren.ielts

import android.view.View
import android.widget.PopupWindow
import com.braveren.ielts.databinding.ActivityLoginBinding
import com.braveren.ielts.ui.login.LoginActivity
import com.braveren.ielts.ui.login.SplashActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start chain: privacy consent, login against the REST stand-in, the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Test
    fun firstRunConsentsLogsInAndOpensEveryTab() {
        val splash = StartChain.launch(SplashActivity::class.java)
        assertTrue("privacy popup", StartChain.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true })
        assertNull("nothing starts before consent", StartChain.nextScreen(2))
        // The popup is kept so its dismissal can be checked once the login screen is up.
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        StartChain.tap(StartChain.bindingOf<com.braveren.ielts.databinding.PopPrivacyAgreementBinding>(splash, "privacyBinding").secondText)

        val login = StartChain.nextScreen() as LoginActivity
        assertTrue(!popup.isShowing)
        val form = StartChain.bindingOf<ActivityLoginBinding>(login)
        StartChain.tap(form.agreementText) // password login
        StartChain.tap(form.serviceLayout.checkBox) // agree to the terms, as a finger ticks the box
        form.userNameEt.setText("13800138000")
        form.passwordEt.setText("wrong-password")
        StartChain.tap(form.forgotPasswordText)
        // The refusal is seen only through the toast the login screen shows, polled because the
        // reply arrives asynchronously.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" })
        assertNull("a refused login stays on the login screen", StartChain.nextScreen(1))

        Thread.sleep(1100) // the login button ignores a second tap within a second
        form.passwordEt.setText("ielts2026")
        StartChain.tap(form.forgotPasswordText)
        val main = StartChain.nextScreen() as MainActivity
        // home is read as soon as the screen resumes, and only its being non-empty is checked, at
        // the end.
        val home = StartChain.visibleTexts(main)
        // The home content arrives asynchronously, so a label from it is polled for.
        assertTrue(StartChain.waitFor { "口语" in StartChain.visibleTexts(main) })

        val bar = StartChain.bindingOf<com.braveren.ielts.databinding.ActivityMainBinding>(main)
        for (tab in listOf(bar.tab3Layout, bar.tab1Layout, bar.tab2Layout, bar.tab5Layout, bar.tab4Layout)) {
            StartChain.tap(tab)
            // The one-second pause lets the tab's fragment transaction and requests run before
            // visibility is read.
            StartChain.waitFor(1) { false }
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            // Exactly one visible fragment means the previous tab's page was hidden rather than
            // left under the new one.
            assertEquals("tab ${tab.id} shows one page", 1, shown.size)
            assertEquals(View.VISIBLE, shown[0].view?.visibility)
        }
        assertNull("no tab sends the logged-in user back to login", StartChain.nextScreen(1))
        assertTrue(home.isNotEmpty())
    }
}
