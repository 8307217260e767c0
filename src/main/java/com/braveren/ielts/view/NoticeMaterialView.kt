/*
 * Shows the current AppConfig.historyMessage as a single line with a new-notice icon, and opens a
 * detail dialog when the title is tapped. The text and icon are set once in init, so later changes
 * to historyMessage only show up in a view built afterwards. A tap hides the icon, shows the
 * dialog and stamps read_at on the shared bean. markRead separately reports the notice to the
 * server.
 */
package com.braveren.ielts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.databinding.NoticeMaterialLayoutBinding
import com.braveren.ielts.databinding.PopExerciseNoticeBinding
import com.braveren.ielts.net.BaseObserver
import app.config.AppConfig
import app.api.ApiClient
import app.util.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class NoticeMaterialView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = NoticeMaterialLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        // -1 is MATCH_PARENT for both width and height, so the inflated layout fills this view.
        addView(binding.root, -1, -1)

        AppConfig.historyMessage?.let { bean ->
            binding.textContent.text = bean.content
            // The icon shows when the stored time is older than the notice's updated_at; with no
            // stored value the default 0 makes any positive updated_at count as new.
            if (PrefsHelper.getLong("speak_get_time", 0L) < bean.updated_at) {
                binding.imageIcon.visibility = View.VISIBLE
            } else {
                binding.imageIcon.visibility = View.GONE
            }
        }

        binding.textTitle.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(v: View) {
        binding.imageIcon.visibility = View.GONE
        AppConfig.historyMessage?.let { bean ->
            showDialog()
            // read_at is kept in whole seconds, so 5500 ms becomes 5.
            bean.read_at = System.currentTimeMillis() / 1000L
        }
    }

    private fun dismissDialog(dialog: AlertDialog, v: View) {
        dialog.dismiss()
    }

    fun showDialog() {
        val binding = PopExerciseNoticeBinding.inflate(LayoutInflater.from(context))
        // The dialog's own binding shadows the view's binding here, so the texts and the click
        // listener below go to the dialog layout.
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        dialog.show()

        binding.textTitle.text = AppConfig.historyMessage?.content
        binding.textAction.text = AppConfig.historyMessage?.title
        binding.textMessage.setOnClickListener { dismissDialog(dialog, it) }
    }

    fun markRead() {
        val bean = AppConfig.historyMessage
        // The request runs on the IO scheduler and its result is delivered on the main thread to
        // an observer that does nothing on success.
        ApiClient.getInstance().getApiService().markNotificationRead(bean?.id ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MarkReadObserver(context))
    }

    private class MarkReadObserver(context: Context) : BaseObserver<Any>(context) {
        override fun onSuccess(bean: BaseBean<Any>?) {
        }

    }
}
