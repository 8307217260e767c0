/*
 * Keeps typed references to an address-editing form: text inputs for name, phone and postal code,
 * a default switch, a region row with its text, labels, four line views and an included nav bar.
 * inflate creates the view tree and calls bind. bind finds each view by ID in a fixed order, wraps
 * the nav bar container in NavBarLayoutBinding, and only then constructs the binding. The first
 * missing ID raises a NullPointerException that names it.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to RelativeLayout and stores it here, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText nameEdit;

  /**
   * bind casts the view under its ID to android.widget.Switch, so the layout must place a Switch
   * or a subclass of it there.
   */
  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView detailLabelText;

  /**
   * The four line views are typed as plain View, so bind checks only that a view exists under each
   * of their IDs, not what class it is.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final View line4View;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneLabelText;

  /**
   * A nested binding for the included nav bar; the bar's children are reached through it rather
   * than through this class's fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBarBinding;

  @NonNull
  public final EditText zipEdit;

  @NonNull
  public final TextView postalLabelText;

  /**
   * Only assigns the references it receives; bind calls it after confirming every lookup returned
   * non-null, so the NonNull annotations hold for instances it builds.
   */
  public ActivityEditAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText nameEdit,
      @NonNull Switch defaultSwitch, @NonNull TextView labelText,
      @NonNull LinearLayout regionLayout, @NonNull TextView regionText,
      @NonNull TextView detailLabelText, @NonNull View line1View, @NonNull View line2View,
      @NonNull View line3View, @NonNull View line4View, @NonNull EditText phoneEdit,
      @NonNull TextView phoneLabelText, @NonNull NavBarLayoutBinding navBarBinding,
      @NonNull EditText zipEdit, @NonNull TextView postalLabelText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.defaultSwitch = defaultSwitch;
    this.labelText = labelText;
    this.regionLayout = regionLayout;
    this.regionText = regionText;
    this.detailLabelText = detailLabelText;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.line4View = line4View;
    this.phoneEdit = phoneEdit;
    this.phoneLabelText = phoneLabelText;
    this.navBarBinding = navBarBinding;
    this.zipEdit = zipEdit;
    this.postalLabelText = postalLabelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the root matching layout params while still
    // returning the root itself; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // Every lookup stores its ID before searching, so a break at any step leaves the exception
    // below with exactly the ID that failed.
    missingId: {
      id = R.id.name_edit;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.default_switch;
      Switch defaultSwitch = (Switch) rootView.findViewById(id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.label_text_2;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.region_layout;
      LinearLayout regionLayout = (LinearLayout) rootView.findViewById(id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_text;
      TextView regionText = (TextView) rootView.findViewById(id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.detail_label_text;
      TextView detailLabelText = (TextView) rootView.findViewById(id);
      if (detailLabelText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1View = rootView.findViewById(id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2_view;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3View = rootView.findViewById(id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.line4_view;
      View line4View = rootView.findViewById(id);
      if (line4View == null) {
        break missingId;
      }

      id = R.id.phone_edit_2;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_label_text;
      TextView phoneLabelText = (TextView) rootView.findViewById(id);
      if (phoneLabelText == null) {
        break missingId;
      }

      // The nav bar container is found and wrapped before the zip and postal lookups, so a missing
      // nav bar is reported even if those later views are also absent.
      id = R.id.nav_bar_2;
      View navBarBinding = rootView.findViewById(id);
      if (navBarBinding == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBarBinding = NavBarLayoutBinding.bind(navBarBinding);

      id = R.id.zip_edit;
      EditText zipEdit = (EditText) rootView.findViewById(id);
      if (zipEdit == null) {
        break missingId;
      }

      id = R.id.postal_label_text;
      TextView postalLabelText = (TextView) rootView.findViewById(id);
      if (postalLabelText == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout for this cast; another class throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, nameEdit, defaultSwitch,
          labelText, regionLayout, regionText, detailLabelText, line1View, line2View, line3View,
          line4View, phoneEdit, phoneLabelText, binding_navBarBinding, zipEdit, postalLabelText);
    }
    // For example, if postal_label_text were the only missing view, all fourteen lookups before it
    // would succeed and the message would end with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
