/*
 * Binds an already inflated layout by looking up thirteen required child views under a
 * RelativeLayout root and keeping them in final fields. bind runs the lookups in a fixed order,
 * each nested inside the previous null check, so the constructor runs only when every view is
 * present. The first absent view ends the chain with a NullPointerException naming its resource
 * ID, and the root is cast to RelativeLayout only at the very end. There is no inflate method
 * here, so callers inflate the layout themselves and pass its root to bind.
 */
package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class MaterialInfoLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under R.id.frame_layout_2; field names here do not follow the resource IDs, so match
     * each field to its ID through bind rather than by name.
     */
    @NonNull
    public final FrameLayout noticeEntry;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout noticeLayout;

    /**
     * Comes from R.id.text_view_6, while textView6 comes from R.id.text_view6_2; they are two
     * distinct views.
     */
    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final LinearLayout activeView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    /**
     * A TextView from R.id.text_view8, unlike activeView, which is a LinearLayout from
     * R.id.linear_layout2.
     */
    @NonNull
    public final TextView inactiveView;

    @NonNull
    public final ImageView unreadDot;

    /**
     * findViewById searches the given view and all its descendants; because the checks are nested,
     * a view is looked up only when every earlier one was found.
     */
    @NonNull
    public static MaterialInfoLayoutBinding bind(@NonNull View view) {
        // i is always set to an ID just before that ID is looked up, so it holds the view that
        // failed when the chain stops and the final throw reports it.
        int i = R.id.frame_layout_2;
        FrameLayout noticeEntry = (FrameLayout) view.findViewById(R.id.frame_layout_2);
        if (noticeEntry != null) {
            i = R.id.image_view_3;
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view_3);
            if (imageView != null) {
                i = R.id.text_view_6;
                TextView noticeContent = (TextView) view.findViewById(R.id.text_view_6);
                if (noticeContent != null) {
                    i = R.id.text_view2_2;
                    TextView textView2 = (TextView) view.findViewById(R.id.text_view2_2);
                    if (textView2 != null) {
                        i = R.id.linear_layout;
                        LinearLayout noticeLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
                        if (noticeLayout != null) {
                            i = R.id.text_view3_2;
                            TextView textView3 = (TextView) view.findViewById(R.id.text_view3_2);
                            if (textView3 != null) {
                                i = R.id.text_view4_2;
                                TextView textView4 = (TextView) view.findViewById(R.id.text_view4_2);
                                if (textView4 != null) {
                                    i = R.id.text_view5_2;
                                    TextView textView5 = (TextView) view.findViewById(R.id.text_view5_2);
                                    if (textView5 != null) {
                                        i = R.id.text_view6_2;
                                        TextView textView6 = (TextView) view.findViewById(R.id.text_view6_2);
                                        if (textView6 != null) {
                                            i = R.id.text_view7;
                                            TextView textView7 = (TextView) view.findViewById(R.id.text_view7);
                                            if (textView7 != null) {
                                                i = R.id.linear_layout2;
                                                LinearLayout activeView = (LinearLayout) view.findViewById(R.id.linear_layout2);
                                                if (activeView != null) {
                                                    i = R.id.text_view8;
                                                    TextView inactiveView = (TextView) view.findViewById(R.id.text_view8);
                                                    if (inactiveView != null) {
                                                        i = R.id.image_view2_2;
                                                        ImageView unreadDot = (ImageView) view.findViewById(R.id.image_view2_2);
                                                        if (unreadDot != null) {
                                                            // This cast runs only after all thirteen lookups
                                                            // succeed; a root that is not a RelativeLayout fails
                                                            // here with ClassCastException instead of the
                                                            // missing-view error.
                                                            RelativeLayout relativeLayout = (RelativeLayout) view;
                                                            // Arguments follow the constructor's parameter
                                                            // order, which differs from the field declaration
                                                            // order, for example textView2 is passed before
                                                            // noticeLayout.
                                                            return new MaterialInfoLayoutBinding(relativeLayout, noticeEntry, imageView, noticeContent, textView2, noticeLayout, textView3, textView4, textView5, textView6, textView7, activeView, inactiveView, unreadDot);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if R.id.text_view_6 is absent, i was
        // last set to that ID, so the message carries its full resource name and no later lookup
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public MaterialInfoLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout noticeEntry, @NonNull ImageView imageView, @NonNull TextView noticeContent, @NonNull TextView textView2, @NonNull LinearLayout noticeLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull LinearLayout activeView, @NonNull TextView inactiveView, @NonNull ImageView unreadDot) {
        this.rootView = relativeLayout;
        this.noticeEntry = noticeEntry;
        this.imageView = imageView;
        this.noticeContent = noticeContent;
        this.textView2 = textView2;
        this.noticeLayout = noticeLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.activeView = activeView;
        this.inactiveView = inactiveView;
        this.unreadDot = unreadDot;
    }
}
