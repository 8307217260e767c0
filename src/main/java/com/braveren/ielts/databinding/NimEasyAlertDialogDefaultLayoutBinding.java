/*
 * Holds a ScrollView root for view binding in a public, non-final field, which getRoot returns
 * with no lookup or checks.
 */
package com.braveren.ielts.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimEasyAlertDialogDefaultLayoutBinding implements ViewBinding {

    @NonNull
    public ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
