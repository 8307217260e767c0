/*
 * Gives typed access to the activity_history_message layout: a list, a SmartRefreshLayout and an
 * included nav bar inside a LinearLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind looks up the three views by ID and wraps the nav bar in a
 * NavBarLayoutBinding. If any lookup fails, it throws a NullPointerException naming the ID that
 * was not found.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHistoryMessageBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be of that type.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a nested binding rather than a raw view; the nav bar's children are reached through
     * it.
     */
    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refresh container found by ID refresh_layout; it must be a SmartRefreshLayout or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityHistoryMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull NavBarLayoutBinding navBar,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.navBar = navBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, since attach is false; the method attaches
        // by hand below when asked, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_history_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Lookups run in the order recycler_view, nav_bar, refresh_layout. The first null breaks
        // to the throw with id still set, so if nav_bar is missing, refresh_layout is never
        // checked.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            View navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }
            // The raw nav bar view is replaced by its binding, which the constructor receives in
            // place of the View.
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order: list, nav bar binding, refresh
            // layout.
            return new ActivityHistoryMessageBinding((LinearLayout) rootView, recyclerView,
                    binding_navBar, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
