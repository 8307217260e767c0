/*
 * Dialog for entering and redeeming a coupon code, which reports success to the hosting activity.
 * In onCreate it takes the host as a RedeemListener when the host implements that interface.
 * onViewCreated wires the cancel and confirm texts; the confirm handler validates the input and
 * calls redeemCode. A successful response clears the input, closes the dialog and notifies the
 * listener, and any dismissal also clears the input so a reused instance reopens empty.
 */
package com.braveren.ielts.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import anet.channel.util.StringUtils;

import app.api.ApiClient;
import app.util.ToastUtils;
import app.ui.span.dialog.LoadingDialog;

import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.databinding.FragmentCouponDialogBinding;
import com.braveren.ielts.net.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponDialogFragment extends DialogFragment {

    /**
     * Read from the "param1" argument when arguments are present; null otherwise.
     */
    public String firstArg;
    public String secondArg;
    public FragmentCouponDialogBinding binding;
    /**
     * Stays null when the host activity does not implement RedeemListener; then a successful
     * redemption is shown only as a toast.
     */
    public RedeemListener redeemListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
        if (getActivity() instanceof RedeemListener) {
            redeemListener = (RedeemListener) getActivity();
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCouponDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here matters because the host may keep this instance and show it again.
        binding.couponInput.setText("");
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onRedeemClick(View view) {
        // The trimmed text is checked, so input made only of spaces counts as blank and shows a
        // toast without sending a request.
        if (StringUtils.isBlank(binding.couponInput.getText().toString().trim())) {
            ToastUtils.showToastMessage("兑换码不能为空");
            return;
        }
        LoadingDialog.show(binding.getRoot().getContext(), "");
        redeemCode(binding.couponInput.getText().toString().trim());
    }

    /**
     * Only onSuccess is overridden; other outcomes are handled by BaseObserver itself.
     */
    public final void redeemCode(String key) {
        LoadingDialog.dismiss();
        ApiClient.getInstance().getApiService().activateCouponCode(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(binding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(@Nullable BaseBean<Object> bean) {
                        ToastUtils.showToastMessage("兑换成功");
                        binding.couponInput.setText("");
                        dismiss();
                        if (redeemListener != null) {
                            // The listener receives an empty string, not the redeemed code.
                            redeemListener.onCouponRedeemed("");
                        }
                    }
                });
    }

    public final void initListeners() {
        // The title text serves as the cancel control.
        binding.titleText.setOnClickListener(this::onCancelClick);
        binding.confirmText.setOnClickListener(this::onRedeemClick);
    }

    /**
     * Callback for a successful redemption; CouponActivity implements it to reload its list.
     */
    public interface RedeemListener {
        void onCouponRedeemed(String couponCode);
    }
}
