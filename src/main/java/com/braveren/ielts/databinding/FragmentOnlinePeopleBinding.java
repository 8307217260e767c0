/*
 * Wraps the fragment_online_people layout, a FrameLayout root holding one
 * GroupMemberManagerLayout. bind finds that child by id and casts the given root to FrameLayout.
 * inflate creates the tree from the layout before calling bind.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerLayout;

public final class FragmentOnlinePeopleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GroupMemberManagerLayout memberManagerLayout;

  public FragmentOnlinePeopleBinding(@NonNull FrameLayout rootView,
      @NonNull GroupMemberManagerLayout memberManagerLayout) {
    this.rootView = rootView;
    this.memberManagerLayout = memberManagerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinePeopleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the throw,
    // which reports the id assigned last.
    missingId: {
      id = R.id.member_manager_layout;
      GroupMemberManagerLayout memberManagerLayout =
          (GroupMemberManagerLayout) rootView.findViewById(id);
      if (memberManagerLayout == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type fails
      // here with a ClassCastException even when the member layout was found.
      return new FragmentOnlinePeopleBinding((FrameLayout) rootView, memberManagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentOnlinePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_online_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
