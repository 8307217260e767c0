/*
 * Turns a booking schedule layout into a holder of thirty-one typed view references. inflate
 * builds the tree from the layout resource, optionally attaches it, then delegates to bind. bind
 * runs twenty-nine findViewById lookups against the root, in fixed order inside a labeled block,
 * and stops at the first that returns null, reporting that id by name in a NullPointerException.
 * The root must be a LinearLayout; timeLayout is not looked up but is the root itself. The layout
 * and most ids come from the imported com.luck.picture.lib.R class, and one id comes from
 * androidx.media.R.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentBookScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView scheduleRecycler;

  @NonNull
  public final EditText wechatEt;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dotView1;

  @NonNull
  public final View dotView2;

  @NonNull
  public final View dotView3;

  @NonNull
  public final View dotView4;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final RecyclerView slotList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EditText englishEt;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Assigns the thirty-one arguments to final fields one to one, without validation. Code that
   * builds the binding directly, rather than through bind, must supply non-null views itself.
   */
  public FragmentBookScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView dateText, @NonNull TextView weekText,
      @NonNull LinearLayout timeLayout, @NonNull View separatorView, @NonNull TextView monthText,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView scheduleRecycler, @NonNull EditText wechatEt,
      @NonNull TextView emptyText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView confirmText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View dotView1, @NonNull View dotView2, @NonNull View dotView3,
      @NonNull View dotView4, @NonNull TextView hintText, @NonNull LinearLayout sessionLayout,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull RecyclerView dayRecycler,
      @NonNull RecyclerView slotList, @NonNull TextView statusText,
      @NonNull LinearLayout footerLayout, @NonNull TextView noteText,
      @NonNull RoundedImageView avatarImage, @NonNull EditText englishEt,
      @NonNull RelativeLayout actionLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.dateText = dateText;
    this.weekText = weekText;
    this.timeLayout = timeLayout;
    this.separatorView = separatorView;
    this.monthText = monthText;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.scheduleRecycler = scheduleRecycler;
    this.wechatEt = wechatEt;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.confirmText = confirmText;
    this.coordinatorLayout = coordinatorLayout;
    this.dotView1 = dotView1;
    this.dotView2 = dotView2;
    this.dotView3 = dotView3;
    this.dotView4 = dotView4;
    this.hintText = hintText;
    this.sessionLayout = sessionLayout;
    this.timeText = timeText;
    this.priceText = priceText;
    this.dayRecycler = dayRecycler;
    this.slotList = slotList;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.avatarImage = avatarImage;
    this.englishEt = englishEt;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and from returning parent, so bind always
    // receives the inflated root. The explicit addView below attaches only when asked; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_book_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so that if the result is null the break leaves id
    // naming that step. Later lookups are skipped, so only the first missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.header_layout_2;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // timeLayout is the root itself, cast to LinearLayout. A root of another class throws
      // ClassCastException here, before the later lookups run.
      LinearLayout timeLayout = (LinearLayout) rootView;

      id = R.id.separator_view_2;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.action_view;
      // The generic findViewById result is cast to TextView at this assignment, so the view
      // carrying R.id.action_view must be a TextView or ClassCastException follows. The same holds
      // for every typed lookup here.
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_2;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_2;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleRecycler = rootView.findViewById(id);
      if (scheduleRecycler == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText wechatEt = rootView.findViewById(id);
      if (wechatEt == null) {
        break missingId;
      }

      id = R.id.empty_text_2;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.bottom_layout_2;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_text_2;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // findViewById also matches the root itself, but a CoordinatorLayout cannot be the root here
      // because the root is cast to LinearLayout.
      id = R.id.layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The four dotView lookups are separate required steps; a missing one ends binding with its
      // own id in the message.
      id = R.id.divider_2;
      View dotView1 = rootView.findViewById(id);
      if (dotView1 == null) {
        break missingId;
      }

      // This id comes from androidx.media.R rather than the imported R, so the lookup succeeds
      // only if the layout gives that library id to a view.
      id = androidx.media.R.id.line1;
      View dotView2 = rootView.findViewById(id);
      if (dotView2 == null) {
        break missingId;
      }

      id = R.id.line2_view;
      View dotView3 = rootView.findViewById(id);
      if (dotView3 == null) {
        break missingId;
      }

      id = R.id.dot_view4;
      View dotView4 = rootView.findViewById(id);
      if (dotView4 == null) {
        break missingId;
      }

      id = R.id.hint_text_3;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.session_layout;
      LinearLayout sessionLayout = rootView.findViewById(id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.text_view2_3;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.price_text_3;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // dayRecycler, slotList and scheduleRecycler are three distinct lookups; each field holds
      // only the RecyclerView found under its own id.
      id = R.id.teacher_list;
      RecyclerView dayRecycler = rootView.findViewById(id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.slot_list;
      RecyclerView slotList = rootView.findViewById(id);
      if (slotList == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_layout_2;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.note_text_2;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // The view at R.id.avatar_image_5 must be a RoundedImageView; an ordinary ImageView under
      // that id fails the assignment cast.
      id = R.id.avatar_image_5;
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.remark_input;
      EditText englishEt = rootView.findViewById(id);
      if (englishEt == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups found a view, and the root is cast again for
      // rootView. The argument order must match the constructor exactly, because many parameters
      // share a type and a swap would still compile.
      return new FragmentBookScheduleBinding((LinearLayout) rootView, headerLayout, dateText,
          weekText, timeLayout, separatorView, monthText, appBarLayout, collapsingToolbar,
          scheduleRecycler, wechatEt, emptyText, bottomLayout, confirmText, coordinatorLayout,
          dotView1, dotView2, dotView3, dotView4, hintText, sessionLayout, timeText, priceText,
          dayRecycler, slotList, statusText, footerLayout, noteText, avatarImage, englishEt,
          actionLayout);
    }
    // Runs only after a break. getResourceName turns the int id into package:type/entry form, so a
    // missing R.id.slot_list yields "Missing required view with ID: " followed by a name ending in
    // id/slot_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
