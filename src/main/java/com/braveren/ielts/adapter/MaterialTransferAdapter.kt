/*
 * Builds each material package card in one of two styles: a free trial card, or a VIP card. The
 * VIP card either shows the purchase expiry or offers membership plus a link to verify a purchase
 * made through another channel. courseType, set by the host, chooses the speaking icon and wording
 * for "ielts_speaking" and the pink icon and writing wording for any other value. The multi-line
 * introduction is shown in a nested RecyclerView. Taps on the cost button and the verification
 * text go to the adapter's child click listener.
 */
package com.braveren.ielts.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braveren.ielts.bean.MaterialInfoBean
import com.tencent.liteav.demo.superplayer.R

/**
 * 素材内容
 */
class MaterialTransferAdapter(@LayoutRes layoutId: Int, data: MutableList<MaterialInfoBean>) :
    BaseQuickAdapter<MaterialInfoBean, BaseViewHolder>(layoutId, data) {

    //课程类型
    var courseType: String = "ielts_speaking"

    init {
        addChildClickViewIds(R.id.tv_expense, R.id.tv_verification_text)
    }
    override fun convert(holder: BaseViewHolder, item: MaterialInfoBean) {
        val layout = holder.getView<View>(R.id.material_top_layout)
        val costTextView = holder.getView<TextView>(R.id.tv_expense)//开通vip立即激活
        val docImageView = holder.getView<ImageView>(R.id.doc_image_view)//doc图标
        val tabTextView = holder.getView<TextView>(R.id.tv_tab)
        val secondTextView = holder.getView<TextView>(R.id.tv_bottom_label)
        val verificationView: TextView = holder.getView(R.id.tv_verification_text)//验证是否在其他渠道购买
        // Hidden up front and shown again only in the VIP branch, so a free card bound to a holder
        // that last showed a VIP card loses the description line.
        secondTextView.visibility = View.GONE
        tabTextView.text = item.tab
        if (item.is_free) {
            holder.setText(R.id.tv_title, "抢先体验版")
            layout.setBackgroundColor(Color.parseColor("#3329D087"))
            costTextView.text = "免费体验"
            costTextView.setBackgroundResource(R.drawable.shape_bg3_7)
            costTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

            if (courseType == "ielts_speaking") {
                docImageView.setImageResource(R.drawable.ic_doc)
            } else {
                docImageView.setImageResource(R.drawable.ic_doc_pink)
            }

            verificationView.visibility = View.GONE
            tabTextView.setBackgroundResource(R.drawable.ic_top_tab_bg)
            tabTextView.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            tabTextView.setBackgroundResource(R.drawable.ic_vip_tab_bg)
            tabTextView.setTextColor(ContextCompat.getColor(context, R.color.color_30))

            docImageView.setImageResource(R.drawable.ic_vip_colour)
            holder.setText(R.id.tv_title, "VIP专享版")
            layout.setBackgroundColor(Color.parseColor("#E2CAA3"))
            secondTextView.visibility = View.VISIBLE
            secondTextView.text = item.description
            // Status 1 means the VIP package is owned: the bottom line switches from the
            // description to the date it updates until, and a null expired_at is formatted as 0.
            if (item.status == 1) {
                costTextView.text = "立即学习"
                verificationView.visibility = View.GONE
                secondTextView.text =
                    "[已购]可更新至" + DateUtils.formatTimestampInShanghai("yyyy年MM月dd日", item.expired_at ?: 0L)
            } else {
                costTextView.text = "开通会员 立即激活"
                verificationView.visibility = View.VISIBLE
                //验证
                val spannableString = if (courseType == "ielts_speaking") {
                    SpannableString("我已在其它渠道购买口语素材。点此验证 >")
                } else {
                    SpannableString("我已在其它渠道购买写作素材。点此验证 >")
                }

                // Both prompts share a 14-character lead-in ending in "。", so the span from index
                // 14 to the end colors only "点此验证 >" in the theme color.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.theme_color
                        )
                    ),
                    14,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                verificationView.text = spannableString
            }
            costTextView.setBackgroundResource(R.drawable.shape_bg_36)
            costTextView.setTextColor(ContextCompat.getColor(context, R.color.color_95))


        }
        //内容
        val tv_introduction: RecyclerView = holder.getView(R.id.tv_introduction)
        val introductionOfString = item.introduction
        // A blank or null introduction clears the list, so a recycled row does not keep the
        // previous item's adapter.
        if (introductionOfString != null && !introductionOfString.isBlank()) {
            // split("\n") keeps empty pieces, so "a\n\nb" yields three entries, one of them empty;
            // each entry becomes one row of the nested list.
            val list = java.util.ArrayList<String>()
            list.addAll(introductionOfString.split("\n"))
            // A new layout manager and a new adapter are attached on every bind, replacing
            // whatever the recycled holder had.
            tv_introduction.layoutManager = LinearLayoutManager(context)
            val adapter = ScoreDescriptionAdapter(R.layout.item_score_description, list)
            adapter.setTextStyle(true)
            // The nested rows get highlighted styling only for free packages.
            adapter.setHighlighted(item.is_free)
            tv_introduction.adapter = adapter
        } else {
            tv_introduction.adapter = null
        }

    }


}
