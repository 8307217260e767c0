/*
 * Inflates or binds a CardView-rooted layout with three required TextViews, which bind looks up in
 * order; the first one missing raises a NullPointerException with its resource name. inflate and
 * inflateAttach inflate R.layout.pop_exercise_notice unattached, add it to the parent only when
 * asked, and then bind it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.braveren.ielts.R;

public final class PopExerciseNoticeBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public static PopExerciseNoticeBinding bind(@NonNull View view) {
        // For example, if R.id.text_view2_4 is absent, i holds that ID when the chain stops, so it
        // is the one reported and R.id.content_text4 is never searched.
        int i = R.id.text_view_8;
        TextView textTitle = (TextView) view.findViewById(R.id.text_view_8);
        if (textTitle != null) {
            i = R.id.text_view2_4;
            TextView textAction = (TextView) view.findViewById(R.id.text_view2_4);
            if (textAction != null) {
                i = R.id.content_text4;
                TextView textMessage = (TextView) view.findViewById(R.id.content_text4);
                if (textMessage != null) {
                    // The CardView cast occurs only after all three lookups succeed; a root of
                    // another type throws ClassCastException.
                    return new PopExerciseNoticeBinding((CardView) view, textTitle, textAction, textMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopExerciseNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttach(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    public PopExerciseNoticeBinding(@NonNull CardView root, @NonNull TextView textTitle, @NonNull TextView textAction, @NonNull TextView textMessage) {
        this.rootView = root;
        this.textTitle = textTitle;
        this.textAction = textAction;
        this.textMessage = textMessage;
    }

    @NonNull
    public static PopExerciseNoticeBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false keeps the CardView, not the parent, as the view handed
        // to bind; root then only provides layout params and must be non-null when attachToRoot is
        // true.
        View inflate = layoutInflater.inflate(R.layout.pop_exercise_notice, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }
}
