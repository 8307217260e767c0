/*
 * Contract for a tip on a guide layer: it builds its view and reports type, height and offsets.
 */
package app.ui.span.guide.tip

import android.view.LayoutInflater
import android.view.View

/**
 * 引导层上的提示视图
 */
interface TipView {
    fun createView(inflater: LayoutInflater?): View

    fun getTipType(): Int

    fun getTipHeight(): Int

    fun getOffsetX(): Int

    fun getOffsetY(): Int
}
