/*
 * Shows the introduction screen for one material, whose id arrives as the "id" intent extra, and
 * offers two ways on: a tinted prompt that opens MaterialActivateActivity with that id, and a
 * description that opens MainActivity at index 3. The screen closes itself with RESULT_OK when the
 * activation screen returns OK or when a UserInfoUpdateEvent of type 1 is delivered, so the caller
 * can react to either path the same way.
 */
package com.braveren.ielts.ui.exercise.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.util.StatusBarUtils
import com.braveren.ielts.databinding.ActivityMaterialIntroductionBinding
import com.braveren.ielts.event.UserInfoUpdateEvent
import com.braveren.ielts.ui.BaseActivity
import com.braveren.ielts.ui.main.MainActivity
import com.tencent.liteav.demo.superplayer.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 素材介绍页面
 */
class MaterialIntroductionActivity : BaseActivity() {

    /**
     * 视图绑定
     */
    private lateinit var binding: ActivityMaterialIntroductionBinding

    /**
     * 资料ID
     */
    private var materialId: Int = 0

    override fun setStatusBarColor() {
        StatusBarUtils.setColor(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMaterialIntroductionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing extra yields 0, which is then passed on unchanged to the activation screen.
        materialId = intent.getIntExtra("id", 0)

        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        binding.imageBack.setOnClickListener {
            finish()
        }

        val titleString = "我已在其它渠道购买口语素材。点此验证 >>"
        val titleText = SpannableString(titleString)
        val titleColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color))
        // Index 14 is where "点此验证 >>" begins, after the 13 characters and the full stop before it,
        // so only that clickable part takes the theme colour, up to the end of the string.
        titleText.setSpan(titleColorSpan, 14, titleText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvTitle.text = titleText

        binding.tvTitle.setOnClickListener {
            startActivityForResult(
                Intent(this@MaterialIntroductionActivity, MaterialActivateActivity::class.java)
                    .putExtra("id", materialId), 1001
            )
        }
        binding.textViewDescription.setOnClickListener {
            MainActivity.start(this, 3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so any OK result from a screen started here closes this
        // one with OK as well.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openVip(event: UserInfoUpdateEvent?) {
        if (event == null) {
            return
        }

        // Other event types are ignored and the screen stays open.
        if (event.type == 1) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
