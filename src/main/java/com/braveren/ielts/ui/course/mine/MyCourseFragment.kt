/*
 * Hosts the "my courses" tab. It combines a pull-to-refresh collapsing header that holds a
 * schedule fragment with a two-page pager of free and paid course lists. Refreshing runs through
 * EventBus: a pull posts StartRefresh, and the spinner stops only when a CourseRefreshEvent
 * arrives in refreshComplete, which also moves to the second page on an empty result. When the app
 * bar fully collapses, the header is hidden, its scrolling is frozen and refresh is disabled, with
 * coverImage shown in its place. Tapping the cover, or a back press routed through
 * handleBackPressed, brings the header back.
 */
package com.braveren.ielts.ui.course.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.braveren.ielts.R
import com.braveren.ielts.databinding.FragmentMyCourseBinding
import com.braveren.ielts.event.CourseRefreshEvent
import com.braveren.ielts.event.StartRefresh
import com.braveren.ielts.event.VipClickEvent
import com.braveren.ielts.ui.BaseFragment
import com.braveren.ielts.view.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * 我的课程
 */
class MyCourseFragment : BaseFragment() {

    private lateinit var binding: FragmentMyCourseBinding
    private var param1: String? = null
    private var param2: String? = null
    /**
     * True from a full collapse in onOffsetChanged until restoreHeader runs. handleBackPressed
     * checks it to decide whether to take the back press.
     */
    private var isHeaderCollapsed = false
    /**
     * Cached in onViewCreated before the offset listener is added, so onOffsetChanged and
     * resetScrollFlags can edit and reassign the same params object.
     */
    private lateinit var layoutParams: AppBarLayout.LayoutParams
    /**
     * Kept as a fragment field, so it outlives view recreation and autoRefresh fires only for the
     * first view.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The registration here is paired with unregister in onDestroy, not with the view
        // lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))

        childFragmentManager.beginTransaction().run {
            replace(binding.frameLayout.id, ScheduleFragment.newInstance(true,0))
        }.commitAllowingStateLoss()

        // The pager is built 500 ms after view creation. Until then viewPager has no adapter, so a
        // currentItem set before that has no pages to select.
        binding.root.postDelayed({ initViewPager() }, 500)
        binding.titleText.setOnClickListener { onExpireClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
//禁止下拉 禁止下划
        layoutParams = binding.appBarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onOffsetChanged(
                layout,
                offset
            )
        })
        binding.coverImage.setOnClickListener { onRestoreClick(it) }

        if (isFirstLoad) {
            binding.refreshLayout.autoRefresh()
            isFirstLoad = false
        }
    }


    private fun initViewPager() {
        val fragments = listOf<BaseFragment>(
            PublicCourseFragment.newInstance(
                true,
                ""
            ), ChargeCourseFragment.newInstance("", "")
        )
        val adapter = MyCourseFragmentAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }


    private fun onExpireClick(view: View) {
        startActivity(Intent(context, ExpireCourseActivity::class.java))
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        EventBus.getDefault().post(StartRefresh())
    }


    private fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // Acts only when the upward offset reaches the full toolbar height; with a 300 px toolbar,
        // -300 triggers it and -299 does nothing. Setting scrollFlags to 0 keeps the bar from
        // scrolling again until resetScrollFlags runs.
        if (-verticalOffset >= binding.collapsingToolbar.height) {
            binding.refreshLayout.setEnableRefresh(false)
            isHeaderCollapsed = true
            layoutParams.scrollFlags = 0
            binding.appBarLayout.getChildAt(0).layoutParams = layoutParams
            binding.collapsingToolbar.visibility = View.GONE
            binding.coverImage.visibility = View.VISIBLE
        }
    }

    private fun onRestoreClick(view: View) {
        restoreHeader()
    }

    private fun resetScrollFlags() {
        // Restores the scroll and exit-until-collapsed flags, so the bar can collapse and trigger
        // onOffsetChanged again.
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.appBarLayout.getChildAt(0).layoutParams = layoutParams
    }

    fun handleBackPressed(): Boolean {
        // Returns true only after it restores a collapsed header, so the caller can skip its
        // default back handling; otherwise it returns false.
        return if (isHeaderCollapsed) {
            restoreHeader()
            true
        } else false
    }

    /**
     * Runs on the main thread, so it can touch binding directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshComplete(event: CourseRefreshEvent?) {
        event?.let {
            if (it.isSuccess) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishRefresh(false)
            }
            // An empty result switches the pager to index 1, the paid tab.
            if (it.isEmpty) {
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun restoreHeader() {
        isHeaderCollapsed = false
        binding.coverImage.visibility = View.GONE
        binding.collapsingToolbar.visibility = View.VISIBLE
        binding.refreshLayout.setEnableRefresh(true)
        binding.collapsingToolbar.visibility = View.VISIBLE
        // The flags are restored 100 ms after the toolbar becomes visible again rather than at
        // once.
        binding.root.postDelayed({
            resetScrollFlags()
        }, 100)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = MyCourseFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }

        }
    }

    fun scheduleVipTab() {
        // Selecting the VIP tab is delayed 200 ms.
        binding.root.postDelayed({ selectVipTab() }, 200)
    }


    private fun selectVipTab() {
        // Collapses the app bar, shows page 1 and posts VipClickEvent for any subscribers.
        this.binding.appBarLayout.setExpanded(false)
        this.binding.viewPager.currentItem = 1
        EventBus.getDefault().post(VipClickEvent())
    }

    @SuppressLint("WrongConstant")
    class MyCourseFragmentAdapter(manger: FragmentManager, list: List<BaseFragment>) :
        FragmentPagerAdapter(manger, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments: List<BaseFragment> = list
        /**
         * Indexed by position in parallel with fragments, so getPageTitle needs at least as many
         * titles as there are pages.
         */
        private val titles: List<String> = listOf("公益课", "付费课")
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
