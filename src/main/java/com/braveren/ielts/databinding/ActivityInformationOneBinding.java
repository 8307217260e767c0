/*
 * Exposes a LinearLayout through getRoot; rootView is public and non-final, and nothing here
 * assigns it.
 */
package com.braveren.ielts.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityInformationOneBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
