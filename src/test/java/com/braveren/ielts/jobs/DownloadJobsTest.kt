package com.braveren.ielts.jobs

import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseManager
import app.entity.DownloadChapter
import app.entity.DownloadLesson
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityDownloadBinding
import com.braveren.ielts.databinding.FragmentCourseDownloadBinding
import com.braveren.ielts.databinding.FragmentRadioDownloadBinding
import com.braveren.ielts.ui.exercise.radio.AlbumActivity
import com.braveren.ielts.ui.mine.CourseDownloadFragment
import com.braveren.ielts.ui.mine.DownloadActivity
import com.braveren.ielts.ui.mine.RadioDownloadFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Downloads (Mine → 我的下载): the downloaded courses and audio albums of this user. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {

    private val session get() = DatabaseManager.daoSession

    @Before
    fun setUp() = StartChain.signIn()

    private fun row(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)!!.itemView

    @Test
    fun dl1_downloadedCourseIsListedAndDeleted() {
        val classes = session.getNewClassModelDao()
        classes.deleteAll()
        classes.insert(DownloadLesson(null, "雅思听力精讲", PrefsHelper.getString("uuid"), "听力", 0, "", 0, 0, "", false))
        val screen = StartChain.launch(DownloadActivity::class.java) as DownloadActivity
        StartChain.waitFor(1) { false }
        assertTrue("雅思听力精讲" in StartChain.visibleTexts(screen))

        val page = screen.supportFragmentManager.fragments.first { it is CourseDownloadFragment }
        val list = StartChain.bindingOf<FragmentCourseDownloadBinding>(page).downloadRecyclerView
        row(list).findViewById<android.view.View>(R.id.iv_class_check)!!.performClick()
        StartChain.waitFor(1) { false }
        assertEquals(0L, classes.count())
        assertFalse("雅思听力精讲" in StartChain.visibleTexts(screen))
    }

    @Test
    fun dl2_downloadedAlbumOpensOffline() {
        val albums = session.getAlbumModelDao()
        albums.deleteAll()
        albums.insert(DownloadChapter(null, "301", PrefsHelper.getString("uuid"), "剑桥听力", "", "", 0, 2, 0))
        val screen = StartChain.launch(DownloadActivity::class.java) as DownloadActivity
        StartChain.bindingOf<ActivityDownloadBinding>(screen).viewPager.currentItem = 1
        StartChain.waitFor(1) { false }

        val page = screen.supportFragmentManager.fragments.first { it is RadioDownloadFragment }
        row(StartChain.bindingOf<FragmentRadioDownloadBinding>(page).recyclerView).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, next.component!!.className)
        assertEquals("301", next.getStringExtra("albumId"))
        assertTrue(next.getBooleanExtra("isDownload", false))
    }
}
