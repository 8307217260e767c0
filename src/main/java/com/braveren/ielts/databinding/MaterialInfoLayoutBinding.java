package com.braveren.ielts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout whose root must be a RelativeLayout; every field is
 * non-null once bind succeeds.
 */
public final class MaterialInfoLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout noticeEntry;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout noticeLayout;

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

    @NonNull
    public final TextView inactiveView;

    @NonNull
    public final ImageView unreadDot;

    /**
     * Looks up each child by id in a fixed order and stops at the first one that is absent.
     * Variable i always holds the id being checked, so the exception names exactly that missing
     * view rather than a later one. Reordering the lookups changes which id is reported when
     * several views are missing. The root cast happens only after all thirteen children are found,
     * so a root of the wrong type surfaces as a ClassCastException, never as the missing-view
     * error.
     */
    @NonNull
    public static MaterialInfoLayoutBinding bind(@NonNull View view) {
        int i = 2131362051;
        FrameLayout noticeEntry = (FrameLayout) view.findViewById(2131362051);
        if (noticeEntry != null) {
            i = 2131362902;
            ImageView imageView = (ImageView) view.findViewById(2131362902);
            if (imageView != null) {
                i = 2131362903;
                TextView noticeContent = (TextView) view.findViewById(2131362903);
                if (noticeContent != null) {
                    i = 2131362904;
                    TextView textView2 = (TextView) view.findViewById(2131362904);
                    if (textView2 != null) {
                        i = 2131362906;
                        LinearLayout noticeLayout = (LinearLayout) view.findViewById(2131362906);
                        if (noticeLayout != null) {
                            i = 2131362907;
                            TextView textView3 = (TextView) view.findViewById(2131362907);
                            if (textView3 != null) {
                                i = 2131362908;
                                TextView textView4 = (TextView) view.findViewById(2131362908);
                                if (textView4 != null) {
                                    i = 2131362910;
                                    TextView textView5 = (TextView) view.findViewById(2131362910);
                                    if (textView5 != null) {
                                        i = 2131362912;
                                        TextView textView6 = (TextView) view.findViewById(2131362912);
                                        if (textView6 != null) {
                                            i = 2131362913;
                                            TextView textView7 = (TextView) view.findViewById(2131362913);
                                            if (textView7 != null) {
                                                i = 2131363061;
                                                LinearLayout activeView = (LinearLayout) view.findViewById(2131363061);
                                                if (activeView != null) {
                                                    i = 2131363469;
                                                    TextView inactiveView = (TextView) view.findViewById(2131363469);
                                                    if (inactiveView != null) {
                                                        i = 2131363838;
                                                        ImageView unreadDot = (ImageView) view.findViewById(2131363838);
                                                        if (unreadDot != null) {
                                                            RelativeLayout relativeLayout = (RelativeLayout) view;
                                                            // The arguments are matched by position to a
                                                            // constructor whose order differs from the field
                                                            // declaration order. Adding or moving a view means
                                                            // keeping both lists aligned.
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
        // This is reached only when some lookup returned null. getResourceName turns i into a
        // readable resource name, so the message shows a name rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects every view already non-null; this constructor itself performs no checks.
     */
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
