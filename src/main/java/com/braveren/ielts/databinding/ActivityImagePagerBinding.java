/*
 * Gives typed access to the activity_image_pager layout: a ViewPager, an indicator text and an
 * overlay view inside a FrameLayout root. The inflate overloads build the tree and pass its root
 * to bind, which fetches the three views by ID and constructs the binding. If any ID is missing, a
 * NullPointerException naming it is thrown instead.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.ielts.R;

public final class ActivityImagePagerBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top element must have that type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView indicatorText;

    /**
     * This is a plain View filled from the ID background_view; the field name and the ID differ.
     */
    @NonNull
    public final View overlayView;

    /**
     * Filled from the ID image_pager, which must be a ViewPager or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ViewPager pager;

    public ActivityImagePagerBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
            @NonNull TextView indicatorText, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.indicatorText = indicatorText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the layout root is returned; a true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePagerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The first lookup that returns null breaks out with id still holding its ID. For example,
        // a missing indicator_text leaves image_pager unchecked and puts indicator_text in the
        // message.
        missingId: {
            id = R.id.background_view;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.indicator_text;
            TextView indicatorText = rootView.findViewById(id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.image_pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            return new ActivityImagePagerBinding((FrameLayout) rootView, overlayView, indicatorText,
                    pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
