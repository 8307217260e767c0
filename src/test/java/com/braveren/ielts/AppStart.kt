/*
 * Runs the app's start chain once under Robolectric and prints each screen's visible texts,
 * driving everything through StartChain and ending with the requests the server recorded.
 */
package com.braveren.ielts

import android.app.Activity
import com.braveren.ielts.databinding.ActivityLoginBinding
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.PopPrivacyAgreementBinding
import com.braveren.ielts.ui.login.LoginActivity
import com.braveren.ielts.ui.login.SplashActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app (not a test; run it with `mvn -B test -Dtest=AppStart`): the REST stand-in, then
 * the launcher activity as Android starts it, following the start chain with the seeded account,
 * and printing each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Reading StartChain.server starts the server lazily and sets ielts.api.url, so the let
        // block prints the address that was just published.
        println("REST stand-in at " + StartChain.server.let { System.getProperty("ielts.api.url") })
        var screen: Activity = StartChain.launch(SplashActivity::class.java)
        // The wait's result is ignored, so the run goes on even when no popup shows within three
        // seconds.
        StartChain.waitFor(3) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        show(screen)
        StartChain.tap(StartChain.bindingOf<PopPrivacyAgreementBinding>(screen, "privacyBinding").secondText)
        // Each pass builds the next activity the app started; the loop ends when none starts
        // within ten seconds or once MainActivity is reached.
        while (true) {
            screen = StartChain.nextScreen() ?: break
            show(screen)
            if (screen is LoginActivity) {
                val form = StartChain.bindingOf<ActivityLoginBinding>(screen)
                StartChain.tap(form.agreementText)
                StartChain.tap(form.serviceLayout.checkBox)
                form.userNameEt.setText("13800138000")
                form.passwordEt.setText("ielts2026")
                println("  (logging in as 13800138000)")
                // A tap on forgotPasswordText sends the login, as in StartChain.logIn.
                StartChain.tap(form.forgotPasswordText)
            }
            if (screen is MainActivity) break
        }
        // If the chain stopped before the main screen, the run ends here without printing the
        // requests.
        val main = screen as? MainActivity ?: return
        val bar = StartChain.bindingOf<ActivityMainBinding>(main)
        // The printed tab number is the position in this list, not the number in the layout's
        // name.
        for ((tab, view) in listOf(bar.tab3Layout, bar.tab1Layout, bar.tab2Layout, bar.tab5Layout, bar.tab4Layout).withIndex()) {
            StartChain.tap(view)
            // A condition that never holds makes waitFor a plain three-second run of the main
            // looper, so the tab's replies arrive before its texts are printed.
            StartChain.waitFor(3) { false }
            println("  tab $tab")
            show(main)
        }
        println("Requests the app sent: " + StartChain.server.requests.joinToString(", "))
    }

    private fun show(screen: Activity) {
        StartChain.waitFor(2) { false }
        println(StartChain.describe(screen))
    }
}
