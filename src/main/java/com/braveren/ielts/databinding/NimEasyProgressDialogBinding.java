/*
 * Holds a FrameLayout root for view binding in a public, non-final field, which getRoot returns
 * with no lookup or checks.
 */
package com.braveren.ielts.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimEasyProgressDialogBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
