/*
 * Shows one material part's writing ads as tabbed pages. launch starts the activity with ids and a
 * title; onCreate inflates the binding, sets up the nav bar, then fetches the parts. loadParts
 * fetches off the main thread and fills the shared parts list on the main thread. Only after that
 * does it build the pager, whose adapter reads the same list for page count, fragment content and
 * tab titles. binding must be inflated before init or loadParts touch any view.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.api.ApiClient
import app.ui.span.dialog.LoadingDialog
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.PartAdsBean
import com.braveren.ielts.databinding.ActivityWriteAdsBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WriteAdsActivity : ExerciseBaseActivity() {
    lateinit var binding: ActivityWriteAdsBinding

    companion object Launcher {
        @JvmStatic
        fun launch(
            context: Context?,
            materialId: Int,
            partId: Int,
            title: String
        ) {
            // This class reads only the title extra itself; with a null context, launch does
            // nothing.
            val extras = Intent(context, WriteAdsActivity::class.java)
                .putExtra("materialId", materialId)
                .putExtra("partId", partId)
                .putExtra("title", title)
            context?.startActivity(extras)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    val parts = ArrayList<PartAdsBean>()

    fun loadParts() {
        // The dialog is dismissed on success and on both failure paths, because onNetworkError
        // forwards to onApiError.
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getPartAds(materialId, partId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<PartAdsBean>>(this) {

                override fun onSuccess(bean: BaseBean<List<PartAdsBean>>?) {
                    LoadingDialog.dismiss()
                    // If data is null, the previously held parts are kept as they are; an empty
                    // list gives a pager with zero pages.
                    bean?.data?.let {
                        parts.clear()
                        parts.addAll(it)
                    }
                    // Reached only on success, so a failed request leaves the pager without an
                    // adapter.
                    setupViewPager()
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(error: Throwable?, isNetwork: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    fun setupViewPager() {
        binding.tabLayout.setmTextSelectSize(16f)
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return parts.size
                }

                override fun getItem(position: Int): Fragment {
                    // Each page gets a new fragment built from that part's content, with an empty
                    // second parameter.
                    return WriteAdsFragment.newInstance(parts[position].content, "")
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return parts[position].title
                }
            }
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    fun init() {
        val navBar = binding.navBar
        navBar.imageLeft.setOnClickListener { onBackClick(it) }
        navBar.textMore.text = intent.getStringExtra("title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        loadParts()
    }


}
