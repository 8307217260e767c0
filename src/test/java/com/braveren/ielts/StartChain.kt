package com.braveren.ielts

import androidx.test.platform.app.InstrumentationRegistry
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.api.ApiClient
import app.util.LoginUtils
import app.util.PrefsHelper
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.FragmentExerciseBinding
import com.braveren.ielts.databinding.FragmentMineBinding
import com.braveren.ielts.databinding.FragmentMyCourseBinding
import com.braveren.ielts.service.RadioPlayService
import com.braveren.ielts.ui.course.mine.MyCourseFragment
import com.braveren.ielts.ui.exercise.ExerciseFragment
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.MineFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiStandInServer
import java.time.Duration

/**
 * Drives the app as Android would under Robolectric: the REST stand-in on a loopback port, the
 * launcher activity, and each activity the app starts next.
 */
object StartChain {

    init {
        // Once the app starts Bugly, an uncaught exception goes to the handler that was there before it, or, with none,
        // ends the JVM: a late reply handled while a test winds down would end the whole run. Print it, as Java does.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /** One stand-in per sandbox (a test in another graphics mode has its own): ApiClient reads its base URL once, so tests take addresses from ApiClient.BASE_URL. */
    val server: ApiStandInServer by lazy {
        ApiStandInServer().also { System.setProperty("ielts.api.url", it.start()) }
    }

    /**
     * A returning user: consent given, onboarding done, and logged in with the seeded account
     * through the app's own login request and LoginUtils.
     */
    fun signIn() {
        server.requests.clear() // each test reads only the requests its own screens send
        PrefsHelper.putBoolean("isPrivacy", true)
        PrefsHelper.putBoolean("information", true)
        val reply = ApiClient.getInstance().getApiService()
            .login(mapOf("username" to "13800138000", "iso_code" to "CN", "password" to "ielts2026"))
            .blockingFirst()
        LoginUtils.saveLoginInfo(reply.data!!)
    }

    fun launch(screen: Class<out Activity>, intent: Intent = Intent(Intent.ACTION_MAIN)): Activity {
        server
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.name)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The Mine tab of a newly launched main screen, opened with a tap on its tab as a user does. */
    fun mineTab(): FragmentMineBinding {
        val main = launch(MainActivity::class.java) as MainActivity
        tap(bindingOf<ActivityMainBinding>(main).tab4Layout)
        return bindingOf(main.supportFragmentManager.fragments.first { it is MineFragment && it.isVisible })
    }

    /** 我的课程 on the Courses tab of a newly launched main screen, turned to its page [tab] (公益课, 付费课) by taps. */
    fun myCourses(tab: String): MyCourseFragment {
        val main = launch(MainActivity::class.java) as MainActivity
        tap(bindingOf<ActivityMainBinding>(main).tab1Layout)
        var mine: MyCourseFragment? = null
        assertTrue(waitFor {
            mine = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MyCourseFragment>().singleOrNull()
            mine?.let { bindingOf<FragmentMyCourseBinding>(it).viewPager.adapter } != null
        })
        val binding = bindingOf<FragmentMyCourseBinding>(mine!!)
        val tabs = binding.tabLayout.getChildAt(0) as ViewGroup
        tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.single { hasText(it, tab) })
        val pager = binding.viewPager
        // The page opens refreshing; while that refresh closes, its layout swallows a finger's taps, so the rows wait for it.
        assertTrue(waitFor { settled(pager) && pager.adapter!!.getPageTitle(pager.currentItem) == tab && binding.refreshLayout.state == RefreshState.None })
        return mine!!
    }

    /** Whether [pager] has scrolled to its current page; it scrolls a step each frame the window draws, so each call draws one. */
    fun settled(pager: ViewPager): Boolean {
        pager.computeScroll()
        return pager.scrollX == pager.currentItem * pager.width
    }

    /** The menu grid of the Exercise tab of a newly launched main screen, opened with a tap on its tab. */
    fun exerciseMenu(): RecyclerView {
        val main = launch(MainActivity::class.java) as MainActivity
        tap(bindingOf<ActivityMainBinding>(main).tab2Layout)
        assertTrue(waitFor { main.supportFragmentManager.fragments.any { it is ExerciseFragment && it.isVisible } })
        return bindingOf<FragmentExerciseBinding>(main.supportFragmentManager.fragments.first { it is ExerciseFragment }).exerciseRecyclerView
    }

    /** Android hands bindService the radio service's own binder; Robolectric needs it registered. */
    fun registerRadioService(): RadioPlayService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(RadioPlayService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioPlayService::class.java),
            service.onBind(Intent(app, RadioPlayService::class.java)))
        return service
    }

    /** Closes [screen] as Android does when it is left for good: paused, stopped, destroyed, and its window removed. */
    fun close(screen: Activity) {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
        screen.windowManager.removeViewImmediate(screen.window.decorView)
    }

    /** The listeners [service] tells of the player's changes (the same list as it changes). */
    fun playerListeners(service: RadioPlayService): List<*> =
        RadioPlayService::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(service) as List<*>

    /** On the login screen, logs in as a person does: password login, the terms ticked, the account typed, 登录 tapped. */
    fun logIn(login: Activity, password: String, username: String = "13800138000") {
        val form = bindingOf<com.braveren.ielts.databinding.ActivityLoginBinding>(login)
        if (!form.passwordEt.isShown) tap(form.agreementText)
        if (!form.serviceLayout.checkBox.isChecked) tap(form.serviceLayout.checkBox)
        form.userNameEt.setText(username)
        form.passwordEt.setText(password)
        Thread.sleep(1100) // the login button ignores a second tap within a second
        tap(form.forgotPasswordText)
    }

    /** Runs the main looper, with time moving on, until [done] or the time runs out. */
    fun waitFor(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The activity the app started next, created and resumed, or null when it started none. */
    @Suppress("UNCHECKED_CAST")
    fun nextScreen(seconds: Long = 10): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor(seconds) { intent = app.nextStartedActivity; intent != null }
        val started = intent ?: return null
        val screen = Class.forName(started.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /** The view binding an activity or fragment keeps in its `binding` (or other named) field. */
    fun <T : ViewBinding> bindingOf(owner: Any, field: String = "binding"): T {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == field }?.let {
                it.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                return it.get(owner) as T
            }
            type = type.superclass
        }
        error("no binding in ${owner.javaClass.name}")
    }

    /** The texts a person sees: shown text views of the window, a popup, a dialog and a toast. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { collect(it, texts) }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, texts) }
        ShadowToast.getTextOfLatestToast()?.let { texts.add("toast: $it") }
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    /** Lays [view] out on a screen 1080 px wide and [height] px tall, as a shown window does. */
    fun layOut(view: View, height: Int = 1920) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /**
     * Taps [view] as a finger does: scrolls it on screen, then sends a touch down and up at its
     * centre to its window, so whatever view lies on top there takes the tap. Fails when it can't be seen.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height && x >= 0 && y >= 0) {
            "${view.javaClass.simpleName} ${name(view)} can't be tapped: shown ${view.isShown}, ${view.width}x${view.height} at $x,$y in ${root.width}x${root.height}"
        }
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun name(view: View) = if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)

    /** The laid-out row of [list] holding a text view that reads [text], or null. */
    fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }

    /** The list row (a RecyclerView's child) of [activity]'s window that shows a text view reading [text]. */
    fun rowOf(activity: Activity, text: String): View {
        var row = shownText(activity.window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The shown text view in [view] that reads [text], or null. */
    fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /** Whether [view] is, or holds, a text view that reads [text]. */
    fun hasText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

    fun describe(activity: Activity): String =
        "${activity.javaClass.simpleName}: " + visibleTexts(activity).joinToString(" | ")
}
