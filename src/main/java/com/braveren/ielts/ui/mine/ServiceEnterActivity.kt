/*
 * Forwards straight to the customer-service chat with the offline-message source, then closes
 * itself.
 */
package com.braveren.ielts.ui.mine

import android.os.Bundle

import com.braveren.ielts.R
import com.braveren.ielts.ui.BaseActivity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

/**
 * Opened from a Qiyu offline-message notification (the notificationEntrance set in MyApplication):
 * goes on to the customer-service chat and closes itself.
 */
class ServiceEnterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_enter)

        Unicorn.openServiceActivity(this, "在线客服", ConsultSource(null, "离线消息", null))
        // Finishing right after opening the chat keeps this empty screen from staying under it.
        finish()
    }

}
