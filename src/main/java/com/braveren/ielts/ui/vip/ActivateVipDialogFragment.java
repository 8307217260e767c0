/*
 * Lets the user type a redemption code and submit it to the server to activate membership. A
 * confirm tap checks for input, and exchangeCode sends the trimmed code on an IO thread and
 * handles the reply on the main thread. On success it clears the field, closes the dialog and
 * posts a user-info update event for other screens. Dismissing by any route also clears the input.
 */
package com.braveren.ielts.ui.vip;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.databinding.FragmentActivateVipDialogBinding;
import com.braveren.ielts.event.UserInfoUpdateEvent;
import com.braveren.ielts.net.BaseObserver;

import app.api.ApiClient;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：激活会员Dialog
 */

public class ActivateVipDialogFragment extends DialogFragment {
    public FragmentActivateVipDialogBinding binding;
    private static final String ARG_PARAM1 = "param1";
    public String firstParam;
    public String secondParam;
    /**
     * Set in onCreate only when the host activity implements the interface; otherwise it stays
     * null.
     */
    public ActivationListener listener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString("param2");
        }
        if (getActivity() instanceof ActivationListener) {
            listener = (ActivationListener) getActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentActivateVipDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here covers cancel and other dismissals too, not just the success path.
        binding.codeInput.setText("");
    }

    public final void setListeners() {
        // In this layout the message text acts as the cancel control and the title text as the
        // confirm control.
        binding.messageText.setOnClickListener(this::onCancelClicked);
        binding.titleText.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * 点击取消
     */
    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * 点击确认
     */
    private void onConfirmClicked(View v) {
        // The emptiness check uses the raw text while exchangeCode sends it trimmed, so input of
        // only spaces gets past this check.
        if (TextUtils.isEmpty(binding.codeInput.getText().toString())) {
            ToastUtils.showToastMessage("请输入兑换码");
            return;
        }
        exchangeCode();
    }


    /**
     * 兑换激活码
     */
    public final void exchangeCode() {
        ApiClient.getInstance().getApiService().activateCode(binding.codeInput.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(getContext()) {
                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable BaseBean<Object> objectBaseBean) {
                        ToastUtils.showToastMessage("兑换成功");
                        binding.codeInput.setText("");
                        ActivateVipDialogFragment.this.dismiss();
                        // Posting UserInfoUpdateEvent with value 1 lets any subscriber refresh the
                        // user's data after activation.
                        EventBus.getDefault().post(new UserInfoUpdateEvent(1));
                    }
                });
    }

    public interface ActivationListener {
    }
}
