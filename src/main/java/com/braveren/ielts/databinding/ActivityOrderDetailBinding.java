/*
 * Binds the activity_order_detail layout to typed fields. These are many TextViews, two
 * RelativeLayout rows, a RecyclerView, two plain divider views and a nested nav bar binding.
 * inflate builds the tree and defers to bind. bind performs twenty id lookups in a fixed order and
 * hands the results positionally to the constructor. A missing id ends the lookups at once and is
 * reported by resource name in a NullPointerException. A finished binding therefore has every
 * field non-null.
 */
package com.braveren.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braveren.ielts.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actualPay;

  @NonNull
  public final RelativeLayout addressLayout;

  /**
   * A plain View, so its lookup cannot fail on type; only absence matters.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView discountText;

  /**
   * Filled from the id order_divider, not an id named divider.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the binding made from the nav_bar view rather than the view.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payType;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView totalPrice;

  /**
   * The parameter order matches the lookup order in bind, not the field order. With seventeen
   * TextView parameters, a swapped argument compiles silently and shows data in the wrong view.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView actualPay,
      @NonNull TextView couponText, @NonNull TextView createTime, @NonNull TextView discountText,
      @NonNull RelativeLayout addressLayout, @NonNull TextView orderDate,
      @NonNull TextView orderNo, @NonNull RelativeLayout couponLayout,
      @NonNull TextView orderStatus, @NonNull TextView payAmount, @NonNull TextView payType,
      @NonNull NavBarLayoutBinding navBar, @NonNull TextView receiverName,
      @NonNull TextView receiverPhone, @NonNull TextView remark, @NonNull TextView shippingText,
      @NonNull RecyclerView productList, @NonNull TextView totalPrice, @NonNull View divider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actualPay = actualPay;
    this.addressLayout = addressLayout;
    this.bottomDivider = bottomDivider;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
    this.createTime = createTime;
    this.discountText = discountText;
    this.divider = divider;
    this.navBar = navBar;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.payAmount = payAmount;
    this.payType = payType;
    this.productList = productList;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
    this.remark = remark;
    this.shippingText = shippingText;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given at construction.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the root is attached only by the explicit
    // addView. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Twenty lookups run from actual_pay to bottom_divider. The first one that returns null breaks
    // out, so one run reports at most one missing id.
    missingId: {
      id = R.id.actual_pay;
      TextView actualPay = rootView.findViewById(id);
      if (actualPay == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.address_layout;
      // The typed lookup casts to RelativeLayout. A different view type under this id throws
      // ClassCastException, not the missing-view exception.
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar view is null-checked before it is handed to NavBarLayoutBinding.bind, so that
      // call never receives null from here.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.receiver_name;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      TextView receiverPhone = rootView.findViewById(id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = rootView.findViewById(id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.product_list;
      // product_list must be a RecyclerView for the typed lookup's cast to succeed.
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The divider field is looked up under order_divider.
      id = R.id.order_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The argument order must follow the constructor's
      // parameter order exactly.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, actualPay, couponText,
          createTime, discountText, addressLayout, orderDate, orderNo, couponLayout, orderStatus,
          payAmount, payType, binding_navBar, receiverName, receiverPhone, remark, shippingText,
          productList, totalPrice, divider, bottomDivider);
    }
    // The id holds the last assigned lookup. For example, if all views up to total_price exist but
    // order_divider does not, the message names a resource of the form package:id/order_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
