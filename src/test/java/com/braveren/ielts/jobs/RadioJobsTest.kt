package com.braveren.ielts.jobs

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.databinding.ActivityMyRadioBinding
import com.braveren.ielts.databinding.ActivityRadioConvertBinding
import com.braveren.ielts.databinding.ActivityRadioListBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.exercise.radio.AlbumActivity
import com.braveren.ielts.ui.exercise.radio.MyRadioActivity
import com.braveren.ielts.ui.exercise.radio.RadioConvertActivity
import com.braveren.ielts.ui.exercise.radio.RadioListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Listening radio: albums, series, unlocking, My radio (jobs R1, R2, R5). */
@RunWith(RobolectricTestRunner::class)
class RadioJobsTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() {
        StartChain.signIn()
        // Android hands bindService the service's own binder; Robolectric needs it registered.
        val service = Robolectric.buildService(RadioPlayService::class.java).create().get()
        app.setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), RadioPlayService::class.java),
            service.onBind(Intent(RuntimeEnvironment.getApplication(), RadioPlayService::class.java)))
    }

    private fun row(recycler: RecyclerView, text: String): View? =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { shows(it, text) }

    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun flag(row: View) = row.findViewById<View>(R.id.tvFlag)!!.visibility

    @Test
    fun r1_r2_albumsShowLocksFreeClaimOpensAndPaidSeriesAsksForCode() {
        val screen = StartChain.launch(RadioListActivity::class.java)
        val list = StartChain.bindingOf<ActivityRadioListBinding>(screen).recyclerView
        assertTrue(StartChain.waitFor { row(list, "剑桥雅思听力系列") != null && row(list, "雅思听力场景词汇") != null })
        assertEquals("paid series shows the lock label", View.VISIBLE, flag(row(list, "剑桥雅思听力系列")!!))
        assertEquals(View.GONE, flag(row(list, "雅思听力场景词汇")!!))

        row(list, "雅思听力场景词汇")!!.performClick()
        var next: Intent? = null
        assertTrue(StartChain.waitFor { next = app.nextStartedActivity; next != null })
        assertTrue("POST v1/exercise/listen_channel_albums/305/records" in StartChain.server.requests)
        assertEquals(AlbumActivity::class.java.name, next!!.component!!.className)

        row(list, "剑桥雅思听力系列")!!.performClick()
        val series = Robolectric.buildActivity(RadioListActivity::class.java, app.nextStartedActivity).setup().get()
        val children = StartChain.bindingOf<ActivityRadioListBinding>(series).recyclerView
        assertTrue(StartChain.waitFor { row(children, "剑桥雅思18 听力") != null })
        assertTrue("GET v1/exercise/listen_channel_albums?parent_id=302" in StartChain.server.requests.map { it.replace("&page=1", "").replace("page=1&", "") })
        row(children, "剑桥雅思18 听力")!!.performClick()
        val convert = StartChain.nextScreen() as RadioConvertActivity
        val form = StartChain.bindingOf<ActivityRadioConvertBinding>(convert)

        StartChain.server.requests.clear()
        form.textView.performClick()
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        assertFalse(StartChain.server.requests.any { it.contains("listen_channel_activation_codes") })
        form.inputText.setText("WRONG-CODE")
        form.textView.performClick()
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码无效" })
        assertTrue("POST v1/exercise/listen_channel_activation_codes" in StartChain.server.requests)
        assertFalse("a refused code keeps the screen open", convert.isFinishing)
    }

    @Test
    fun r5_myRadioListsActivatedAlbumsAndDeletesAFreeOne() {
        val screen = StartChain.launch(MyRadioActivity::class.java)
        val list = StartChain.bindingOf<ActivityMyRadioBinding>(screen).recyclerView
        assertTrue(StartChain.waitFor { row(list, "雅思听力真题精听") != null })
        row(list, "雅思听力真题精听")!!.performLongClick()
        assertTrue(StartChain.waitFor { row(list, "雅思听力真题精听")?.findViewById<View>(R.id.flSelectedContainer)?.visibility == View.VISIBLE })
        row(list, "雅思听力真题精听")!!.findViewById<View>(R.id.flSelectedContainer)!!.performClick()
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" })
        assertTrue(StartChain.server.requests.any { it.startsWith("DELETE v1/exercise/listen_channel_records?") && it.contains("301") })
        assertTrue(StartChain.waitFor { row(list, "雅思听力真题精听") == null })
    }
}
