/*
 * Binds an already inflated layout whose root is a Toolbar, looking up seven required child views
 * in a fixed order and keeping them in final fields. A missing child stops the chain and throws a
 * NullPointerException naming that child's resource ID; once all seven are found, the root is cast
 * to Toolbar and everything goes to the constructor.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class NavBarLayoutBinding implements ViewBinding {

    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView imageLeft;

    /**
     * Found under R.id.text_view_3; textView3 is a different view, found under R.id.text_view3_4.
     */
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

    @NonNull
    public static NavBarLayoutBinding bind(@NonNull View view) {
        // i tracks the ID being looked up at each step so the final throw can name the first one
        // that was missing.
        int i = R.id.back_image;
        ImageView imageLeft = (ImageView) view.findViewById(R.id.back_image);
        if (imageLeft != null) {
            i = R.id.text_view_3;
            TextView textMore = (TextView) view.findViewById(R.id.text_view_3);
            if (textMore != null) {
                i = R.id.image_view2;
                ImageView rightImage = (ImageView) view.findViewById(R.id.image_view2);
                if (rightImage != null) {
                    i = R.id.text_view2_5;
                    TextView textRight = (TextView) view.findViewById(R.id.text_view2_5);
                    if (textRight != null) {
                        i = R.id.image_view3;
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.image_view3);
                        if (imageView3 != null) {
                            i = R.id.text_view3_4;
                            TextView textView3 = (TextView) view.findViewById(R.id.text_view3_4);
                            if (textView3 != null) {
                                i = R.id.image_view4;
                                ImageView imageView4 = (ImageView) view.findViewById(R.id.image_view4);
                                if (imageView4 != null) {
                                    // The Toolbar cast happens inside the return, after all
                                    // lookups; a root of another type fails with
                                    // ClassCastException. Arguments follow the constructor order,
                                    // passing textRight before imageView3 even though the fields
                                    // declare imageView3 first.
                                    return new NavBarLayoutBinding((Toolbar) view, imageLeft, textMore, rightImage, textRight, imageView3, textView3, imageView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.image_view3 is absent, i was last set to it, so the exception
        // carries that ID's resource name and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }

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
