/*
 * Hosts the course calendar screen. It reads a selected time from the launching intent and puts a
 * ScheduleFragment built from that time into the content frame, under a nav bar whose left image
 * closes the screen.
 */
package com.braveren.ielts.ui.course.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityScheduleBinding
import com.braveren.ielts.ui.course.mine.live.LiveBaseActivity
import kotlin.jvm.JvmStatic

class ScheduleActivity : LiveBaseActivity() {
    private lateinit var binding: ActivityScheduleBinding
    private var selectTime = 0L
    private fun init() {
        binding.navBar.run {
            imageLeft.setOnClickListener { finish() }
            textMore.text = "课程日历"
        }

        // selectTime must be read from the intent before init runs, or the fragment receives 0.
        val fragment = ScheduleFragment.newInstance(false, selectTime)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.contentFrame.id, fragment)
        // The commit still goes ahead if state was already saved, at the risk of the transaction
        // not being restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra yields 0.
        selectTime = intent.getLongExtra("selectTime", 0L)
        init()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, selectTime: Long) {
            val intent = Intent(context, ScheduleActivity::class.java).putExtra("selectTime", selectTime)
            // A null context starts nothing.
            context?.startActivity(intent)
        }
    }
}
