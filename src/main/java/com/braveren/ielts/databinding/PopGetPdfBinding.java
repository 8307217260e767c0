/*
 * Wraps a LinearLayout root for view binding; getRoot returns the public, reassignable rootView
 * field as it currently stands.
 */
package com.braveren.ielts.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopGetPdfBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
