/*
 * Pages through VIP privilege details passed in the launching intent, opening at a chosen page.
 * init reads the list and the start index from the intent and builds the adapter. setupPager then
 * attaches the adapter with a gallery-style page transformer.
 */
package com.braveren.ielts.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.braveren.ielts.adapter.PrivilegesDetailPagerAdapter;
import com.braveren.ielts.bean.VipPrivilegesBean;
import com.braveren.ielts.databinding.ActivityRightsDetailBinding;
import com.braveren.ielts.ui.BaseActivity;
import com.braveren.ielts.utils.GalleryTransformer;

import java.util.ArrayList;
import java.util.List;

public class EquityDetailActivity extends BaseActivity {

    public List<VipPrivilegesBean> privilegeList = new ArrayList<>();
    public ActivityRightsDetailBinding binding;
    public PrivilegesDetailPagerAdapter adapter;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRightsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    public final void init(){
        binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
        binding.navBar.textMore.setText("VIP权益");
        binding.navBar.imageLeft.setOnClickListener(this::onBackClicked);

        position = getIntent().getIntExtra("position", 0);
        // The extra is cast to ArrayList, so the sender must put a serializable ArrayList under
        // vipPrivilegesList; a missing extra gives a null list.
        privilegeList = (ArrayList<VipPrivilegesBean>) getIntent().getSerializableExtra("vipPrivilegesList");

        adapter = new PrivilegesDetailPagerAdapter(this, privilegeList);

        setupPager();
        adapter.notifyDataSetChanged();
    }

    public final void setupPager(){
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay drawn during the gallery effect.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(false, new GalleryTransformer());
        // Must run after setAdapter, since without an adapter the pager has no pages to move to;
        // position defaults to 0.
        binding.viewPager.setCurrentItem(position);
    }

    private void onBackClicked(View v){
        finish();
    }
}
