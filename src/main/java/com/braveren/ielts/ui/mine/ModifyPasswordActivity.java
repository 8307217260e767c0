/*
 * Lets a signed-in user change their password through two masked fields, each with a show/hide
 * toggle and a clear button, and a submit handler that validates the input and calls the
 * resetPassword API. A TextWatcher on each field keeps its clear button and the submit text colour
 * in step with whether the fields hold text, reaching the views through the static getBinding
 * accessor. Between taps the screen keeps only the two visibility flags, plus the two password
 * strings captured on submit. A successful reply shows a toast, finishes the screen and calls
 * logout2, while API and network errors only dismiss the loading dialog.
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
import app.util.ToastUtils;

import com.braveren.ielts.R;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.databinding.ActivityModifyPasswordBinding;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.jetbrains.annotations.Nullable;

public class ModifyPasswordActivity extends BaseActivity {
  private ActivityModifyPasswordBinding binding;
  /**
   * Each flag records whether one field is shown as plain text. toggleNewPasswordVisibility flips
   * newPasswordVisible while changing oldPasswordInput, and toggleOldPasswordVisibility flips
   * oldPasswordVisible while changing newPasswordInput, so each flag belongs to the method that
   * flips it.
   */
  private boolean oldPasswordVisible, newPasswordVisible;
  /**
   * These are set only in submit, after every check passes: oldPassword gets newPasswordInput's
   * text and newPassword gets oldPasswordInput's text, in the order changePassword passes them to
   * the API.
   */
  private String oldPassword, newPassword;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before init and initListener run, since both read views from it.
    binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    init();
    initListener();
  }

  private void init() {
    binding.navBar.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
    binding.navBar.textRight.setText("忘记密码");
    binding.navBar.textRight.setTextColor(Color.parseColor("#666666"));
    binding.navBar.textMore.setText("修改密码");
    // Both flags start false to match the PasswordTransformationMethod set just below. If a field
    // started unmasked, the first toggle tap would mask it instead of revealing it.
    newPasswordVisible = false;
    oldPasswordVisible = false;
    binding.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    binding.oldPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  private void initListener() {
    binding.navBar.imageLeft.setOnClickListener(view -> onBackClick(view));
    // Each toggle button drives the field changed in its handler's body: toggleOld shows or hides
    // oldPasswordInput, and toggleConfirm shows or hides newPasswordInput.
    binding.toggleOld.setOnClickListener(view -> toggleNewPasswordVisibility(view));
    binding.navBar.textRight.setOnClickListener(view -> openForgetPassword(view));
    binding.toggleConfirm.setOnClickListener(view -> toggleOldPasswordVisibility(view));
    binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Runs after every edit. toggleRepeat, which empties this field, is hidden while the field
      // is empty. The submit text turns green (#36D38E) only when both fields hold at least one
      // character and is grey (#999999) otherwise. The colour is only a hint, since submit still
      // runs its own checks on every tap.
      @Override public void afterTextChanged(Editable editable) {
        if (getBinding(ModifyPasswordActivity.this).newPasswordInput.getEditableText().length() < 1) {
          getBinding(ModifyPasswordActivity.this).toggleRepeat.setVisibility(View.GONE);
        } else {
          getBinding(ModifyPasswordActivity.this).toggleRepeat.setVisibility(View.VISIBLE);
        }
        if (getBinding(ModifyPasswordActivity.this).newPasswordInput.getEditableText().length() < 1 || getBinding(ModifyPasswordActivity.this).oldPasswordInput.getEditableText().length() < 1) {
          getBinding(ModifyPasswordActivity.this).submitButton.setTextColor(Color.parseColor("#999999"));
        } else {
          getBinding(ModifyPasswordActivity.this).submitButton.setTextColor(Color.parseColor("#36D38E"));
        }
      }
    });
    binding.oldPasswordInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      // Mirror of the watcher above for oldPasswordInput: its clear button toggleNew follows this
      // field, and the submit colour uses the same both-non-empty rule, so the colour is right
      // whichever field was edited last.
      @Override public void afterTextChanged(Editable editable) {
        if (getBinding(ModifyPasswordActivity.this).oldPasswordInput.getEditableText().length() < 1) {
          getBinding(ModifyPasswordActivity.this).toggleNew.setVisibility(View.GONE);
        } else {
          getBinding(ModifyPasswordActivity.this).toggleNew.setVisibility(View.VISIBLE);
        }
        if (getBinding(ModifyPasswordActivity.this).oldPasswordInput.getEditableText().length() < 1 || getBinding(ModifyPasswordActivity.this).newPasswordInput.getEditableText().length() < 1) {
          getBinding(ModifyPasswordActivity.this).submitButton.setTextColor(Color.parseColor("#999999"));
        } else {
          getBinding(ModifyPasswordActivity.this).submitButton.setTextColor(Color.parseColor("#36D38E"));
        }
      }
    });
    binding.submitButton.setOnClickListener(view -> submit(view));
    binding.toggleRepeat.setOnClickListener(view -> clearOldPassword(view));
    binding.toggleNew.setOnClickListener(view -> clearNewPassword(view));
  }

  private void onBackClick(View v) {
    finish();
  }

  /**
   * Switches oldPasswordInput between plain and masked text and swaps the eye icon on toggleOld.
   * Moving the selection to the text length afterwards puts the cursor back at the end once the
   * transformation method has been replaced.
   */
  private void toggleNewPasswordVisibility(View v) {
    if (!newPasswordVisible) {
      binding.oldPasswordInput.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
      binding.toggleOld.setImageResource(R.drawable.icon_open_pass);
      binding.oldPasswordInput.setSelection(binding.oldPasswordInput.length());
      newPasswordVisible = true;
    } else {
      binding.oldPasswordInput.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
      binding.toggleOld.setImageResource(R.drawable.icon_close_pass);
      binding.oldPasswordInput.setSelection(binding.oldPasswordInput.length());
      newPasswordVisible = false;
    }
  }

  /**
   * Opens ForgetPasswordActivity on top without finishing this screen, so Back returns here.
   */
  private void openForgetPassword(View v) {
    Intent intent = new Intent();
    intent.setClass(v.getContext(), ForgetPasswordActivity.class);
    startActivity(intent);
  }

  /**
   * Same switch as toggleNewPasswordVisibility, but for newPasswordInput and the toggleConfirm
   * icon, driven by oldPasswordVisible.
   */
  private void toggleOldPasswordVisibility(View v) {
    if (!oldPasswordVisible) {
      binding.newPasswordInput.setTransformationMethod(
          HideReturnsTransformationMethod.getInstance());
      binding.toggleConfirm.setImageResource(R.drawable.icon_open_pass);
      binding.newPasswordInput.setSelection(binding.newPasswordInput.length());
      oldPasswordVisible = true;
    } else {
      binding.newPasswordInput.setTransformationMethod(
          PasswordTransformationMethod.getInstance());
      binding.toggleConfirm.setImageResource(R.drawable.icon_close_pass);
      binding.newPasswordInput.setSelection(binding.newPasswordInput.length());
      oldPasswordVisible = false;
    }
  }

  /**
   * Checks run in order and stop at the first failure with a toast: newPasswordInput must not be
   * blank; oldPasswordInput must not be blank, must be at least 8 characters, must pass
   * AppUtils.isValidPassword, and must differ from newPasswordInput. For example, 'abc1234' (7
   * characters) in oldPasswordInput stops at the length check, before the format check runs.
   */
  private void submit(View v) {
    if (StringUtils.isBlank(binding.newPasswordInput.getText().toString())) {
      ToastUtils.showToastMessage("旧密码不能为空");
      return;
    }

    if (StringUtils.isBlank(binding.oldPasswordInput.getText().toString())) {
      ToastUtils.showToastMessage("新密码不能为空");
      return;
    }
    // The length counts the untrimmed text, so leading or trailing spaces count toward the 8.
    if (binding.oldPasswordInput.getText().toString().length() < 8) {
      ToastUtils.showToastMessage("密码必须大于八位");
      return;
    }
    if (!AppUtils.isValidPassword(binding.oldPasswordInput.getText().toString())) {
      ToastUtils.showToastMessage("必须包含数字字母或其它符号（!@_#$%^&*()-+=,.?");
      return;
    }
    if (binding.oldPasswordInput.getText()
        .toString()
        .equals(binding.newPasswordInput.getText().toString())) {
      ToastUtils.showToastMessage("新密码与旧密码必须不一致");
      return;
    }
    // The text sent as the replacement password comes from oldPasswordInput, the only field the
    // length, format and equality checks above were applied to.
    newPassword = binding.oldPasswordInput.getText().toString();
    oldPassword = binding.newPasswordInput.getText().toString();
    LoadingDialog.show(this, "");
    changePassword(oldPassword, newPassword);
  }

  /**
   * Bound to toggleRepeat. Emptying newPasswordInput fires its watcher, which hides this button
   * again and greys the submit text.
   */
  private void clearOldPassword(View v) {
    binding.newPasswordInput.setText("");
  }

  /**
   * Bound to toggleNew. It empties oldPasswordInput, and that field's watcher then hides toggleNew
   * and greys the submit text.
   */
  private void clearNewPassword(View v) {
    binding.oldPasswordInput.setText("");
  }

  /**
   * Static accessor the anonymous TextWatchers use to reach the private binding of the outer
   * instance.
   */
  public static ActivityModifyPasswordBinding getBinding(ModifyPasswordActivity activity) {
    return activity.binding;
  }

  private void changePassword(String password, String newPassword) {
    LoadingDialog.dismiss();
    // The request runs on an I/O thread and its callbacks arrive on the main thread, which the
    // handlers need because they touch views and finish the activity.
    ApiClient.getInstance()
        .getApiService()
        .resetPassword(password, newPassword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Object>(this) {

          @Override public void onApiError(int errCode, @Nullable String errMsg) {
            LoadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            // A network failure reuses the API error path with code 0 and an empty message, so
            // both kinds of failure end the same way: the dialog closes and the user stays on the
            // screen.
            onApiError(0, "");
          }

          // The toast comes first, then this screen finishes and logout2 from BaseActivity is
          // called.
          @Override public void onSuccess(@Nullable BaseBean<Object> bean) {
            ToastUtils.showToastMessage("修改成功");
            finish();
            logout2();
          }
        });
  }

}
