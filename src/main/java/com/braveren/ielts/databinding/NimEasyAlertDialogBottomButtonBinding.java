/*
 * Exposes a LinearLayout root for view binding through a public, mutable field that getRoot
 * returns as it currently stands.
 */
package com.braveren.ielts.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimEasyAlertDialogBottomButtonBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
