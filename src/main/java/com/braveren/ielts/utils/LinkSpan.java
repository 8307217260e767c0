/*
 * Clickable URL span that draws its text in a given colour without underline. It sends web links
 * either to a browser or to WebActivity, depending on a stored flag.
 */
package com.braveren.ielts.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.util.PrefsHelper;

import com.braveren.ielts.ui.WebActivity;

/**
 * 类描述：
 * 自定义url可点击链接
 */
public class LinkSpan extends URLSpan {
    public String url;
    public Context context;
    public int color;

    public LinkSpan(String url, int color) {
        super(url);
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        context = widget.getContext();
        if (!TextUtils.isEmpty(url)) {
            // Only http and https links are rerouted. Other schemes fall back to URLSpan's own
            // click handling, and an empty url does nothing.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // When isPrivacy is false or unset, the link opens through AppUtils.openBrowser;
                // when it is true, the link opens in WebActivity.
                if (!PrefsHelper.getBoolean("isPrivacy", false))
                    AppUtils.openBrowser(widget.getContext(), url);
                else
                    WebActivity.Companion.start(widget.getContext(), url, 0);
            } else {
                super.onClick(widget);
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // 设置文字的颜色
        ds.setColor(color);
        // 去除下划线
        ds.setUnderlineText(false);
    }
}
