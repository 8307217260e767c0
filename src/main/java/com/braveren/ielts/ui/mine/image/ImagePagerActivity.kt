/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the intent, opening at a
 * given index and showing an "n of total" indicator. onCreate reads the extras, lets a saved page
 * override the start index, plays a fade-and-grow entry animation, and then attaches the pager
 * adapter. The override of finish() plays the reverse animation first and closes the activity only
 * when that animation ends, so a back press also animates out. The pivot and thumbnail sizes set
 * in playEnterAnimation are reused by finish(), so the entry animation has to run before any exit.
 * A non-zero "flag" extra forces landscape in onStart.
 */
package com.braveren.ielts.ui.mine.image

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.ScreenUtil
import app.util.StatusBarUtils
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityImagePagerBinding

class ImagePagerActivity : FragmentActivity() {

    lateinit var binding: ActivityImagePagerBinding
    /**
     * Page shown first. It comes from the "image_index" extra, and a saved state replaces it when
     * the activity is recreated.
     */
    var currentIndex = 0
    /**
     * Read from the "flag" extra. Any non-zero value makes onStart request landscape.
     */
    var flag = 0
    var pointX = 0f
    var pointY = 0f
    /**
     * Animation pivots stored as fractions of the parent's size. The enter and exit animations
     * share them so the image shrinks back to the point it grew from.
     */
    var pivotX = 0f
    var pivotY = 0f
    /**
     * Thumbnail size in pixels. Dividing it by the screen size gives the scale the animation
     * starts from or ends at.
     */
    var thumbHeight = 0f
    var thumbWidth = 0f
    private val requestCode = 10001
    private var imageUrls = ArrayList<String>()
    private var type: Int = 1

    companion object {
        private const val STATE_POSITION = "STATE_POSITION"

        /**
         * Puts the URL list, start index and type into the intent. It adds no pointX, pointY,
         * width or height, so those read as 0. If the context is null, nothing starts.
         */
        fun start(context: Context?, list: ArrayList<String>, index: Int, type: Int = 1) {
            val intent = Intent(context, ImagePagerActivity::class.java)
            intent.putStringArrayListExtra("image_urls", list)
            intent.putExtra("image_index", index)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    private fun setTransparentStatusBar() {
        StatusBarUtils.setTransparent(this, 0, null)
    }

    /**
     * Routes back presses through the overridden finish() so leaving the screen is animated.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun playEnterAnimation() {
        pointX = intent.getIntExtra("pointX", 0).toFloat()
        pointY = intent.getIntExtra("pointY", 0).toFloat()
        thumbHeight = intent.getIntExtra("height", 0).toFloat()
        thumbWidth = intent.getIntExtra("width", 0).toFloat()
        // 首先我们假设 pivotX 和 pivotY 都是 0.5f
        pivotX = if (pointX == 0f) .5f else pointX / ScreenUtil.screenWidth
        // A zero coordinate means "not supplied" and falls back to the centre. For example, pointX
        // 270 on a 1080-pixel-wide screen gives a pivotX of 0.25.
        pivotY = if (pointY == 0f) .5f else pointY / ScreenUtil.screenHeight
        Log.e("alex", "pointXValue=$pivotX,pointYValue=$pivotY")
        val set = AnimationSet(true)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        // Scales from the thumbnail-to-screen ratio up to full size. A 270-pixel-wide thumbnail on
        // a 1080-pixel screen starts at 0.25. With no size extras it starts at 0.
        val scaleAnimation = ScaleAnimation(
            thumbWidth / ScreenUtil.screenWidth,
            1f,
            thumbHeight / ScreenUtil.screenHeight,
            1f,
            Animation.RELATIVE_TO_PARENT,
            pivotX,
            Animation.RELATIVE_TO_PARENT,
            pivotY
        )
        set.addAnimation(alphaAnimation)
        set.addAnimation(scaleAnimation)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The black backdrop appears 100 ms into the 300 ms animation rather than at once.
                binding.overlayView.postDelayed(
                    { binding.overlayView.setBackgroundColor(Color.BLACK) },
                    100
                )
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        set.duration = 300
        // fillAfter keeps the last frame applied after the animation ends instead of snapping
        // back.
        set.fillAfter = true
        binding.pager.startAnimation(set)
    }

    /**
     * Shrinks and fades the pager toward the thumbnail's spot. The real finish is deferred until
     * the animation ends.
     */
    override fun finish() {
        val set = AnimationSet(true)
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val scaleAnimation = ScaleAnimation(
            1f,
            thumbWidth / ScreenUtil.screenWidth,
            1f,
            thumbHeight / ScreenUtil.screenHeight,
            Animation.RELATIVE_TO_PARENT,
            pivotX,
            Animation.RELATIVE_TO_PARENT,
            pivotY
        )
        set.addAnimation(alphaAnimation)
        set.addAnimation(scaleAnimation)
        set.duration = 300
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Clearing the backdrop lets the screen underneath show while the image shrinks.
                binding.overlayView.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Calls the framework's finish directly to avoid re-entering this override. The
                // zero transition suppresses the system exit animation.
                super@ImagePagerActivity.finish()
                overridePendingTransition(0, 0)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.pager.startAnimation(set)
    }

    private fun init() {
        binding.pager.adapter = ImagePagerAdapter(supportFragmentManager, imageUrls, type)
        // The indicator starts at 1 of count. If the start index differs, the page change below
        // rewrites it.
        binding.indicatorText.text =
            getString(R.string.viewpager_indicator, 1, binding.pager.adapter?.count)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.indicatorText.text = getString(
                    R.string.viewpager_indicator,
                    position + 1,
                    binding.pager.adapter!!.count
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        // Set after the listener is added, so a non-zero start index fires onPageSelected and
        // corrects the indicator. With index 0 the initial text stays.
        binding.pager.currentItem = currentIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables the default window transition so only the custom scale animation plays.
        overridePendingTransition(0, 0)
        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setTransparentStatusBar()
        binding = ActivityImagePagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringArrayListExtra("image_urls")?.let {
            imageUrls.addAll(it)
        }
        currentIndex = intent.getIntExtra("image_index", 0)
        flag = intent.getIntExtra("flag", 0)
        type = intent.getIntExtra("type", 1)
        savedInstanceState?.let {
            currentIndex = it.getInt(STATE_POSITION)
        }
        // Both of these steps need the binding that was inflated above.
        playEnterAnimation()
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the visible page so a recreated activity reopens on it.
        outState.putInt(STATE_POSITION, binding.pager.currentItem)
        outState.putInt("flag", flag)
    }

    override fun onStart() {
        super.onStart()
        if (flag != 0) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Each page is a fragment built from its URL, the type, and whether the list holds exactly one
     * image. Only the visible fragment is resumed.
     */
    class ImagePagerAdapter(fm: FragmentManager, private var fileList: ArrayList<String>,private val type:Int) :
        FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fileList.size
        }

        override fun getItem(position: Int): Fragment {
            val url = fileList[position]
            return ImageDetailFragment.newInstance(url,type, fileList.size==1)
        }
    }
}
