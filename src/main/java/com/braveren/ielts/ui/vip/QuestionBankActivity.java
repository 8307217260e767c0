/*
 * Displays the full computer-test question bank layout under a white nav bar with its title; the
 * back icon finishes the activity, and nothing else is wired up.
 */
package com.braveren.ielts.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.braveren.ielts.databinding.ActivityQuestionBankBinding;
import com.braveren.ielts.ui.BaseActivity;

/**
 * @description：雅思机考全题库
 */

public class QuestionBankActivity extends BaseActivity {
    public ActivityQuestionBankBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
        binding.navBar.textMore.setText("机考全题库");
        binding.navBar.imageLeft.setOnClickListener(this::onBackClicked);
    }


    /**
     * Closes this screen and returns to whatever launched it.
     */
    private void onBackClicked(View v) {
        finish();
    }
}
