/*
 * Runs the notification screens under Robolectric through the StartChain helpers, and checks both
 * what the views show and which requests the server logged. The log holds strings of the form "GET
 * path" or "POST path". Tests compare counts or look for entries before and after taps, and some
 * wait first with StartChain.waitFor. The first test marks the seeded message with id "1" as read.
 * Its finally block sets read_at back to null, so the store again holds that message as unread.
 */
package com.braveren.ielts.jobs

import android.view.View
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.application.UmengPushCallback
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.ui.main.HistoryMessageActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages: the notification history and the push token. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    /**
     * This is a getter, so each use reads the server's current log rather than a copy taken when
     * the test object was built.
     */
    private val requests get() = StartChain.server.requests

    /** The home page, once it has asked v1/notifications/status for its unread mark (dividerView). */
    private fun home(): FragmentMainBinding {
        // The count before the launch makes the wait below pass only on a request made by this
        // launch. A plain membership check would already pass on a request from an earlier visit.
        // For example, with two logged before, it waits for a third.
        val before = requests.count { it == "GET v1/notifications/status" }
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(StartChain.waitFor { requests.count { it == "GET v1/notifications/status" } > before })
        // The condition never holds, so the wait runs its full length of 1. This lets the status
        // response reach dividerView before the binding is read.
        StartChain.waitFor(1) { false }
        // Takes the first fragment that is visible. first throws if none is visible, which fails
        // the test.
        return StartChain.bindingOf(main.supportFragmentManager.fragments.first { it.isVisible })
    }

    @Test
    fun ms1_expandingAnUnreadMessageMarksItReadForTheNextVisit() {
        StartChain.signIn()
        // The store keeps this id as the string "1". The map is held so that finally can undo the
        // read mark the test causes.
        @Suppress("UNCHECKED_CAST")
        val welcome = (StartChain.server.store["v1/notifications"] as List<MutableMap<String, Any?>>).first { it["id"] == "1" }
        try {
            val home = home()
            assertEquals(View.VISIBLE, home.dividerView.visibility)
            StartChain.tap(home.messageView)
            val screen = StartChain.nextScreen() as HistoryMessageActivity
            assertTrue(StartChain.waitFor { "口语素材已更新" in StartChain.visibleTexts(screen) })
            assertTrue("the page counter is sent", "GET v1/notifications?page=1" in requests)
            // A view can count as shown at zero size, so the width and height are also checked.
            // The !! fails the test if the row has no iv_read_status.
            val dot = StartChain.rowOf(screen, "欢迎").findViewById<View>(R.id.iv_read_status)!!
            assertTrue("the unread mark shows", dot.isShown && dot.width > 0 && dot.height > 0)
            assertFalse("a read message has none", StartChain.rowOf(screen, "口语素材已更新").findViewById<View>(R.id.iv_read_status)!!.isShown)
            StartChain.tap(StartChain.rowOf(screen, "欢迎").findViewById(R.id.tv_more)!!)
            // Expanding an unread row must POST its read mark. The dot turning GONE is checked
            // separately, after the request.
            assertTrue(StartChain.waitFor { "POST v1/notifications/1/read" in requests })
            assertTrue(StartChain.waitFor { StartChain.rowOf(screen, "欢迎").findViewById<View>(R.id.iv_read_status)!!.visibility == View.GONE })

            // The second home() launches MainActivity again and waits for a new status request.
            // With nothing unread the mark is INVISIBLE, not GONE.
            assertEquals("no unread mark on the next home visit", View.INVISIBLE, home().dividerView.visibility)
            val again = StartChain.launch(HistoryMessageActivity::class.java)
            assertTrue(StartChain.waitFor { "欢迎" in StartChain.visibleTexts(again) })
            assertEquals(View.GONE, StartChain.rowOf(again, "欢迎").findViewById<View>(R.id.iv_read_status)!!.visibility)
        } finally {
            welcome["read_at"] = null
        }
    }

    @Test
    fun ms1_expandingAReadMessageSendsNoReadRequest() {
        StartChain.signIn()
        val screen = StartChain.launch(HistoryMessageActivity::class.java)
        assertTrue(StartChain.waitFor { "口语素材已更新" in StartChain.visibleTexts(screen) })
        StartChain.tap(StartChain.rowOf(screen, "口语素材已更新").findViewById<View>(R.id.tv_more)!!)
        // Message "2" is seeded as read. After the wait, no request may start with its path. The
        // prefix covers any sub-path, not only /read.
        StartChain.waitFor(2) { false }
        assertFalse(requests.any { it.startsWith("POST v1/notifications/2") })
    }

    @Test
    fun ms2_pushTokenIsSentOnceTheMainScreenOpens() {
        StartChain.signIn()
        // Calls the push callback directly with a token before MainActivity exists. The token must
        // still be POSTed once that screen opens.
        UmengPushCallback().onSuccess("push-token-1")
        StartChain.launch(MainActivity::class.java)
        assertTrue(StartChain.waitFor { "POST v1/device_tokens" in requests })
    }
}
