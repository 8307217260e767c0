package com.braveren.ielts.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.application.UmengPushCallback
import com.braveren.ielts.databinding.FragmentMainBinding
import com.braveren.ielts.ui.main.HistoryMessageActivity
import com.braveren.ielts.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages: the notification history and the push token. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {

    private val requests get() = StartChain.server.requests

    /** The list row (the RecyclerView's child) that shows [text]. */
    private fun rowOf(activity: Activity, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(activity.window.decorView)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun ms1_expandingAnUnreadMessageMarksItRead() {
        StartChain.signIn()
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        assertTrue(StartChain.waitFor { "消息" in StartChain.visibleTexts(main) })
        StartChain.tap(StartChain.bindingOf<FragmentMainBinding>(main.supportFragmentManager.fragments.first { it.isVisible }).messageView)
        val screen = StartChain.nextScreen() as HistoryMessageActivity
        assertTrue(StartChain.waitFor { "口语素材已更新" in StartChain.visibleTexts(screen) })
        val dot = rowOf(screen, "欢迎").findViewById<View>(R.id.iv_read_status)!!
        assertTrue("the unread mark shows", dot.isShown && dot.width > 0 && dot.height > 0)
        assertFalse("a read message has none", rowOf(screen, "口语素材已更新").findViewById<View>(R.id.iv_read_status)!!.isShown)
        StartChain.tap(rowOf(screen, "欢迎").findViewById<View>(R.id.tv_more)!!)
        assertTrue(StartChain.waitFor { "POST v1/notifications/1/read" in requests })
        assertTrue(StartChain.waitFor { rowOf(screen, "欢迎").findViewById<View>(R.id.iv_read_status)!!.visibility == View.GONE })
    }

    @Test
    fun ms1_expandingAReadMessageSendsNoReadRequest() {
        StartChain.signIn()
        val screen = StartChain.launch(HistoryMessageActivity::class.java)
        assertTrue(StartChain.waitFor { "口语素材已更新" in StartChain.visibleTexts(screen) })
        StartChain.tap(rowOf(screen, "口语素材已更新").findViewById<View>(R.id.tv_more)!!)
        StartChain.waitFor(2) { false }
        assertFalse(requests.any { it.startsWith("POST v1/notifications/2") })
    }

    @Test
    fun ms2_pushTokenIsSentOnceTheMainScreenOpens() {
        StartChain.signIn()
        UmengPushCallback().onSuccess("push-token-1")
        StartChain.launch(MainActivity::class.java)
        assertTrue(StartChain.waitFor { "POST v1/device_tokens" in requests })
    }
}
