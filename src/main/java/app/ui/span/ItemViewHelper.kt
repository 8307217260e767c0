/*
 * BaseLoadMoreView asks getRootView for the footer's view, then finds each state's view through
 * the four getters, which look up a child of holder.itemView by index. That lookup works only
 * because the root built here becomes the itemView and its children are added in the order the
 * indices assume. Moving an addView call would show the wrong state.
 */
package app.ui.span

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The load-more footer of the app's paged lists: a 44 dp row that shows a spinner while the next
 * page loads, "没有更多了" at the end, and a tap-to-retry line after a failure. The four states are
 * children 0-3 of the root, in the order loading, complete, end, fail.
 */
class ItemViewHelper : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val root = FrameLayout(context)
        // Sizes are in whole pixels because dp truncates: 44 dp at density 2.75 is 121 px, and 18
        // dp at that density is 49 px rather than 49.5.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 44f))

        val loading = LinearLayout(context)
        loading.orientation = LinearLayout.HORIZONTAL
        loading.gravity = Gravity.CENTER
        val spinner = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
        loading.addView(spinner, LinearLayout.LayoutParams(dp(parent, 18f), dp(parent, 18f)))
        val loadingText = label(parent, "正在加载...")
        // Left padding puts 8 dp between the spinner and its text.
        loadingText.setPadding(dp(parent, 8f), 0, 0, 0)
        loading.addView(loadingText)

        root.addView(loading, matchParent())
        // Complete: the page arrived and the next one loads on scroll, so nothing is shown.
        root.addView(FrameLayout(context), matchParent())
        root.addView(label(parent, "没有更多了"), matchParent())
        root.addView(label(parent, "加载失败，点击重试"), matchParent())
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = state(holder, 0)

    override fun getLoadComplete(holder: BaseViewHolder): View = state(holder, 1)

    override fun getLoadEndView(holder: BaseViewHolder): View = state(holder, 2)

    override fun getLoadFailView(holder: BaseViewHolder): View = state(holder, 3)

    private fun state(holder: BaseViewHolder, index: Int): View =
        (holder.itemView as ViewGroup).getChildAt(index)

    private fun label(parent: ViewGroup, text: String): TextView {
        val view = TextView(parent.context)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.parseColor("#999999"))
        // 13 sp follows the user's font-size setting, unlike the dp sizes above.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        return view
    }

    private fun matchParent() =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private fun dp(parent: ViewGroup, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, parent.resources.displayMetrics).toInt()
}
