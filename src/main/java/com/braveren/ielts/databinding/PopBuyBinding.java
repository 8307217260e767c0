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
    public final RecyclerView recyclerPlans;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final RecyclerView recyclerOptions;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textOriginalPrice;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textNote2;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textDiscount;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textConfirm;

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
            TextView textTitle = (TextView) view.findViewById(2131362060);
            if (textTitle != null) {
                i = 2131362061;
                TextView textSubtitle = (TextView) view.findViewById(2131362061);
                if (textSubtitle != null) {
                    i = 2131362062;
                    TextView textOriginalPrice = (TextView) view.findViewById(2131362062);
                    if (textOriginalPrice != null) {
                        i = 2131362066;
                        TextView textNote2 = (TextView) view.findViewById(2131362066);
                        if (textNote2 != null) {
                            i = 2131362067;
                            TextView textHint = (TextView) view.findViewById(2131362067);
                            if (textHint != null) {
                                i = 2131362076;
                                RecyclerView recyclerPlans = (RecyclerView) view.findViewById(2131362076);
                                if (recyclerPlans != null) {
                                    i = 2131362077;
                                    RecyclerView recyclerOptions = (RecyclerView) view.findViewById(2131362077);
                                    if (recyclerOptions != null) {
                                        i = 2131362205;
                                        TextView textPrice = (TextView) view.findViewById(2131362205);
                                        if (textPrice != null) {
                                            i = 2131362231;
                                            TextView textDiscount = (TextView) view.findViewById(2131362231);
                                            if (textDiscount != null) {
                                                i = 2131362232;
                                                TextView textCancel = (TextView) view.findViewById(2131362232);
                                                if (textCancel != null) {
                                                    i = 2131362275;
                                                    TextView textConfirm = (TextView) view.findViewById(2131362275);
                                                    if (textConfirm != null) {
                                                        i = 2131362837;
                                                        // No cast is applied here, so any view type with
                                                        // this id is accepted.
                                                        View findViewById = view.findViewById(2131362837);
                                                        if (findViewById != null) {
                                                            i = 2131363088;
                                                            LinearLayout layoutFooter = (LinearLayout) view.findViewById(2131363088);
                                                            if (layoutFooter != null) {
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
                                                                            // textOriginalPrice but passed last.
                                                                            return new PopBuyBinding(relativeLayout, linearLayout, textTitle, textSubtitle, textOriginalPrice, textNote2, textHint, recyclerPlans, recyclerOptions, textPrice, textDiscount, textCancel, textConfirm, findViewById, layoutFooter, relativeLayout, textView10, textView11, textView12);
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
    public PopBuyBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textOriginalPrice, @NonNull TextView textNote2, @NonNull TextView textHint, @NonNull RecyclerView recyclerPlans, @NonNull RecyclerView recyclerOptions, @NonNull TextView textPrice, @NonNull TextView textDiscount, @NonNull TextView textCancel, @NonNull TextView textConfirm, @NonNull View view, @NonNull LinearLayout layoutFooter, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = relativeLayout;
        this.linearLayout = linearLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textOriginalPrice = textOriginalPrice;
        this.textNote2 = textNote2;
        this.textHint = textHint;
        this.recyclerPlans = recyclerPlans;
        this.recyclerOptions = recyclerOptions;
        this.textPrice = textPrice;
        this.textDiscount = textDiscount;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.view = view;
        this.layoutFooter = layoutFooter;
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
