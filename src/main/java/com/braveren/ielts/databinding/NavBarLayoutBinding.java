package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root view is a Toolbar; the seven children are required.
 */
public final class NavBarLayoutBinding implements ViewBinding {

    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final TextView textMore;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextView textView3;

    /**
     * Finds the seven children in turn, and i records the current id so the failure message names
     * the first absent one. The root is cast to Toolbar only on success, so a wrong root type
     * fails with ClassCastException.
     */
    @NonNull
    public static NavBarLayoutBinding bind(@NonNull View view) {
        int i = 2131361989;
        ImageView imageLeft = (ImageView) view.findViewById(2131361989);
        if (imageLeft != null) {
            i = 2131362172;
            TextView textMore = (TextView) view.findViewById(2131362172);
            if (textMore != null) {
                i = 2131363383;
                ImageView rightImage = (ImageView) view.findViewById(2131363383);
                if (rightImage != null) {
                    i = 2131363384;
                    TextView textRight = (TextView) view.findViewById(2131363384);
                    if (textRight != null) {
                        i = 2131363459;
                        ImageView imageView3 = (ImageView) view.findViewById(2131363459);
                        if (imageView3 != null) {
                            i = 2131363726;
                            TextView textView3 = (TextView) view.findViewById(2131363726);
                            if (textView3 != null) {
                                i = 2131363731;
                                ImageView imageView4 = (ImageView) view.findViewById(2131363731);
                                if (imageView4 != null) {
                                    return new NavBarLayoutBinding((Toolbar) view, imageLeft, textMore, rightImage, textRight, imageView3, textView3, imageView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one lookup returned null; i still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }

    /**
     * Argument order interleaves images and texts and differs from the field order, so callers
     * must match it by position.
     */
    public NavBarLayoutBinding(@NonNull Toolbar root, @NonNull ImageView imageLeft, @NonNull TextView textMore, @NonNull ImageView rightImage, @NonNull TextView textRight, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull ImageView imageView4) {
        this.rootView = root;
        this.imageLeft = imageLeft;
        this.textMore = textMore;
        this.rightImage = rightImage;
        this.textRight = textRight;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
        this.imageView4 = imageView4;
    }
}
