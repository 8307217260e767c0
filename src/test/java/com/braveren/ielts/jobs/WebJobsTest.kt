package com.braveren.ielts.jobs

import android.view.View
import app.util.PrefsHelper
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityWebBinding
import com.braveren.ielts.databinding.FragmentExerciseBinding
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.exercise.ExerciseFragment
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

    /** B4: 水平测试 opens the level-test page with the user's token; the page's closeLevelTest closes it. */
    @Test
    fun b4_levelTestCarriesTheTokenAndClosesFromThePage() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        StartChain.tap(StartChain.bindingOf<com.braveren.ielts.databinding.ActivityMainBinding>(main).tab2Layout)
        assertTrue(StartChain.waitFor { main.supportFragmentManager.fragments.any { it is ExerciseFragment && it.isVisible } })
        val page = main.supportFragmentManager.fragments.first { it is ExerciseFragment }
        val grid = StartChain.bindingOf<FragmentExerciseBinding>(page).exerciseRecyclerView
        assertTrue(StartChain.waitFor { grid.adapter!!.itemCount >= 5 })
        // the person scrolls down to the end of the menu grid under the banner
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        StartChain.layOut(grid)
        val rows = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertTrue(StartChain.describe(main) + " rows=" + grid.childCount + "/" + grid.adapter!!.itemCount, rows.any { StartChain.hasText(it, "水平测试") })
        StartChain.tap(rows.first { StartChain.hasText(it, "水平测试") })

        val web = StartChain.nextScreen() as WebActivity
        val binding = StartChain.bindingOf<ActivityWebBinding>(web)
        val token = PrefsHelper.getString("access_token")
        assertTrue(token.isNotEmpty())
        assertTrue(shadowOf(binding.webWv).lastLoadedUrl.endsWith("/level-test/ielts?token=$token"))
        assertFalse(binding.navBar.root.isShown)

        web.closeLevelTest() // what the page's ieltsExam.closeLevelTest() calls
        assertTrue(web.isFinishing)
    }
}
