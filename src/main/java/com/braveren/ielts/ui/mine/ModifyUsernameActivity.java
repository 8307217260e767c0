/*
 * Lets the user move the account to a new phone number by picking a country code and entering a
 * password, the new number and an SMS verification code, then submitting to the resetUsername API.
 * The country choice goes through CityPickerActivity and comes back in onActivityResult, which
 * updates isoCode and the dial code shown on screen. Requesting a code hands the number and
 * isoCode to the GeeTestUtil singleton, which is also given a 60-second countdown on the send
 * label and callbacks that close the loading dialog. Three TextWatchers share one rule for the
 * submit colour, and a successful change returns the new number to the caller as the 'username'
 * extra.
 */
package com.braveren.ielts.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.braveren.ielts.databinding.ActivityModifyUsernameBinding;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;
import com.braveren.ielts.ui.login.CityPickerActivity;
import com.braveren.ielts.utils.GeeTestUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.jetbrains.annotations.Nullable;

public class ModifyUsernameActivity extends BaseActivity {
  private ActivityModifyUsernameBinding binding;
  /**
   * togglePasswordVisibility flips this on every tap, so it has to stay in step with how
   * secondInput is currently shown.
   */
  private boolean passwordVisible = false;
  /**
   * isoCode and countryCode default to CN and 86 until a picker result replaces them. isoCode is
   * sent with both the code request and the change request, while countryCode is only shown on the
   * label.
   */
  private String isoCode = "CN", countryCode = "86", phoneNumber, password;
  private String verificationCode;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityModifyUsernameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    init();
    initListener();
  }

  private void init() {
    binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    binding.navBar.textMore.setText("更换手机号");

    // Tapping the dial-code label opens the country picker, whose result is handled in
    // onActivityResult.
    binding.usernameLabel.setOnClickListener(v -> openCityPicker(v));
  }

  private void initListener() {
    binding.navBar.imageLeft.setOnClickListener(v -> onBackClick(v));
    // Here clearIcon does not clear anything: it switches secondInput between masked and plain
    // text.
    binding.clearIcon.setOnClickListener(v -> togglePasswordVisibility(v));
    binding.secondInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // All three watchers apply the same rule. The submit text is green only when firstInput,
      // secondInput and thirdInput each hold at least one character, and grey otherwise. Each
      // field needs its own watcher so the colour updates whichever field is edited last.
      @Override public void afterTextChanged(Editable editable) {
        if (getBinding(ModifyUsernameActivity.this).secondInput.getEditableText().length() < 1 || getBinding(ModifyUsernameActivity.this).thirdInput.getEditableText()
            .length() < 1 || getBinding(ModifyUsernameActivity.this).firstInput.getEditableText()
            .length() < 1) {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#999999"));
        } else {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#36D38E"));
        }
      }
    });
    // Same rule as the secondInput watcher, triggered by edits to firstInput.
    binding.firstInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (getBinding(ModifyUsernameActivity.this).secondInput.getEditableText().length() < 1 || getBinding(ModifyUsernameActivity.this).thirdInput.getEditableText()
            .length() < 1 || getBinding(ModifyUsernameActivity.this).firstInput.getEditableText()
            .length() < 1) {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#999999"));
        } else {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#36D38E"));
        }
      }
    });
    // Same rule again, triggered by edits to thirdInput.
    binding.thirdInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (getBinding(ModifyUsernameActivity.this).secondInput.getEditableText().length() < 1 || getBinding(ModifyUsernameActivity.this).thirdInput.getEditableText()
            .length() < 1 || getBinding(ModifyUsernameActivity.this).firstInput.getEditableText()
            .length() < 1) {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#999999"));
        } else {
          getBinding(ModifyUsernameActivity.this).submitText.setTextColor(
              Color.parseColor("#36D38E"));
        }
      }
    });
    // hintLabel serves both as the send-code button and as the countdown display handed to
    // GeeTestUtil.
    binding.hintLabel.setOnClickListener(v -> sendVerificationCode(v));
    binding.submitText.setOnClickListener(v -> submit(v));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result with RESULT_OK, request code 11111 and a non-null intent is used, so
    // cancelling the picker keeps the previous codes. If the picker returns idd_code 44, the label
    // reads '+44'.
    if (resultCode == RESULT_OK && requestCode == 11111 && data != null) {
      isoCode = data.getStringExtra("iso_code");
      countryCode = data.getStringExtra("idd_code");
      binding.usernameLabel.setText("+" + countryCode);
    }
  }

  private void openCityPicker(View v) {
    Intent intent = new Intent(this, CityPickerActivity.class);
    // The request code 11111 must match the check in onActivityResult, or the picked country is
    // ignored.
    startActivityForResult(intent, 11111);
  }

  private void onBackClick(View v) {
    finish();
  }

  /**
   * Switches secondInput between plain and masked text and swaps the clearIcon image. The
   * selection is then moved to the end so the cursor stays after the last character.
   */
  private void togglePasswordVisibility(View v) {
    if (!passwordVisible) {
      binding.secondInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      binding.clearIcon.setImageResource(R.drawable.icon_open_pass);
      binding.secondInput.setSelection(binding.secondInput.length());
      passwordVisible = true;
    } else {
      binding.secondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
      binding.clearIcon.setImageResource(R.drawable.icon_close_pass);
      binding.secondInput.setSelection(binding.secondInput.length());
      passwordVisible = false;
    }
  }

  /**
   * Reads thirdInput untrimmed, unlike submit, which trims it. A blank number stops with a toast
   * before the loading dialog opens. The countdown runs for 60,000 ms in 1,000 ms ticks, so the
   * label steps through one minute a second at a time.
   */
  private void sendVerificationCode(View v) {
    phoneNumber = binding.thirdInput.getText().toString();
    if (StringUtils.isBlank(phoneNumber)) {
      ToastUtils.showToastMessage("请填写手机号");
      return;
    }
    LoadingDialog.show(this, "");
    GeeTestUtil.INSTANCE.init(this,
        new CodeCountdownTimer(60 * 1000, 1000, binding.hintLabel));
    GeeTestUtil.INSTANCE.requestVerifyCode(phoneNumber, isoCode);
    // Registers callbacks so that both a successful and a failed GeeTest flow close the loading
    // dialog opened above.
    initGeeTest();
  }

  /**
   * Checks stop at the first failure with a toast, in this order: password not blank, at least 8
   * characters, passes AppUtils.isValidPassword, phone not blank, code not blank. A 7-character
   * password therefore fails before the phone or code fields are looked at.
   */
  private void submit(View v) {
    if (StringUtils.isBlank(binding.secondInput.getText().toString())) {
      ToastUtils.showToastMessage("密码不能为空");
      return;
    }
    if (binding.secondInput.getText().length() < 8) {
      ToastUtils.showToastMessage("密码必须大于八位");
      return;
    }
    if (!AppUtils.isValidPassword(binding.secondInput.getText().toString())) {
      ToastUtils.showToastMessage("必须包含数字字母或其它符号（!@_#$%^&*()-+=,.?");
      return;
    }
    if (StringUtils.isBlank(binding.thirdInput.getText().toString())) {
      ToastUtils.showToastMessage("请填写手机号");
      return;
    }
    if (StringUtils.isBlank(binding.firstInput.getText().toString())) {
      ToastUtils.showToastMessage("请填写验证码");
      return;
    }
    // Only the phone number is trimmed; the password and verification code are sent exactly as
    // typed.
    phoneNumber = binding.thirdInput.getText().toString().trim();
    password = binding.secondInput.getText().toString();
    verificationCode = binding.firstInput.getText().toString();
    LoadingDialog.show(this, "");
    changePhoneNumber(password, isoCode, phoneNumber, verificationCode);
  }

  private void initGeeTest() {
    // Each lambda returns null because the callback type expects a return value; the only effect
    // is closing the loading dialog.
    GeeTestUtil.INSTANCE.setOnGeeSuccess(() -> {
      LoadingDialog.dismiss();
      return null;
    });
    GeeTestUtil.INSTANCE.setOnGeeError(() -> {
      LoadingDialog.dismiss();
      return null;
    });
  }

  /**
   * Static accessor the anonymous TextWatchers use to reach the private binding of the outer
   * instance.
   */
  public static ActivityModifyUsernameBinding getBinding(ModifyUsernameActivity activity) {
    return activity.binding;
  }

  /**
   * The second argument carries isoCode, not the SMS code; the SMS code travels as verifyCode.
   */
  private void changePhoneNumber(String password, String code, String phone, String verifyCode) {
    LoadingDialog.dismiss();
    // The request runs on an I/O thread, and its results come back on the main thread, where the
    // handlers touch views and finish the activity.
    ApiClient.getInstance()
        .getApiService()
        .resetUsername(password, code, phone, verifyCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Object>(this) {
          @Override public void onApiError(int errCode, @Nullable String errMsg) {
            LoadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            // A network failure goes through the API error path, so it too only closes the dialog
            // and leaves the form as it was.
            onApiError(0, "");
          }

          // Returns the new number as 'username' with RESULT_OK, so an activity that started this
          // screen for a result can update its display, then closes this screen.
          @Override public void onSuccess(@Nullable BaseBean<Object> bean) {
            ToastUtils.showToastMessage("修改成功");
            Intent intent = new Intent();
            intent.putExtra("username", phone);
            setResult(RESULT_OK, intent);
            finish();
          }
        });
  }
}
