/*
 * Rewrites links inside the given builder in place. It then sets the builder on the TextView with
 * a link movement method so the spans receive taps.
 */
package app.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.braveren.ielts.ui.WebActivity

/**
 * 文本中的 markdown 链接 [文字](地址) 显示为可点击的文字，点击用 WebActivity 打开地址
 */
object LinkUtils {

    @JvmStatic
    fun setLinkText(textView: TextView, text: SpannableStringBuilder) {
        val matcher = AppConfig.markdownLinkMatcher
        // The matcher is reset on the changed text each pass, because every replacement shifts
        // later offsets. Group 1 is the range replaced, group 2 the label shown and group 3 the
        // address. The loop ends when no match is left.
        while (matcher.reset(text).find()) {
            val start = matcher.start(1)
            val label = matcher.group(2) ?: ""
            val url = matcher.group(3)
            text.replace(start, matcher.end(1), label)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(widget.context, url)
                }
            }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap color on the link text.
        textView.highlightColor = Color.TRANSPARENT
    }
}
