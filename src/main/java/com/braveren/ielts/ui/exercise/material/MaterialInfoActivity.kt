/*
 * Shows the writing or speaking material screen selected by the "type" extra, with a status card,
 * a notification banner for speaking material and a list fragment below. onCreate runs init first,
 * which fixes type, wires clicks and the app bar listener and adds SpeakMaterialFragment. For
 * speaking material it then loads the notification or reuses the copy cached in
 * AppConfig.historyMessage. Tapping the card routes by the material's status to activation, to the
 * material itself or to a re-activation prompt. When a screen started with request code 1001
 * returns RESULT_OK, onActivityResult marks the material active and swaps the card's views.
 */
package com.braveren.ielts.ui.exercise.material

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.config.AppConfig
import com.google.android.material.appbar.AppBarLayout
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.HistoryMessageBean
import com.braveren.ielts.bean.MaterialInfoBean
import com.braveren.ielts.databinding.ActivityMaterialInfoBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity
import com.braveren.ielts.ui.exercise.material.speak.free.SpeakMaterialFragment
import com.braveren.ielts.ui.exercise.material.writing.WriteMaterialActivity
import com.braveren.ielts.ui.main.MainActivity
import com.braveren.ielts.view.NoticeMaterialView
import com.tencent.liteav.demo.superplayer.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MaterialInfoActivity : ExerciseBaseActivity() {
    private lateinit var binding: ActivityMaterialInfoBinding
    private lateinit var appBarView: View
    private lateinit var layoutParams: AppBarLayout.LayoutParams
    /**
     * Set once the app bar has collapsed past the toolbar height; nothing in this class resets it.
     */
    private var appBarCollapsed = false
    /**
     * The card click does nothing while this is null.
     */
    private var materialInfo: MaterialInfoBean? = null
    /**
     * Filled from the "type" extra in init; "ielts_speaking" selects the speaking behaviour, and
     * any other value takes the writing branches.
     */
    private var type = ""
    private fun init() {
        // A missing extra falls back to "ielts_writing".
        type = this.intent.getStringExtra("type") ?: "ielts_writing"
        binding.navBar.imageLeft.setOnClickListener { finish() }
        binding.navBar.textMore.text = if (type == "ielts_speaking") "口语素材" else "写作素材"
        appBarView = binding.appBar.getChildAt(0)
        layoutParams = appBarView.layoutParams as AppBarLayout.LayoutParams
        // Scroll flags of 0 keep the app bar from scrolling, and the collapsing toolbar starts
        // hidden.
        layoutParams.scrollFlags = 0
        appBarView.layoutParams = layoutParams
        //默认设置收缩
        binding.collapsingToolbar.visibility = View.GONE
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. For
        // example, with a 300px toolbar an offset of -300 gives collapse 300, which meets the
        // height, so scrolling is switched off and the toolbar is hidden for good.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != 0) {
                //收缩高度
                val collapse = -verticalOffset
                if (collapse >= binding.collapsingToolbar.height) {
                    appBarCollapsed = true
                    layoutParams.scrollFlags = 0
                    appBarView.layoutParams = layoutParams
                    binding.collapsingToolbar.visibility = View.GONE
                }
            }
        })
        binding.materialInfo.noticeEntry.setOnClickListener {
            //查看了消息，显示结果时标记为已读
            binding.materialInfo.unreadDot.visibility = View.GONE
            val noticeDialog = NoticeMaterialView(this)
            noticeDialog.showDialog()
            // The mark-read request is sent only for a message not yet read. The local read_at is
            // then set to the current time in seconds, so later taps skip the request.
            if (AppConfig.historyMessage?.read_at == null) {
                noticeDialog.markRead()
            }
            AppConfig.historyMessage?.read_at = System.currentTimeMillis() / 1000
        }
        binding.materialInfo.root.setOnClickListener {
            val infoBean = materialInfo ?: return@setOnClickListener
            // Status 0 leads to activation, 1 opens the material, and every other value is treated
            // as expired.
            when (infoBean.status) {
                0 -> {
                    if (type == "ielts_speaking") {
                        // Request code 1001 is matched in onActivityResult to show the material as
                        // active.
                        startActivityForResult(
                            Intent(
                                this@MaterialInfoActivity,
                                MaterialIntroductionActivity::class.java
                            ).apply {
                                putExtra(
                                    "id",
                                    infoBean.id
                                )
                            }, 1001
                        )
                    } else {
                        // For writing material this branch opens MainActivity with 3 instead of an
                        // activation screen.
                        MainActivity.start(this, 3)
                    }
                }
                1 -> {
                    if (type == "ielts_speaking") {
                        //激活了的话，跳转进去
                        MaterialWebActivity.start(this, infoBean.id)
                    } else {
                        WriteMaterialActivity.start(this, infoBean.id)
                    }
                }
                else -> {
                    //已过期，需要重新激活
                    val writ = AlertDialog.Builder(this)
                        .setMessage(if (type == "ielts_speaking") "口语素材已过期，点击重新激活" else "写作素材已过期，点击重新激活")
                        .setCancelable(false)
                        .setNegativeButton("取消") { i, d -> }
                        .setPositiveButton("确定") { i, d ->
                            if (type == "ielts_speaking") {
                                // This is the same launch as for status 0, so a successful
                                // re-activation also updates the card through onActivityResult.
                                startActivityForResult(
                                    Intent(
                                        this@MaterialInfoActivity,
                                        MaterialIntroductionActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "id",
                                            infoBean.id
                                        )
                                    }, 1001
                                )
                            } else {
                                MainActivity.start(this, 3)
                            }
                        }.create().also {
                            // Buttons are tinted after show() because AlertDialog only creates
                            // them then.
                            it.show()
                            it.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                            it.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                        }
                }
            }
        }
        //查看素材列表
        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            replace(binding.container.id, SpeakMaterialFragment.newInstance(type, materialId, true))
            // commitAllowingStateLoss lets the replace go through even after state was saved, at
            // the cost of the change being lost on restore.
            commitAllowingStateLoss()
        }
    }

    private fun loadHistoryMessages() {
        ApiClient.getInstance().getApiService().getNotifications(1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<HistoryMessageBean>>(this) {
                override fun onSuccess(result: BaseBean<List<HistoryMessageBean>>?) {
                    // A null body or empty list leaves the cache unset, so the next visit requests
                    // it again.
                    val data = result?.data ?: return
                    if (data.isNotEmpty()) {
                        // The first entry is cached app-wide, so later visits call
                        // showHistoryMessage without a request while the cache holds a value.
                        AppConfig.historyMessage = data[0]
                        showHistoryMessage()
                    }
                }
            })
    }

    override fun finish() {
        super.finish()
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context?, type: String, materialId: Int) {
            context?.startActivity(
                Intent(context, MaterialInfoActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("materialId", materialId)
            )
        }
    }

    override fun onBackPressed() {
        // Back goes straight to finish rather than through the superclass handling.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first because it sets type, which the check below reads.
        init()
        //有无消息通知
        if (type == "ielts_speaking") {
            if (AppConfig.historyMessage == null) {
                loadHistoryMessages()
            } else {
                showHistoryMessage()
            }
        }
    }

    private fun showHistoryMessage() {
        binding.materialInfo.noticeLayout.visibility = View.VISIBLE
        // Shows the cached message's content; a null message or content leaves the text empty.
        binding.materialInfo.noticeContent.text = AppConfig.historyMessage?.data?.content
        if (AppConfig.historyMessage?.read_at == null) {
            binding.materialInfo.unreadDot.visibility = View.VISIBLE
        } else {
            binding.materialInfo.unreadDot.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 1001 updates the card; other results are ignored.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1001 -> {
                        //活动素材状态更新请求
                        materialInfo?.status =1
                        binding.materialInfo.inactiveView.visibility = View.GONE
                        binding.materialInfo.activeView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
