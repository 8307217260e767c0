/*
 * Gives typed access to the views of the activity_free_question layout, rooted at a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up the required children in a
 * set order, wraps the included ads banner in a VipMaterialAdsLayoutBinding, and then constructs
 * the binding. If any ID is absent, the lookups stop at that point and a NullPointerException
 * naming the resource is thrown. The instance just stores the found references and never looks
 * them up again.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braveren.ielts.R;

public final class ActivityFreeQuestionBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be of that type or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    /**
     * This is a nested binding built from the view with ID ads_banner; the banner's children are
     * reached through it.
     */
    @NonNull
    public final VipMaterialAdsLayoutBinding adsBanner;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order; bind passes its arguments in
     * this constructor's order.
     */
    public ActivityFreeQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull LinearLayout container, @NonNull TextView titleText,
            @NonNull ViewPager pager, @NonNull View divider, @NonNull TextView countText,
            @NonNull TextView skipText, @NonNull RelativeLayout bottomBar,
            @NonNull TextView nextText, @NonNull VipMaterialAdsLayoutBinding adsBanner) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.container = container;
        this.titleText = titleText;
        this.pager = pager;
        this.divider = divider;
        this.countText = countText;
        this.skipText = skipText;
        this.bottomBar = bottomBar;
        this.nextText = nextText;
        this.adsBanner = adsBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no container-made layout params and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the root is returned rather than the parent; the parent
        // still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_free_question, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Each lookup breaks out of this block on null and skips the return. The code below then
        // reports the ID left in id. Example: if question_pager is missing, three views have been
        // found and the exception names question_pager; views after it are never checked.
        missingId: {
            // IDs with the question_ prefix feed fields without it, so backIcon comes from
            // question_back_icon, titleText from question_title_text and pager from
            // question_pager.
            id = R.id.question_back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.question_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.question_pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.skip_text;
            TextView skipText = rootView.findViewById(id);
            if (skipText == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            RelativeLayout bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.next_text;
            TextView nextText = rootView.findViewById(id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.ads_banner;
            // The banner's root is only null-checked as a View; its own children are resolved by
            // the nested bind on the next line.
            View adsBanner = rootView.findViewById(id);
            if (adsBanner == null) {
                break missingId;
            }
            VipMaterialAdsLayoutBinding binding_adsBanner = VipMaterialAdsLayoutBinding.bind(adsBanner);

            return new ActivityFreeQuestionBinding((ConstraintLayout) rootView, backIcon, container,
                    titleText, pager, divider, countText, skipText, bottomBar, nextText,
                    binding_adsBanner);
        }
        // Turns the failing numeric ID into its full package:type/entry name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
