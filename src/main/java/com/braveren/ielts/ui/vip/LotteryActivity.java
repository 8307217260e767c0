/*
 * Shows the lottery screen layout under a white nav bar with its title; the only behaviour is the
 * back icon, which closes the activity.
 */
package com.braveren.ielts.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.braveren.ielts.databinding.ActivityLotteryBinding;
import com.braveren.ielts.ui.BaseActivity;

/**
 * @description：抽奖
 */

public class LotteryActivity extends BaseActivity {

    public ActivityLotteryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLotteryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title and the white background are set on the shared nav bar included in the layout.
        binding.navBar.textMore.setText("抽奖");
        binding.navBar.imageLeft.setOnClickListener(this::onBackClicked);
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    }
    private void onBackClicked(View v) {
        finish();
    }
}
