/*
 * Signs in, then drives the home screen's menu to the level-test web page under Robolectric,
 * checking that the URL it loads carries the stored access token, that the nav bar is hidden, and
 * that the page's close call finishes the WebActivity.
 */
package com.braveren.ielts.jobs

import app.util.PrefsHelper
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityWebBinding
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app web pages: the level test. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {

    @Before
    fun signIn() = StartChain.signIn()

    /** B4: 水平测试 in the home menu opens the level-test page with the user's token; the page's closeLevelTest closes it. */
    @Test
    fun b4_levelTestCarriesTheTokenAndClosesFromThePage() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        // first throws if no fragment is visible, so the test fails here before any menu lookup.
        val menu = StartChain.bindingOf<FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible }).bannerFrame
        assertTrue(StartChain.describe(main), StartChain.waitFor { StartChain.rowWith(menu, "水平测试") != null })
        StartChain.waitFor(1) { false } // the menu shown from the cache is replaced by the server's
        // The row is looked up again rather than reused, because the row found before the wait may
        // belong to the menu that was replaced.
        StartChain.tap(StartChain.rowWith(menu, "水平测试")!!)

        val web = StartChain.nextScreen() as WebActivity
        val binding = StartChain.bindingOf<ActivityWebBinding>(web)
        val token = PrefsHelper.getString("access_token")
        // Without this check, an empty token would still pass the suffix check below, since the
        // URL would then end in token=.
        assertTrue(token.isNotEmpty())
        assertTrue(shadowOf(binding.webWv).lastLoadedUrl.endsWith("/level-test/ielts?token=$token"))
        assertFalse(binding.navBar.root.isShown)

        web.closeLevelTest() // what the page's ieltsExam.closeLevelTest() calls
        assertTrue(web.isFinishing)
    }
}
