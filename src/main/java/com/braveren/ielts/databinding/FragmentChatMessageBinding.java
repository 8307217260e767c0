/*
 * Binds a chat screen layout with a LinearLayout root. Besides four views found directly, it holds
 * a nested binding for an included bottom section. inflate creates the tree detached, attaches it
 * when asked, then calls bind. bind resolves the views in order and throws a NullPointerException
 * naming the first id that yields no view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.view.MarqueeTextView;
import com.braveren.ielts.view.MarqueeView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.braveren.ielts.R;

public final class FragmentChatMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding object rather than a View: the included section's own fields are reached through it,
   * and its root is the view found under R.id.bottom_binding.
   */
  @NonNull
  public final ChatBottomMessageBinding bottomBinding;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final MarqueeView marqueeView;

  public FragmentChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChatBottomMessageBinding bottomBinding, @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout noticeLayout, @NonNull MarqueeTextView marqueeText,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.bottomBinding = bottomBinding;
    this.chatLayout = chatLayout;
    this.noticeLayout = noticeLayout;
    this.marqueeText = marqueeText;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_binding;
      // Only the included root is checked for null here. Its children are left to
      // ChatBottomMessageBinding.bind, which runs before the remaining lookups below.
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      ChatBottomMessageBinding bottomBinding = ChatBottomMessageBinding.bind(bottomLayout);

      id = R.id.chat_layout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      MarqueeTextView marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // Reached only after all five steps pass; the root cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new FragmentChatMessageBinding((LinearLayout) rootView, bottomBinding, chatLayout,
          noticeLayout, marqueeText, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
