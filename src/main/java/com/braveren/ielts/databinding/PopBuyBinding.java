/*
 * Inflates or binds a RelativeLayout-rooted layout containing two RecyclerViews, two
 * LinearLayouts, a divider view and a set of TextViews. inflate and inflateAttach inflate
 * R.layout.pop_buy and pass the result to bind, which runs seventeen lookups in a fixed, nested
 * order and constructs the binding only when every one is found. The first missing view ends the
 * chain with a NullPointerException carrying its resource name. Fields are final and set once by
 * the constructor, so the binding always reflects the views present at bind time.
 */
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
import com.braveren.ielts.R;

public final class PopBuyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The R.id.divider_2 view, kept as a plain View so the lookup accepts whatever widget type the
     * layout declares.
     */
    @NonNull
    public final View view;

    /**
     * From R.id.body_layout, and distinct from layoutFooter, which is R.id.linear_layout2_2.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Refers to the root itself, not a child, so changes made through it affect rootView as well.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * From R.id.recycler_view_4, while recyclerOptions is R.id.recycler_view2; this class sets no
     * adapter or layout manager on either.
     */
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

    /**
     * From R.id.text_view3; field names do not track the IDs, for example textPrice is
     * R.id.text_view6 and textConfirm is R.id.note_view.
     */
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
     * i is set to each ID just before its lookup, so when the chain breaks it names the view not
     * found; findViewById covers the root and all its descendants.
     */
    @NonNull
    public static PopBuyBinding bind(@NonNull View view) {
        int i = R.id.body_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.body_layout);
        if (linearLayout != null) {
            i = R.id.text_view_2;
            TextView textTitle = (TextView) view.findViewById(R.id.text_view_2);
            if (textTitle != null) {
                i = R.id.text_view2;
                TextView textSubtitle = (TextView) view.findViewById(R.id.text_view2);
                if (textSubtitle != null) {
                    i = R.id.text_view3;
                    TextView textOriginalPrice = (TextView) view.findViewById(R.id.text_view3);
                    if (textOriginalPrice != null) {
                        i = R.id.text_view4;
                        TextView textNote2 = (TextView) view.findViewById(R.id.text_view4);
                        if (textNote2 != null) {
                            i = R.id.text_view5;
                            TextView textHint = (TextView) view.findViewById(R.id.text_view5);
                            if (textHint != null) {
                                i = R.id.recycler_view_4;
                                RecyclerView recyclerPlans = (RecyclerView) view.findViewById(R.id.recycler_view_4);
                                if (recyclerPlans != null) {
                                    i = R.id.recycler_view2;
                                    RecyclerView recyclerOptions = (RecyclerView) view.findViewById(R.id.recycler_view2);
                                    if (recyclerOptions != null) {
                                        i = R.id.text_view6;
                                        TextView textPrice = (TextView) view.findViewById(R.id.text_view6);
                                        if (textPrice != null) {
                                            i = R.id.title_text_6;
                                            TextView textDiscount = (TextView) view.findViewById(R.id.title_text_6);
                                            if (textDiscount != null) {
                                                i = R.id.subtitle_text_2;
                                                TextView textCancel = (TextView) view.findViewById(R.id.subtitle_text_2);
                                                if (textCancel != null) {
                                                    i = R.id.note_view;
                                                    TextView textConfirm = (TextView) view.findViewById(R.id.note_view);
                                                    if (textConfirm != null) {
                                                        i = R.id.divider_2;
                                                        // No cast is applied, so the divider passes this
                                                        // step whatever its concrete View type.
                                                        View findViewById = view.findViewById(R.id.divider_2);
                                                        if (findViewById != null) {
                                                            i = R.id.linear_layout2_2;
                                                            LinearLayout layoutFooter = (LinearLayout) view.findViewById(R.id.linear_layout2_2);
                                                            if (layoutFooter != null) {
                                                                // The root is cast mid-chain, after the footer
                                                                // lookup and before the last three; a root that is
                                                                // not a RelativeLayout throws ClassCastException
                                                                // here, even if later views are missing.
                                                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                i = R.id.text_view10;
                                                                TextView textView10 = (TextView) view.findViewById(R.id.text_view10);
                                                                if (textView10 != null) {
                                                                    i = R.id.text_view11;
                                                                    TextView textView11 = (TextView) view.findViewById(R.id.text_view11);
                                                                    if (textView11 != null) {
                                                                        i = R.id.text_view12;
                                                                        TextView textView12 = (TextView) view.findViewById(R.id.text_view12);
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
        // For example, with every view present except R.id.text_view11, i was last set to that ID,
        // so the exception reports its resource name and text_view12 is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root receives no container layout params and is not
     * attached anywhere.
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
     * Plain field assignment with no checks; only bind verifies that each view exists, so code
     * that calls this constructor directly must supply non-null views itself.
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

    @NonNull
    public static PopBuyBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forced false so that bind gets the inflated layout's own RelativeLayout
        // root; root still supplies layout params when given.
        View inflate = layoutInflater.inflate(R.layout.pop_buy, root, false);
        // With attachToRoot true, root must be non-null, because addView is invoked on it.
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }
}
