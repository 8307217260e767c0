/*
 * Shows a single-choice set of period options as text chips. The chip at selectedPosition gets the
 * bordered theme background and theme text color; every other chip gets the plain background and
 * dark text.
 */
package com.braveren.ielts.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.InformationBean;

import java.util.List;

public class InformationPeriodAdapter extends BaseQuickAdapter<InformationBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first chip is highlighted before any selection is made.
     */
    public int selectedPosition;

    public InformationPeriodAdapter(int layoutResId, @Nullable List<InformationBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, InformationBean item) {
        TextView method = helper.getView(R.id.tv_period);
        if(selectedPosition == helper.getBindingAdapterPosition()){
            method.setBackgroundResource(R.drawable.shape_bg_f6f6f6_44_border_theme);
            method.setTextColor(ContextCompat.getColor(getContext(), com.tencent.liteav.demo.superplayer.R.color.theme_color));
        }else{
            method.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
            method.setBackgroundResource(R.drawable.w_bg_336_radius);
        }
        method.setText(item.getValue());
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // A full refresh is needed because two rows change: the old selection and the new one.
        notifyDataSetChanged();
    }
}
