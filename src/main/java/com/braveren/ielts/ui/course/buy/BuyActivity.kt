/*
 * Order confirmation screen for one course purchase. onCreate takes the BuyModel extra, init fills
 * the item row and totals and wires the taps, and a delivery address is fetched only for courses
 * that need one. The address and coupon may change while the screen is open, either from the
 * default-address request or from the picker results in onActivityResult, and each change redraws
 * through showAddress or updatePrice. createOrder checks the address and agreement, posts the
 * order, and passes the order number and the current payPrice to PayPopActivity.
 */
package com.braveren.ielts.ui.course.buy

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiClient
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import app.util.DateUtils
import app.util.LoginUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AddressBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.BuyModel
import com.braveren.ielts.bean.CouponBean
import com.braveren.ielts.bean.CreateOrderBean
import com.braveren.ielts.databinding.ActivityBuyBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.WebActivity
import com.braveren.ielts.ui.mine.CouponActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 确认订单: the order form for the course picked in CourseDetailActivity's buy sheet. It posts the
 * order, then hands its order_sn to PayPopActivity.
 */
class BuyActivity : BaseActivity() {
    private lateinit var binding: ActivityBuyBinding
    /**
     * The empty default is kept when the "buyModel" extra is absent.
     */
    private var buyModel = BuyModel()
    /**
     * Null until the default address arrives or one is picked; createOrder refuses to post while
     * it is null and the course needs an address.
     */
    private var address: AddressBean? = null
    private var coupon: CouponBean? = null

    /**
     * Goods total (count × unit price) and what is left to pay once the coupon is taken off.
     */
    private var totalPrice = 0F
    /**
     * Only updatePrice sets this, and createOrder sends it to PayPopActivity, so it must be
     * recomputed whenever the coupon or total changes.
     */
    private var payPrice = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Has to run before init, which reads every field of buyModel.
        intent.getParcelableExtra<BuyModel>("buyModel")?.let { buyModel = it }
        init()
        // Only courses that ship materials ask for a delivery address.
        if (buyModel.has_address) {
            loadDefaultAddress()
        }
    }

    fun init() {
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.navBar.textMore.text = "确认订单"

        binding.orderItem.apply {
            Glide.with(MyApplication.context).load(buyModel.cover_image_url)
                .apply(MyApplication.centerCropOptions).into(imageView)
            firstTextView.text = buyModel.name
            secondTextView.text = "${buyModel.subject_name} ${buyModel.teacher_level}"
            // class_type 1 wins over course_mode, so an instant class never shows a start date
            // even if course_mode is 1.
            thirdTextView.text = if (buyModel.class_type == 1) {
                "即时上课"
            } else if (buyModel.course_mode == 1) {
                "开课时间 " + DateUtils.formatTimestampInShanghai("yyyy-MM-dd", buyModel.started_at)
            } else {
                "有效期 ${buyModel.valid_days}天"
            }
            fourthTextView.text = LoginUtils.formatPrice(buyModel.unit_price)
            fifthTextView.text = "x${buyModel.buy_num}"
        }

        // Float product, e.g. unit_price 99.5 and buy_num 2 give 199.0.
        totalPrice = buyModel.unit_price * buyModel.buy_num
        binding.totalView.text = "共${buyModel.buy_num}件"
        binding.amountView.text = LoginUtils.formatPrice(totalPrice)
        binding.payTitleView.text = "实付款："
        // Called only after totalPrice is set, since payPrice is derived from it.
        updatePrice()

        binding.addressLayout.visibility = if (buyModel.has_address) View.VISIBLE else View.GONE
        showAddress()
        binding.addressLayout.setOnClickListener {
            // Passes 0 when no address is chosen yet.
            AddressListActivity.start(this, true, address?.id ?: 0)
        }
        binding.couponLayout.setOnClickListener {
            startActivityForResult(
                Intent(this, CouponActivity::class.java).putExtra("courseId", buyModel.course_id), 302
            )
        }
        binding.agreementView.setOnClickListener {
            WebActivity.start(this, AppConfig.serviceAgreementUrl, 0)
        }
        binding.payButton.setOnClickListener { createOrder() }
    }

    private fun showAddress() {
        // Plain let, not ?.let, so the block also runs for null and clears the fields shown for an
        // earlier address.
        address.let {
            if (it == null) {
                binding.tipView.text = "请添加收货地址"
                binding.tipView.visibility = View.VISIBLE
                binding.nameView.text = ""
                binding.phoneView.text = ""
                binding.titleView.text = ""
            } else {
                binding.tipView.visibility = View.GONE
                binding.nameView.text = it.name
                binding.phoneView.text = it.mobile
                // District and street are joined with no separator.
                binding.titleView.text = it.district + it.address
            }
        }
    }

    /**
     * The coupon comes off the goods total; the amount to pay never goes below zero.
     */
    private fun updatePrice() {
        val discount = coupon?.money?.toFloat() ?: 0F
        binding.discountView.text = if (coupon == null) "请选择" else "-" + LoginUtils.formatPrice(discount)
        // For example, a total of 199 with a 50 coupon gives 149, and a 250 coupon gives 0.
        payPrice = if (totalPrice > discount) totalPrice - discount else 0F
        binding.feeView.text = LoginUtils.formatPrice(payPrice)
        binding.priceView.text = LoginUtils.formatPrice(payPrice)
    }

    /**
     * 301 is AddressListActivity picking an address, 302 CouponActivity picking a coupon, and
     * 1314 PayPopActivity: a paid order closes this form, PayPopActivity has opened
     * PaySuccessActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing, so the current address and coupon stay.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            301 -> {
                // A result without an address keeps the old one but still redraws.
                data?.getParcelableExtra<AddressBean>("address")?.let { address = it }
                showAddress()
            }
            302 -> {
                // Unlike the address, a result without a coupon clears it, which shows 请选择 and the
                // full price again.
                coupon = data?.getParcelableExtra("coupon")
                updatePrice()
            }
            1314 -> finish()
        }
    }

    private fun loadDefaultAddress() {
        ApiClient.getInstance().getApiService().defaultAddress
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AddressBean>(this) {
                // Failures are silent; the address stays null and the add-address tip remains
                // visible.
                override fun onApiError(code: Int, message: String?) {
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                }

                override fun onSuccess(bean: BaseBean<AddressBean>?) {
                    // An address picked meanwhile is kept.
                    if (address == null) {
                        address = bean?.data
                        showAddress()
                    }
                }
            })
    }

    /**
     * 创建课程订单
     */
    private fun createOrder() {
        // The address is checked before the agreement, so the user sees only one toast per tap.
        if (buyModel.has_address && address == null) {
            ToastUtils.showToastMessage("请添加收货地址")
            return
        }
        if (!binding.agreeCheckBox.isChecked) {
            ToastUtils.showToastMessage("请先阅读并同意服务协议")
            return
        }
        val params = hashMapOf<String, String?>()
        params["course_id"] = "${buyModel.course_id}"
        params["course_subject_id"] = "${buyModel.subject_id}"
        params["teacher_level_id"] = "${buyModel.teacher_level_id}"
        params["purchase_qty"] = "${buyModel.buy_num}"
        // The address and coupon keys are left out entirely when there is none.
        address?.let { params["delivery_address_id"] = "${it.id}" }
        coupon?.let { params["coupon_id"] = "${it.id}" }
        params["remark"] = binding.remarkEdit.text.toString()

        // Every outcome below dismisses this dialog: errors directly, network failures through
        // onApiError, and success before navigating.
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().createCourseOrder(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CreateOrderBean>(this) {
                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                    // Routed through onApiError so that dismissing the dialog lives in one place.
                    onApiError(0, "")
                }

                override fun onSuccess(bean: BaseBean<CreateOrderBean>?) {
                    LoadingDialog.dismiss()
                    // With no data the dialog closes and the form stays open for another try.
                    bean?.data?.let {
                        PayPopActivity.launch(
                            this@BuyActivity, it.order_sn, LoginUtils.formatPrice(payPrice).removePrefix("¥ ")
                        )
                    }
                }
            })
    }
}
