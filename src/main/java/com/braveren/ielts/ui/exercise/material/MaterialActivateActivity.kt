/*
 * Lets the user redeem a code for spoken material and shows a promotional image. onCreate inflates
 * the binding, reads the material id, wires clicks in init and starts loadAdvertise; the ad click
 * handler acts only once loadAdvertise has stored an ad. Tapping the hint text runs activate,
 * which sends the code. On success it shows a non-cancelable dialog whose button sets RESULT_OK,
 * closes this screen and opens the material web page for materialId.
 */
package com.braveren.ielts.ui.exercise.material

import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialActivateBean
import com.braveren.ielts.databinding.ActivityMaterialActivateBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialActivateActivity : BaseActivity() {
    /**
     * Read from the "id" extra in onCreate and passed to MaterialWebActivity after a successful
     * activation; stays 0 when the extra is missing.
     */
    private var materialId = 0
    private lateinit var binding: ActivityMaterialActivateBinding

    /**
     * First ad returned by loadAdvertise; null until that request succeeds with a non-empty list.
     */
    private var advertise: AdvertiseBean? = null
    private fun init() {
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.navBar.textMore.text = "口语素材"

        binding.iconView.setOnClickListener {
            // Clears the input by replacing its text with a new empty Editable.
            binding.inputField.text = Editable.Factory.getInstance().newEditable("")
        }
        binding.hintText.setOnClickListener { activate() }
        binding.clearIcon.setOnClickListener {
            // Does nothing while no ad has loaded, because the handler returns early on null.
            AppUtils.handleAdvertiseClick(this, advertise ?: return@setOnClickListener)
        }
    }

    private fun activate() {
        val inputText = binding.inputField.text
        // Null, empty or whitespace-only input shows a toast and sends no request.
        if (inputText.isNullOrBlank()) {
            ToastUtils.showToastMessage("请输入验证码")
            return
        }
        // The loading dialog is shown before the request, and each result path below dismisses it.
        LoadingDialog.show(this, "")
        //调接口激活
        ApiClient.getInstance().getApiService().activateMaterial(binding.inputField.text.toString())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MaterialActivateBean>(this) {
                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    // Network failures go through onApiError, so the loading dialog is dismissed
                    // on either kind of failure.
                    onApiError(0, "")
                }

                override fun onSuccess(result: BaseBean<MaterialActivateBean>?) {
                    LoadingDialog.dismiss()
                    ToastUtils.showToastMessage("激活成功")
                    // With no data in the response only the toast appears, no dialog is shown and
                    // the screen stays open.
                    result?.data?.let {
                        // The dialog can't be cancelled, so the user leaves it through its
                        // positive button, which calls openWebAndFinish.
                        AlertDialog.Builder(this@MaterialActivateActivity)
                            .setTitle("兑换成功")
                            .setMessage(
                                "有效期至：" + DateUtils.formatTimestampInShanghai(
                                    "yyyy-MM-dd",
                                    it.ended_at
                                )
                            )
                            .setCancelable(false)
                            .setPositiveButton("确定") { i, d ->
                                openWebAndFinish()
                            }.create().apply {
                                this.show()
                                // The button is fetched after show() because AlertDialog creates
                                // its buttons when shown; before that getButton returns null.
                                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                    ContextCompat.getColor(
                                        this@MaterialActivateActivity,
                                        R.color.theme_color
                                    )
                                )
                            }
                    }
                }
            })
    }

    private fun loadAdvertise() {
        ApiClient.getInstance().getApiService().getAds("61").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AdvertiseBean>>(this) {

                override fun onSuccess(result: BaseBean<List<AdvertiseBean>>?) {
                    val data = result?.data
                    // A null or empty list leaves advertise null and the icon untouched.
                    if (data.isNullOrEmpty()) return
                    advertise = data[0]
                    // Glide is given the application context, so this load isn't tied to the
                    // activity's lifecycle.
                    Glide.with(MyApplication.context)
                        .load(data[0].image_url)
                        .apply(MyApplication.placeholderOptions)
                        .into(binding.clearIcon)
                }
            })
    }


    private fun openWebAndFinish() {
        // The result is set before finish so the calling activity receives RESULT_OK; the web page
        // is then started from this finishing activity.
        setResult(RESULT_OK)
        finish()
        MaterialWebActivity.start(this, materialId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init and loadAdvertise, which both use it.
        binding = ActivityMaterialActivateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        materialId = intent.getIntExtra("id", 0)
        init()
        loadAdvertise()
    }

}
