/*
 * Inflates or binds a LinearLayout-rooted layout holding one ImageView and one TextView. Both
 * inflate paths inflate R.layout.pop_exam_layout unattached, add it to the parent only on request,
 * and call bind, which requires R.id.image_view_2 and R.id.date_view and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class PopExamLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public static PopExamLayoutBinding bind(@NonNull View view) {
        int i = R.id.image_view_2;
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view_2);
        if (imageView != null) {
            i = R.id.date_view;
            TextView textView = (TextView) view.findViewById(R.id.date_view);
            if (textView != null) {
                // The LinearLayout cast happens only after both lookups succeed; another root type
                // throws ClassCastException here.
                return new PopExamLayoutBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopExamLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttach(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public PopExamLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static PopExamLayoutBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.pop_exam_layout, root, false);
        // When attachToRoot is true, root must be non-null, since addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }
}
