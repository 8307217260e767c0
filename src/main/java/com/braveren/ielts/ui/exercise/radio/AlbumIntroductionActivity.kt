/*
 * Shows an album's introduction screen built entirely from three string extras that start puts on
 * the intent and init reads back under the same keys. The cover URL is loaded twice with Glide:
 * once blurred and center-cropped into iconImage, once only center-cropped into coverImage. The
 * album name fills subtitleText and the introduction fills titleText, and the close image just
 * finishes the activity.
 */
package com.braveren.ielts.ui.exercise.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.braveren.ielts.application.MyApplication
import com.braveren.ielts.databinding.ActivityAlbumIntroductionBinding
import com.braveren.ielts.ui.BaseActivity
import app.util.StatusBarUtils
import jp.wasabeef.glide.transformations.BlurTransformation

class AlbumIntroductionActivity : BaseActivity() {
    lateinit var binding: ActivityAlbumIntroductionBinding

    companion object {
        @JvmStatic
        fun start(context: Context?, albumName: String, introduction: String, coverImage: String) {
            val intent = Intent(context, AlbumIntroductionActivity::class.java)
                    .putExtra("albumName", albumName)
                    .putExtra("introduction", introduction)
                    .putExtra("coverImage", coverImage)
            context?.startActivity(intent)
        }
    }

    /**
     * Overrides the base activity's status bar hook so this screen is made translucent through
     * StatusBarUtils.
     */
    override fun setStatusBarColor() {
        StatusBarUtils.setTranslucent(this, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before init runs, because init reads it and touching an
        // unassigned lateinit throws.
        binding = ActivityAlbumIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.actionImage.setOnClickListener(this::onCloseClick)
        // Glide is given the application context, so the load is bound to the application
        // lifecycle rather than this activity's.
        Glide.with(MyApplication.context)
                .load(intent.getStringExtra("coverImage"))
                .apply(MyApplication.centerCropOptions)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 15)))
                .into(binding.iconImage)

        Glide.with(MyApplication.context)
                .load(intent.getStringExtra("coverImage"))
                .apply(MyApplication.centerCropOptions)
                .into(binding.coverImage)

        // A missing extra yields null here, which the TextView shows as empty text.
        binding.subtitleText.text = intent.getStringExtra("albumName")
        binding.titleText.text = intent.getStringExtra("introduction")
    }

    fun onCloseClick(view: View) {
        finish()
    }

}
