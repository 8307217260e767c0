/*
 * Shows a fixed "payment completed" page opened after a successful payment. The nav-bar back arrow
 * closes it, and the visible button under the message calls `MainActivity.start` with 1.
 */
package com.braveren.ielts.ui.course.buy

import android.os.Bundle
import android.view.View
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityPaySuccessBinding
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.main.MainActivity

class PaySuccessActivity:BaseActivity() {
    private lateinit var binding:ActivityPaySuccessBinding

    private fun init(){
        binding.navBar.apply {
            imageLeft.setOnClickListener { finish() }
           textMore.text = "支付结果"
        }
        binding.blankPage.apply {
            iconImage.setImageResource(R.drawable.pay_completed)
            messageText.text = "支付已完成"
            titleText.apply {
                text = "开始课程"
                visibility = View.VISIBLE
                setOnClickListener {
                    MainActivity.start(this@PaySuccessActivity,1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be assigned before `init`, which reads the nav bar and blank-page views
        // from it.
        binding = ActivityPaySuccessBinding.inflate(layoutInflater).also { setContentView(it.root) }
        init()
    }
}
