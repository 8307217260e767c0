/*
 * Binds the activity_buy layout to typed fields for nineteen children plus the root. This includes
 * a CheckBox, an EditText, three RelativeLayout containers, a TextView used as payButton, and two
 * nested bindings, NavBarLayoutBinding and ItemOrderDetailBinding. inflate builds the tree and
 * passes it to bind, which walks the ids in a fixed order, casts each found view and turns the two
 * included views into their own bindings. The first id whose lookup returns null ends binding with
 * a NullPointerException naming that id. After that, callers read every child from the final
 * fields and use getRoot as the content view.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ItemOrderDetailBinding orderItem;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final TextView payTitleView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalView;

  /**
   * bind passes arguments in exactly this positional order, which differs from the field order;
   * with sixteen TextView or RelativeLayout parameters, transposing two of them compiles and binds
   * the wrong widget.
   */
  public ActivityBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView amountView,
      @NonNull TextView discountView, @NonNull RelativeLayout couponLayout,
      @NonNull TextView feeView, @NonNull TextView nameView, @NonNull CheckBox agreeCheckBox,
      @NonNull TextView payButton, @NonNull RelativeLayout payLayout,
      @NonNull TextView payTitleView, @NonNull TextView phoneView, @NonNull TextView priceView,
      @NonNull TextView tipView, @NonNull TextView titleView, @NonNull NavBarLayoutBinding navBar,
      @NonNull EditText remarkEdit, @NonNull ItemOrderDetailBinding orderItem,
      @NonNull TextView totalView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementView = agreementView;
    this.amountView = amountView;
    this.couponLayout = couponLayout;
    this.discountView = discountView;
    this.feeView = feeView;
    this.navBar = navBar;
    this.nameView = nameView;
    this.orderItem = orderItem;
    this.payButton = payButton;
    this.payLayout = payLayout;
    this.payTitleView = payTitleView;
    this.phoneView = phoneView;
    this.priceView = priceView;
    this.remarkEdit = remarkEdit;
    this.tipView = tipView;
    this.titleView = titleView;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params; the view is added only when attachToParent is
    // true, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, so if several ids are missing the error names the
      // earliest one, beginning with agreement_view.
      id = R.id.agreement_view;
      TextView agreementView = (TextView) rootView.findViewById(id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.address_layout_2;
      // The cast requires the view under address_layout_2 to be a RelativeLayout, otherwise
      // ClassCastException is thrown and not the missing-view error.
      RelativeLayout addressLayout = (RelativeLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = (TextView) rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.discount_view;
      TextView discountView = (TextView) rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.coupon_layout_2;
      RelativeLayout couponLayout = (RelativeLayout) rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.fee_view;
      TextView feeView = (TextView) rootView.findViewById(id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = (CheckBox) rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = (TextView) rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = (RelativeLayout) rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_title_view;
      TextView payTitleView = (TextView) rootView.findViewById(id);
      if (payTitleView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = (TextView) rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = (TextView) rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = (TextView) rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_view_3;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.nav_bar_2;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar binding is built as soon as its view is found, before the remaining checks, so
      // its bind runs even if a later id turns out missing.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.remark_edit;
      EditText remarkEdit = (EditText) rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.order_item;
      View orderItem = rootView.findViewById(id);
      if (orderItem == null) {
        break missingId;
      }
      // The view found under order_item is stored as an ItemOrderDetailBinding and not as a plain
      // View, so callers reach its children through orderItem.
      ItemOrderDetailBinding binding_orderItem = ItemOrderDetailBinding.bind(orderItem);

      id = R.id.total_view;
      TextView totalView = (TextView) rootView.findViewById(id);
      if (totalView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBuyBinding((LinearLayout) rootView, agreementView, addressLayout,
          amountView, discountView, couponLayout, feeView, nameView, agreeCheckBox, payButton,
          payLayout, payTitleView, phoneView, priceView, tipView, titleView, binding_navBar,
          remarkEdit, binding_orderItem, totalView);
    }
    // getResourceName gives the full package:type/entry name, so a missing remark_edit is reported
    // as id/remark_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
