/*
 * Lists the materials for a plan id taken from the intent, fetches them once on creation, and
 * reacts to taps according to each item's type. The adapter is built on materialList itself, so a
 * load refreshes the screen by filling that list in place and notifying the adapter. A loading
 * dialog covers the request and is dismissed on success, API error and network error alike. While
 * the list is empty, including during loading and after a failure, the blank page view is shown.
 */
package com.braveren.ielts.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.adapter.CourseMaterialAdapter
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.CourseMaterialBean
import com.braveren.ielts.databinding.ActivityCourseMaterialBinding
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.WebActivity
import com.tencent.liteav.demo.superplayer.R

import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import app.util.AppUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CourseMaterialActivity : BaseActivity() {

    private lateinit var binding: ActivityCourseMaterialBinding
    /**
     * Stays 0 when the extra is missing, and is still sent to the request as 0.
     */
    private var planId = 0
    private lateinit var materialAdapter: CourseMaterialAdapter
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private val materialList = ArrayList<CourseMaterialBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        planId = intent.getIntExtra("planId", 0)
        // init must run first because onSuccess reads the lateinit materialAdapter.
        init()
        loadMaterials()
    }

    private fun init() {
        binding.navBarBinding.imageLeft.setOnClickListener {
            finish()
        }
        binding.navBarBinding.textMore.text = "课程资料"
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "暂无资料"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        materialAdapter = CourseMaterialAdapter(R.layout.item_course_material, materialList)
        materialAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = materialAdapter
        materialAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (materialList[position].type) {
                1 -> {
                    val dialog = AlertDialog.Builder(this)
                            .setTitle(materialList[position].title)
                            .setMessage(materialList[position].description)
                            .setPositiveButton("确认", null)
                            .create()
                    dialog.show()
                    // AlertDialog creates its buttons only when shown, so getButton has to follow
                    // show().
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                }
                2 -> {
                    materialList[position].description?.let {
                        // A null or blank description means a type 2 tap does nothing.
                        if (!it.isBlank()) {
                            AppUtils.openBrowser(this, it)
                        }
                    }
                }
                else -> {
                    WebActivity.start(this, materialList[position].description)
                }
            }
        }
    }

    private fun loadMaterials() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getCourseMaterials(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<CourseMaterialBean>>(this) {
                    override fun onSuccess(bean: BaseBean<List<CourseMaterialBean>>?) {
                        LoadingDialog.dismiss()
                        // Clearing first means a repeated load replaces the rows instead of
                        // appending. A null bean or null data leaves the list empty, which brings
                        // back the blank page view.
                        materialList.clear()
                        bean?.data?.let { materialList.addAll(it) }
                        materialAdapter.notifyDataSetChanged()
                    }

                    override fun onApiError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, hideToast: Boolean) {
                        // Network failures go through onApiError with code 0. Both failure paths
                        // only dismiss the dialog and leave the list as it was.
                        onApiError(0, "")
                    }
                })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, planId: Int) {
            val intent = Intent(context, CourseMaterialActivity::class.java)
                    .putExtra("planId", planId)
            // A null context builds the intent but starts nothing.
            context?.startActivity(intent)
        }
    }
}
