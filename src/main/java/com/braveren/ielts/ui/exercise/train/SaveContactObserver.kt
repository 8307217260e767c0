/*
 * Handles the reply to the contact update sent by saveContactInfo. On success it stores the sent
 * values in preferences, hides the fragment's contact panel and opens the booking screen; on any
 * error it only closes the loading dialog.
 */
package com.braveren.ielts.ui.exercise.train

import android.content.Context
import android.view.View
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.net.BaseObserver
import app.ui.span.dialog.LoadingDialog
import app.util.PrefsHelper

class SaveContactObserver(
    private val target: Map<String, String>,
    private val fragment: BookScheduleFragment,
    context: Context?,
) : BaseObserver<Any>(context) {

    override fun onSuccess(bean: BaseBean<Any>?) {
        LoadingDialog.dismiss()
        PrefsHelper.putString("user_wechat", target["wechat"])
        PrefsHelper.putString("en_name",  target["en_name"])
        fragment.binding.actionLayout.visibility = View.GONE
        fragment.openBookInfoActivity()
    }

    override fun onApiError(code: Int, msg: String?) = LoadingDialog.dismiss()

    override fun onNetworkError(e: Throwable?, isNetWorkAvailable: Boolean) = onApiError(0, "")

}
