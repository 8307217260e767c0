/*
 * Drives the downloads screen end to end under Robolectric. Each test seeds the DAO tables and
 * OkDownload's progress records, opens the screen from the Mine tab, taps row controls, then
 * checks playback, files on disk and database rows. The helpers chain together: finished leaves a
 * file and a FINISH record, downloads opens the screen, and tap redraws frames until a control
 * stops moving before it taps. setUp runs before every test, so each one starts signed in with the
 * download libraries initialised.
 */
package com.braveren.ielts.jobs

import app.api.ApiClient
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.database.DatabaseManager
import app.entity.DownloadChapter
import app.entity.DownloadCourse
import app.entity.DownloadLesson
import app.entity.DownloadPassage
import app.config.AppConfig
import app.util.FileCache
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.ActivityDownloadBinding
import com.braveren.ielts.ui.exercise.radio.SingleDetailActivity
import com.braveren.ielts.ui.mine.DownloadActivity
import com.braveren.ielts.ui.mine.FullScreenActivity
import com.braveren.ielts.view.CompletedView
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.squareup.moshi.Moshi
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Downloads (Mine → 我的下载): the downloaded courses and audio albums of this user. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {

    /**
     * A getter, so every use reads the DAO session current at that moment.
     */
    private val session get() = DatabaseManager.daoSession
    /**
     * Every seeded row and download tag carries this value, read after setUp's sign-in.
     */
    private val uuid get() = PrefsHelper.getString("uuid")

    @Before
    fun setUp() {
        StartChain.signIn()
        (RuntimeEnvironment.getApplication() as MyApplication).initSdks() // a consented user's SDKs (OkGo, OkDownload)
    }

    /** A finished download of [url] under [tag], its file on disk, as OkDownload leaves it. */
    private fun finished(url: String, tag: String = url): File {
        // The file takes the URL's last path segment, so .../111.mp4 becomes filesDir/111.mp4, and
        // its short text makes totalSize and currentSize nonzero and equal.
        val file = File(RuntimeEnvironment.getApplication().filesDir, url.substringAfterLast('/')).apply { writeText("media") }
        // Any existing task under this tag is removed, so the record written next is the only
        // state left for it.
        OkDownload.getInstance().removeTask(tag)
        // replace writes the record under its tag, overwriting one already there.
        DownloadManager.getInstance().replace(Progress().apply {
            this.tag = tag; this.url = url; filePath = file.path; fileName = file.name
            status = Progress.FINISH; fraction = 1f; totalSize = file.length(); currentSize = file.length()
        })
        return file
    }

    /** Mine tab → 我的下载, with taps from the main screen. */
    private fun downloads(): Activity {
        StartChain.tap(StartChain.mineTab().myRecord)
        return StartChain.nextScreen() as DownloadActivity
    }

    /** The [id] control of the shown row that reads [text]: the nearest one around that text. */
    private fun control(screen: Activity, text: String, id: Int): View? {
        // Climbs from the text's view through its parents to the first one holding a view with the
        // id; the result is null if the text is not shown or no ancestor holds that id.
        var view: View? = StartChain.shownText(screen.window.decorView, text)
        while (view != null && view.findViewById<View>(id) == null) view = view.parent as? View
        return view?.findViewById(id)
    }

    /**
     * Draws the window, as a screen's frame does: scrolls in flight (the pager's, the tab strip's)
     * move on only then, and a tab strip still scrolling takes a touch as the end of its scroll.
     */
    private fun frame(screen: Activity) =
        screen.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))

    /** Taps the [id] control of the row reading [text] once it has come to rest on screen. */
    private fun tap(screen: Activity, text: String, id: Int) {
        // The location from the previous check; a control counts as settled once two checks in a
        // row agree.
        var last = emptyList<Int>()
        val shown = StartChain.waitFor {
            frame(screen)
            // A missing control fails this check and the wait tries again.
            val at = IntArray(2).also { control(screen, text, id)?.getLocationInWindow(it) ?: return@waitFor false }.toList()
            (at == last && at[0] in 0 until screen.window.decorView.width).also { last = at }
        }
        // On timeout the failure message is the screen's description.
        assertTrue(StartChain.describe(screen), shown)
        // The control is looked up again, since the wait kept only its location.
        StartChain.tap(control(screen, text, id)!!)
    }

    @Test
    fun dl1_finishedVideoPlaysOfflineAndVideoLessonAndClassAreDeleted() {
        // All three tables are emptied so the final counts start from zero.
        listOf(session.newClassModelDao, session.newLessonModelDao, session.newCourseModelDao).forEach { it.deleteAll() }
        // as the class schedule stores them: the class id in title, its name in path
        session.newClassModelDao.insert(DownloadLesson(null, "5", uuid, "雅思口语精讲", 1, "", 0, 0, "", false))
        session.newClassModelDao.insert(DownloadLesson(null, "6", uuid, "雅思听力精讲", 1, "", 0, 0, "", false))
        // Gives .../files/video/111.mp4 and .../files/video/121.mp4.
        val urls = (1..2).map { ApiClient.BASE_URL + "files/video/1${it}1.mp4" }
        // For i = 0 this seeds lesson "11", passage "111" and "Section 1 精讲"; for i = 1, lesson
        // "12", passage "121" and "Section 2 精讲".
        val videos = urls.mapIndexed { i, url -> // lesson 1x of class 6, with its one video 1x1
            session.newLessonModelDao.insert(DownloadCourse(null, uuid, "1${i + 1}", "第${i + 1}讲", "6", 0))
            session.newCourseModelDao.insert(DownloadPassage().apply {
                author = uuid; content = "6"; category = "1${i + 1}"; title = "1${i + 1}1"; source = "Section ${i + 1} 精讲"; cover = url
            })
            finished(url)
        }
        // The second video is turned back into a paused download at 0.4, which its ring should
        // show as 40.
        DownloadManager.getInstance().replace(DownloadManager.getInstance().get(urls[1]).apply { status = Progress.PAUSE; fraction = 0.4f })
        val screen = downloads()

        tap(screen, "雅思口语精讲", R.id.iv_class_check)
        assertTrue(StartChain.waitFor { StartChain.shownText(screen.window.decorView, "雅思口语精讲") == null })
        // Only class "6" is left after the first class's check control is tapped.
        assertEquals(1L, session.newClassModelDao.count())

        tap(screen, "雅思听力精讲", R.id.ll_class_header) // the class opens into its lessons
        tap(screen, "第1讲", R.id.title_layout) // the lesson opens into its videos
        tap(screen, "Section 1 精讲", R.id.ll_download)
        val player = StartChain.nextScreen() as FullScreenActivity
        // The player gets the downloaded file's path, not the URL.
        assertEquals(videos[0].path, player.intent.getStringExtra("filePath"))
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.findViewById<SuperPlayerView>(R.id.player_view)!!.playerState)

        tap(screen, "Section 1 精讲", R.id.iv_passage_check)
        assertTrue(StartChain.waitFor { StartChain.shownText(screen.window.decorView, "第1讲") == null })
        assertFalse(videos[0].exists())
        assertNull(DownloadManager.getInstance().get(urls[0]))
        // The passage row of the second lesson's video is all that remains.
        assertEquals(listOf("121"), session.newCourseModelDao.loadAll().map { it.title })

        tap(screen, "第2讲", R.id.title_layout) // its video, paused at 40 %, shows its ring
        val ring = control(screen, "Section 2 精讲", R.id.cv_count) as CompletedView
        assertTrue(StartChain.describe(screen), ring.isShown && ring.height > 0 && ring.progress == 40)
        // The arc plus half its stroke must lie within half the view's height, and the view must
        // be no taller than it is wide.
        assertTrue("the ring fits its view", ring.arcRadius + ring.strokeWidth / 2 <= ring.height / 2f && ring.height <= ring.width)
        tap(screen, "第2讲", R.id.delete)
        assertTrue(StartChain.waitFor { StartChain.shownText(screen.window.decorView, "雅思听力精讲") == null })
        assertFalse(videos[1].exists())
        assertNull(DownloadManager.getInstance().get(urls[1]))
        // Deleting the class's last lesson removes the class too, so all three tables end empty.
        assertEquals(listOf(0L, 0L, 0L), listOf(session.newClassModelDao, session.newLessonModelDao, session.newCourseModelDao).map { it.count() })
    }

    @Test
    fun dl2_downloadedTrackPlaysFromItsFileAndIsDeleted() {
        // The radio service is registered before the screen opens, so playback can be checked on
        // it later.
        val service = StartChain.registerRadioService()
        // The album as downloading from it left it: its row, its detail cached, one track finished.
        session.albumModelDao.deleteAll()
        session.albumModelDao.insert(DownloadChapter(null, "301", uuid, "雅思听力真题精听", "", "", 1, 2, 0))
        val albumKey = "v1/exercise/listen_channel_albums/301"
        val base = ApiClient.BASE_URL // the stand-in serves its files/ under its own address
        // The album detail is cached with its relative "files/..." paths made absolute under base,
        // so track URLs match the download URLs.
        FileCache.getInstance().writeCache(Moshi.Builder().build().adapter(Any::class.java).toJson(StartChain.server.store[albumKey])
            .replace("\"files/", "\"${base}files/"), albumKey)
        val url = base + "files/audio/301/30111.mp3"
        // Track tags are the URL followed by the user's uuid.
        val track = finished(url, url + uuid)
        val resumed = base + "files/audio/301/30112.mp3" // queued earlier and not started
        OkDownload.getInstance().removeTask(resumed + uuid)
        // A task that is saved but not started, which the screen is expected to resume.
        OkDownload.request(resumed + uuid, OkGo.get<File>(resumed)).save()
        // Set so no mobile-data prompt blocks the download.
        AppConfig.showTipsFlag = true // downloads on mobile data were allowed before
        val screen = downloads()

        val tabs = StartChain.bindingOf<ActivityDownloadBinding>(screen).tabLayout
        // The condition never holds, so this waits out its full time and lets pending screen work
        // run before the frame below.
        StartChain.waitFor(1) { false }
        frame(screen)
        // The frame just drawn lets the tab strip's scroll go on first, so the tap selects the tab
        // and does not only end a scroll.
        StartChain.tap(StartChain.shownText(tabs, "音频下载")!!)
        tap(screen, "雅思听力真题精听", R.id.album_expand_layout) // the album opens into its chapters, each open
        val status = { (control(screen, "Section 2", R.id.download_status) as TextView?)?.text.toString() }
        // The lock is held through both checks, so "下载中" can be seen before the file arrives.
        synchronized(StartChain.server) { // the CDN answers once the row shows the download running
            tap(screen, "Section 2", R.id.progress)
            assertTrue(StartChain.describe(screen), StartChain.waitFor { status() == "下载中" })
            val ring = control(screen, "雅思听力真题精听", R.id.completed_view) as CompletedView
            assertTrue("the album's ring shows and fits its view", ring.isShown && ring.arcRadius + ring.strokeWidth / 2 <= ring.height / 2f)
        }
        // The row must change to "已缓存" on its own, with the screen still open.
        assertTrue(StartChain.describe(screen), StartChain.waitFor { status() == "已缓存" }) // without reopening the screen
        tap(screen, "Section 1", R.id.type_name)
        val detail = StartChain.nextScreen() as SingleDetailActivity
        assertFalse(detail.isFinishing)
        assertEquals("Section 1", service.getCurrentName())
        // Playback comes from the finished file's path, not from the network.
        assertEquals(Uri.parse(track.path), service.getPlayer()!!.currentMediaItem!!.playbackProperties!!.uri)

        tap(screen, "Section 1", R.id.delete_btn)
        assertTrue(StartChain.waitFor { StartChain.shownText(screen.window.decorView, "Section 1") == null })
        assertFalse(track.exists())
        assertNull(DownloadManager.getInstance().get(url + uuid))
        // The second track has finished downloading by now, so it plays from its chapter alone.
        tap(screen, "Section 2", R.id.type_name) // now the chapter's only download, behind the deleted track
        assertFalse(StartChain.nextScreen()!!.isFinishing)
        assertEquals("Section 2", service.getCurrentName())
    }
}
