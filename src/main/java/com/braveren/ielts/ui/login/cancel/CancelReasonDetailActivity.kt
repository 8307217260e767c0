/*
 * Lets the user type a free-text reason for the chosen type and passes both on to
 * CancelNoticeActivity. The keyboard opens half a second after init and is hidden whenever the
 * screen stops, so it does not stay up over the next screen.
 */
package com.braveren.ielts.ui.login.cancel

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.braveren.ielts.databinding.ActivityCancelReasonDetailBinding
import com.braveren.ielts.ui.login.LoginBaseActivity
import com.braveren.ielts.utils.KeyboardUtils

class CancelReasonDetailActivity : LoginBaseActivity() {

    private lateinit var binding: ActivityCancelReasonDetailBinding
    private var type = 0
    private var reason = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelReasonDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getIntExtra("type", type)

        init()


    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(this)
    }

    private fun init() {
        // Delayed by 500 ms so the keyboard request comes after the screen is shown.
        binding.editText.postDelayed({
            showInputKeyboard()
        }, 500)
        binding.navBar.imageLeft.setOnClickListener(this::onNavBackClick)
        binding.navBar.textMore.text = "注销账号"
        binding.textView1.setOnClickListener(this::onCloseClick)
        binding.textView2.setOnClickListener(this::onSubmitClick)
    }

    private fun onNavBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        // Trimmed text may be empty and is passed on unchecked; this screen is not finished, so
        // going back returns to it.
        reason = binding.editText.text.toString().trim()
        startActivity(
            Intent(this, CancelNoticeActivity::class.java)
                .putExtra("type", type)
                .putExtra("reason", reason)
        )
    }

    private fun showInputKeyboard() {
        KeyboardUtils.showKeyboard(this, binding.editText)
    }
}
