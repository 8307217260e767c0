package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root. The relativeLayout field is the same object as rootView, and
 * the view field is kept as a plain View with no narrower type.
 */
public final class PopBuyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View view;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    /**
     * Verifies fifteen children one at a time, in a fixed order. Variable i is updated before each
     * lookup, so the exception reports the first id that is absent; reordering the lookups changes
     * which one is named. Every child must exist, and none is optional.
     */
    @NonNull
    public static PopBuyBinding bind(@NonNull View view) {
        int i = 2131362031;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362031);
        if (linearLayout != null) {
            i = 2131362060;
            TextView textView = (TextView) view.findViewById(2131362060);
            if (textView != null) {
                i = 2131362061;
                TextView textView2 = (TextView) view.findViewById(2131362061);
                if (textView2 != null) {
                    i = 2131362062;
                    TextView textView3 = (TextView) view.findViewById(2131362062);
                    if (textView3 != null) {
                        i = 2131362066;
                        TextView textView4 = (TextView) view.findViewById(2131362066);
                        if (textView4 != null) {
                            i = 2131362067;
                            TextView textView5 = (TextView) view.findViewById(2131362067);
                            if (textView5 != null) {
                                i = 2131362076;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362076);
                                if (recyclerView != null) {
                                    i = 2131362077;
                                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(2131362077);
                                    if (recyclerView2 != null) {
                                        i = 2131362205;
                                        TextView textView6 = (TextView) view.findViewById(2131362205);
                                        if (textView6 != null) {
                                            i = 2131362231;
                                            TextView textView7 = (TextView) view.findViewById(2131362231);
                                            if (textView7 != null) {
                                                i = 2131362232;
                                                TextView textView8 = (TextView) view.findViewById(2131362232);
                                                if (textView8 != null) {
                                                    i = 2131362275;
                                                    TextView textView9 = (TextView) view.findViewById(2131362275);
                                                    if (textView9 != null) {
                                                        i = 2131362837;
                                                        // No cast is applied here, so any view type with
                                                        // this id is accepted.
                                                        View findViewById = view.findViewById(2131362837);
                                                        if (findViewById != null) {
                                                            i = 2131363088;
                                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131363088);
                                                            if (linearLayout2 != null) {
                                                                // The root is cast before the last three lookups. A
                                                                // root that is not a RelativeLayout throws
                                                                // ClassCastException here, even when those later
                                                                // children are missing too.
                                                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                i = 2131363716;
                                                                TextView textView10 = (TextView) view.findViewById(2131363716);
                                                                if (textView10 != null) {
                                                                    i = 2131363717;
                                                                    TextView textView11 = (TextView) view.findViewById(2131363717);
                                                                    if (textView11 != null) {
                                                                        i = 2131363718;
                                                                        TextView textView12 = (TextView) view.findViewById(2131363718);
                                                                        if (textView12 != null) {
                                                                            // The root goes in twice, as rootView and as
                                                                            // relativeLayout. The remaining arguments follow the
                                                                            // constructor's positional order, not the field
                                                                            // order: for example textView12 is declared after
                                                                            // textView3 but passed last.
                                                                            return new PopBuyBinding(relativeLayout, linearLayout, textView, textView2, textView3, textView4, textView5, recyclerView, recyclerView2, textView6, textView7, textView8, textView9, findViewById, linearLayout2, relativeLayout, textView10, textView11, textView12);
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
                    }
                }
            }
        }
        // Only reached after a null lookup; i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses a null parent and no attachment, so the root's layout parameters are not applied
     * against a container.
     */
    @NonNull
    public static PopBuyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttach(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The nineteen arguments are assigned by position. Swapping two views of the same type would
     * compile yet bind the wrong widget.
     */
    public PopBuyBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull View view, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = relativeLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view = view;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout2;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
    }

    /**
     * Inflates detached, then adds the view to root only when attachToRoot is true. A null root in
     * that case throws NullPointerException. bind runs after the add, so a missing view still
     * leaves the inflated view attached.
     */
    @NonNull
    public static PopBuyBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(2131558800, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }
}
