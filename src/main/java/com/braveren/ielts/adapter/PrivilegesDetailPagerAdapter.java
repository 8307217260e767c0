/*
 * Supplies ViewPager pages describing membership privileges, one page per list entry.
 * instantiateItem inflates a page and fills its title, optional count, validity and price
 * sections, a nested list of description lines and an introduction image. It then adds the page to
 * the container and returns the page's root view as its key. isViewFromObject compares that key
 * with the view by identity, and destroyItem removes the same view, so all three methods depend on
 * the key being the root view.
 */
package com.braveren.ielts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import anet.channel.util.StringUtils;

import com.bumptech.glide.Glide;
import com.braveren.ielts.R;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.VipPrivilegesBean;
import com.braveren.ielts.databinding.ItemCardRightsDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class PrivilegesDetailPagerAdapter extends PagerAdapter {
    public Context context;
    public List<VipPrivilegesBean> privileges;
    /**
     * Overwritten on every instantiateItem call. Because ViewPager also creates neighbouring
     * pages, this field points at the most recently inflated page, which is not necessarily the
     * visible one.
     */
    public ItemCardRightsDetailBinding binding;

    public PrivilegesDetailPagerAdapter(Context context, List<VipPrivilegesBean> privileges) {
        super();
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count reads the list directly, so any change to the list needs notifyDataSetChanged
        // on this adapter.
        return privileges.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the page is attached to the container at the end of this
        // method.
        binding = ItemCardRightsDetailBinding.inflate(LayoutInflater.from(context));
        if (privileges.get(position) != null) {
            // A fresh copy of the descriptions is handed to the nested adapter, so that adapter
            // owns a list separate from the bean's.
            List<String> privilegesContent = new ArrayList<>();
            privilegesContent.clear();
            privilegesContent.addAll(privileges.get(position).getDescription());
            // Line breaks are removed so the title stays on one line.
            binding.titleText.setText(privileges.get(position).getTitle().replace("\n", ""));
            if (StringUtils.isBlank(privileges.get(position).getCount())) {
                binding.countLayout.setVisibility(View.GONE);
            } else {
                binding.countLayout.setVisibility(View.VISIBLE);
                binding.countText.setText(privileges.get(position).getCount());
            }
            if (StringUtils.isBlank(privileges.get(position).getValidity())) {
                binding.validityLayout.setVisibility(View.GONE);
            } else {
                binding.validityLayout.setVisibility(View.VISIBLE);
                binding.validityText.setText(privileges.get(position).getValidity());
            }
            // The price block hides only when both prices are blank. If either price is present,
            // both texts are set.
            if (StringUtils.isBlank(privileges.get(position).getOriginal_price()) && StringUtils.isBlank(privileges.get(position).getVip_price())) {
                binding.priceLayout.setVisibility(View.GONE);
            } else {
                binding.priceLayout.setVisibility(View.VISIBLE);
                binding.originalPriceText.setText("原价 " + privileges.get(position).getOriginal_price() + " ");
                binding.vipPriceText.setText(privileges.get(position).getVip_price() + " ");
            }
            binding.contentList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.contentList.setAdapter(new VipPrivilegesContentAdapter(R.layout.item_vip_privileges_content, privilegesContent));
            // setFlags replaces all of the paint's flags, so anti-aliasing has to be passed again
            // alongside the line-through.
            binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            binding.logoView.setBackgroundResource(R.drawable.ic_vip_privileges_introduce_logo);
            Glide.with(MyApplication.Companion.getContext()).load(privileges.get(position).getIntroduction_image_url())
                    .apply(MyApplication.Companion.getNoAnimateOptions())
                    .into(binding.introductionImage);
        }
        // A null entry still gets an empty inflated page, which keeps the number of pages equal to
        // the list size.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}
