/*
 * Lists the speaking or writing materials for the type passed in the "type" extra and lets the
 * user either open one or redeem an activation code for it. onCreate reads the extras, init binds
 * the adapter to the shared materialList and wires its item buttons, and loadMaterials fills that
 * list from the server, keeping at most two entries and moving the first paid one to the front or
 * back. Tapping an item's verification text remembers its position in clickPosition and shows a
 * code dialog that is built on first use. A successful activateMaterial reloads the list and shows
 * a confirmation whose button opens the redeemed material.
 */
package com.braveren.ielts.ui.exercise.material

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import app.util.DateUtils
import app.util.LogUtils
import app.util.StatusBarUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MaterialTransferAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.HistoryMessageBean
import com.braveren.ielts.bean.MaterialActivateBean
import com.braveren.ielts.bean.MaterialInfoBean
import com.braveren.ielts.databinding.ActivityMaterialTransferBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentCouponDialogBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.braveren.ielts.ui.exercise.material.writing.WriteMaterialActivity
import com.braveren.ielts.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialTransferActivity : BaseActivity() {
    private var isVip = false
    private lateinit var binding: ActivityMaterialTransferBinding
    /**
     * Backing list shared by reference with transferAdapter; every reload clears and refills it in
     * place, so the adapter only needs notifyDataSetChanged.
     */
    private val materialList = arrayListOf<MaterialInfoBean>()
    private lateinit var transferAdapter: MaterialTransferAdapter
    private var type = ""
    private var dialog: AlertDialog? = null
    /**
     * Adapter position of the item whose verification text was last tapped; activateMaterial reads
     * it to know which material the code was entered for.
     */
    private var clickPosition = 0

    companion object {
        @JvmStatic
        fun launch(context: Context?, type: String, isVip: Boolean = false) {
            val intent = Intent(context, MaterialTransferActivity::class.java)
                .putExtra("type", type)
                .putExtra("isVip", isVip)
            context?.startActivity(intent)
        }
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing type falls back to speaking, which decides the title, the history request and
        // which content screen opens.
        type = intent.getStringExtra("type") ?: "ielts_speaking"
        isVip = intent.getBooleanExtra("isVip", false)
        init()
        loadMaterials()
    }

    private fun init() {
        val navBar = binding.navBar
        navBar.imageLeft.setImageResource(R.drawable.vector_arrow_back_black)
        navBar.imageLeft.setOnClickListener {
            onBackClick()
        }
        navBar.textMore.setTextColor(ContextCompat.getColor(this, R.color.white))
        // Any type other than "ielts_speaking" gets the writing title, while the background image
        // changes only for the exact "ielts_writing" value.
        navBar.textMore.text =  if (type == "ielts_speaking") "口语素材" else "写作素材"
        if (type == "ielts_writing") {
            binding.backImage.setImageResource(R.drawable.img_write_bg)
        }
        val blankPageBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankPageBinding.messageText.text = "暂无数据"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        transferAdapter = MaterialTransferAdapter(R.layout.item_transfer, materialList)
        transferAdapter.setEmptyView(blankPageBinding.root)
        transferAdapter.courseType = type
        binding.recyclerView.adapter = transferAdapter
        transferAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tv_verification_text -> {
                    clickPosition = position
                    // The dialog is built once and reused for later taps, so it keeps the same
                    // input view between shows.
                    if (dialog == null) {
                        showActivateDialog()
                    }
                    dialog?.show()
                }
                R.id.tv_expense -> {
                    // Free items always go to the info page whatever their status; paid items open
                    // their content only when status is 1.
                    if (materialList[position].is_free) {
                        MaterialInfoActivity.start(this@MaterialTransferActivity, type, materialList[position].id)
                    } else {
                        when (materialList[position].status) {
                            1 -> {
                                if (type == "ielts_speaking") {
                                    MaterialWebActivity.start(
                                        this@MaterialTransferActivity,
                                        materialList[position].id
                                    )
                                } else {
                                    WriteMaterialActivity.start(
                                        this@MaterialTransferActivity,
                                        materialList[position].id
                                    )
                                }
                            }
                            // Status 0 and every other value lead to the same MainActivity index 3
                            // as the intro screen's description link.
                            0 -> MainActivity.start(this, 3)
                            else -> MainActivity.start(this, 3)
                        }
                    }
                }
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only OK results for request code 1001 reload the list; other results are ignored.
            if (requestCode == 1001) {
                loadMaterials()
            }
        }
    }

    private fun loadMaterials() {
        // The loading dialog is dismissed on success, on API error and on network error, which is
        // routed through onApiError.
        LoadingDialog.show(this, "")
        ApiClient.getInstance()
            .getApiService()
            .getMaterialInfoList(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<MaterialInfoBean>>(this) {
                override fun onSuccess(materialInfoBeanList: BaseBean<List<MaterialInfoBean>>?) {
                    LoadingDialog.dismiss()
                    // A null response or null data leaves the previous list and adapter untouched.
                    if (materialInfoBeanList?.data != null) {
                        materialList.clear()
                        // Only the first two server entries are kept; addAll copies them out of
                        // the subList view.
                        if (materialInfoBeanList.data!!.size > 2) {
                            materialList.addAll(
                                materialInfoBeanList.data!!.subList(
                                    0,
                                    2
                                )
                            )
                        } else {
                            materialList.addAll(materialInfoBeanList.data!!)
                        }
                        // Only the first paid item is handled before the loop breaks, so at most
                        // one item moves and at most one history request starts; breaking also
                        // stops the loop before the shifted indices matter. Example: [free A, paid
                        // B with status 1] gives i = 1, B is removed and reinserted at 0, giving
                        // [B, A]; with status 0 it is appended at the end, leaving [A, B].
                        for (i in 0 until materialList.size) {
                            if (materialList[i].is_free) {
                                continue
                            } else {
                                if (type == "ielts_speaking") {
                                    // History is fetched only for speaking material and only for
                                    // that first paid item.
                                    loadHistory(materialList[i].id)
                                }
                                if (materialList[i].status == 1) {
                                    materialList.add(0, materialList.removeAt(i))
                                } else {
                                    materialList.add(materialList.removeAt(i))
                                }
                                break
                            }
                        }
                        transferAdapter.notifyDataSetChanged()
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    private fun loadHistory(materialId: Int) {
        ApiClient.getInstance().getApiService().getMaterialNoticePreview(materialId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<HistoryMessageBean>(this) {
            override fun onSuccess(historyMessageBean: BaseBean<HistoryMessageBean>?) {
                if (historyMessageBean?.data != null) {
                    // The preview is stored in the shared AppConfig.historyMessage; null data
                    // keeps whatever value was there before.
                    AppConfig.historyMessage = historyMessageBean.data
                }
            }
        })
    }

    private fun showActivateDialog() {
        // The dialog reuses the coupon dialog layout, relabelled for activation codes.
        val dialogBinding = FragmentCouponDialogBinding.inflate(layoutInflater)
        dialogBinding.cancelText.text = "激活码兑换"
        dialogBinding.couponInput.hint = "请输入激活码"
        dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        // Tapping titleText dismisses the dialog without clearing what was typed.
        dialogBinding.titleText.setOnClickListener {
            onCancelDialogClick()
        }
        dialogBinding.confirmText.setOnClickListener {
            onActivateClick(dialogBinding)
        }
    }

    /**
     * 取消弹窗
     */
    private fun onCancelDialogClick() {
        dialog?.dismiss()
    }

    /**
     * 弹窗激活点击
     */
    private fun onActivateClick(dialogBinding: FragmentCouponDialogBinding) {
        // A null or whitespace-only entry shows a toast and sends no request; otherwise the code
        // is trimmed before sending.
        if (dialogBinding.couponInput.text == null ||
            dialogBinding.couponInput.text.isBlank()
        ) {
            ToastUtils.showToastMessage("请输入兑换码")
            return
        }
        activateMaterial(dialogBinding.couponInput.text.toString().trim())
    }

    /**
     * 激活资料
     */
    private fun activateMaterial(code: String) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance()
            .getApiService()
            .activateMaterial(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MaterialActivateBean>(this) {
                // On success the code dialog closes, a toast shows and the list reloads; the
                // confirmation with the expiry date appears only when data is not null.
                override fun onSuccess(materialActivateBeanBaseBean: BaseBean<MaterialActivateBean>?) {
                    LoadingDialog.dismiss()
                    // The input dialog is dismissed and the list reload starts before the
                    // confirmation appears, so the tapped item is kept now: the reload may reorder
                    // materialList before the confirmation's button is tapped.
                    val clicked = materialList[clickPosition]
                    dialog?.dismiss()
                    ToastUtils.showToastMessage("兑换成功")
                    loadMaterials()
                    if (materialActivateBeanBaseBean?.data != null) {
                        AlertDialog.Builder(this@MaterialTransferActivity)
                            .setTitle("兑换成功")
                            .setMessage("有效期至：" + DateUtils.formatTimestampInShanghai(
                                    "yyyy-MM-dd",
                                    materialActivateBeanBaseBean.data!!.ended_at
                                )
                            )
                            .setCancelable(false)
                            .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                                if (type == "ielts_speaking") {
                                    LogUtils.d("TAG", "activate-id ${materialList[clickPosition].id}")
                                    LogUtils.d("TAG", "activate-clickPosition $clickPosition")
                                    LogUtils.d("TAG", "activate-materialList ${materialList[0].id}")
                                    // Starts from the item captured at success time; if that one
                                    // is free, the loop walks materialList as it stands when the
                                    // button is tapped and takes the last paid entry, keeping
                                    // clicked.id when none is paid. Example: clicked is free A and
                                    // the list is [paid B, A], which gives B's id.
                                    var materialId = clicked.id
                                    if (clicked.is_free) {
                                        for (materialInfoBean in materialList) {
                                            if (!materialInfoBean.is_free) {
                                                materialId = materialInfoBean.id
                                            }
                                        }
                                    }
                                    MaterialWebActivity.start(
                                        this@MaterialTransferActivity,
                                        materialId
                                    )
                                } else {
                                    // Writing material always opens the captured item's id, even
                                    // when that item is free.
                                    WriteMaterialActivity.start(this@MaterialTransferActivity, clicked.id)
                                }
                            }
                            .create().show()
                    }
                }

                // Errors only close the loading dialog; the code dialog stays open with its input
                // so the user can retry.
                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }
}
