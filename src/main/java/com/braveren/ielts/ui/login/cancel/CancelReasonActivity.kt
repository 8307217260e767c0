/*
 * First step of account cancellation: the user picks a reason category in a bottom sheet picker,
 * then continues to CancelReasonDetailActivity with it as the type extra. The sheet is built once,
 * on first open, and reused; confirming it stores the choice and sets the continue button's
 * background and enabled state.
 */
package com.braveren.ielts.ui.login.cancel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braveren.ielts.R
import com.braveren.ielts.databinding.ActivityCancelReasonBinding
import com.braveren.ielts.databinding.PopReasonSubjectBinding
import com.braveren.ielts.ui.login.LoginBaseActivity
import app.util.AppUtils

class CancelReasonActivity : LoginBaseActivity() {

    private lateinit var binding: ActivityCancelReasonBinding
    /**
     * Picker index plus one once confirmed; stays 0 if the sheet was never confirmed, and that 0
     * is what onDetailClick sends.
     */
    private var selectedType = 0

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Only set by createChooseDialog, so it is read only from the sheet's own buttons, which exist
     * after that call.
     */
    private lateinit var chooseBinding: PopReasonSubjectBinding

    private val options = arrayOf("一", "二")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

    }

    private fun init() {
        binding.navBar.textMore.text = "注销账号"
        binding.navBar.imageLeft.setOnClickListener(this::onNavBackClick)
        binding.textView2.setOnClickListener(this::onShowDialogClick)
        binding.textView1.setOnClickListener(this::onDetailClick)

    }

    private fun onNavBackClick(view: View) {
        finish()
    }

    private fun onShowDialogClick(view: View) {
        if (bottomSheetDialog == null) {
            createChooseDialog()
        }
        bottomSheetDialog?.show()
    }

    private fun onDetailClick(view: View) {
        startActivity(
            Intent(this, CancelReasonDetailActivity::class.java)
                .putExtra("type", selectedType)
        )
    }

    private fun onDialogCancelClick(view: View) {
        bottomSheetDialog?.dismiss()
    }

    private fun onDialogConfirmClick(view: View) {
        // The picker value is a zero-based index into options, so picking the first entry gives
        // type 1 and shows options[0].
        selectedType = chooseBinding.picker.value + 1
        binding.textView2.text = options[chooseBinding.picker.value]
        binding.textView1.setBackgroundResource(R.drawable.btn_shape_enable_white)
        binding.textView1.isEnabled = true

        bottomSheetDialog?.dismiss()
    }

    private fun createChooseDialog() {
        chooseBinding = PopReasonSubjectBinding.bind(
            layoutInflater.inflate(
                R.layout.pop_reason_subject,
                null
            )
        )
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog?.setContentView(chooseBinding.root)
        // Tapping outside does not close the sheet; its own cancel and confirm texts do.
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen by scrolling.
        chooseBinding.picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        AppUtils.styleNumberPicker(chooseBinding.picker)
        chooseBinding.picker.wrapSelectorWheel = false
        chooseBinding.titleText.setOnClickListener(this::onDialogCancelClick)
        chooseBinding.subtitleText.setOnClickListener(this::onDialogConfirmClick)

        chooseBinding.picker.displayedValues = options
        chooseBinding.picker.minValue = 0
        // With two options the range is 0 to 1, matching the indexes read in onDialogConfirmClick.
        chooseBinding.picker.maxValue = options.size - 1
        chooseBinding.picker.value = 0
    }
}
