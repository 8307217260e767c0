/*
 * Shows the reasons returned by the account closure check that block cancellation, as a vertical
 * list, with a back arrow that only closes the screen. onCreate copies the reasonList extra into
 * reasonList before init builds the adapter on that same list.
 */
package com.braveren.ielts.ui.login.cancel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.ielts.R
import com.braveren.ielts.adapter.CancelFailReasonAdapter
import com.braveren.ielts.bean.AccountInfoBean
import com.braveren.ielts.databinding.ActivityCancelFailBinding
import com.braveren.ielts.ui.BaseActivity

class CancelFailActivity : BaseActivity() {

    private lateinit var binding: ActivityCancelFailBinding
    private val reasonList = arrayListOf<AccountInfoBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelFailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves the list empty, so the screen shows no rows instead of failing.
        intent.getParcelableArrayListExtra<AccountInfoBean>("reasonList")?.let {
            reasonList.addAll(it)
        }

        init()
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener(this::onNavBackClick)
        binding.navBar.textMore.text = "注销账号"

        val adapter = CancelFailReasonAdapter(R.layout.item_cancel_red, reasonList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun onNavBackClick(view: View) {
        finish()
    }
}
