/*
 * Checks the listening-radio screens against the server, the bound RadioPlayService and the
 * download libraries. The setup copies three album entries back from a freshly built server's
 * store, which undoes claims, activations and deletions from earlier tests. It also registers the
 * play service, whose instance the tests compare and inspect. Most steps tap rows found by their
 * text, wait for a request or a view state, and then read the service's list, player and
 * listeners, or the download and album records.
 */
package com.braveren.ielts.jobs

import app.api.ApiClient
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.database.DatabaseManager
import app.radio.RadioServiceManager
import app.util.PrefsHelper
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.R
import com.braveren.ielts.adapter.AlbumAdapter
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityAlbumBinding
import com.braveren.ielts.databinding.ActivityMyRadioBinding
import com.braveren.ielts.databinding.ActivityRadioDownAllBinding
import com.braveren.ielts.databinding.ActivityRadioConvertBinding
import com.braveren.ielts.databinding.ActivityRadioListBinding
import com.braveren.ielts.databinding.ActivitySingleDetailBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.exercise.radio.AlbumActivity
import com.braveren.ielts.ui.exercise.radio.AlbumIntroductionActivity
import com.braveren.ielts.ui.exercise.radio.MyRadioActivity
import com.braveren.ielts.ui.exercise.radio.RadioConvertActivity
import com.braveren.ielts.ui.exercise.radio.RadioDownAllActivity
import com.braveren.ielts.ui.exercise.radio.SingleDetailActivity
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.braveren.ielts.ui.exercise.radio.RadioListActivity
import standin.server.ApiStandInServer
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

/** Listening radio: albums, series, unlocking, My radio (jobs R1, R2, R5). */
@RunWith(RobolectricTestRunner::class)
class RadioJobsTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Set in setUp by registerRadioService. The tests compare it by identity with the service the
     * screens bind.
     */
    private lateinit var service: RadioPlayService

    @Before
    fun signIn() {
        StartChain.signIn()
        // the albums as seeded (claims and deletions change them)
        val seeded = ApiStandInServer().store
        // Replaces the three entries in the shared store under a lock on the shared server object.
        synchronized(StartChain.server) {
            for (key in listOf("v1/exercise/listen_channel_albums", "v1/exercise/listen_channel_albums?parent_id=302", "v1/exercise/listen_channel_albums/305"))
                StartChain.server.store[key] = seeded[key]
        }
        service = StartChain.registerRadioService()
    }

    /**
     * Returns tvFlag's visibility. The !! fails the test if the row has no tvFlag.
     */
    private fun flag(row: View) = row.findViewById<View>(R.id.tvFlag)!!.visibility

    @Test
    fun r1_r2_albumsShowLocksFreeClaimOpensAndListsItAndPaidSeriesAsksForCode() {
        val menu = StartChain.exerciseMenu()
        // On failure, the message describes the screen actually shown.
        assertTrue(StartChain.describe(menu.context as Activity), StartChain.waitFor { StartChain.rowWith(menu, "听力电台") != null })
        // Each read of nextStartedActivity consumes one queued intent. Draining the queue means
        // the wait after the tap sees only the intent from that tap.
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(StartChain.rowWith(menu, "听力电台")!!)
        val screen = StartChain.nextScreen() as RadioListActivity
        val list = StartChain.bindingOf<ActivityRadioListBinding>(screen).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "剑桥雅思听力系列") != null && StartChain.rowWith(list, "雅思听力场景词汇") != null })
        assertEquals("paid series shows the lock label", View.VISIBLE, flag(StartChain.rowWith(list, "剑桥雅思听力系列")!!))
        assertEquals(View.GONE, flag(StartChain.rowWith(list, "雅思听力场景词汇")!!))

        StartChain.tap(StartChain.rowWith(list, "雅思听力场景词汇")!!)
        var next: Intent? = null
        // Polls until an intent is started, and keeps it for the class check below.
        assertTrue(StartChain.waitFor { next = app.nextStartedActivity; next != null })
        // Tapping the free album first claims it with a records POST, then starts AlbumActivity.
        assertTrue("POST v1/exercise/listen_channel_albums/305/records" in StartChain.server.requests)
        assertEquals(AlbumActivity::class.java.name, next!!.component!!.className)
        StartChain.tap(StartChain.bindingOf<ActivityRadioListBinding>(screen).secondTextView) // 我的电台
        val mine = StartChain.bindingOf<ActivityMyRadioBinding>(StartChain.nextScreen() as MyRadioActivity).recyclerView
        assertTrue("My radio lists the claimed album", StartChain.waitFor { StartChain.rowWith(mine, "雅思听力场景词汇") != null })

        // Taps `list` on the first album list screen, whose rows are still bound after My radio
        // was opened.
        StartChain.tap(StartChain.rowWith(list, "剑桥雅思听力系列")!!)
        val series = StartChain.nextScreen() as RadioListActivity
        val children = StartChain.bindingOf<ActivityRadioListBinding>(series).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(children, "剑桥雅思18 听力") != null })
        // Strips page=1 in either position before matching. For example, "GET
        // ...?parent_id=302&page=1" becomes "GET ...?parent_id=302".
        assertTrue("GET v1/exercise/listen_channel_albums?parent_id=302" in StartChain.server.requests.map { it.replace("&page=1", "").replace("page=1&", "") })
        StartChain.tap(StartChain.rowWith(children, "剑桥雅思18 听力")!!)
        val convert = StartChain.nextScreen() as RadioConvertActivity
        val form = StartChain.bindingOf<ActivityRadioConvertBinding>(convert)

        // Empties the shared log, so the check below looks only at requests made after this point.
        StartChain.server.requests.clear()
        StartChain.tap(form.textView)
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        // An empty code is refused with a toast and no activation request.
        assertFalse(StartChain.server.requests.any { it.contains("listen_channel_activation_codes") })
        form.inputText.setText("WRONG-CODE")
        StartChain.tap(form.textView)
        // A filled code goes to the server. Its refusal is awaited and leaves the screen open.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码无效" })
        assertTrue("POST v1/exercise/listen_channel_activation_codes" in StartChain.server.requests)
        assertFalse("a refused code keeps the screen open", convert.isFinishing)
    }

    @Test
    fun r5_myRadioListsActivatedAlbumsKeepsPaidOnesAndDeletesAFreeOne() {
        // The store keeps album ids as Long, so they are compared with 302L. An Int 302 would not
        // equal a boxed Long.
        @Suppress("UNCHECKED_CAST")
        (StartChain.server.store["v1/exercise/listen_channel_albums"] as List<MutableMap<String, Any?>>)
            .first { it["id"] == 302L }["is_activate"] = true // the paid series, activated by a code
        val screen = StartChain.launch(MyRadioActivity::class.java)
        val list = StartChain.bindingOf<ActivityMyRadioBinding>(screen).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "雅思听力真题精听") != null && StartChain.rowWith(list, "剑桥雅思听力系列") != null })
        // A long press on the code-activated series is refused with a toast, so it stays listed.
        StartChain.rowWith(list, "剑桥雅思听力系列")!!.performLongClick() // a long press
        assertEquals("此专辑不能删除", ShadowToast.getTextOfLatestToast())
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "雅思听力真题精听") != null }) // rebound after the refusal
        StartChain.rowWith(list, "雅思听力真题精听")!!.performLongClick()
        // A long press on the free album shows its selection overlay, and tapping the overlay
        // deletes it.
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "雅思听力真题精听")?.findViewById<View>(R.id.flSelectedContainer)?.visibility == View.VISIBLE })
        StartChain.tap(StartChain.rowWith(list, "雅思听力真题精听")!!.findViewById<View>(R.id.flSelectedContainer)!!)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" })
        // The delete request must name album 301 in its query.
        assertTrue(StartChain.server.requests.any { it.startsWith("DELETE v1/exercise/listen_channel_records?") && it.contains("301") })
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "雅思听力真题精听") == null })

        // A fresh MyRadioActivity reloads the list from the server, which no longer holds the
        // deleted album.
        val again = StartChain.bindingOf<ActivityMyRadioBinding>(StartChain.launch(MyRadioActivity::class.java)).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(again, "剑桥雅思听力系列") != null })
        assertEquals("the next visit no longer lists it", null, StartChain.rowWith(again, "雅思听力真题精听"))
    }

    /** A free album (305 unless named), opened from the album list; its seeded audio is served by the stand-in, as by the CDN. */
    private fun openAlbum(name: String = "雅思听力场景词汇", audios: Int = 1): AlbumActivity {
        (RuntimeEnvironment.getApplication() as MyApplication).initSdks() // a consented user's SDKs (OkGo, OkDownload)
        // Launches a new album list each time. The tests do not depend on a screen left open by
        // earlier tests.
        val list = StartChain.bindingOf<ActivityRadioListBinding>(StartChain.launch(RadioListActivity::class.java)).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, name) != null })
        StartChain.tap(StartChain.rowWith(list, name)!!)
        val screen = StartChain.nextScreen() as AlbumActivity
        // The screen must bind to the very instance registered in setUp, so the checks made on
        // `service` apply to it.
        assertTrue("bound to the radio service", RadioServiceManager.getInstance().getPlayService() === service)
        // The label carries the audio count. For example, audios = 8 gives "全部播放(8)".
        assertTrue(StartChain.waitFor { StartChain.bindingOf<ActivityAlbumBinding>(screen).playListBinding.playAllText.text == "全部播放($audios)" })
        return screen
    }

    /**
     * Runs the album with eight audios, plays them all, then opens the detail and introduction
     * screens while the service keeps playing. After the detail screen closes, a track change must
     * not reach its views, and the player's listener count must drop back to its earlier size.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun r3AlbumPlaysOnTheBoundServiceAcrossScreens() {
        // eight audios, a list longer than the screen, under a new version, which the app fetches afresh
        val albums = StartChain.server.store["v1/exercise/listen_channel_albums"] as List<MutableMap<String, Any?>>
        // The version goes up in both the list entry and the album detail.
        val stored = StartChain.server.store["v1/exercise/listen_channel_albums/305"] as MutableMap<String, Any?>
        albums.first { it["id"] == 305L }["version"] = 2
        stored["version"] = 2
        (stored["chapters"] as List<MutableMap<String, Any?>>)[0]["audios"] =
            (1..8).map { mapOf("id" to 30510 + it, "name" to "租房词汇 $it", "url" to "files/audio/305/3051$it.mp3", "content" to "", "size" to 2097152) }
        val album = StartChain.bindingOf<ActivityAlbumBinding>(openAlbum(audios = 8))
        assertTrue("GET v1/exercise/listen_channel_albums/305" in StartChain.server.requests)
        StartChain.tap(album.playListBinding.playAllText)
        // Ids are 30510 + 1..8, so playing all must queue 30511 through 30518 in order.
        assertEquals((30511..30518).toList(), service.getAudioList().map { it.id })
        assertTrue(service.getPlayer()!!.playWhenReady)

        val listeners = StartChain.playerListeners(service)
        // Records the listener count before the detail screen adds its own. The last check expects
        // the count to be back at this size.
        val heard = listeners.size
        StartChain.tap(album.headerText)
        val detail = StartChain.nextScreen() as SingleDetailActivity
        // The wait of 1 lets the detail screen settle before it is checked as still open.
        StartChain.waitFor(1) { false }
        assertFalse(detail.isFinishing)
        assertEquals("租房词汇 1", service.getCurrentName())
        assertTrue("the service keeps playing on the next screen", service.getPlayer()!!.playWhenReady)

        StartChain.tap(album.titleText) // the album's description
        val introduction = StartChain.nextScreen() as AlbumIntroductionActivity
        assertTrue(StartChain.describe(introduction), StartChain.visibleTexts(introduction).any { it.contains("按场景记忆听力高频词") })

        // closed, the detail screen no longer hears the player: the next track doesn't reach its views
        val subtitle = StartChain.bindingOf<ActivitySingleDetailBinding>(detail).subtitleText
        // Reads the subtitle shown at close. After playNext moves to track 2, the text must be
        // unchanged.
        StartChain.close(detail)
        val shown = subtitle.text.toString()
        service.playNext()
        assertTrue(StartChain.waitFor { service.getCurrentName() == "租房词汇 2" })
        StartChain.waitFor(1) { false }
        assertEquals(shown, subtitle.text.toString())
        assertEquals("the screen and its pages leave the player", heard, listeners.size)
    }

    /**
     * Taps the first single in a one-audio album and expects the service to play it. Then a tap on
     * the chapter title folds the chapter, hiding its single list.
     */
    @Test
    fun r3TappingASingleInTheAlbumPlaysIt() {
        // This list holds chapters. Each chapter row holds an rv_single list of single rows.
        val chapters = StartChain.bindingOf<ActivityAlbumBinding>(openAlbum()).playListBinding.recyclerView
        // the player's reports rebind the chapters, each time with new rows: the row as shown now
        val single = { chapters.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_single)?.let { StartChain.rowWith(it, "租房词汇 1") }?.findViewById<View>(R.id.tv_title) }
        // a report just before a tap leaves the rows unplaced until the next frame, and the list drops a tap on an unplaced row;
        // one while the tap settles swaps the row out from under the finger: tap the row as shown again until the tap takes
        fun tapUntil(row: () -> View?, done: () -> Boolean) =
            StartChain.waitFor { if (!done()) row()?.let { runCatching { StartChain.tap(it) } }; done() }
        // Keeps tapping the current row of the first single until the player is set to play.
        assertTrue(tapUntil(single) { service.getPlayer()?.playWhenReady == true })
        assertEquals("租房词汇 1", service.getCurrentName())
        // The first chapter's data item. Its isChoose turning false shows that the title tap
        // folded it.
        val chapter = (chapters.adapter as AlbumAdapter).data[0]
        assertTrue("the chapter's title folds it", tapUntil({ chapters.getChildAt(0)?.findViewById(R.id.ll_title) }) { chapter.isChoose == false })
        // The fold is also checked on the view: the chapter's single list goes GONE.
        assertTrue(StartChain.waitFor { chapters.getChildAt(0).findViewById<View>(R.id.ll_single_root)!!.visibility == View.GONE })
    }

    @Test
    fun r4DownloadAllAsksOnMobileDataThenSavesTheAudio() {
        (RuntimeEnvironment.getApplication() as MyApplication).initSdks() // before the stored downloads are cleared
        AppConfig.showTipsFlag = false
        // Each download tag is BASE_URL + "files/audio/301/<id>.mp3" + the stored uuid. The two
        // ids give the ticked tag and the unticked tag.
        val (tag, unticked) = listOf(30111, 30112).map { ApiClient.BASE_URL + "files/audio/301/$it.mp3" + PrefsHelper.getString("uuid") }
        // Removes both tags from the download database and from the task list, so no entry from an
        // earlier run counts as finished here.
        for (t in listOf(tag, unticked)) {
            DownloadManager.getInstance().delete(t)
            OkDownload.getInstance().removeTask(t)
        }
        val albums = DatabaseManager.daoSession.albumModelDao
        // Empties the album table, so the record checked at the end must come from this download.
        albums.deleteAll()

        val album = openAlbum("雅思听力真题精听", 2)
        StartChain.tap(StartChain.bindingOf<ActivityAlbumBinding>(album).playListBinding.downloadAllText)
        val pick = StartChain.nextScreen() as RadioDownAllActivity
        val form = StartChain.bindingOf<ActivityRadioDownAllBinding>(pick)
        // Both audios start ticked. Unticking Section 2 drops the count from 2 to 1.
        assertEquals("已选定(2)", form.secondText.text.toString())
        StartChain.tap(StartChain.rowWith(form.recyclerView, "Section 2")!!.findViewById<View>(R.id.cb_single)!!) // unticks it
        assertEquals("已选定(1)", form.secondText.text.toString())
        assertFalse(StartChain.rowWith(form.recyclerView, "Section 2")!!.findViewById<android.widget.CheckBox>(R.id.cb_single)!!.isChecked)
        StartChain.tap(form.linearLayout)
        // The confirmation text is looked for among the picker's visible texts.
        assertTrue("当前网络不是wifi状态，是否下载？" in StartChain.visibleTexts(pick))
        // Cancelling must leave the picker open, with nothing downloaded.
        StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        StartChain.waitFor(1) { false }
        assertFalse("cancel on mobile data downloads nothing", pick.isFinishing)

        StartChain.tap(form.linearLayout)
        StartChain.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(StartChain.waitFor { pick.isFinishing })
        // Hands the finished picker's result code and intent to the album screen. That result
        // starts the download.
        shadowOf(album).receiveResult(pick.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        // Waits for the ticked audio's record to reach FINISH. Then the server request and the
        // saved file are checked.
        assertTrue(StartChain.waitFor { DownloadManager.getInstance().get(tag)?.status == Progress.FINISH })
        assertTrue("GET files/audio/301/30111.mp3" in StartChain.server.requests)
        assertTrue(File(DownloadManager.getInstance().get(tag)!!.filePath).exists())
        val chapters = StartChain.bindingOf<ActivityAlbumBinding>(album).playListBinding.recyclerView
        val saved = { chapters.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_single)?.let { StartChain.rowWith(it, "Section 1") }?.findViewById<TextView>(R.id.tv_completed) }
        assertTrue(StartChain.describe(album), StartChain.waitFor { saved()?.isShown == true && saved()?.text.toString() == "已下载" })
        // The download writes an album row with title "301" and the uuid as its url.
        assertTrue(albums.loadAll().any { it.title == "301" && it.url == PrefsHelper.getString("uuid") })
        // The unticked tag has no download record, and its file was never requested.
        assertEquals("the unticked audio stays undownloaded", null, DownloadManager.getInstance().get(unticked))
        assertFalse("GET files/audio/301/30112.mp3" in StartChain.server.requests)
    }

    @Test
    fun r3AlbumStaysClosedWhenTheServiceCannotBind() {
        // Makes binding to RadioPlayService fail in Robolectric.
        app.declareComponentUnbindable(ComponentName(RuntimeEnvironment.getApplication(), RadioPlayService::class.java))
        val list = StartChain.bindingOf<ActivityRadioListBinding>(StartChain.launch(RadioListActivity::class.java)).recyclerView
        assertTrue(StartChain.waitFor { StartChain.rowWith(list, "雅思听力场景词汇") != null })
        StartChain.tap(StartChain.rowWith(list, "雅思听力场景词汇")!!)
        // The claim is still POSTed, but after a wait of 1 no AlbumActivity has been started.
        assertTrue(StartChain.waitFor { "POST v1/exercise/listen_channel_albums/305/records" in StartChain.server.requests })
        StartChain.waitFor(1) { false }
        assertEquals(null, app.nextStartedActivity)
    }
}
