/*
 * Gives typed access to the activity_goal_set layout: a ConstraintLayout root with a header image,
 * title texts, four value texts, three labels, two cards each with title, value, unit and note
 * texts, two dividers, save and reset texts, and an included nav bar. Each inflate overload
 * inflates the layout and passes the root to bind. bind fetches every required view by ID in the
 * order the constructor takes them, turns the nav bar view into a NavBarLayoutBinding, and then
 * builds the instance. The first ID that cannot be found stops the lookups and becomes the subject
 * of a NullPointerException. Once built, the fields are final and never change.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityGoalSetBinding implements ViewBinding {
    /**
     * bind casts the root it is given to ConstraintLayout, so the layout's top element must have
     * that type or binding fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cardNoteOne;

    @NonNull
    public final TextView cardNoteTwo;

    @NonNull
    public final TextView cardTitleOne;

    @NonNull
    public final TextView cardTitleTwo;

    @NonNull
    public final TextView cardUnitOne;

    @NonNull
    public final TextView cardUnitTwo;

    @NonNull
    public final TextView cardValueOne;

    @NonNull
    public final TextView cardValueTwo;

    /**
     * The two cards are ConstraintLayouts, so their children can be reached through these
     * references as well as through the card text fields below.
     */
    @NonNull
    public final ConstraintLayout firstCard;

    /**
     * Both dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View firstDivider;

    /**
     * Filled from the view with ID background_view, whose found view must be an ImageView or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelOneText;

    @NonNull
    public final TextView labelThreeText;

    @NonNull
    public final TextView labelTwoText;

    /**
     * Holds the nested binding for the included nav bar; the nav bar's children are reached
     * through it.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueFourText;

    @NonNull
    public final TextView valueOneText;

    @NonNull
    public final TextView valueThreeText;

    @NonNull
    public final TextView valueTwoText;

    /**
     * The constructor takes 26 arguments and only stores them. The order differs from the field
     * declarations, so a call must follow this list; bind does.
     */
    public ActivityGoalSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueOneText, @NonNull TextView valueTwoText,
            @NonNull TextView valueThreeText, @NonNull TextView valueFourText,
            @NonNull NavBarLayoutBinding navBar, @NonNull TextView labelOneText,
            @NonNull TextView labelTwoText, @NonNull TextView labelThreeText,
            @NonNull View firstDivider, @NonNull ConstraintLayout firstCard,
            @NonNull View secondDivider, @NonNull ConstraintLayout secondCard,
            @NonNull TextView cardTitleOne, @NonNull TextView cardTitleTwo,
            @NonNull TextView cardValueOne, @NonNull TextView cardValueTwo,
            @NonNull TextView cardUnitOne, @NonNull TextView cardUnitTwo,
            @NonNull TextView cardNoteOne, @NonNull TextView cardNoteTwo,
            @NonNull TextView saveText, @NonNull TextView resetText) {
        // @NonNull does not check values at run time, so these assignments accept whatever the
        // caller passes, and bind is where non-null is ensured.
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.navBar = navBar;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.firstDivider = firstDivider;
        this.firstCard = firstCard;
        this.secondDivider = secondDivider;
        this.secondCard = secondCard;
        this.cardTitleOne = cardTitleOne;
        this.cardTitleTwo = cardTitleTwo;
        this.cardValueOne = cardValueOne;
        this.cardValueTwo = cardValueTwo;
        this.cardUnitOne = cardUnitOne;
        this.cardUnitTwo = cardUnitTwo;
        this.cardNoteOne = cardNoteOne;
        this.cardNoteTwo = cardNoteTwo;
        this.saveText = saveText;
        this.resetText = resetText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-made layout params and no attaching; the caller adds
        // getRoot() to its window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout's own root; the parent, if
        // given, still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_goal_set, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoalSetBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Every lookup inside this labeled block breaks out on null, which skips the return and
        // lands on the throw below with id naming the view that failed. Lookups run top to bottom,
        // so only the first missing view is reported. Example: if label_two_text is absent, the
        // eight views before the nav bar, the nav bar and label_one_text have been found, and the
        // exception names label_two_text.
        missingId: {
            // The field iconView is filled from the ID background_view, so the field name and the
            // ID differ and both must be kept in step with the layout.
            id = R.id.background_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_one_text;
            TextView valueOneText = rootView.findViewById(id);
            if (valueOneText == null) {
                break missingId;
            }

            id = R.id.value_two_text;
            TextView valueTwoText = rootView.findViewById(id);
            if (valueTwoText == null) {
                break missingId;
            }

            id = R.id.value_three_text;
            TextView valueThreeText = rootView.findViewById(id);
            if (valueThreeText == null) {
                break missingId;
            }

            id = R.id.value_four_text;
            TextView valueFourText = rootView.findViewById(id);
            if (valueFourText == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            // Only the included layout's root is looked up here; its inner views are resolved by
            // NavBarLayoutBinding.bind right after the null check.
            View navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.label_one_text;
            TextView labelOneText = rootView.findViewById(id);
            if (labelOneText == null) {
                break missingId;
            }

            id = R.id.label_two_text;
            TextView labelTwoText = rootView.findViewById(id);
            if (labelTwoText == null) {
                break missingId;
            }

            id = R.id.label_three_text;
            TextView labelThreeText = rootView.findViewById(id);
            if (labelThreeText == null) {
                break missingId;
            }

            id = R.id.first_divider;
            View firstDivider = rootView.findViewById(id);
            if (firstDivider == null) {
                break missingId;
            }

            // Each card must be a ConstraintLayout in the layout, since the assignment to this
            // type would otherwise throw ClassCastException.
            id = R.id.first_card;
            ConstraintLayout firstCard = rootView.findViewById(id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.second_divider;
            View secondDivider = rootView.findViewById(id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.second_card;
            ConstraintLayout secondCard = rootView.findViewById(id);
            if (secondCard == null) {
                break missingId;
            }

            // The card fields come in pairs, One and Two, each pair found one after the other for
            // title, value, unit and note.
            id = R.id.card_title_one;
            TextView cardTitleOne = rootView.findViewById(id);
            if (cardTitleOne == null) {
                break missingId;
            }

            id = R.id.card_title_two;
            TextView cardTitleTwo = rootView.findViewById(id);
            if (cardTitleTwo == null) {
                break missingId;
            }

            id = R.id.card_value_one;
            TextView cardValueOne = rootView.findViewById(id);
            if (cardValueOne == null) {
                break missingId;
            }

            id = R.id.card_value_two;
            TextView cardValueTwo = rootView.findViewById(id);
            if (cardValueTwo == null) {
                break missingId;
            }

            id = R.id.card_unit_one;
            TextView cardUnitOne = rootView.findViewById(id);
            if (cardUnitOne == null) {
                break missingId;
            }

            id = R.id.card_unit_two;
            TextView cardUnitTwo = rootView.findViewById(id);
            if (cardUnitTwo == null) {
                break missingId;
            }

            id = R.id.card_note_one;
            TextView cardNoteOne = rootView.findViewById(id);
            if (cardNoteOne == null) {
                break missingId;
            }

            id = R.id.card_note_two;
            TextView cardNoteTwo = rootView.findViewById(id);
            if (cardNoteTwo == null) {
                break missingId;
            }

            id = R.id.save_text;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.reset_text;
            TextView resetText = rootView.findViewById(id);
            if (resetText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Swapping two of the same
            // type, such as cardValueOne and cardValueTwo, still compiles but puts the wrong view
            // into each field.
            return new ActivityGoalSetBinding((ConstraintLayout) rootView, iconView, titleText,
                    subtitleText, valueOneText, valueTwoText, valueThreeText, valueFourText,
                    binding_navBar, labelOneText, labelTwoText, labelThreeText, firstDivider,
                    firstCard, secondDivider, secondCard, cardTitleOne, cardTitleTwo, cardValueOne,
                    cardValueTwo, cardUnitOne, cardUnitTwo, cardNoteOne, cardNoteTwo, saveText,
                    resetText);
        }
        // getResourceName gives the full package:type/entry name, so the message ends like
        // …:id/label_two_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
