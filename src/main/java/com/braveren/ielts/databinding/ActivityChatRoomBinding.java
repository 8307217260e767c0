/*
 * Gives typed access to the views of the activity_chat_room layout. inflate builds the view tree
 * from that layout and hands it to bind. bind looks up each required child by id in a fixed order.
 * It stops at the first one not found and throws a NullPointerException naming that id; otherwise
 * it passes every view to the constructor, which stores them in public final fields. The view with
 * id talking_layout is wrapped in its own TalkingLayoutBinding. getRoot returns the FrameLayout at
 * the top of the tree.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braveren.ielts.R;
import com.braveren.ielts.view.CustomViewPager;
import com.braveren.ielts.view.DragSurfaceView;
import com.braveren.ielts.view.MarqueeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to FrameLayout, so a layout whose top view is
   * another class fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * ImageView with id back_view, the first id bind looks up, so its absence is reported ahead of
   * every other.
   */
  @NonNull
  public final ImageView cameraImage;

  /**
   * Video view with id cloudVideoView; remoteVideoView holds a second one with id cloudVideoView1.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * ImageView with id more_view.
   */
  @NonNull
  public final ImageView moreButton;

  /**
   * Layout with id nav_left.
   */
  @NonNull
  public final LinearLayout topBarLeft;

  /**
   * Layout with id nav_right.
   */
  @NonNull
  public final LinearLayout rightOverlay;

  /**
   * Tab strip with id slidingTabLayout.
   */
  @NonNull
  public final SlidingTabLayout chatTab;

  /**
   * Pager with id viewPager, of the app's CustomViewPager class rather than a plain ViewPager.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Layout with id ly_button.
   */
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * ImageView with id mic_view.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * TextView with id mic_textView.
   */
  @NonNull
  public final TextView micLabel;

  /**
   * TextView, not an ImageView, with id music_view.
   */
  @NonNull
  public final TextView musicView;

  /**
   * ImageView with id camera_content.
   */
  @NonNull
  public final ImageView cameraContent;

  /**
   * TextView with id notice.
   */
  @NonNull
  public final TextView cameraLabel;

  /**
   * TextView with id ping_view.
   */
  @NonNull
  public final TextView shareLabel;

  /**
   * FrameLayout with id round_layout.
   */
  @NonNull
  public final FrameLayout micContainer;

  /**
   * FrameLayout with id surface_layout.
   */
  @NonNull
  public final FrameLayout leftOverlay;

  /**
   * ImageView with id did_view.
   */
  @NonNull
  public final ImageView micImage;

  /**
   * TextView with id giveTextView.
   */
  @NonNull
  public final TextView handLabel;

  /**
   * ImageView with id close_view.
   */
  @NonNull
  public final ImageView closeView;

  /**
   * ImageView with id share_view.
   */
  @NonNull
  public final ImageView shareImage;

  /**
   * Layout with id gift.
   */
  @NonNull
  public final LinearLayout fullMessageLl;

  /**
   * Layout with id talkStateLeft.
   */
  @NonNull
  public final LinearLayout talkStateLeft;

  /**
   * ImageView with id talkImageView1.
   */
  @NonNull
  public final ImageView voiceImage;

  /**
   * ImageView with id talkImageView.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * RelativeLayout with id nav.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Scrolling title view with id roomTitle.
   */
  @NonNull
  public final MarqueeTextView marqueeTitle;

  /**
   * ImageView with id flower_view.
   */
  @NonNull
  public final ImageView flowerImage;

  /**
   * ImageView with id star_view.
   */
  @NonNull
  public final ImageView cupImage;

  /**
   * ImageView with id prop_view1.
   */
  @NonNull
  public final ImageView emojiImage;

  /**
   * ImageView with id prop_view.
   */
  @NonNull
  public final ImageView giftImage;

  /**
   * RelativeLayout with id talkLayout1.
   */
  @NonNull
  public final RelativeLayout talkLayout1;

  /**
   * RelativeLayout with id talkLayout.
   */
  @NonNull
  public final RelativeLayout talkLayout;

  /**
   * View with id notice_line; typed as plain View, so any view class with that id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Rounded image with id headIcon.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * TextView with id titleTextView.
   */
  @NonNull
  public final TextView nameLabel;

  /**
   * TextView with id subtitleTextView.
   */
  @NonNull
  public final TextView levelLabel;

  /**
   * Layout with id talkStateRight.
   */
  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Nested binding built by TalkingLayoutBinding.bind from the view with id talking_layout; this
   * field holds that binding, not the view itself.
   */
  @NonNull
  public final TalkingLayoutBinding talkingLayout;

  /**
   * Second video view, with id cloudVideoView1.
   */
  @NonNull
  public final TXCloudVideoView remoteVideoView;

  /**
   * Rounded image with id headIcon1.
   */
  @NonNull
  public final RoundedImageView remoteAvatarImage;

  /**
   * TextView with id titleTextView1.
   */
  @NonNull
  public final TextView remoteNameLabel;

  /**
   * TextView with id subtitleTextView1.
   */
  @NonNull
  public final TextView remoteLevelLabel;

  /**
   * ImageView with id arrowView.
   */
  @NonNull
  public final ImageView dragHandle;

  /**
   * Layout with id dragWindow.
   */
  @NonNull
  public final LinearLayout dragPanel;

  /**
   * Custom surface with id dragSurfaceView, the last id bind looks up.
   */
  @NonNull
  public final DragSurfaceView dragSurface;

  public ActivityChatRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraImage,
      @NonNull TXCloudVideoView videoView, @NonNull ImageView moreButton,
      @NonNull LinearLayout topBarLeft, @NonNull LinearLayout rightOverlay,
      @NonNull SlidingTabLayout chatTab, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout bottomBar, @NonNull ImageView backButton, @NonNull TextView micLabel,
      @NonNull TextView musicView, @NonNull ImageView cameraContent,
      @NonNull TextView cameraLabel, @NonNull TextView shareLabel, @NonNull FrameLayout micContainer,
      @NonNull FrameLayout leftOverlay, @NonNull ImageView micImage,
      @NonNull TextView handLabel, @NonNull ImageView closeView, @NonNull ImageView shareImage,
      @NonNull LinearLayout fullMessageLl, @NonNull LinearLayout talkStateLeft,
      @NonNull ImageView voiceImage, @NonNull ImageView closeImage,
      @NonNull RelativeLayout titleBar, @NonNull MarqueeTextView marqueeTitle,
      @NonNull ImageView flowerImage, @NonNull ImageView cupImage, @NonNull ImageView emojiImage,
      @NonNull ImageView giftImage, @NonNull RelativeLayout talkLayout1,
      @NonNull RelativeLayout talkLayout, @NonNull View divider,
      @NonNull RoundedImageView avatarImage, @NonNull TextView nameLabel,
      @NonNull TextView levelLabel, @NonNull LinearLayout rightPanel,
      @NonNull TalkingLayoutBinding talkingLayout, @NonNull TXCloudVideoView remoteVideoView,
      @NonNull RoundedImageView remoteAvatarImage, @NonNull TextView remoteNameLabel,
      @NonNull TextView remoteLevelLabel, @NonNull ImageView dragHandle,
      @NonNull LinearLayout dragPanel, @NonNull DragSurfaceView dragSurface) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.videoView = videoView;
    this.moreButton = moreButton;
    this.topBarLeft = topBarLeft;
    this.rightOverlay = rightOverlay;
    this.chatTab = chatTab;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    this.backButton = backButton;
    this.micLabel = micLabel;
    this.musicView = musicView;
    this.cameraContent = cameraContent;
    this.cameraLabel = cameraLabel;
    this.shareLabel = shareLabel;
    this.micContainer = micContainer;
    this.leftOverlay = leftOverlay;
    this.micImage = micImage;
    this.handLabel = handLabel;
    this.closeView = closeView;
    this.shareImage = shareImage;
    this.fullMessageLl = fullMessageLl;
    this.talkStateLeft = talkStateLeft;
    this.voiceImage = voiceImage;
    this.closeImage = closeImage;
    this.titleBar = titleBar;
    this.marqueeTitle = marqueeTitle;
    this.flowerImage = flowerImage;
    this.cupImage = cupImage;
    this.emojiImage = emojiImage;
    this.giftImage = giftImage;
    this.talkLayout1 = talkLayout1;
    this.talkLayout = talkLayout;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.nameLabel = nameLabel;
    this.levelLabel = levelLabel;
    this.rightPanel = rightPanel;
    this.talkingLayout = talkingLayout;
    this.remoteVideoView = remoteVideoView;
    this.remoteAvatarImage = remoteAvatarImage;
    this.remoteNameLabel = remoteNameLabel;
    this.remoteLevelLabel = remoteLevelLabel;
    this.dragHandle = dragHandle;
    this.dragPanel = dragPanel;
    this.dragSurface = dragSurface;
  }

  /**
   * Declared to return FrameLayout, narrowing ViewBinding's View return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams until the view is
   * added to some parent.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies LayoutParams for the
    // root, and the returned View is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Labeled block: each lookup that returns null breaks out with id still set to its own id,
    // skipping the return. When several views are missing, only the first in this sequence is
    // reported.
    missingId: {
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // local's type, so a view with this id but another class throws ClassCastException instead
      // of breaking out.
      id = R.id.back_view;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.cloudVideoView;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nav_left;
      LinearLayout topBarLeft = rootView.findViewById(id);
      if (topBarLeft == null) {
        break missingId;
      }

      id = R.id.nav_right;
      LinearLayout rightOverlay = rootView.findViewById(id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout chatTab = rootView.findViewById(id);
      if (chatTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ly_button;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mic_view;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mic_textView;
      TextView micLabel = rootView.findViewById(id);
      if (micLabel == null) {
        break missingId;
      }

      id = R.id.music_view;
      TextView musicView = rootView.findViewById(id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.camera_content;
      ImageView cameraContent = rootView.findViewById(id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView cameraLabel = rootView.findViewById(id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.ping_view;
      TextView shareLabel = rootView.findViewById(id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.round_layout;
      FrameLayout micContainer = rootView.findViewById(id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.surface_layout;
      FrameLayout leftOverlay = rootView.findViewById(id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.did_view;
      ImageView micImage = rootView.findViewById(id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.giveTextView;
      TextView handLabel = rootView.findViewById(id);
      if (handLabel == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.share_view;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.gift;
      LinearLayout fullMessageLl = rootView.findViewById(id);
      if (fullMessageLl == null) {
        break missingId;
      }

      id = R.id.talkStateLeft;
      LinearLayout talkStateLeft = rootView.findViewById(id);
      if (talkStateLeft == null) {
        break missingId;
      }

      id = R.id.talkImageView1;
      ImageView voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.talkImageView;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      MarqueeTextView marqueeTitle = rootView.findViewById(id);
      if (marqueeTitle == null) {
        break missingId;
      }

      id = R.id.flower_view;
      ImageView flowerImage = rootView.findViewById(id);
      if (flowerImage == null) {
        break missingId;
      }

      id = R.id.star_view;
      ImageView cupImage = rootView.findViewById(id);
      if (cupImage == null) {
        break missingId;
      }

      id = R.id.prop_view1;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.prop_view;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.talkLayout1;
      RelativeLayout talkLayout1 = rootView.findViewById(id);
      if (talkLayout1 == null) {
        break missingId;
      }

      id = R.id.talkLayout;
      RelativeLayout talkLayout = rootView.findViewById(id);
      if (talkLayout == null) {
        break missingId;
      }

      id = R.id.notice_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headIcon;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView levelLabel = rootView.findViewById(id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.talkStateRight;
      LinearLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.talking_layout;
      // Fetched as a plain View and never stored itself; only the binding built from it on the
      // next step reaches the constructor.
      View talkingLayout = rootView.findViewById(id);
      if (talkingLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing talking_layout is reported by name here. Any
      // error inside TalkingLayoutBinding.bind comes from that class.
      TalkingLayoutBinding binding_talkingLayout = TalkingLayoutBinding.bind(talkingLayout);

      id = R.id.cloudVideoView1;
      TXCloudVideoView remoteVideoView = rootView.findViewById(id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.headIcon1;
      RoundedImageView remoteAvatarImage = rootView.findViewById(id);
      if (remoteAvatarImage == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      TextView remoteNameLabel = rootView.findViewById(id);
      if (remoteNameLabel == null) {
        break missingId;
      }

      id = R.id.subtitleTextView1;
      TextView remoteLevelLabel = rootView.findViewById(id);
      if (remoteLevelLabel == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.dragWindow;
      LinearLayout dragPanel = rootView.findViewById(id);
      if (dragPanel == null) {
        break missingId;
      }

      id = R.id.dragSurfaceView;
      DragSurfaceView dragSurface = rootView.findViewById(id);
      if (dragSurface == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast of rootView happens only
      // here, after all ids were found.
      return new ActivityChatRoomBinding((FrameLayout) rootView, cameraImage, videoView, moreButton,
          topBarLeft, rightOverlay, chatTab, viewPager, bottomBar, backButton, micLabel,
          musicView, cameraContent, cameraLabel, shareLabel, micContainer, leftOverlay, micImage,
          handLabel, closeView, shareImage, fullMessageLl, talkStateLeft, voiceImage, closeImage,
          titleBar, marqueeTitle, flowerImage, cupImage, emojiImage, giftImage, talkLayout1,
          talkLayout, divider, avatarImage, nameLabel, levelLabel, rightPanel,
          binding_talkingLayout, remoteVideoView, remoteAvatarImage, remoteNameLabel, remoteLevelLabel,
          dragHandle, dragPanel, dragSurface);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing cloudVideoView yields a message ending in com.braveren.ielts:id/cloudVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
