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

/**
 * Holds every view of R.layout.activity_chat_room that bind() looks up by id. bind() either finds
 * all of them or throws, so every field here is non-null.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final LinearLayout navLeft;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final LinearLayout lyButton;

  @NonNull
  public final ImageView micView;

  @NonNull
  public final TextView micTextView;

  @NonNull
  public final TextView musicView;

  @NonNull
  public final ImageView cameraContent;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView pingView;

  @NonNull
  public final FrameLayout roundLayout;

  @NonNull
  public final FrameLayout surfaceLayout;

  @NonNull
  public final ImageView didView;

  @NonNull
  public final TextView giveTextView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final LinearLayout gift;

  @NonNull
  public final LinearLayout talkStateLeft;

  @NonNull
  public final ImageView talkImageView1;

  @NonNull
  public final ImageView talkImageView;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final MarqueeTextView roomTitle;

  @NonNull
  public final ImageView flowerView;

  @NonNull
  public final ImageView starView;

  @NonNull
  public final ImageView propView1;

  @NonNull
  public final ImageView propView;

  @NonNull
  public final RelativeLayout talkLayout1;

  @NonNull
  public final RelativeLayout talkLayout;

  @NonNull
  public final View noticeLine;

  @NonNull
  public final RoundedImageView headIcon;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout talkStateRight;

  /**
   * A nested binding for the included layout with id talking_layout, built from that included root
   * rather than a single view.
   */
  @NonNull
  public final TalkingLayoutBinding talkingLayout;

  @NonNull
  public final TXCloudVideoView cloudVideoView1;

  @NonNull
  public final RoundedImageView headIcon1;

  @NonNull
  public final TextView titleTextView1;

  @NonNull
  public final TextView subtitleTextView1;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout dragWindow;

  @NonNull
  public final DragSurfaceView dragSurfaceView;

  /**
   * Parameters are matched by position, not by name. The view with id music_view arrives as
   * "notice" and the one with id camera_content as "notice2". The view with id notice arrives as
   * "notice3" and the one with id ping_view as "pingView2".
   */
  public ActivityChatRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull ImageView moreView,
      @NonNull LinearLayout navLeft, @NonNull LinearLayout navRight,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull CustomViewPager viewPager,
      @NonNull LinearLayout lyButton, @NonNull ImageView micView, @NonNull TextView micTextView,
      @NonNull TextView notice, @NonNull ImageView notice2,
      @NonNull TextView notice3, @NonNull TextView pingView2, @NonNull FrameLayout roundLayout,
      @NonNull FrameLayout surfaceLayout, @NonNull ImageView didView,
      @NonNull TextView giveTextView, @NonNull ImageView closeView, @NonNull ImageView shareView,
      @NonNull LinearLayout gift, @NonNull LinearLayout talkStateLeft,
      @NonNull ImageView talkImageView1, @NonNull ImageView talkImageView,
      @NonNull RelativeLayout nav, @NonNull MarqueeTextView roomTitle,
      @NonNull ImageView flowerView, @NonNull ImageView starView, @NonNull ImageView propView1,
      @NonNull ImageView propView, @NonNull RelativeLayout talkLayout1,
      @NonNull RelativeLayout talkLayout, @NonNull View noticeLine,
      @NonNull RoundedImageView headIcon, @NonNull TextView titleTextView,
      @NonNull TextView subtitleTextView, @NonNull LinearLayout talkStateRight,
      @NonNull TalkingLayoutBinding talkingLayout, @NonNull TXCloudVideoView cloudVideoView1,
      @NonNull RoundedImageView headIcon1, @NonNull TextView titleTextView1,
      @NonNull TextView subtitleTextView1, @NonNull ImageView arrowView,
      @NonNull LinearLayout dragWindow, @NonNull DragSurfaceView dragSurfaceView) {
    this.rootView = rootView;
    this.backView = backView;
    this.cloudVideoView = cloudVideoView;
    this.moreView = moreView;
    this.navLeft = navLeft;
    this.navRight = navRight;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
    this.lyButton = lyButton;
    this.micView = micView;
    this.micTextView = micTextView;
    // musicView receives the TextView found under R.id.music_view, which bind() passes in the
    // "notice" slot.
    this.musicView = notice;
    // cameraContent receives the ImageView found under R.id.camera_content.
    this.cameraContent = notice2;
    // The notice field receives the TextView found under R.id.notice, which bind() passes as
    // "notice3".
    this.notice = notice3;
    this.pingView = pingView2;
    this.roundLayout = roundLayout;
    this.surfaceLayout = surfaceLayout;
    this.didView = didView;
    this.giveTextView = giveTextView;
    this.closeView = closeView;
    this.shareView = shareView;
    this.gift = gift;
    this.talkStateLeft = talkStateLeft;
    this.talkImageView1 = talkImageView1;
    this.talkImageView = talkImageView;
    this.nav = nav;
    this.roomTitle = roomTitle;
    this.flowerView = flowerView;
    this.starView = starView;
    // propView1 holds the view found under R.id.prop_view. propView holds the one under
    // R.id.prop_view1, so the suffixes are swapped relative to the ids.
    this.propView1 = propView1;
    this.propView = propView;
    this.talkLayout1 = talkLayout1;
    this.talkLayout = talkLayout;
    this.noticeLine = noticeLine;
    this.headIcon = headIcon;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.talkStateRight = talkStateRight;
    this.talkingLayout = talkingLayout;
    this.cloudVideoView1 = cloudVideoView1;
    this.headIcon1 = headIcon1;
    this.titleTextView1 = titleTextView1;
    this.subtitleTextView1 = subtitleTextView1;
    this.arrowView = arrowView;
    this.dragWindow = dragWindow;
    this.dragSurfaceView = dragSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the FrameLayout that bind() was handed, cast in bind().
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when a parent is given. The parent only
    // supplies layout params, and attaching is done separately so that inflate returns the
    // layout's own root. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in declaration order. rootView must itself be a
   * FrameLayout, because the cast below throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block to the error path. Only a complete set
    // of views reaches the constructor call.
    missingId: {
      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cloudVideoView;
      TXCloudVideoView cloudVideoView = rootView.findViewById(id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nav_left;
      LinearLayout navLeft = rootView.findViewById(id);
      if (navLeft == null) {
        break missingId;
      }

      id = R.id.nav_right;
      LinearLayout navRight = rootView.findViewById(id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ly_button;
      LinearLayout lyButton = rootView.findViewById(id);
      if (lyButton == null) {
        break missingId;
      }

      id = R.id.mic_view;
      ImageView micView = rootView.findViewById(id);
      if (micView == null) {
        break missingId;
      }

      id = R.id.mic_textView;
      TextView micTextView = rootView.findViewById(id);
      if (micTextView == null) {
        break missingId;
      }

      id = R.id.music_view;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.camera_content;
      ImageView notice2 = rootView.findViewById(id);
      if (notice2 == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice3 = rootView.findViewById(id);
      if (notice3 == null) {
        break missingId;
      }

      id = R.id.ping_view;
      TextView pingView2 = rootView.findViewById(id);
      if (pingView2 == null) {
        break missingId;
      }

      id = R.id.round_layout;
      FrameLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.surface_layout;
      FrameLayout surfaceLayout = rootView.findViewById(id);
      if (surfaceLayout == null) {
        break missingId;
      }

      id = R.id.did_view;
      ImageView didView = rootView.findViewById(id);
      if (didView == null) {
        break missingId;
      }

      id = R.id.giveTextView;
      TextView giveTextView = rootView.findViewById(id);
      if (giveTextView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.share_view;
      ImageView shareView = rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.gift;
      LinearLayout gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.talkStateLeft;
      LinearLayout talkStateLeft = rootView.findViewById(id);
      if (talkStateLeft == null) {
        break missingId;
      }

      id = R.id.talkImageView1;
      ImageView talkImageView1 = rootView.findViewById(id);
      if (talkImageView1 == null) {
        break missingId;
      }

      id = R.id.talkImageView;
      ImageView talkImageView = rootView.findViewById(id);
      if (talkImageView == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      MarqueeTextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.flower_view;
      ImageView flowerView = rootView.findViewById(id);
      if (flowerView == null) {
        break missingId;
      }

      id = R.id.star_view;
      ImageView starView = rootView.findViewById(id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.prop_view;
      ImageView propView1 = rootView.findViewById(id);
      // R.id.prop_view is stored in the local propView1, and the next lookup stores
      // R.id.prop_view1 in propView. The constructor keeps this pairing.
      if (propView1 == null) {
        break missingId;
      }

      id = R.id.prop_view1;
      ImageView propView = rootView.findViewById(id);
      if (propView == null) {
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
      View noticeLine = rootView.findViewById(id);
      if (noticeLine == null) {
        break missingId;
      }

      id = R.id.headIcon;
      RoundedImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.talkStateRight;
      LinearLayout talkStateRight = rootView.findViewById(id);
      if (talkStateRight == null) {
        break missingId;
      }

      id = R.id.talking_layout;
      // The included layout is found as a plain View and handed to TalkingLayoutBinding.bind. That
      // call applies its own checks and can throw for views missing inside the include.
      View talkingLayout = rootView.findViewById(id);
      if (talkingLayout == null) {
        break missingId;
      }
      TalkingLayoutBinding binding_talkingLayout = TalkingLayoutBinding.bind(talkingLayout);

      id = R.id.cloudVideoView1;
      TXCloudVideoView cloudVideoView1 = rootView.findViewById(id);
      if (cloudVideoView1 == null) {
        break missingId;
      }

      id = R.id.headIcon1;
      RoundedImageView headIcon1 = rootView.findViewById(id);
      if (headIcon1 == null) {
        break missingId;
      }

      id = R.id.titleTextView1;
      TextView titleTextView1 = rootView.findViewById(id);
      if (titleTextView1 == null) {
        break missingId;
      }

      id = R.id.subtitleTextView1;
      TextView subtitleTextView1 = rootView.findViewById(id);
      if (subtitleTextView1 == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.dragWindow;
      LinearLayout dragWindow = rootView.findViewById(id);
      if (dragWindow == null) {
        break missingId;
      }

      id = R.id.dragSurfaceView;
      DragSurfaceView dragSurfaceView = rootView.findViewById(id);
      if (dragSurfaceView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several arguments
      // share a type, such as TextView and ImageView, so a swap still compiles but binds the wrong
      // view.
      return new ActivityChatRoomBinding((FrameLayout) rootView, backView, cloudVideoView, moreView,
          navLeft, navRight, slidingTabLayout, viewPager, lyButton, micView, micTextView,
          notice, notice2, notice3, pingView2, roundLayout, surfaceLayout, didView,
          giveTextView, closeView, shareView, gift, talkStateLeft, talkImageView1, talkImageView,
          nav, roomTitle, flowerView, starView, propView1, propView, talkLayout1,
          talkLayout, noticeLine, headIcon, titleTextView, subtitleTextView, talkStateRight,
          binding_talkingLayout, cloudVideoView1, headIcon1, titleTextView1, subtitleTextView1,
          arrowView, dragWindow, dragSurfaceView);
    }
    // Reached only through a break, when id is the first id whose lookup returned null. The
    // resource name is used so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
