/*
 * Base fragment that keeps the attached Context in a public field from onAttach and logs each
 * lifecycle step under the "BaseFragment-" tag. viewCreated is true from onViewCreated until
 * onDestroyView, so subclasses can check it before touching views.
 */
package com.braveren.ielts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.LogUtils;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach and not cleared in onDetach, so it still refers to the last attached context
     * after detaching.
     */
    public Context context;
    public boolean viewCreated = false;

    /** The attached context under the name some fragments read it by (Kotlin: mContext). */
    public Context getMContext() {
        return context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d("BaseFragment-", "onViewCreated");
        viewCreated = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        LogUtils.d("BaseFragment-", "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.d("BaseFragment-", "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("BaseFragment-", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("BaseFragment-", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("BaseFragment-", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // isHidden() reports whether a fragment transaction hid this fragment before it stopped.
        LogUtils.d("BaseFragment-", "onStop hidden "+isHidden());
        LogUtils.d("BaseFragment-", "onStop");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("BaseFragment-", "onDestroyView");
        viewCreated = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.d("BaseFragment-", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("BaseFragment-", "onDetach");
    }


}
