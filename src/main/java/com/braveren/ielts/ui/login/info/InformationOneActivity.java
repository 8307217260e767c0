/*
 * First step of the profile setup after registration. It fetches the option lists from the server
 * and lets the user type a nickname and an English name and pick a subject from a bottom-sheet
 * number picker. It then opens InformationTwoActivity with those inputs plus the period and method
 * lists. The lists fill the inherited fields only when the request succeeds, and the picker dialog
 * is built on the first subject tap from whatever categories hold then. The next button is
 * switched on and off by the two text watchers and by the picker's confirm handler, and leaving
 * the page takes a double back press.
 */
package com.braveren.ielts.ui.login.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braveren.ielts.R;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.bean.InformationOptionBean;
import com.braveren.ielts.net.BaseObserver;

import app.api.ApiClient;
import app.ui.span.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.ClickFilter;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * description 第一次注册，信息录入页面
 */
public class InformationOneActivity extends InformationBaseActivity {

    /**
     * Time in ms of the last back press that only showed the warning toast; it is 0 until the
     * first press.
     */
    private long lastBackPressTime;
    private BottomSheetDialog dialog;
    private NumberPicker picker;
    private String[] pickerValues;
    /**
     * Index of the last confirmed picker row. It starts at 0 and is restored on each reopen, so
     * scrolling the wheel and then cancelling is discarded.
     */
    private int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_second_layout_ac);
        loadOptions();
        initView();
    }

    /**
     * 加载信息录入的选项
     */
    private void loadOptions() {
        LoadingDialog.show(this, "", true);
        ApiClient.getInstance().getApiService()
                .getCompleteStepOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InformationOptionBean>(this){
                    @Override
                    public void onSuccess(BaseBean<InformationOptionBean> optionBeanBaseBean) {
                        LoadingDialog.dismiss();
                        // Categories are cleared even when the response has no data, so subject
                        // taps then keep showing the loading toast; periods and methods are reset
                        // only when data exists.
                        categories.clear();
                        if (optionBeanBaseBean != null && optionBeanBaseBean.getData() != null) {
                            if (optionBeanBaseBean.getData().getPreparation_categories() != null) {
                                categories.addAll(optionBeanBaseBean.getData().getPreparation_categories());
                            }
                            periods.clear();
                            if (optionBeanBaseBean.getData().getPreparation_periods() != null) {
                                periods.addAll(optionBeanBaseBean.getData().getPreparation_periods());
                            }
                            methods.clear();
                            if (optionBeanBaseBean.getData().getLearning_methods() != null) {
                                methods.addAll(optionBeanBaseBean.getData().getLearning_methods());
                            }
                        }
                    }

                    // Both failure paths only close the loading dialog and make no retry, so
                    // categories stay empty and subject taps show the wait toast.
                    @Override
                    public void onNetworkError(Throwable e, boolean isNetworkError) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onApiError(int code, String message) {
                        LoadingDialog.dismiss();
                    }
                });
    }

    private void initDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_number_picker,
                null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancel = dialogLayout.findViewById(R.id.tv_pick_cancel);
        TextView determine = dialogLayout.findViewById(R.id.tv_pick_determine);
        picker = dialogLayout.findViewById(R.id.np);

        // Labels are copied once here; because the dialog is reused, later changes to categories
        // would not reach the picker.
        pickerValues = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            pickerValues[i] = categories.get(i).getValue();
        }
        // Keeps focus away from the picker's inner text field, so no keyboard opens and values can
        // only be scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        AppUtils.styleNumberPicker(picker);
        picker.setDisplayedValues(pickerValues);
        picker.setMinValue(0);
        // The subject click handler returns early on an empty list, so this bound is at least 0;
        // for 3 categories the range is 0 to 2.
        picker.setMaxValue(categories.size() - 1);
        // Stops the wheel from wrapping from the last category back to the first.
        picker.setWrapSelectorWheel(false);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value is a list index because min is 0 and labels were filled in list
                // order; for example, value 2 selects categories.get(2), and that item's key
                // becomes subjectId.
                selectedIndex = picker.getValue();
                subjectView.setText(categories.get(selectedIndex).getValue());
                subjectId = categories.get(selectedIndex).getKey();
                dialog.dismiss();
                // Unlike the text watchers, this check does not read the English name field; the
                // next button's click handler still rejects an empty English name with a toast.
                if (!TextUtils.isEmpty(nickNameInput.getText().toString()) &&
                        subjectId != -1) {
                    ClickFilter.setViewEnabled(true, nextButton);
                } else {
                    ClickFilter.setViewEnabled(false, nextButton);
                }
            }
        });
    }

    /**
     * 初始化 view
     */
    private void initView() {
        backButton = findViewById(R.id.iv_pwd_back);
        // There is no back arrow on the first step; leaving goes through the double-press handling
        // in onBackPressed.
        backButton.setVisibility(View.INVISIBLE);
        titleView = findViewById(R.id.tv_information_title);
        hintLayout = findViewById(R.id.ll_information_hint);
        nickNameInput = findViewById(R.id.et_information_nickname);
        englishNameInput = findViewById(R.id.et_information_english_name);
        subjectView = findViewById(R.id.tv_information_subject);
        recyclerView = findViewById(R.id.rv_information_subject);
        nextButton = findViewById(R.id.tv_s_next);
        // Starts disabled; the text watchers and the picker's confirm handler turn it on once the
        // inputs and the subject are filled.
        ClickFilter.setViewEnabled(false, nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed here but not in the watchers, so a name of only spaces
                // enables the button and then fails this check, showing the toast.
                nickName = nickNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToastMessage("请输入昵称");
                    return;
                }
                englishName = englishNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(englishName)) {
                    ToastUtils.showToastMessage("请输入英文昵称");
                    return;
                }
                Intent intent = new Intent(InformationOneActivity.this, InformationTwoActivity.class);
                // These extra keys must match the ones read in InformationTwoActivity.onCreate;
                // the lists travel as Parcelable extras.
                intent.putParcelableArrayListExtra("periodsBeans", periods);
                intent.putParcelableArrayListExtra("methodsBeans", methods);
                intent.putExtra("nickName", nickName);
                intent.putExtra("englishName", englishName);
                // A subject has been picked by now, because the watchers also check the subject
                // before enabling the button.
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
            }
        });

        subjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories fill only when the options request succeeds, so taps before that, or
                // after a failed load, just show a wait toast.
                if (categories.isEmpty()) {
                    ToastUtils.showToastMessage("数据加载中，请稍候~");
                    return;
                }
                // The dialog is built on the first tap that has data rather than in onCreate,
                // because categories are still empty until the request returns.
                if (dialog == null) {
                    initDialog();
                }
                // Moves the wheel back to the last confirmed row before the dialog is shown.
                picker.setValue(selectedIndex);
                dialog.show();
            }
        });

        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when both name fields are non-empty and a subject is
                // chosen; for example, a nickname typed with an empty English name keeps it
                // disabled.
                if (s.length() == 0 || TextUtils.isEmpty(englishNameInput.getText().toString())
                        || subjectId == -1) {
                    ClickFilter.setViewEnabled(false, nextButton);
                } else {
                    ClickFilter.setViewEnabled(true, nextButton);
                }
            }
        });

        englishNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the nickname watcher's rule with the two fields' roles swapped.
                if (s.length() == 0 || TextUtils.isEmpty(nickNameInput.getText().toString())
                        || subjectId == -1) {
                    ClickFilter.setViewEnabled(false, nextButton);
                } else {
                    ClickFilter.setViewEnabled(true, nextButton);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 一秒内再次按返回键才真正退出
        long l = System.currentTimeMillis();
        // Example: a first press at 5000 ms with the field at 0 gives 5000 > 1000, so it warns and
        // stores 5000; a second press at 5600 gives 600 and closes the page, while a press after
        // 6000 would warn again.
        if (l - lastBackPressTime > 1000) {
            ToastUtils.showToastMessage("您还未完善信息~");
            lastBackPressTime = l;
        } else {
            super.onBackPressed();
        }
    }
}
