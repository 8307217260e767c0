/*
 * Renders a single-choice list of options, each with an icon and a label. The row whose position
 * equals selectedPosition gets the theme color and the option's selected image. Every other row
 * gets the plain color and the normal image.
 */
package com.braveren.ielts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.application.MyApplication;
import com.braveren.ielts.bean.InformationBean;

import java.util.List;

public class InformationMethodAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears selected until setSelectedPosition is called.
     */
    public int selectedPosition;

    public InformationMethodAdapter(int layoutResId, @Nullable List<InformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InformationBean item) {
        TextView method = helper.getView(R.id.tv_method);
        method.setText(item.getValue());
        // Compared with the binding position at bind time. For example, after
        // setSelectedPosition(2) only the third row takes the selected branch.
        if(selectedPosition == helper.getBindingAdapterPosition()){
            method.setTextColor(ContextCompat.getColor(getContext(), com.tencent.liteav.demo.superplayer.R.color.theme_color));
            Glide.with(MyApplication.Companion.getContext()).load(item.getSelect_image_url())
                    .apply(MyApplication.Companion.getPlaceholderOptions())
                    .into((ImageView) helper.getView(R.id.iv_method));
        }else{
            method.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
            Glide.with(MyApplication.Companion.getContext()).load(item.getImage_url())
                    .apply(MyApplication.Companion.getPlaceholderOptions())
                    .into((ImageView) helper.getView(R.id.iv_method));
        }
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Rebinds every row so the previously selected row also loses its highlight.
        notifyDataSetChanged();
    }
}
