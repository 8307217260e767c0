/*
 * Supplies a guide tip whose view is inflated from layout_bar_tip with no parent, and reports tip
 * type 2, a height of 32 and zero X and Y offsets to the TipView caller.
 */
package com.braveren.ielts.view.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.span.guide.tip.TipView
import com.braveren.ielts.R

class BarTipView(val context: Context) : TipView {
    override fun createView(inflater: LayoutInflater?): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_bar_tip, null)
    }

    override fun getTipType(): Int {
        return 2
    }

    override fun getTipHeight(): Int {
        return 32
    }

    override fun getOffsetX(): Int {
        return 0
    }

    override fun getOffsetY(): Int {
        return 0
    }

}
