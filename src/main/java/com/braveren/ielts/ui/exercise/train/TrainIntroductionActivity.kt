/*
 * Shows an introduction screen whose body comes from the server: onCreate inflates the binding,
 * wires the nav bar and intro text, then fetches the menu on an IO thread and handles the result
 * on the main thread. Menu entries whose command is "training_speaking_taobao_code" supply content
 * and an image URL, and the image URL is shown by placing a CourseInfoFragment in the container. A
 * loading dialog is shown before the request and dismissed on success, on API error and on network
 * error. Tapping the intro text either leaves the screen or opens MainActivity, depending on
 * AppConfig.loadFinished.
 */
package com.braveren.ielts.ui.exercise.train

import android.os.Bundle
import android.view.View
import app.api.ApiClient
import app.config.AppConfig
import app.ui.span.dialog.LoadingDialog
import com.braveren.ielts.R
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.databinding.ActivityTrainIntroductionBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.course.CourseInfoFragment
import com.braveren.ielts.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrainIntroductionActivity : BaseActivity() {
    /**
     * Set from the matching menu entry; stays empty if no entry matches or the request fails.
     */
    private var content: String = ""
    private lateinit var binding: ActivityTrainIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before init and loadMenu, because both read it and it is
        // lateinit.
        binding = ActivityTrainIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        loadMenu()
    }

    private fun init() {
        binding.navBar.imageLeft.setOnClickListener(this::onBackClick)
        binding.navBar.textMore.text = "外教陪练模考"
        binding.introText.setOnClickListener(this::onNavClick)
    }

    private fun loadMenu() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getMenu()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MenuBean>(this) {
                override fun onSuccess(bean: BaseBean<MenuBean>?) {
                    LoadingDialog.dismiss()
                    // A null body or null data skips everything except the dialog dismissal. If
                    // several entries match, each one replaces the container again, so the last
                    // match wins for both the fragment and content.
                    bean?.data?.let { menu ->
                        menu.text?.forEach {
                            when (it.command) {
                                "training_speaking_taobao_code" -> {
                                    content = it.content
                                    val fragment = CourseInfoFragment.newInstance(it.image_url, "")
                                    supportFragmentManager.beginTransaction().run {
                                        replace(binding.container.id, fragment)
                                        // Allowing state loss lets the commit go through even if
                                        // the response arrives after the activity saved its state,
                                        // where a plain commit would throw.
                                        commitAllowingStateLoss()
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }

                override fun onApiError(code: Int, msg: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, socket: Boolean) {
                    // Network failures reuse the API error path so the loading dialog is dismissed
                    // in both cases.
                    onApiError(0, "")
                }
            })
    }

    private fun onNavClick(v: View) {
        // When loadFinished is true, logout2 runs and this screen closes; otherwise MainActivity
        // is started with 3 and this screen stays on the back stack.
        if(AppConfig.loadFinished) {
            logout2()
            finish()
        } else {
            MainActivity.start(this, 3)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
