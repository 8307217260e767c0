/*
 * Binds the activity_score_detail layout, a RelativeLayout root holding a web view, a
 * SuperPlayerView, a list, texts, images, a linear layout and an embedded navigation bar. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves nine ids in a
 * fixed order, wrapping nav_bar in a nested NavBarLayoutBinding along the way. It either returns a
 * holder whose fields are all set or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * <p>Applications should use the methods in this class to
 * inflate and bind views in a layout to Java object instances.</p>
 */
public final class ActivityScoreDetailBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; a root of another type fails there, after every lookup
   * has passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Found by web_view; no settings or content are applied to it here.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final SuperPlayerView superPlayerView;

  /**
   * Filled from the id fourth_image, not a score_ prefixed id, so the field name and the id
   * differ.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  public ActivityScoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstTextView, @NonNull ImageView firstImage, @NonNull WebView webView,
      @NonNull NavBarLayoutBinding navBar, @NonNull SuperPlayerView superPlayerView,
      @NonNull ImageView secondImage, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstImage = firstImage;
    this.webView = webView;
    this.navBar = navBar;
    this.superPlayerView = superPlayerView;
    this.secondImage = secondImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachment, if asked
    // for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view's id.
    missingId: {
      id = R.id.score_first_textView;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.score_first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as nav_bar is found, before superPlayerView and the later ids
      // are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.superPlayerView;
      SuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.score_LinearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.score_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_second_textView;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested binding passed in place of the
      // raw nav bar View.
      return new ActivityScoreDetailBinding((RelativeLayout) rootView, firstTextView, firstImage,
          webView, binding_navBar, superPlayerView, secondImage, linearLayout, recyclerView,
          secondTextView);
    }
    // Resolves the numeric id back to its resource name, so a missing score_recycler_view is
    // reported by name rather than as an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
