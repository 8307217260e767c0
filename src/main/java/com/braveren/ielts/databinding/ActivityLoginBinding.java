/*
 * Inflates or binds the activity_login layout and exposes its RelativeLayout root plus twenty-four
 * required children, one of them the included navigation bar wrapped in NavBarLayoutBinding. bind
 * resolves the ids one after another inside a labeled block. Any miss breaks out to a single error
 * path, which turns the last assigned id into its resource name and throws a NullPointerException.
 * Callers get either a complete binding or an exception, never a partly filled object.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;
import com.braveren.ielts.view.ServiceLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Several field names differ from their ids: userNameEt is filled from account_input, passwordEt
   * from password_input and authCodeEt from code_input, so go through bind when renaming ids in
   * the layout.
   */
  @NonNull
  public final EditText userNameEt;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView linkText;

  /**
   * line1 and line2 are typed as plain View, so any view class carrying those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final LinearLayout passwordRow;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final LinearLayout agreementRow;

  @NonNull
  public final TextView serviceText;

  /**
   * serviceLayout must be an instance of the app's ServiceLayout class; a plain view with id
   * service_layout would fail the implicit cast in bind.
   */
  @NonNull
  public final ServiceLayout serviceLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final ImageView codeIcon;

  /**
   * The constructor only stores its arguments and checks nothing; the NonNull annotations are not
   * enforced at run time, so code that calls it directly must supply real views itself.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootLayout,
      @NonNull EditText userNameEt, @NonNull LinearLayout formLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView linkText, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView forgotPasswordText, @NonNull NavBarLayoutBinding navBar,
      @NonNull ImageView accountIcon, @NonNull ImageView passwordIcon,
      @NonNull EditText passwordEt, @NonNull LinearLayout passwordRow,
      @NonNull ImageView eyeIcon, @NonNull TextView agreementText,
      @NonNull LinearLayout agreementRow, @NonNull TextView serviceText,
      @NonNull ServiceLayout serviceLayout, @NonNull ImageView clearIcon,
      @NonNull EditText authCodeEt, @NonNull ImageView codeIcon) {
    this.rootLayout = rootLayout;
    this.userNameEt = userNameEt;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.line1 = line1;
    this.line2 = line2;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.forgotPasswordText = forgotPasswordText;
    this.navBar = navBar;
    this.accountIcon = accountIcon;
    this.passwordIcon = passwordIcon;
    this.passwordEt = passwordEt;
    this.passwordRow = passwordRow;
    this.eyeIcon = eyeIcon;
    this.agreementText = agreementText;
    this.agreementRow = agreementRow;
    this.serviceText = serviceText;
    this.serviceLayout = serviceLayout;
    this.clearIcon = clearIcon;
    this.authCodeEt = authCodeEt;
    this.codeIcon = codeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attaching happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by its resource name.
    int id;
    // Each findViewById result goes into a typed local, which casts it implicitly, so a view with
    // the right id but an incompatible class throws ClassCastException instead of reaching the
    // missing-id error.
    missingId: {
      id = R.id.account_input;
      EditText userNameEt = rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      // line1 is resolved through the androidx.media resource class, so the id used here is that
      // library's id, not one defined under com.braveren.ielts.R.
      id = androidx.media.R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // nav_bar is fetched as a plain View and handed to NavBarLayoutBinding.bind, so the
      // navigation bar is exposed as a binding object rather than as a view.
      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_row;
      LinearLayout passwordRow = rootView.findViewById(id);
      if (passwordRow == null) {
        break missingId;
      }

      id = R.id.eye_icon;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreement_row;
      LinearLayout agreementRow = rootView.findViewById(id);
      if (agreementRow == null) {
        break missingId;
      }

      id = R.id.service_text;
      TextView serviceText = rootView.findViewById(id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.service_layout;
      ServiceLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText authCodeEt = rootView.findViewById(id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.code_icon;
      ImageView codeIcon = rootView.findViewById(id);
      if (codeIcon == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; many neighbours share a type (TextView,
      // LinearLayout, ImageView, EditText), so a swap would still compile and silently bind the
      // wrong view to a field.
      return new ActivityLoginBinding((RelativeLayout) rootView, userNameEt, formLayout,
          titleText, subtitleText, hintText, linkText, line1, line2, leftContainer, rightContainer,
          forgotPasswordText, binding_navBar, accountIcon, passwordIcon, passwordEt, passwordRow,
          eyeIcon, agreementText, agreementRow, serviceText, serviceLayout, clearIcon, authCodeEt,
          codeIcon);
    }
    // Example: if password_input is absent, the lookups up to password_icon succeed, id is left as
    // R.id.password_input, and the message ends with that id's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
