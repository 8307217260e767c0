/*
 * Shows the login entry layout through view binding and does nothing else; it extends
 * BaseActivity, not LoginBaseActivity.
 */
package com.braveren.ielts.ui.login

import android.os.Bundle
import com.braveren.ielts.databinding.ActivityLoginEnterBinding
import com.braveren.ielts.ui.BaseActivity

class LoginEnterActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginEnterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
