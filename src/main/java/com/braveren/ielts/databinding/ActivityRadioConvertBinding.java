/*
 * Binds the activity_radio_convert layout under a LinearLayout root: a nav bar sub-binding, an
 * image, an editable text field, a text view and a WebView. Both inflate overloads end in bind.
 * bind queries those IDs in the order the fields are declared and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityRadioConvertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Bound from my_radio_convert_clear_image.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Bound from my_radio_convert_edit_text. The lookup casts to EditText, so a view of another type
   * there causes a ClassCastException.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView textView;

  /**
   * Bound from my_radio_convert_web_view. It is the last lookup, so it is reported missing only
   * when every earlier ID was found.
   */
  @NonNull
  public final WebView radioInfoWv;

  public ActivityRadioConvertBinding(@NonNull LinearLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull ImageView imageView,
      @NonNull EditText inputText, @NonNull TextView textView, @NonNull WebView radioInfoWv) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.imageView = imageView;
    this.inputText = inputText;
    this.textView = textView;
    this.radioInfoWv = radioInfoWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_radio_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioConvertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar is wrapped before the my_radio_convert lookups, so its binding exists even
      // when a later lookup fails and bind throws.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.my_radio_convert_clear_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_radio_convert_edit_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.my_radio_convert_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.my_radio_convert_web_view;
      WebView radioInfoWv = rootView.findViewById(id);
      if (radioInfoWv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRadioConvertBinding((LinearLayout) rootView, binding_navBar, imageView,
          inputText, textView, radioInfoWv);
    }
    // A missing my_radio_convert_text, for example, is reported as
    // "<package>:id/my_radio_convert_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
