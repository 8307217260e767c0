/*
 * Opens the writing material screen. start passes a materialId, and onCreate inflates the layout
 * and calls init. init titles the nav bar, makes the back image finish the activity, and places a
 * SpeakMaterialFragment built from materialType and materialId in the content container.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityWriteMaterialBinding
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.braveren.ielts.ui.exercise.material.speak.free.SpeakMaterialFragment

class WriteMaterialActivity : ExerciseBaseActivity() {
    lateinit var binding: ActivityWriteMaterialBinding

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, materialId: Int) {
            val extras = Intent(context, WriteMaterialActivity::class.java)
                .putExtra("materialId", materialId)
            context.startActivity(extras)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    fun init() {
        binding.navBar.apply {
            textMore.text = "VIP写作素材"
            imageLeft.setOnClickListener {
                onBackClick(it)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // materialType is declared below, but as a property initializer it is already set when
        // onCreate calls init. Using replace rather than add means a recreated activity does not
        // stack a second fragment in the container.
        transaction.replace(binding.contentContainer.id, SpeakMaterialFragment.newInstance(materialType, materialId))
        // Unlike commit, this does not throw when the state is already saved, but the change may
        // then be lost.
        transaction.commitAllowingStateLoss()
    }


    val materialType = "ielts_writing"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
