/*
 * Gives typed access to the views of the activity_forget_password layout so callers need no
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the included nav bar in its own
 * NavBarLayoutBinding, and only then calls the constructor. The first ID it cannot find stops the
 * lookups and raises an exception naming that ID. Every field is final and set once, so the
 * binding reflects the tree as it stood when bind ran.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * This is the same view getRoot returns; bind casts the given root to LinearLayout, so a
     * layout whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView hintText;

    /**
     * Holds a nested binding rather than a raw view; the included layout's own children are
     * reached through it.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView visibilityIcon;

    public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
            @NonNull TextView hintText, @NonNull ImageView backIcon, @NonNull ImageView clearIcon,
            @NonNull ImageView visibilityIcon, @NonNull NavBarLayoutBinding navBar,
            @NonNull TextView submitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.hintText = hintText;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.visibilityIcon = visibilityIcon;
        this.navBar = navBar;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached;
        // the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent create layout params for the
        // root while leaving the adding to the next step, so this returns the layout root and not
        // the parent.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // A return inside this labeled block means every view was found. Any break skips the
        // return and reaches the throw below, with id still holding the ID that failed. Because
        // lookups stop at the first miss, only one missing ID is reported. Example: if first_input
        // is absent, forget_title_text has already been found and id equals R.id.first_input at
        // the break.
        missingId: {
            // The field titleText is filled from the ID forget_title_text, so renaming either side
            // means changing this line.
            id = R.id.forget_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.first_input;
            EditText firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            EditText secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.third_input;
            EditText thirdInput = rootView.findViewById(id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.visibility_icon;
            ImageView visibilityIcon = rootView.findViewById(id);
            if (visibilityIcon == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            // The nav bar root is fetched as a plain View and only checked for null here; its
            // inner views are resolved by NavBarLayoutBinding.bind on the next step.
            View navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.submit_text;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }

            return new ActivityForgetPasswordBinding((LinearLayout) rootView, titleText, firstInput,
                    secondInput, thirdInput, hintText, backIcon, clearIcon, visibilityIcon,
                    binding_navBar, submitText);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends
        // like …:id/first_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
