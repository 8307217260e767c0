/*
 * Gives typed access to the activity_input layout, whose one required child is a CustomInputLayout
 * inside a LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * finds the input by ID and constructs the binding, or throws a NullPointerException that names
 * the missing ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.braveren.ielts.view.CustomInputLayout;

public final class ActivityInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by ID input_layout; the view must be a CustomInputLayout or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final CustomInputLayout inputLayout;

    public ActivityInputBinding(@NonNull LinearLayout rootView,
            @NonNull CustomInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the layout root is returned; the parent, if given, still supplies its
        // layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // With a single lookup, leaving this block by break means input_layout was not found, and
        // that name goes into the exception.
        missingId: {
            id = R.id.input_layout;
            CustomInputLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be of that type.
            return new ActivityInputBinding((LinearLayout) rootView, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
