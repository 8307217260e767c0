/*
 * Screen where a user asks for an SMS code and then sets a new password for a phone number.
 * onCreate inflates the view binding and wires taps to handlers that share the binding, the
 * visibility flag and the fixed region code. sendVerificationCode passes the phone number to
 * GeeTestUtil, which runs a countdown on the hint text. submit checks the form, calls
 * forgotPassword and closes the screen on success. Each request's loading dialog is dismissed in
 * both its success and error callbacks.
 */
package com.braveren.ielts.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import anet.channel.util.StringUtils;

import app.api.ApiClient;
import app.ui.span.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.CodeCountdownTimer;
import app.util.ToastUtils;

import com.braveren.ielts.R;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.databinding.ActivityForgetPasswordBinding;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;
import com.braveren.ielts.utils.GeeTestUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.jetbrains.annotations.Nullable;

/**
 * Resets a forgotten password with an SMS code. thirdInput holds the phone number, firstInput the
 * verification code and secondInput the new password.
 */
public class ForgetPasswordActivity extends BaseActivity {
  private ActivityForgetPasswordBinding binding;
  /**
   * Starts false to match the masked state that onCreate sets on secondInput;
   * togglePasswordVisibility flips it after each switch.
   */
  private boolean passwordVisible = false;
  /**
   * Never reassigned here, so both the code request and the reset send "CN" with the phone number.
   */
  private String isoCode = "CN";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    binding.navBar.textMore.setText("忘记密码");
    binding.titleText.setText("重置密码");
    binding.hintText.setText("获取验证码");
    // Masks the new password from the start, in step with passwordVisible being false.
    binding.secondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    binding.navBar.imageLeft.setOnClickListener(v -> finish());
    binding.backIcon.setOnClickListener(v -> finish());
    binding.clearIcon.setOnClickListener(v -> binding.thirdInput.setText(""));
    binding.visibilityIcon.setOnClickListener(v -> togglePasswordVisibility(v));
    binding.hintText.setOnClickListener(v -> sendVerificationCode(v));
    binding.submitText.setOnClickListener(v -> submit(v));
  }

  private void togglePasswordVisibility(View v) {
    if (!passwordVisible) {
      binding.secondInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      binding.visibilityIcon.setImageResource(R.drawable.icon_open_pass);
    } else {
      binding.secondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
      binding.visibilityIcon.setImageResource(R.drawable.icon_close_pass);
    }
    // Puts the cursor back at the end of the password after the transformation changes.
    binding.secondInput.setSelection(binding.secondInput.length());
    passwordVisible = !passwordVisible;
  }

  private void sendVerificationCode(View v) {
    String phoneNumber = binding.thirdInput.getText().toString().trim();
    if (StringUtils.isBlank(phoneNumber)) {
      ToastUtils.showToastMessage("请填写手机号");
      return;
    }
    LoadingDialog.show(this, "");
    // The countdown runs 60 000 ms and ticks every 1 000 ms on hintText, which is 60 ticks.
    GeeTestUtil.INSTANCE.init(this, new CodeCountdownTimer(60 * 1000, 1000, binding.hintText));
    GeeTestUtil.INSTANCE.requestVerifyCode(phoneNumber, isoCode);
    GeeTestUtil.INSTANCE.setOnGeeSuccess(() -> {
      LoadingDialog.dismiss();
      return null;
    });
    GeeTestUtil.INSTANCE.setOnGeeError(() -> {
      LoadingDialog.dismiss();
      return null;
    });
  }

  private void submit(View v) {
    String phoneNumber = binding.thirdInput.getText().toString().trim();
    String code = binding.firstInput.getText().toString().trim();
    // The password is not trimmed, so leading and trailing spaces count toward its length.
    String password = binding.secondInput.getText().toString();
    if (StringUtils.isBlank(phoneNumber)) {
      ToastUtils.showToastMessage("请填写手机号");
      return;
    }
    if (StringUtils.isBlank(code)) {
      ToastUtils.showToastMessage("请填写验证码");
      return;
    }
    // "abc12345" has 8 characters and passes this check, then goes on to AppUtils.isValidPassword.
    if (password.length() < 8) {
      ToastUtils.showToastMessage("密码必须大于八位");
      return;
    }
    if (!AppUtils.isValidPassword(password)) {
      ToastUtils.showToastMessage("必须包含数字字母或其它符号（!@_#$%^&*()-+=,.?");
      return;
    }
    // Shown only after every check has passed, so a rejected form never leaves a dialog open.
    LoadingDialog.show(this, "");
    ApiClient.getInstance()
        .getApiService()
        .forgotPassword(isoCode, phoneNumber, password, code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Object>(this) {
          @Override public void onApiError(int errCode, @Nullable String errMsg) {
            LoadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            // Routes network failures through the API-error path, so the loading dialog is
            // dismissed in both cases.
            onApiError(0, "");
          }

          @Override public void onSuccess(@Nullable BaseBean<Object> bean) {
            LoadingDialog.dismiss();
            ToastUtils.showToastMessage("密码重置成功");
            // Closing the screen on success returns the user to whatever screen opened it.
            finish();
          }
        });
  }
}
