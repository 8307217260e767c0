/*
 * One screen edits either name. The type extra picks the prefs key, the title, the hint and the
 * request field. save sends a one-entry map to updateUserInfo. The local pref changes and the
 * update event is posted only after the server accepts, so a failed request leaves both as they
 * were.
 */
package com.braveren.ielts.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import anet.channel.util.StringUtils;

import app.api.ApiClient;
import app.ui.span.dialog.LoadingDialog;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.databinding.ActivityModifyNicknameBinding;
import com.braveren.ielts.event.UserInfoUpdateEvent;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Edits the nickname, or the English name when started with the "type" extra 10. The new value is
 * saved to the server (PATCH v1/me) and to prefs, where PersonalInfoActivity reads it back, and
 * UserInfoUpdateEvent tells the Mine tab to reload the user's info.
 */
public class ModifyNicknameActivity extends BaseActivity {
  private ActivityModifyNicknameBinding binding;
  private boolean isEnName;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityModifyNicknameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Any type other than 10, including a missing extra that reads as the default 0, edits the
    // nickname.
    isEnName = getIntent().getIntExtra("type", 0) == 10;

    binding.navBar.getRoot().setBackgroundColor(Color.WHITE);
    binding.navBar.textMore.setText(isEnName ? "修改英文名" : "修改昵称");
    binding.navBar.textRight.setText("保存");
    binding.navBar.textRight.setTextColor(Color.parseColor("#36D38E"));
    // Prefilled from the stored value, so the field shows what MineFragment or an earlier edit
    // last saved.
    binding.nicknameInput.setText(PrefsHelper.getString(isEnName ? "en_name" : "nickname"));
    binding.nicknameInput.setHint(isEnName ? "请输入英文名" : "请输入昵称");
    binding.navBar.imageLeft.setOnClickListener(v -> finish());
    binding.navBar.textRight.setOnClickListener(v -> save(v));
  }

  /**
   * The value is trimmed before the blank check and before it is sent, so "  Tom " is saved as
   * "Tom".
   */
  private void save(View v) {
    String value = binding.nicknameInput.getText().toString().trim();
    if (StringUtils.isBlank(value)) {
      ToastUtils.showToastMessage(isEnName ? "请输入英文名" : "请输入昵称");
      return;
    }
    // The same key names both the request field and the prefs entry, which keeps the server and
    // local copies in step.
    String key = isEnName ? "en_name" : "nickname";
    Map<String, String> map = new HashMap<>();
    map.put(key, value);
    LoadingDialog.show(this, "");
    ApiClient.getInstance()
        .getApiService()
        .updateUserInfo(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Object>(this) {
          @Override public void onApiError(int errCode, @Nullable String errMsg) {
            LoadingDialog.dismiss();
          }

          @Override
          public void onNetworkError(@Nullable Throwable e, boolean hasCache) {
            // A network failure takes the API-error path: the dialog closes and the screen stays
            // open for another try.
            onApiError(0, "");
          }

          @Override public void onSuccess(@Nullable BaseBean<Object> bean) {
            LoadingDialog.dismiss();
            PrefsHelper.putString(key, value);
            // Posted before finishing so the Mine tab refetches. MineFragment's handler does not
            // read the number passed.
            EventBus.getDefault().post(new UserInfoUpdateEvent(2));
            ToastUtils.showToastMessage("修改成功");
            // RESULT_OK lets a caller that started this screen for a result refresh its own
            // display.
            setResult(RESULT_OK);
            finish();
          }
        });
  }
}
