/*
 * Exercises the VIP tab, the VIP purchase and code-redemption screens, the coupon list and the
 * paid speaking book under Robolectric, for a user who is signed in but not VIP. Before each test,
 * setUp signs in. Each test then reaches its screen by tapping views that it finds through
 * StartChain bindings and row lookups, and polls with StartChain.waitFor until the UI or
 * server.requests catches up. Request order is checked by comparing positions in server.requests.
 * Tests that put extra entries into server.store remove or reset them in a finally block, so tests
 * that run later see only the seeded data.
 */
package com.braveren.ielts.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.radio.RadioServiceManager
import app.util.PrefsHelper
import com.braveren.ielts.R
import com.braveren.ielts.StartChain
import com.braveren.ielts.StartChain.server
import com.braveren.ielts.bean.CouponBean
import com.braveren.ielts.databinding.ActivityCouponBinding
import com.braveren.ielts.databinding.ActivityMainBinding
import com.braveren.ielts.databinding.ActivityOpenVipBinding
import com.braveren.ielts.databinding.ActivityRightsDetailBinding
import com.braveren.ielts.databinding.ActivityMaterialWebBinding
import com.braveren.ielts.databinding.FragmentVipBinding
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.CouponActivity
import com.braveren.ielts.ui.mine.CouponDialogFragment
import com.braveren.ielts.ui.vip.EquityDetailActivity
import com.braveren.ielts.ui.vip.OpenVipActivity
import com.braveren.ielts.ui.vip.VIPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** VIP tab, buying VIP (unpaid), redeeming a VIP code, coupons. The user is not VIP. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    /**
     * Runs before every test, so each test starts with a signed-in session.
     */
    @Before
    fun setUp() = StartChain.signIn()

    /**
     * Opens MainActivity, taps the fifth tab and returns the VIPFragment that the fragment manager
     * then holds.
     */
    private fun vipTab(): VIPFragment {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        StartChain.tap(StartChain.bindingOf<ActivityMainBinding>(main).tab5Layout)
        // The condition never holds, so waitFor runs out its whole limit of 1, giving the tab time
        // to attach. If no VIPFragment is attached, first below throws NoSuchElementException.
        StartChain.waitFor(1) { false }
        return main.supportFragmentManager.fragments.first { it is VIPFragment } as VIPFragment
    }

    @Test
    fun v1NonVipSeesBenefitsAndPrice() {
        val vip = vipTab()
        // The price is searched for in every text visible in the host activity, not only in the
        // fragment's own views.
        assertTrue(StartChain.waitFor { "价格 ¥ 599" in StartChain.visibleTexts(vip.requireActivity()) })
        val tab = StartChain.bindingOf<FragmentVipBinding>(vip)
        val countdown = tab.memberLayout // the discount's hours:minutes:seconds left
        // Each child TextView holds one piece of the countdown, and their texts are joined. For
        // example, "12", ":", "05", ":", "09" gives "12:05:09", which matches; "12:5:09" does not.
        assertTrue(StartChain.waitFor { countdown.isShown && Regex("\\d+:\\d\\d:\\d\\d").matches((0 until countdown.childCount).joinToString("") { (countdown.getChildAt(it) as TextView).text }) })
        // indexOf returns -1 when the privileges config was never asked, which falls outside the
        // range. The config must also come before the last subscription-items request.
        assertTrue(server.requests.indexOf("GET v1/config/vip_privileges") in 0 until server.requests.lastIndexOf("GET v2/subscription_items/vip"))
        // The VIP-only config is asked only for a VIP user; v4 checks that it is asked there.
        assertFalse("the VIP-only config stays unasked", "GET v1/config/vip" in server.requests)
        assertTrue("the price and the benefits show inside their containers", tab.sectionTitleText.parent == tab.userContainer && tab.featureRecycler.parent == tab.benefitsLayout && tab.featureRecycler.isShown)
        // The shadow application records started activities, and nextStartedActivity hands them
        // out one at a time in start order.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // 更多活动 (the side banner) and 限时活动 open the pages of the adverts they ask for
        mapOf(tab.headerContainer to "vip", tab.buyText to "vip-sale").forEach { (banner, page) ->
            StartChain.tap(banner)
            var web: Intent? = null
            // Starts of other activities are popped and skipped until a WebActivity intent
            // arrives. It is kept in web for the URL check.
            assertTrue(StartChain.waitFor { web = app.nextStartedActivity?.takeIf { it.component?.className == WebActivity::class.java.name }; web != null })
            assertEquals("https://m.demo.example/activity/$page", web!!.getStringExtra("url"))
        }
        assertTrue(server.requests.containsAll(listOf("GET v1/ads?position=12", "GET v1/ads?position=13")))
        StartChain.tap(StartChain.rowWith(tab.featureRecycler, "更多权益\n敬请期待")!!) // the blank benefit's tile
        // null means no activity was started after the WebActivity intents were taken above.
        assertNull("the blank benefit opens no detail", app.nextStartedActivity)
        StartChain.tap(StartChain.rowWith(tab.featureRecycler, "写作范文书")!!)
        val detail = StartChain.nextScreen() as EquityDetailActivity
        val pager = StartChain.bindingOf<ActivityRightsDetailBinding>(detail).viewPager
        // The pager keeps neighbouring pages as children too. The page on screen is the child
        // whose left edge equals the pager's horizontal scroll.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX } // the page it shows
        // the benefit's title, its prices and its two description lines, each shown on a line of its own
        val lines = listOf("写作范文书", "原价 79 ", "0 ", "大小作文7分范文", "逐句精析").map { text ->
            StartChain.shownText(page, text)?.takeIf { it.height > 0 }?.let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } }
        }
        // Each found text becomes its vertical range in the window. Every text must be laid out
        // with height and sit wholly above the next. For example, 100 until 140 followed by 150
        // until 190 passes, but 100 until 140 followed by 130 until 170 fails. The message prints
        // all the ranges.
        assertTrue("$lines", lines.all { it != null } && lines.zipWithNext().all { (a, b) -> a!!.last < b!!.first })
    }

    @Test
    fun v2BuyingVipStaysUnpaid() {
        val vip = vipTab()
        StartChain.tap(StartChain.bindingOf<FragmentVipBinding>(vip).discountText)
        val buy = StartChain.nextScreen() as OpenVipActivity
        val form = StartChain.bindingOf<ActivityOpenVipBinding>(buy)
        // The purchase page's price is polled, because it fills in after the page opens.
        assertTrue(StartChain.waitFor { form.label.text.contains("399") })
        assertTrue(StartChain.hasText(form.alipayLayout, "支付宝支付"))
        StartChain.tap(form.alipayLayout)
        StartChain.tap(form.label)
        assertTrue(StartChain.waitFor { "POST v1/payment/pay" in server.requests })
        // The order must be created before the payment request that pays for it.
        assertTrue(server.requests.indexOf("POST v1/subscription_orders") in 0 until server.requests.indexOf("POST v1/payment/pay"))
        // Lets two units pass so that a late result of the unpaid payment would have time to close
        // the page or show a toast.
        StartChain.waitFor(2) { false }
        assertFalse("an unpaid order doesn't close the page", buy.isFinishing)
        // orEmpty covers the case where no toast was shown at all.
        assertFalse(ShadowToast.getTextOfLatestToast().orEmpty().startsWith("支付成功"))

        // A second tap must create a fresh order rather than re-paying the first one.
        StartChain.tap(form.label) // paying again is another order, with its own number
        assertTrue(StartChain.waitFor { server.requests.count { it == "POST v1/payment/pay" } == 2 })
        @Suppress("UNCHECKED_CAST")
        val orders = (server.store["v1/subscription_orders"] as List<Map<String, Any?>>).takeLast(2).map { it["order_sn"] }
        assertEquals(2, orders.distinct().size)
        // The stored payment body is polled until its order_sn names the newer order, orders[1].
        assertTrue("the second payment is for the newer order", StartChain.waitFor { (server.store["v1/payment/pay"] as Map<*, *>)["order_sn"] == orders[1] })
    }

    @Test
    fun v3RedeemVipCodeChecksInputAndKeepsRefusedCode() {
        val vip = vipTab()
        StartChain.tap(StartChain.bindingOf<FragmentVipBinding>(vip).vipTitleText)
        val dialog = vip.activateDialog
        StartChain.tap(dialog.binding.titleText)
        // An empty code is caught in the dialog with a toast, and no activation request is sent.
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "请输入兑换码" })
        assertFalse("POST v1/activation_codes" in server.requests)

        // Stands for a code the server refuses. After the request, the dialog must still be
        // showing.
        dialog.binding.codeInput.setText("VIP-0000")
        StartChain.tap(dialog.binding.titleText)
        assertTrue(StartChain.waitFor { "POST v1/activation_codes" in server.requests })
        StartChain.waitFor(2) { false }
        assertTrue("a refused code leaves the dialog open", dialog.isVisible)
    }

    /** The view [id] of the seeded coupon's row. */
    private fun coupon(list: androidx.recyclerview.widget.RecyclerView, id: Int) =
        StartChain.rowWith(list, "写作课立减券")!!.findViewById<View>(id)!!

    @Test
    fun v5CouponsListedExpandedPickedAndBlankCodeCaught() {
        // Stores a second page of course coupons. Reaching the end of the list asks for it, and it
        // is removed in finally so that other tests see only the first page.
        server.store["v1/coupons/course?page=2"] = listOf(mapOf("id" to 2, "source" to "活动赠送", "title" to "口语课立减券", "money" to 10,
            "description" to "购买付费课程满99元可用", "expired_at" to 1798732799))
        StartChain.tap(StartChain.mineTab().myReward)
        val coupons = StartChain.nextScreen() as CouponActivity
        val list = StartChain.bindingOf<ActivityCouponBinding>(coupons).couponList
        // the list's end asks for the second page, which joins the first
        try {
            assertTrue(StartChain.waitFor { StartChain.rowWith(list, "写作课立减券") != null && StartChain.rowWith(list, "口语课立减券") != null })
        } finally {
            server.store.remove("v1/coupons/course?page=2")
        }
        // The first page's coupon with id 1 comes before the appended second page's coupon with id
        // 2, with no duplicates.
        assertEquals(listOf(1, 2), coupons.coupons.map { it.id })
        val rules = coupon(list, R.id.coupon_content_text) as TextView
        assertFalse(rules.isShown)
        StartChain.tap(coupon(list, R.id.title_content_layout))
        assertTrue(rules.isShown)
        // The rules belong to the first-page coupon, whose threshold is 199, not the 99 of the
        // added coupon.
        assertEquals("购买付费课程满199元可用", rules.text.toString())
        StartChain.tap(coupon(list, R.id.tv_apply))
        // Opened from Mine without courseId, so tapping apply leaves the list open.
        assertFalse("browsing from Mine picks nothing", coupons.isFinishing)

        StartChain.tap(StartChain.bindingOf<ActivityCouponBinding>(coupons).navLayout.textRight)
        val dialog = coupons.couponDialog
        StartChain.tap(StartChain.bindingOf<com.braveren.ielts.databinding.FragmentCouponDialogBinding>(dialog).confirmText)
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码不能为空" })
        // startsWith covers the request with or without a query string.
        assertFalse(server.requests.any { it.startsWith("POST v1/course/coupon_activation_codes") })

        // opened for a course (as the buy sheet does), 立即使用 hands the coupon back
        val forCourse = StartChain.launch(CouponActivity::class.java, Intent().putExtra("courseId", 2))
        val courseList = StartChain.bindingOf<ActivityCouponBinding>(forCourse).couponList
        assertTrue(StartChain.waitFor { StartChain.rowWith(courseList, "写作课立减券") != null })
        StartChain.tap(coupon(courseList, R.id.tv_apply))
        assertTrue(forCourse.isFinishing)
        assertEquals(1, shadowOf(forCourse).resultIntent.getParcelableExtra<CouponBean>("coupon")!!.id)
    }

    @Test
    fun v4VipMenuSpeakingOpensPaidBook() {
        // The VIP end is 300 days from now in seconds: 86400 × 300 = 25,920,000 added to the
        // current epoch second.
        val end = System.currentTimeMillis() / 1000 + 86400 * 300
        PrefsHelper.putLong("vip_start", 1790000000)
        PrefsHelper.putLong("vip_end", end)
        // The server's subscription matches the local prefs, so both sides treat the user as VIP.
        // finally resets it to an empty map.
        server.store["v1/subscriptions/vip"] = mutableMapOf<String, Any?>("started_at" to 1790000000, "ended_at" to end)
        try {
            StartChain.registerRadioService()
            val vip = vipTab()
            val menu = StartChain.bindingOf<FragmentVipBinding>(vip).couponRecycler
            assertTrue(StartChain.waitFor { StartChain.rowWith(menu, "口语素材") != null })
            assertTrue("GET v1/config/vip" in server.requests)
            StartChain.tap(StartChain.rowWith(menu, "口语素材")!!)
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var book: Intent? = null
            // `?: book` keeps an earlier match when a later poll pops nothing, so the loop ends
            // once the MaterialWebActivity intent has been seen.
            assertTrue(StartChain.waitFor { book = app.nextStartedActivity?.takeIf { it.component?.className == MaterialWebActivity::class.java.name } ?: book; book != null })
            assertTrue("GET v1/exercise/material_books/ielts_speaking" in server.requests)
            // getIntExtra defaults to 0, so a missing extra also fails this check.
            assertEquals("the paid book, not the free one", 102, book!!.getIntExtra("materialId", 0))
            assertTrue(book!!.getBooleanExtra("isMaterial", false))
        } finally {
            server.store["v1/subscriptions/vip"] = mutableMapOf<String, Any?>()
        }
    }

    @Test
    fun e7PaidSpeakingBookChecksVersionThenLoadsWithToken() {
        // A stored version of "2" lets the module check find "3" and overwrite it.
        PrefsHelper.putString("materialVersion", "2")
        val service = StartChain.registerRadioService()
        RadioServiceManager.getInstance().bindRadioService() // as MaterialWebActivity.start does
        // === checks that the manager holds the very service registered above, not just any
        // service.
        assertTrue(StartChain.waitFor { RadioServiceManager.getInstance().playService === service })
        val listeners = StartChain.playerListeners(service)
        val web = StartChain.launch(MaterialWebActivity::class.java,
            Intent().putExtra("materialId", 102).putExtra("isMaterial", true).putExtra("url", ""))
        // The WebView is the first child of the binding's webView container.
        val page = shadowOf(StartChain.bindingOf<ActivityMaterialWebBinding>(web).webView.getChildAt(0) as android.webkit.WebView)
        assertTrue(StartChain.waitFor { page.lastLoadedUrl != null })
        assertTrue("GET v1/versions/modules/exercise_material_ielts_speaking" in server.requests)
        assertEquals("the new module version resets the cache", "3", PrefsHelper.getString("materialVersion"))
        assertEquals("https://m.studyhub.example/discover/materialIndex?token=${PrefsHelper.getString("access_token")}&materialBook=102", page.lastLoadedUrl)
        assertNotNull(page.getJavascriptInterface("Material"))

        // listeners is a live view of the player's listeners: the page adds one while it is open
        // and removes it when closed.
        assertEquals(1, listeners.size)
        StartChain.close(web)
        assertEquals("closed, the page leaves the player", 0, listeners.size)
    }
}
