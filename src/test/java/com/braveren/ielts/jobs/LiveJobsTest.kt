/*
 * Covers live classes: a plan's lesson schedule, entering the live classroom, chat, hand raising
 * and replays. Each screen is built with Robolectric and kept in screens, so closeScreens destroys
 * them after the test. open() builds an activity from an explicit intent, and next() takes the
 * application's next started intent and opens it the same way, because Robolectric only records
 * that an activity was started. Classroom tests go through enterClass, which clears the cached IM
 * sign and grants permissions before tapping the on-air lesson, so the room must fetch a new sign.
 * Teacher commands arrive through teacher(), which builds the JSON notification the room receives,
 * and network() sets or clears the active network for the offline checks.
 */
package com.braveren.ielts.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.bean.ChatRoomInfo
import com.braveren.ielts.bean.MyClassCourseBean
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.databinding.ActivityChatRoomBinding
import com.braveren.ielts.databinding.ActivityInputBinding
import com.braveren.ielts.databinding.ActivityLiveCourseScheduleBinding
import com.braveren.ielts.databinding.ActivityRecordPlayBinding
import com.braveren.ielts.databinding.FragmentChatMessageBinding
import com.braveren.ielts.databinding.FragmentClassLiveScheduleBinding
import com.braveren.ielts.databinding.FragmentRecordMessageBinding
import com.braveren.ielts.databinding.FragmentClassCourseListBinding
import com.braveren.ielts.ui.course.mine.ChargeCourseFragment
import com.braveren.ielts.ui.course.mine.LiveCourseScheduleActivity
import com.braveren.ielts.ui.course.mine.class_.MyClassCourseListFragment
import com.braveren.ielts.ui.course.mine.class_.ClassLiveScheduleFragment
import com.braveren.ielts.ui.course.mine.live.ChatRoomActivity
import com.braveren.ielts.ui.course.mine.live.InputActivity
import com.braveren.ielts.ui.course.mine.live.RecordPlayActivity
import com.braveren.ielts.ui.course.mine.personal.PersonalLiveScheduleFragment
import com.braveren.ielts.databinding.FragmentPersonalLiveScheduleBinding
import com.tencent.imsdk.TIMGroupManager
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.qcloud.tim.uikit.modules.MeetingOptCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** Live classes: a plan's schedule of live lessons, the live classroom and its replay. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    /**
     * A getter, so each use returns the application current in this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Class plan 301, shared by tapLesson and the personal-room test. Its id is what the schedule
     * requests use.
     */
    private val plan = MyClassCourseListBean(expired_at = 1801411199, id = 301, total_period = 2f,
        course = MyClassCourseBean("https://cdn.demo.example/course/3.png", "雅思听力直播公开课", 1, 1, 3))

    /** The screens a test opened, closed after it so their EventBus subscribers don't see the next test's events. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Runs before every test, so each screen loads as a signed-in user.
     */
    @Before
    fun signIn() = StartChain.signIn()

    /**
     * Reversed so the last-opened screen is torn down first, as a back stack unwinds. Each
     * controller is paused, stopped and destroyed in that order.
     */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Makes the intent explicit for the requested type, so the screen's own intent carries the
        // component and the extras.
        intent.setClassName(app, type.name)
        // setup() runs the screen up to resumed. The controller is saved so closeScreens can
        // destroy it.
        return Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()
    }

    /** The activity the app started next, opened like [open]. */
    @Suppress("UNCHECKED_CAST")
    private fun next(): Activity {
        // Captured by the lambda below, which keeps the intent it saw when the wait succeeded.
        var intent: Intent? = null
        assertTrue(StartChain.waitFor { intent = shadowOf(app).nextStartedActivity; intent != null })
        // Loads the class named in the component and opens it with that same intent, so the extras
        // arrive unchanged.
        return open(Class.forName(intent!!.component!!.className) as Class<Activity>, intent!!)
    }

    /** C14: a class plan's row under 我的课程 → 付费课 opens its lesson schedule under the plan's header. */
    @Test
    fun c14_followALiveCourse() {
        @Suppress("UNCHECKED_CAST")
        val charged = StartChain.server.store["v1/course_plans/classes/charge?is_expired=0"] as MutableList<Any?>
        // The row repeats plan's fields. Its id 301 is what the schedules request at 424 must
        // name.
        val row = mapOf("expired_at" to 1801411199, "id" to 301, "total_period" to 2, "course" to mapOf("id" to 3, "name" to "雅思听力直播公开课", "course_mode" to 1, "cover_image_url" to ""))
        charged.add(row)
        try {
            // myCourses opens 我的课程 on the 付费课 tab. single() fails unless exactly one
            // ChargeCourseFragment is attached.
            val paid = StartChain.myCourses("付费课").childFragmentManager.fragments.filterIsInstance<ChargeCourseFragment>().single()
            val classes = paid.childFragmentManager.fragments.filterIsInstance<MyClassCourseListFragment>().single()
            val rows = StartChain.bindingOf<FragmentClassCourseListBinding>(classes).courseRecyclerView
            // The first plan row must be bound before it can be tapped.
            assertTrue(StartChain.waitFor { rows.findViewHolderForAdapterPosition(0) != null })
            StartChain.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        } finally {
            // Removed right after the tap, so the added plan does not show up in later tests.
            charged.remove(row)
        }
        val screen = next() as LiveCourseScheduleActivity
        // The schedule screen requests the lessons of plan 301.
        assertTrue(StartChain.waitFor { "GET v1/course_plans/classes/301/schedules" in StartChain.server.requests })
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        // The schedule fragment's view must sit directly in the activity's container.
        assertEquals(StartChain.bindingOf<ActivityLiveCourseScheduleBinding>(screen).container, list.view?.parent)
    }

    /** C14 check: in a 1v1 plan's edit mode, a lesson without a video address is not downloaded. */
    @Test
    fun c14_personalLessonWithoutVideoIsNotDownloaded() {
        (app as com.braveren.ielts.application.MyApplication).initSdks() // a consented user's SDKs (OkGo, OkDownload)
        // One task with an empty video_url but a non-zero video_size, which is the case under
        // test.
        StartChain.server.store["v1/course_plans/personal/401/tasks"] = mutableListOf(mapOf("id" to 4011, "title" to "口语 1v1 第1课",
            "course_subject" to "口语", "status" to 0, "video_url" to "", "video_size" to 1024, "started_at" to 1796000000, "ended_at" to 1796003600))
        val personal = MyClassCourseListBean(expired_at = 1801411199, id = 401, total_period = 2f,
            course = MyClassCourseBean("https://cdn.demo.example/course/4.png", "雅思口语1v1", 1, 1, 3))
        // isPersonal true makes the screen host PersonalLiveScheduleFragment.
        val screen = open(LiveCourseScheduleActivity::class.java, Intent().putExtra("dataBean", personal).putExtra("isPersonal", true))
        val page = screen.supportFragmentManager.fragments.filterIsInstance<PersonalLiveScheduleFragment>().single()
        val binding = StartChain.bindingOf<FragmentPersonalLiveScheduleBinding>(page)
        // The summary starting with "(1个视频" shows the one task has loaded.
        assertTrue(StartChain.waitFor { binding.bottomMyCourseLayout.summaryText.text.startsWith("(1个视频") })
        // btnEdit switches the list into edit mode, which shows each row's dlA download control.
        StartChain.tap(binding.bottomMyCourseLayout.btnEdit)
        val list = binding.recyclerView
        assertTrue(StartChain.waitFor {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.dlA)?.visibility == View.VISIBLE
        })
        // Tapping download on the task with an empty address is refused with a toast.
        StartChain.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.dlA)!!)
        assertEquals("视频地址不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Opens the class plan's schedule and taps its lesson at [index] (1: 312 on air, 2: 313 not yet held). */
    private fun tapLesson(index: Int): LiveCourseScheduleActivity {
        // Lessons are a nested rv_classLesson list inside the first row of the schedule, and index
        // picks the lesson within it.
        val screen = open(LiveCourseScheduleActivity::class.java,
            Intent().putExtra("dataBean", plan).putExtra("isPersonal", false))
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ClassLiveScheduleFragment>().single()
        val list = StartChain.bindingOf<FragmentClassLiveScheduleBinding>(page).scheduleRecyclerView
        // A local function, so each call looks the views up again. It returns null until both
        // lists are bound.
        fun lesson() = list.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.rv_classLesson)?.findViewHolderForAdapterPosition(index)?.itemView
        assertTrue(StartChain.waitFor { lesson() != null })
        StartChain.tap(lesson()!!)
        return screen
    }

    /** Taps the lesson on air with the permissions held and no IM sign cached; returns the classroom. */
    private fun enterClass(): ChatRoomActivity {
        // An empty sign forces the room to request one. d1 checks that it then becomes
        // demo-user-sig.
        PrefsHelper.putString("user_sign", "")
        // Grants camera, microphone and storage, so entering does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Index 1 is lesson 312, the lesson on air.
        tapLesson(1)
        return next() as ChatRoomActivity
    }

    /** The teacher's classroom command, as TUIKit hands a custom group notification to the room. */
    private fun teacher(room: ChatRoomActivity, command: MeetingOptCommand, extra: String = "") =
        room.customNotification("31200", "t-2001",
            """{"ext":"TXNotificationExt","roomID":"31200","type":${command.value}$extra}""")

    /** D1: the lesson on air asks for its room and the IM sign, logs in, joins the class's IM group; ASK_MEMBER_JOIN enters the classroom. */
    @Test
    fun d1_joinALiveClass() {
        val room = enterClass()
        // The room details were requested before the classroom opened.
        assertTrue("GET v1/course_plans/classes/schedules/312" in StartChain.server.requests)
        // The sign fetched from the server was written to the preferences.
        assertEquals("demo-user-sig", PrefsHelper.getString("user_sign"))
        val binding = StartChain.bindingOf<ActivityChatRoomBinding>(room)
        // The pager has three pages once the room is set up.
        assertTrue(StartChain.waitFor { binding.viewPager.adapter?.count == 3 })
        // Group 31200 must be known to the IM group manager after joining.
        assertNotNull(TIMGroupManager.getInstance().queryGroupInfo("31200"))
        teacher(room, MeetingOptCommand.ASK_MEMBER_JOIN)
        // ASK_MEMBER_JOIN hides the bottom bar, which means the classroom has been entered.
        assertTrue(StartChain.waitFor { binding.bottomBar.visibility == View.GONE })
    }

    /** D1 for a 1v1 lesson: the personal task's room opens, its chat and hand pages kept running off screen. */
    @Test
    fun d1_joinAPersonalLesson() {
        // Task 912 has a live_room_id and is_video_call false. The teacher uuid matches the sender
        // that teacher() uses.
        StartChain.server.store["v1/course_plans/personal/tasks/912"] = mapOf("id" to 912, "started_at" to 1796995800,
            "ended_at" to 1797001200, "is_video_call" to false, "live_room_id" to "91200",
            "teacher" to mapOf("avatar" to "https://cdn.demo.example/teacher/lily.png", "name" to "Lily", "uuid" to "t-2001"))
        PrefsHelper.putString("user_sign", "")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // enterRoom is called directly with task 912 and true as the personal flag.
        open(LiveCourseScheduleActivity::class.java, Intent().putExtra("dataBean", plan).putExtra("isPersonal", true))
            .enterRoom(912, "口语 1v1", true) // as the calendar's on-air personal row does
        val room = next() as ChatRoomActivity
        assertTrue("GET v1/course_plans/personal/tasks/912" in StartChain.server.requests)
        // At least two fragments are attached and the room is still open.
        assertTrue(StartChain.waitFor { room.supportFragmentManager.fragments.size >= 2 && !room.isFinishing })
    }

    /** D1 check: with no network, the classroom is not opened and the person is told so. */
    @Test
    fun d1_noClassroomWithoutNetwork() {
        // Passing null leaves no active network.
        network(null)
        val screen = tapLesson(1)
        // visibleTexts reports toasts with a "toast: " prefix. The text comes from the
        // net_work_unavaliable resource.
        assertTrue(StartChain.waitFor { "toast: " + screen.getString(R.string.net_work_unavaliable) in StartChain.visibleTexts(screen) })
        // Nothing was started, so the classroom stayed closed.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** D2: text typed in the input screen is sent to the room and shows in its chat list. */
    @Test
    fun d2_chatInTheLiveRoom() {
        val room = enterClass()
        // The chat fragment's view must exist before its input bar can be tapped.
        assertTrue(StartChain.waitFor { room.chatFragment?.view != null })
        // inputTv opens the separate InputActivity.
        StartChain.tap(StartChain.bindingOf<FragmentChatMessageBinding>(room.chatFragment!!).bottomBinding.inputTv)
        val input = StartChain.bindingOf<ActivityInputBinding>(next() as InputActivity).inputLayout
        input.inputText.setText("老师好")
        StartChain.tap(input.sendButton)
        // The sent text appears in the room's visible texts.
        assertTrue(StartChain.waitFor { "老师好" in StartChain.visibleTexts(room) })
    }

    /** D2 check: when the teacher mutes the class, the chat input is disabled. */
    @Test
    fun d2_mutedClassCannotChat() {
        val room = enterClass()
        assertTrue(StartChain.waitFor { room.chatFragment?.view != null })
        // The extra adds "status":"On" to the mute command.
        teacher(room, MeetingOptCommand.ALL_MEMBER_SHUT_UP, ""","status":"On"""")
        val bar = StartChain.bindingOf<FragmentChatMessageBinding>(room.chatFragment!!).bottomBinding
        // Checked with no wait, so the command must take effect during the call.
        assertFalse(bar.inputTv.isEnabled)
        assertEquals("课堂被禁言了", bar.inputTv.text.toString())
    }

    /** D3: in class, the hand is raised; the teacher's SPEAK_ACCEPT gives this user the floor. */
    @Test
    fun d3_raiseHandAndTalk() {
        val room = enterClass()
        val binding = StartChain.bindingOf<ActivityChatRoomBinding>(room)
        assertTrue(StartChain.waitFor { binding.viewPager.adapter?.count == 3 })
        teacher(room, MeetingOptCommand.ASK_MEMBER_JOIN)
        assertTrue(StartChain.waitFor { binding.bottomBar.visibility == View.GONE })
        // voiceImage raises the hand.
        StartChain.tap(binding.voiceImage)
        assertTrue(room.isRaiseHand)
        // Raising the hand sends a message, and its failure text must not appear.
        assertFalse(StartChain.visibleTexts(room).any { "消息发送失败" in it })
        teacher(room, MeetingOptCommand.SPEAK_ACCEPT)
        // SPEAK_ACCEPT sets isTalking at once. The video popup may show later, hence the wait
        // below.
        assertTrue(room.isTalking)
        assertTrue(StartChain.waitFor { room.videoPopup?.isShowing == true })
    }

    /** D3 check: before the teacher starts the class, raising a hand only says so. */
    @Test
    fun d3_noHandBeforeClass() {
        val room = enterClass()
        assertTrue(StartChain.waitFor { room.chatFragment?.view != null })
        // No ASK_MEMBER_JOIN has come, so the class has not started.
        StartChain.tap(StartChain.bindingOf<ActivityChatRoomBinding>(room).voiceImage)
        assertTrue("toast: 还没开始上课" in StartChain.visibleTexts(room))
        assertFalse(room.isRaiseHand)
    }

    private fun network(type: Int?) {
        // With null type there is no network info. Otherwise it builds a connected, available
        // network of that type with subtype 0.
        val info = type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) }
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(info)
    }

    /** A recorded lesson from the calendar: its playback is fetched, and play starts the video. */
    private fun openReplay(): RecordPlayActivity {
        // Schedule 311 is the id the playback request must name.
        val info = ChatRoomInfo().apply {
            scheduleId = "311"; roomName = "雅思听力直播公开课"; classId = "3"
            startTime = 1796468400; endTime = 1796473800
        }
        val screen = open(RecordPlayActivity::class.java, Intent().putExtra("roomInfo", info).putExtra("isPersonal", false))
        // Also waits until no dialog is showing. A missing dialog counts as not showing.
        assertTrue(StartChain.waitFor { "GET v1/course_plans/classes/schedules/311/playback" in StartChain.server.requests
            && ShadowDialog.getLatestDialog()?.isShowing != true })
        return screen
    }

    /** D4 gate: a lesson that was not recorded opens neither the classroom nor a replay. */
    @Test
    fun d4_noReplayOfUnrecordedLesson() {
        // Index 2 is lesson 313, which has not been held yet.
        tapLesson(2)
        // Runs the work posted to the main looper, so any start it made would be recorded before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** D4: the replay screen fetches the lesson's playback, plays its video and shows the class's chat log. */
    @Test
    fun d4_watchAClassReplay() {
        // Wi-Fi, so the network check before playing passes.
        network(ConnectivityManager.TYPE_WIFI)
        val screen = openReplay()
        val binding = StartChain.bindingOf<ActivityRecordPlayBinding>(screen)
        // fourthImage is the play button. It hides once playback starts.
        StartChain.tap(binding.fourthImage)
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, binding.superPlayerView.playerState)
        assertEquals(View.GONE, binding.fourthImage.visibility)
        // Once playing, the chat log is fetched from files/im/311.json.
        assertTrue(StartChain.waitFor { "GET files/im/311.json" in StartChain.server.requests })
        StartChain.waitFor(1) { false } // the chat log arrives, as a user waits for it
        // drawableTextView is the 查看全部消息 link.
        StartChain.tap(StartChain.bindingOf<FragmentRecordMessageBinding>(screen.messageFragment).drawableTextView) // 查看全部消息
        assertTrue(StartChain.describe(screen), StartChain.waitFor { "大家好，今天讲 Section 1 场景词汇" in StartChain.visibleTexts(screen) })
    }

    /** D4 check: with no network, the fetched http video is not played. */
    @Test
    fun d4_noReplayWithoutNetwork() {
        // The replay loads before network(null) runs, so only the play tap finds no network.
        val screen = openReplay()
        val binding = StartChain.bindingOf<ActivityRecordPlayBinding>(screen)
        network(null)
        StartChain.tap(binding.fourthImage)
        assertTrue(StartChain.visibleTexts(screen).contains("toast: " + screen.getString(R.string.toast_no_network)))
        // The player ends up in END rather than PLAYING.
        assertEquals(SuperPlayerDef.PlayerState.END, binding.superPlayerView.playerState)
    }
}
