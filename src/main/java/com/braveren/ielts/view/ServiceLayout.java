/*
 * Shows a consent row: a checkbox and a sentence whose privacy-policy and user-agreement phrases
 * are tappable links, each opening a web page at a URL from AppConfig. A tap on the layout flips
 * the agreed flag and pushes it into the checkbox, and callers read the result through isAgreed().
 * Each constructor runs initView, which inflates the row into this layout before any field is
 * used.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.braveren.ielts.ui.exercise.material.speak.charge.MaterialWebActivity;
import com.tencent.liteav.demo.superplayer.R;

import app.config.AppConfig;

public class ServiceLayout extends LinearLayout {

    public CheckBox  checkBox;
    public TextView  contentText;
    /**
     * Consent state, seeded from the inflated checkbox and flipped by toggleChecked.
     */
    public boolean   agreed;

    public ServiceLayout(Context context) {
        super(context);
        initView();
    }

    public ServiceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ServiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The flag flips first and the checkbox is set from it, so both match after each tap on the
     * layout.
     */
    private void toggleChecked(View view) {
        agreed = !agreed;
        checkBox.setChecked(agreed);
    }

    public final void initView() {
        View inflate = LinearLayout.inflate(getContext(), R.layout.service_layout, this);
        checkBox = inflate.findViewById(R.id.cb_accept_service_protocol);
        contentText = inflate.findViewById(R.id.tv_accept_service_protocol_content);
        agreed = checkBox.isChecked();
        // The span offsets below are fixed character indices into this sentence, so rewording it
        // means recounting them: 26 to 30 covers the four-character privacy-policy phrase and 31
        // to 39 the last eight characters, the user-agreement phrase.
        SpannableString spannableStr = new SpannableString(
                "未注册账号的手机号，登录时将自动注册，且代表我已同意隐私政策和星辰外语用户协议");
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MaterialWebActivity.Companion.start(getContext(), 0, AppConfig.INSTANCE.getPrivacyPolicyUrl(), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text takes the theme color with no underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 26, 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MaterialWebActivity.Companion.start(getContext(), 0, AppConfig.INSTANCE.getUserAgreementUrl(), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 31, 39, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStr);
        setOnClickListener(this::toggleChecked);
    }

    public boolean isAgreed() {
        return agreed;
    }
}
