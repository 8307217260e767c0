/*
 * Shows a list of plain strings, one per row, each put into the row's name text view.
 */
package com.braveren.ielts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The item type is the string itself, so no bean sits between the list and the row.
 */
public class VipPrivilegesContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VipPrivilegesContentAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_privileges_name, item);
    }

}
