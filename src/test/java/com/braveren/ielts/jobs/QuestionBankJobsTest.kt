/*
 * Robolectric tests that drive the free question bank's screens against the in-process server held
 * by StartChain, then check what the screens show, the local greenDAO tables and the server's
 * request log. Before each test the user signs in, and the server's entries for books 101 and 201
 * go back to their seeded state, so that one test's posts don't reach the next. Small helpers find
 * a visible text inside a view tree, a resumed fragment under nested fragment managers, or a
 * book's question list. The tests chain these helpers, moving between screens with
 * StartChain.nextScreen and using StartChain.waitFor to wait out asynchronous loads.
 */
package com.braveren.ielts.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.braveren.ielts.databinding.ActivityChangeChooseBinding
import com.braveren.ielts.databinding.ActivitySpeakChooseBinding
import com.braveren.ielts.databinding.ActivitySpeakPartBinding
import com.braveren.ielts.ui.exercise.material.speak.charge.ChangeChooseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.SpeakChooseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.SpeakPartActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.SpeakQuestionActivity
import org.junit.Assert.assertFalse
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseManager
import app.radio.RadioServiceManager
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityFreeQuestionBinding
import com.braveren.ielts.databinding.ActivitySpeakProfileBinding
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.databinding.FragmentPredictSpeakBinding
import com.braveren.ielts.databinding.PopGetPdfCodeBinding
import com.braveren.ielts.databinding.FragmentRecordQuestionBinding
import com.braveren.ielts.databinding.FragmentSpeakQuestionListBinding
import com.braveren.ielts.databinding.FragmentWriteQuestionBinding
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.RecordAudioModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.exercise.material.FreeQuestionActivity
import com.braveren.ielts.ui.exercise.material.MaterialInfoActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.SpeakProfileActivity
import com.braveren.ielts.databinding.FragmentChooseAnswerBinding
import com.braveren.ielts.databinding.FragmentSpeakQuestionBinding
import com.braveren.ielts.databinding.HeaderSpeakPartLayoutBinding
import com.braveren.ielts.ui.exercise.material.speak.charge.SpeakQuestionFragment
import com.braveren.ielts.ui.exercise.material.speak.free.RecordQuestionFragment
import com.braveren.ielts.ui.exercise.material.speak.free.SpeakQuestionListFragment
import com.braveren.ielts.ui.exercise.material.writing.WriteAdsActivity
import com.braveren.ielts.ui.exercise.material.writing.WriteMaterialActivity
import com.braveren.ielts.ui.exercise.material.writing.WriteQuestionFragment
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.main.PredictActivity
import com.braveren.ielts.ui.main.PredictSpeakFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiStandInServer
import java.time.Duration

/** The free question bank: AES-encrypted question files, the question pages, recording, predictions (E3, E4, E5, E9). */
@RunWith(RobolectricTestRunner::class)
class QuestionBankJobsTest {

    /**
     * A getter, so every use reads the shadow of the application Robolectric made for the current
     * test, never one from an earlier test.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Read on each use, so queries go to DatabaseManager's current session.
     */
    private val dao get() = DatabaseManager.daoSession
    /**
     * The user id that the question and recording queries filter on.
     */
    private val user = "u-1001"

    @Before
    fun signIn() {
        // Sign in first; the store reset below then runs over whatever signing in left behind.
        StartChain.signIn()
        // the books' parts, progress, chosen answers and changes left as seeded (other tests post to them)
        val seeded = ApiStandInServer().store
        // Writes under the server's own lock so the reset doesn't interleave with requests the
        // server is handling.
        synchronized(StartChain.server) {
            // This covers 2 books × 4 keys = 8 paths, e.g.
            // "v1/exercise/material_books/101/records". A path that is absent from a fresh seed is
            // skipped by takeIf, so it is left as it is rather than set to null.
            for (book in listOf(101, 201)) for (key in listOf("parts", "progresses", "records", "subscriptions")) {
                "v1/exercise/material_books/$book/$key".takeIf { it in seeded }?.let { StartChain.server.store[it] = seeded[it] }
            }
        }
        StartChain.registerRadioService() // FreeQuestionActivity opens only once the radio service binds
    }

    /**
     * True only for a shown view whose own text, or some descendant's text, contains the
     * substring; "Hometown" therefore matches "Hometown（1/1）". Because isShown also checks
     * ancestors, text under a hidden parent never counts.
     */
    private fun shows(view: View, text: String): Boolean = view.isShown &&
        ((view is TextView && view.text.toString().contains(text)) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }))

    /**
     * Looks only at the RecyclerView's attached children, so a row that hasn't been laid out gives
     * null. The row itself is returned, not the inner text view, so tapping it reaches the row's
     * click listener.
     */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

    /**
     * Matches by substring against every text StartChain reports as visible on the screen.
     */
    private fun sees(screen: Activity, text: String) = StartChain.visibleTexts(screen).any { it.contains(text) }

    /** The resumed fragment of [type] anywhere under [fm] (pages of nested view pagers). */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        // Depth first: a fragment at this level is checked before its child manager is searched.
        // Instances that aren't resumed, such as pager pages kept alive off screen, are passed
        // over.
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isResumed) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun <T : Fragment> waitForFragment(screen: Activity, type: Class<T>): T {
        var found: T? = null
        // Polls until a resumed instance turns up; the last lookup stays in found for the
        // assertion.
        StartChain.waitFor { found = find((screen as FragmentActivity).supportFragmentManager, type); found != null }
        // On failure the message names the fragment type and describes the screen. After this
        // assertion the !! below cannot throw.
        assertTrue(type.simpleName + " in " + StartChain.describe(screen), found != null)
        return found!!
    }

    /** A book as MaterialTransferActivity opens it, its first part's list showing [question]. */
    private fun openBook(type: String, id: Int, question: String): RecyclerView {
        // MaterialInfoActivity chooses its book from the "type" and "materialId" extras. Rows
        // arrive asynchronously, so the method waits until the given question's row exists.
        val book = StartChain.launch(MaterialInfoActivity::class.java, Intent().putExtra("type", type).putExtra("materialId", id))
        val list = StartChain.bindingOf<FragmentSpeakQuestionListBinding>(waitForFragment(book, SpeakQuestionListFragment::class.java)).firstList
        assertTrue(StartChain.describe(book), StartChain.waitFor { row(list, question) != null })
        return list
    }

    /** The free speaking book, down to its first Part 1 question. */
    private fun openFirstSpeakingQuestion(): FreeQuestionActivity {
        // openBook has already asserted that this row exists, so the !! holds.
        StartChain.tap(row(openBook("ielts_speaking", 101, "Hometown"), "Hometown")!!)
        return StartChain.nextScreen() as FreeQuestionActivity
    }

    @Test
    fun e3_freeSpeakingBookStoresDecryptedQuestionsAndShowsThem() {
        PrefsHelper.putLong("vip_end", 0L) // not a VIP member
        // The VIP end time is 0 from the line above.
        val question = openFirstSpeakingQuestion()

        // These are the questions saved for this user and book 101, i.e. the file's decrypted
        // contents.
        val stored = dao.questionModelDao.queryBuilder()
            .where(QuestionModelDao.Properties.User_id.eq(user), QuestionModelDao.Properties.Material_id.eq(101)).list()
        // The four question types are sorted so that the order in which they were saved doesn't
        // matter.
        assertEquals(listOf(50011, 50012, 50021, 50031), stored.map { it.type }.sorted())
        // The 2 is the practice count the server's progresses reply gives for type 50011.
        assertEquals("the GET progresses count", 2, stored.first { it.type == 50011 }.count)
        assertEquals("Part 2 names its Part 3 question", 50031, stored.first { it.type == 50021 }.tag)
        // Book 101 stores 2 parts and 5 answers.
        assertEquals(2, dao.partModelDao.queryBuilder().where(PartModelDao.Properties.Material_id.eq(101)).count())
        assertEquals(5, dao.answerModelDao.queryBuilder().where(AnswerModelDao.Properties.Material_id.eq(101)).count())
        // Request log entries read as "METHOD path".
        assertTrue("GET v1/exercise/material_books/101/progresses" in StartChain.server.requests)

        // Waits for the recording page before reading its texts.
        waitForFragment(question, RecordQuestionFragment::class.java)
        assertTrue(StartChain.describe(question), StartChain.waitFor {
            sees(question, "Hometown（1/1）") && sees(question, "I come from a small coastal town in the south")
        })
        assertTrue("the VIP upsell on a free book", sees(question, "立享10个P2答案任选"))
        // Needs exact equality, unlike shows, so the body's "Hometown（1/1）" cannot be taken for
        // the tab's title; the first match in depth-first order wins.
        fun title(v: View): TextView? = if (v is TextView && v.text.toString() == "Hometown") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { title(g.getChildAt(it)) } }
        // The search is limited to tab_layout_3, so only the tab's own title is found.
        val tab = title(question.findViewById<View>(R.id.tab_layout_3)!!)!!
        assertNotEquals("the question's tab title reads on the white page", Color.WHITE, tab.currentTextColor)
        // On the first question this tap only raises a toast saying it is already the first
        // question.
        StartChain.tap(StartChain.bindingOf<ActivityFreeQuestionBinding>(question).skipText)
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun e4_recordingAnAnswerIsStoredAndCounted() {
        val question = openFirstSpeakingQuestion()
        val page = waitForFragment(question, RecordQuestionFragment::class.java)
        // Permissions are granted before the tap, so recording starts without a request.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        val recorder = StartChain.bindingOf<FragmentRecordQuestionBinding>(page)

        StartChain.tap(recorder.statusImage) // start
        // Moves the main looper's clock on 5 s, so the recorder's timer ticks run in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        StartChain.tap(recorder.statusImage) // stop

        // Exactly one take is stored, keyed by user, book 101, question 50011 and answer 70011.
        val takes = dao.recordAudioModelDao.queryBuilder().where(
            RecordAudioModelDao.Properties.User_id.eq(user), RecordAudioModelDao.Properties.Material_id.eq(101),
            RecordAudioModelDao.Properties.Question_id.eq(50011), RecordAudioModelDao.Properties.Answer_id.eq(70011)).list()
        assertEquals(1, takes.size)
        // A range of 5..6 allows for one extra tick at the boundary of the 5 s span.
        assertTrue("the 5 s held, counted in timer ticks: ${takes[0].sequence}", takes[0].sequence in 5..6)
        // The recording is reported to the server as progress.
        assertTrue(StartChain.waitFor { "POST v1/exercise/material_books/101/progresses" in StartChain.server.requests })
        // The count goes from the 2 shown above to 3 once the progress reply is stored.
        assertTrue("the practice count rises", StartChain.waitFor {
            dao.questionModelDao.queryBuilder().where(QuestionModelDao.Properties.User_id.eq(user),
                QuestionModelDao.Properties.Material_id.eq(101), QuestionModelDao.Properties.Question_id.eq(50011)).unique().count == 3
        })
        // Reopening the book shows the row with a practice count of 3.
        val again = openBook("ielts_speaking", 101, "Hometown")
        assertTrue("the next open reads the server's count", StartChain.waitFor { shows(row(again, "Hometown")!!, "已练习3次") })
    }

    @Test
    fun e4_deniedMicrophoneAsksToOpenThePermissionAndRecordsNothing() {
        // No permission is granted in this test.
        val question = openFirstSpeakingQuestion()
        val page = waitForFragment(question, RecordQuestionFragment::class.java)
        StartChain.tap(StartChain.bindingOf<FragmentRecordQuestionBinding>(page).statusImage)
        // Robolectric records the request instead of showing a system dialog, so the denial is
        // handed straight to the activity below.
        val asked = shadowOf(question).lastRequestedPermission
        assertTrue(Manifest.permission.RECORD_AUDIO in asked.requestedPermissions)
        // Every requested permission is answered as denied.
        question.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(StartChain.waitFor { "请打开权限" in StartChain.visibleTexts(question) })
        // Nothing was recorded, for any user or book.
        assertEquals(0, dao.recordAudioModelDao.count())
    }

    @Test
    fun e5_writingQuestionShowsArgumentsPartDetailsAndReportsA90sDwell() {
        // The writing book is opened directly, with type ielts_writing and id 201.
        val book = StartChain.launch(MaterialInfoActivity::class.java,
            Intent().putExtra("type", "ielts_writing").putExtra("materialId", 201))
        val task1 = waitForFragment(book, SpeakQuestionListFragment::class.java)
        val list = StartChain.bindingOf<FragmentSpeakQuestionListBinding>(task1)
        assertTrue(StartChain.describe(book), StartChain.waitFor { row(list.firstList, "The bar chart shows visitors") != null })
        // Exactly one row for book 201 in each of the four writing tables: similar questions,
        // points, arguments and details.
        assertEquals(1, dao.similarQuestionModelDao.queryBuilder().where(SimilarQuestionModelDao.Properties.Material_id.eq(201)).count())
        assertEquals(1, dao.writePointModelDao.queryBuilder().where(WritePointModelDao.Properties.Material_id.eq(201)).count())
        assertEquals(1, dao.argumentModelDao.queryBuilder().where(ArgumentModelDao.Properties.Material_id.eq(201)).count())
        assertEquals(1, dao.writeDetailModelDao.queryBuilder().where(WriteDetailModelDao.Properties.Material_id.eq(201)).count())

        // the part header opens its details
        assertTrue(sees(book, "小作文结构"))
        // Tapping the part header opens WriteAdsActivity, which asks for part 2011's details.
        StartChain.tap(list.headerLayout)
        val details = StartChain.nextScreen() as WriteAdsActivity
        assertTrue(StartChain.describe(details), StartChain.waitFor { sees(details, "Task 1 范文") })
        assertTrue("GET v1/exercise/material_books/201/parts/2011/details" in StartChain.server.requests)

        // list is still the book's list screen, so the question row can be tapped after the
        // details screen has opened.
        StartChain.tap(row(list.firstList, "The bar chart shows visitors")!!)
        val question = StartChain.nextScreen() as FreeQuestionActivity
        val page = StartChain.bindingOf<FragmentWriteQuestionBinding>(waitForFragment(question, WriteQuestionFragment::class.java))
        assertTrue(page.questionTitleText.text.contains("The bar chart shows visitors"))
        assertTrue(StartChain.describe(question), StartChain.waitFor { row(page.questionRecycler, "Compare the highest") != null })

        // On the last question, countText asks whether to start over; Task 1 has only one
        // question.
        StartChain.tap(StartChain.bindingOf<ActivityFreeQuestionBinding>(question).countText)
        assertTrue("Task 1 has one question", sees(question, "当前已是最后一题，是否重新开始？"))
        ShadowDialog.getLatestDialog().dismiss()

        // 91 s on the looper clock goes past the 90 s dwell that makes the page post progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        assertTrue(StartChain.waitFor { "POST v1/exercise/material_books/201/progresses" in StartChain.server.requests })
        // Reopening the book shows a count of 1 for the question.
        val again = openBook("ielts_writing", 201, "The bar chart shows visitors")
        assertTrue("the next open reads the server's count",
            StartChain.waitFor { shows(row(again, "The bar chart shows visitors")!!, "已练习1次") })
    }

    /** E8: the Part 2 profile's PDF asks for a download code; a wrong one is refused and the PDF stays locked. */
    @Test
    fun e8_wrongPdfCodeIsRefused() {
        // nothing in the app opens SpeakProfileActivity; it is started as its book's page would
        val screen = StartChain.launch(SpeakProfileActivity::class.java, Intent().putExtra("materialId", 101))
        // Waits until the subscription has been read.
        assertTrue(StartChain.waitFor { "GET v1/exercise/material_books/101/subscriptions" in StartChain.server.requests })
        // The condition never holds, so this only gives queued work a second to run before the
        // toast check.
        StartChain.waitFor(1) { false }
        assertTrue("the subscription is read, not refused", ShadowToast.getTextOfLatestToast() == null)
        // frameLayout is the download button, per the comment after the tap.
        StartChain.tap(StartChain.bindingOf<ActivitySpeakProfileBinding>(screen).frameLayout) // 下载PDF
        var popup: PopupWindow? = null
        // Polls until a popup is showing, keeping the latest one for the checks below.
        assertTrue(StartChain.waitFor { popup = app.latestPopupWindow; popup?.isShowing == true })
        // The popup's content is bound to reach its code input.
        val code = PopGetPdfCodeBinding.bind(popup!!.contentView)
        code.codeInput.setText("WRONG-CODE")
        // hintText submits the code.
        StartChain.tap(code.hintText)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "下载码无效" })
        assertTrue("POST v1/exercise/material_books/101/subscriptions" in StartChain.server.requests)
        // The latest popup is still the code popup, so no PDF list popup was opened.
        assertTrue("no PDF list for a refused code", app.latestPopupWindow === popup)
    }

    /** Book 101's part-2 profile opened afresh, its answers read from the server, then its Part 2 list by a tap: the question's row. */
    private fun part2Question(): View {
        // Counts the progresses GETs on each call.
        val progress = { StartChain.server.requests.count { it == "GET v1/exercise/material_books/101/progresses" } }
        // A baseline is taken because earlier calls in the same test have already logged such
        // GETs, so the wait needs a new one from this launch.
        val before = progress()
        val profile = StartChain.launch(SpeakProfileActivity::class.java, Intent().putExtra("materialId", 101))
        val parts = StartChain.bindingOf<ActivitySpeakProfileBinding>(profile).recyclerView
        assertTrue(StartChain.describe(profile), StartChain.waitFor { progress() > before && row(parts, "Part 2&3") != null }) // after the answers
        // A pause with the same never-true condition.
        StartChain.waitFor(1) { false } // the list redrawn with the progress
        // nextStartedActivity removes one queued intent per call, so this empties the queue and
        // nextScreen then returns the screen this tap opens.
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(row(parts, "Part 2&3")!!)
        val list = StartChain.bindingOf<ActivitySpeakPartBinding>(StartChain.nextScreen() as SpeakPartActivity).recyclerView
        assertTrue(StartChain.waitFor { row(list, "Describe a person") != null })
        return row(list, "Describe a person")!!
    }

    /** A Part 3 page's 修改 (nothing the profile lists leads to one) changing question 50021's answer to the other one. */
    private fun changeAnswer(): Activity {
        // The page is opened for part 2, question 50021, with answer 70021 as the current one.
        val change = StartChain.launch(ChangeChooseActivity::class.java, Intent().putExtra("materialId", 101)
            .putExtra("partId", 2).putExtra("questionId", 50021).putExtra("answerId", 70021))
        // The other answer is picked, then submitted through textView.
        StartChain.tap(StartChain.rowOf(change, "My first English teacher"))
        StartChain.tap(StartChain.bindingOf<ActivityChangeChooseBinding>(change).textView)
        // 确认修改, asked only while a change is left
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { StartChain.tap(it.getButton(DialogInterface.BUTTON_POSITIVE)) }
        return change
    }

    /** E8: a Part 2 answer is chosen by taps and kept by the server, then changed with the one change left; a second change is refused. */
    @Test
    fun e8_part2AnswerIsChosenKeptAndChangedOnce() {
        // Tapping a Part 2 question that has no chosen answer opens the choose screen.
        StartChain.tap(part2Question())
        val choose = StartChain.nextScreen() as SpeakChooseActivity
        assertTrue(StartChain.waitFor { sees(choose, "My grandmother") })
        StartChain.tap(StartChain.rowOf(choose, "My grandmother"))
        // actionText is the submit button, per the comment after the tap.
        StartChain.tap(StartChain.bindingOf<ActivitySpeakChooseBinding>(choose).bottomPart.actionText) // 提交
        val answer = StartChain.nextScreen() as SpeakQuestionActivity
        assertTrue(StartChain.describe(answer), StartChain.waitFor { sees(answer, "The person I admire most is my grandmother") })
        assertFalse("the answer page offers no change", sees(answer, "修改"))
        // Reopening the part list marks the question as chosen.
        assertTrue("the next open reads the kept answer", shows(part2Question(), "已选题"))

        // The first change shows one change left and then the screen closes.
        val changed = changeAnswer()
        assertTrue(StartChain.describe(changed), sees(changed, "剩余修改次数：1"))
        assertTrue(StartChain.waitFor { changed.isFinishing })
        // A second change is refused with a toast, and the screen stays open.
        val refused = changeAnswer()
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "修改次数已用完" })
        assertFalse(refused.isFinishing)
        // With an answer kept, the question now opens SpeakQuestionActivity directly, showing the
        // changed answer.
        StartChain.tap(part2Question())
        val next = StartChain.nextScreen() as SpeakQuestionActivity
        assertTrue(StartChain.describe(next), StartChain.waitFor { sees(next, "I admire my first English teacher") })
    }

    /**
     * E8: the profile's icons and its part's notice icon take a tap; a part-3 page shows the chosen part-2 answer with
     * 修改, which opens the change screen, and its answer rows fold and play.
     */
    @Test
    fun e8_chosenAnswerIsShownWithItsChangeButton() {
        // Seeds a chosen Part 2 answer, 70021 for question 50021, with an empty audio URL.
        StartChain.server.store["v1/exercise/material_books/101/records"] = listOf(mapOf("part" to 2, "material_question_id" to 50021,
            "material_answer_id" to 70021, "content" to "The person I admire most is my grandmother.", "content_audio_url" to ""))
        val profile = StartChain.launch(SpeakProfileActivity::class.java, Intent().putExtra("materialId", 101))
        val top = StartChain.bindingOf<ActivitySpeakProfileBinding>(profile)
        // The wait needs exactly one part row, and `in` needs an exact match with the book's own
        // GET.
        assertTrue(StartChain.describe(profile), StartChain.waitFor { top.recyclerView.childCount == 1 && "GET v1/exercise/material_books/101" in StartChain.server.requests })
        StartChain.tap(top.iconSecond) // the book's link password
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        StartChain.tap(top.iconThird) // feedback, whose service is out here
        // Throws away the intents started by the icon taps above.
        while (app.nextStartedActivity != null) Unit
        StartChain.tap(top.recyclerView.getChildAt(0)) // Part 2&3
        // The header binding is read from the activity's field named "headerBinding".
        val header = StartChain.bindingOf<HeaderSpeakPartLayoutBinding>(StartChain.nextScreen() as SpeakPartActivity, "headerBinding")
        StartChain.tap(header.rightIcon) // closes the part's notice for good (a Part 2 shows it in place of the detail icon)
        // After the tap, part 2's stored row for book 101 is marked finished.
        assertTrue(dao.partModelDao.queryBuilder().where(PartModelDao.Properties.Material_id.eq(101), PartModelDao.Properties.PartId.eq(2)).unique().finished)

        // a part-3 page, started as the change screen starts it (nothing else does)
        SpeakQuestionActivity.start(profile, 101, 3, 50031)
        val page = waitForFragment(StartChain.nextScreen() as SpeakQuestionActivity, SpeakQuestionFragment::class.java)
        val chosen = StartChain.bindingOf<FragmentChooseAnswerBinding>(page, "headerBinding")
        assertEquals("修改", chosen.scoreText.text.toString())
        // its answer's row: 收起 folds it; the answer icon plays the answer, the track after the chosen part-2 answer's
        val answer = { row(StartChain.bindingOf<FragmentSpeakQuestionBinding>(page).questionList, "They learn by example")!! }
        StartChain.tap(answer().findViewById<View>(R.id.tv_expanded)!!)
        assertTrue(StartChain.waitFor { answer().findViewById<View>(R.id.rl_hidden)!!.visibility == View.GONE })
        StartChain.tap(answer().findViewById<View>(R.id.iv_play_answer)!!)
        val player = RadioServiceManager.getInstance().playService!!
        // Index 1 is the track after the chosen answer's; the assertion below checks that its URL
        // ends with the answer's audio file.
        assertTrue(StartChain.waitFor { player.getCurrentIndex() == 1 && player.getPlayer()!!.playWhenReady })
        assertTrue(player.getAudioList()[1].url.endsWith("70031-answer.mp3"))
        // The change intent carries answerId 70021, taken from the seeded record.
        StartChain.tap(chosen.scoreText)
        val change = app.nextStartedActivity
        assertEquals(ChangeChooseActivity::class.java.name, change.component!!.className)
        assertEquals(70021, change.getIntExtra("answerId", 0))
    }

    /** V4/E5: a writing book opened as a paid one (VIP menu, MaterialInfoActivity) lists its questions too. */
    @Test
    fun e5_paidWritingBookListsItsQuestions() {
        // Opened through WriteMaterialActivity with only materialId.
        val book = StartChain.launch(WriteMaterialActivity::class.java, Intent().putExtra("materialId", 201))
        val task1 = waitForFragment(book, SpeakQuestionListFragment::class.java)
        assertTrue(StartChain.describe(book), StartChain.waitFor { row(StartChain.bindingOf<FragmentSpeakQuestionListBinding>(task1).firstList, "The bar chart shows visitors") != null })
    }

    @Test
    fun e9_predictedQuestionsComeFromTheFreeBookAndOpenAsPredictions() {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        // The home page's menu lives in the visible fragment's bannerFrame.
        val menu = StartChain.bindingOf<FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible }).bannerFrame
        assertTrue(StartChain.describe(main), StartChain.waitFor { StartChain.rowWith(menu, "新题预测") != null })
        // A one-second pause, so the tap lands on the menu the server sent.
        StartChain.waitFor(1) { false } // the menu shown from the cache is replaced by the server's
        StartChain.tap(StartChain.rowWith(menu, "新题预测")!!) // the home menu
        val screen = StartChain.nextScreen() as PredictActivity
        val speaking = waitForFragment(screen, PredictSpeakFragment::class.java)
        val list = StartChain.bindingOf<FragmentPredictSpeakBinding>(speaking).recyclerView
        assertTrue(StartChain.describe(screen), StartChain.waitFor { row(list, "Hometown") != null })
        assertTrue(StartChain.server.requests.containsAll(listOf("GET v1/exercise/material_books/ielts_speaking",
            "GET v1/exercise/material_books/101/parts", "GET v1/exercise/material_question_levels")))
        // No request at all goes out for book 102.
        assertTrue("only the free book", StartChain.server.requests.none { it.startsWith("GET v1/exercise/material_books/102") })

        StartChain.tap(row(list, "Hometown")!!)
        val question = StartChain.nextScreen() as FreeQuestionActivity
        // The prediction list starts the question page with isPredict set.
        assertTrue(question.intent.getBooleanExtra("isPredict", false))
        waitForFragment(question, RecordQuestionFragment::class.java)
        assertTrue(StartChain.describe(question), StartChain.waitFor { sees(question, "Hometown（1/1）") })
    }

    @Test
    fun e9_aMissingQuestionFileIsToldAndTheOtherPartsStillLoad() {
        @Suppress("UNCHECKED_CAST")
        val parts = StartChain.server.store["v1/exercise/material_books/101/parts"] as List<Map<String, Any?>>
        // Map `+` builds a new map in which file_url replaces the old value, so the seeded maps
        // aren't changed. The list keeps only these two parts.
        StartChain.server.store["v1/exercise/material_books/101/parts"] =
            listOf(parts[0], parts[1] + ("file_url" to "material/101/missing.dat"))
        val screen = StartChain.launch(PredictActivity::class.java)
        val list = StartChain.bindingOf<FragmentPredictSpeakBinding>(waitForFragment(screen, PredictSpeakFragment::class.java)).recyclerView
        // The missing file is reported by name in a toast, and Part 1's "Hometown" still lists.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "Part 2&3题目文件不存在，请联系助教" })
        assertTrue(StartChain.describe(screen), StartChain.waitFor { row(list, "Hometown") != null })
    }
}
