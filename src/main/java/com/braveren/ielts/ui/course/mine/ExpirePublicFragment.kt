/*
 * Acts as the third page of ExpireCourseActivity and is itself a two-tab pager. Position 0 shows
 * ExpirePublicCampFragment, and any other position shows ExpirePublicCourseFragment. onCreateView
 * inflates the binding; onViewCreated then attaches an adapter built on childFragmentManager and
 * binds the tab strip to the pager. Because these pages are nested, using the child manager ties
 * them to this fragment's lifecycle and saved state.
 */
package com.braveren.ielts.ui.course.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braveren.ielts.databinding.FragmentExpirePublicBinding
import com.braveren.ielts.ui.BaseFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ExpirePublicFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ExpirePublicFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    lateinit var binding: FragmentExpirePublicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentExpirePublicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nested pages need childFragmentManager; the activity's manager already owns this
        // fragment as a page of the outer pager.
        binding.pager.adapter = ExpirePublicFragmentAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.pager)
    }


    /**
     * Unlike ExpireFragmentAdapter, this builds a fresh fragment in getItem. FragmentPagerAdapter
     * calls getItem only when the manager has no fragment stored for that position.
     */
    class ExpirePublicFragmentAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val titles = listOf("直播课", "往期视频")
        /**
         * The page count comes from titles, so its two entries set how many pages exist.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Any position other than 0 falls to the course list; for example, position 1 yields
            // ExpirePublicCourseFragment.
            return if (position == 0) {
                ExpirePublicCampFragment.newInstance("", "")
            } else {
                ExpirePublicCourseFragment.newInstance("", "")
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ExpirePublicFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExpirePublicFragment().apply {
                // Stored in arguments, so Android restores them when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
