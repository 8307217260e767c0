/*
 * Inflates or binds a LinearLayout-rooted layout with four required child views. inflate and
 * inflateAttach both inflate R.layout.notice_material_layout and pass the result to bind, which
 * looks up the children in a fixed order and throws a NullPointerException naming the first one
 * missing. The root is stored twice, as rootView and as linearLayout, so both fields refer to the
 * same object.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class NoticeMaterialLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public static NoticeMaterialLayoutBinding bind(@NonNull View view) {
        int i = R.id.frame_layout_2;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_layout_2);
        if (frameLayout != null) {
            i = R.id.text_view8;
            TextView textContent = (TextView) view.findViewById(R.id.text_view8);
            if (textContent != null) {
                // The root is cast before the remaining lookups, so a root that is not a
                // LinearLayout throws ClassCastException even when later child views are also
                // missing.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.text_view2_6;
                TextView textTitle = (TextView) view.findViewById(R.id.text_view2_6);
                if (textTitle != null) {
                    i = R.id.image_view2_2;
                    ImageView imageIcon = (ImageView) view.findViewById(R.id.image_view2_2);
                    if (imageIcon != null) {
                        return new NoticeMaterialLayoutBinding(linearLayout, frameLayout, textContent, linearLayout, textTitle, imageIcon);
                    }
                }
            }
        }
        // For example, if R.id.text_view2_6 is absent, i holds that ID when the chain stops, so
        // its resource name is reported and R.id.image_view2_2 is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the inflated root gets no container layout params and stays detached from
     * any view tree.
     */
    @NonNull
    public static NoticeMaterialLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttach(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public NoticeMaterialLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textContent, @NonNull LinearLayout linearLayout2, @NonNull TextView textTitle, @NonNull ImageView imageIcon) {
        this.rootView = linearLayout;
        this.frameLayout = frameLayout;
        this.textContent = textContent;
        this.linearLayout = linearLayout2;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
    }

    @NonNull
    public static NoticeMaterialLayoutBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation always uses attachToRoot false, with root only supplying layout params, so
        // bind receives the layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.notice_material_layout, root, false);
        // When attachToRoot is true, root must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }
}
