/*
 * Gives typed access to the one required view of the activity_full_screen layout: a
 * SuperPlayerView inside a ConstraintLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind fetches the player by ID and either constructs the binding or throws a
 * NullPointerException that names the missing ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityFullScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the player found by ID player_view; it must really be a SuperPlayerView, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SuperPlayerView playerView;

    public ActivityFullScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuperPlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but with the parent still passed lets the parent create the
        // root's layout params, and a null parent must not be combined with attachToParent true.
        View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // There is a single lookup, so if the block is left by break, id is R.id.player_view and
        // that name appears in the exception.
        missingId: {
            id = R.id.player_view;
            SuperPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must have that
            // type.
            return new ActivityFullScreenBinding((ConstraintLayout) rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
