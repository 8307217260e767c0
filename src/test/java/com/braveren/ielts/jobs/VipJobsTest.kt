package com.braveren.ielts.jobs

import com.braveren.ielts.StartChain
import com.braveren.ielts.StartChain.server
import com.braveren.ielts.databinding.ActivityCouponBinding
import com.braveren.ielts.databinding.ActivityOpenVipBinding
import com.braveren.ielts.databinding.FragmentVipBinding
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.ui.mine.CouponActivity
import com.braveren.ielts.ui.mine.CouponDialogFragment
import com.braveren.ielts.ui.vip.OpenVipActivity
import com.braveren.ielts.ui.vip.VIPFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** VIP tab, buying VIP (unpaid), redeeming a VIP code, coupons. The user is not VIP. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {

    @Before
    fun setUp() = StartChain.signIn()

    private fun vipTab(): VIPFragment {
        val main = StartChain.launch(MainActivity::class.java) as MainActivity
        main.switchTab(3)
        StartChain.waitFor(1) { false }
        return main.supportFragmentManager.fragments.first { it is VIPFragment } as VIPFragment
    }

    @Test
    fun v1NonVipSeesBenefitsAndPrice() {
        val vip = vipTab()
        assertTrue(StartChain.waitFor { "价格 ¥ 599" in StartChain.visibleTexts(vip.requireActivity()) })
        assertTrue(server.requests.indexOf("GET v1/config/vip_privileges") in 0 until server.requests.lastIndexOf("GET v2/subscription_items/vip"))
        assertFalse("the VIP-only config stays unasked", "GET v1/config/vip" in server.requests)
    }

    @Test
    fun v2BuyingVipStaysUnpaid() {
        val vip = vipTab()
        StartChain.bindingOf<FragmentVipBinding>(vip).discountText.performClick()
        val buy = StartChain.nextScreen() as OpenVipActivity
        val form = StartChain.bindingOf<ActivityOpenVipBinding>(buy)
        assertTrue(StartChain.waitFor { form.label.text.contains("399") })
        form.alipayLayout.performClick()
        form.label.performClick()
        assertTrue(StartChain.waitFor { "POST v1/payment/pay" in server.requests })
        assertTrue(server.requests.indexOf("POST v1/subscription_orders") in 0 until server.requests.indexOf("POST v1/payment/pay"))
        StartChain.waitFor(2) { false }
        assertFalse("an unpaid order doesn't close the page", buy.isFinishing)
        assertFalse(ShadowToast.getTextOfLatestToast().orEmpty().startsWith("支付成功"))
    }

    @Test
    fun v3RedeemVipCodeChecksInputAndKeepsRefusedCode() {
        val vip = vipTab()
        StartChain.bindingOf<FragmentVipBinding>(vip).vipTitleText.performClick()
        val dialog = vip.activateDialog
        dialog.binding.titleText.performClick()
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "请输入兑换码" })
        assertFalse("POST v1/activation_codes" in server.requests)

        dialog.binding.codeInput.setText("VIP-0000")
        dialog.binding.titleText.performClick()
        assertTrue(StartChain.waitFor { "POST v1/activation_codes" in server.requests })
        StartChain.waitFor(2) { false }
        assertTrue("a refused code leaves the dialog open", dialog.isVisible)
    }

    @Test
    fun v5CouponsListedAndBlankCodeCaught() {
        val coupons = StartChain.launch(CouponActivity::class.java)
        assertTrue(StartChain.waitFor { "写作课立减券" in StartChain.visibleTexts(coupons) })
        StartChain.bindingOf<ActivityCouponBinding>(coupons).navLayout.textRight.performClick()
        StartChain.waitFor(1) { false }
        val dialog = (coupons as CouponActivity).couponDialog
        StartChain.bindingOf<com.braveren.ielts.databinding.FragmentCouponDialogBinding>(dialog).confirmText.performClick()
        assertTrue(StartChain.waitFor { ShadowToast.getTextOfLatestToast() == "兑换码不能为空" })
        assertFalse(server.requests.any { it.startsWith("POST v1/course/coupon_activation_codes") })
    }
}
