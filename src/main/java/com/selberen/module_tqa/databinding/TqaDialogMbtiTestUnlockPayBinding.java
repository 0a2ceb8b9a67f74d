/*
 * Binds the tqa_dialog_mbti_test_unlock_pay layout to twenty-one typed view fields plus its
 * FrameLayout root. inflate builds the tree from that layout and hands it to bind. bind finds each
 * required view by id in a fixed order, then either passes all of them to the private constructor
 * or throws naming the first absent id. The views include three price containers with their price
 * texts, two paytype containers each paired with a selection image, a start button, a check box, a
 * ComposeView and several text views.
 */
package com.selberen.module_tqa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_tqa.R;

public final class TqaDialogMbtiTestUnlockPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so it must be the
   * layout's root view, not a child of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Searched first in bind, so when several ids are missing, the error names this one.
   */
  @NonNull
  public final CustomButton tqaBtnStartPay;

  @NonNull
  public final CustomCheckBox tqaCcb;

  /**
   * The two paytype containers. Each has a matching tqaIvPaytypeSelected image view bound further
   * down, looked up in the same order.
   */
  @NonNull
  public final CustomContainerLayout tqaCclPaytypeAlipay;

  @NonNull
  public final CustomContainerLayout tqaCclPaytypeWx;

  /**
   * One of three price containers: complete, first and second. The complete and second containers
   * each have an origin-price TextView, but the first has none, so code filling the first option
   * has no origin-price field to set.
   */
  @NonNull
  public final CustomContainerLayout tqaCclPriceComplete;

  @NonNull
  public final CustomContainerLayout tqaCclPriceFirst;

  @NonNull
  public final CustomContainerLayout tqaCclPriceSecond;

  /**
   * A ComposeView, so Compose content can be placed in this slot of the View-based layout. bind
   * only checks that it exists.
   */
  @NonNull
  public final ComposeView tqaCpv;

  /**
   * A separate close image from the two paytype selection images. All three are ImageViews found
   * by their own ids.
   */
  @NonNull
  public final ImageView tqaIvClose;

  @NonNull
  public final ImageView tqaIvPaytypeSelectedAlipay;

  @NonNull
  public final ImageView tqaIvPaytypeSelectedWx;

  @NonNull
  public final TextView tqaTvPayPersonCount;

  /**
   * Price text views follow the pattern tqaTvPrice plus an option (Complete, First, Second) plus a
   * part (OriginPrice, Price, Wzjd). Complete and Second have all three parts, and First has Price
   * and Wzjd only.
   */
  @NonNull
  public final TextView tqaTvPriceCompleteOriginPrice;

  @NonNull
  public final TextView tqaTvPriceCompletePrice;

  @NonNull
  public final TextView tqaTvPriceCompleteWzjd;

  @NonNull
  public final TextView tqaTvPriceFirstPrice;

  @NonNull
  public final TextView tqaTvPriceFirstWzjd;

  @NonNull
  public final TextView tqaTvPriceSecondOriginPrice;

  @NonNull
  public final TextView tqaTvPriceSecondPrice;

  @NonNull
  public final TextView tqaTvPriceSecondWzjd;

  /**
   * Last in bind's lookup order, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final TextView tqaTvRechargeProtocol;

  /**
   * Private. bind is the only caller, after every argument has passed its null check, so each
   * public field stays non-null for the object's life. Parameters follow the field declaration
   * order one for one.
   */
  private TqaDialogMbtiTestUnlockPayBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton tqaBtnStartPay, @NonNull CustomCheckBox tqaCcb,
      @NonNull CustomContainerLayout tqaCclPaytypeAlipay,
      @NonNull CustomContainerLayout tqaCclPaytypeWx,
      @NonNull CustomContainerLayout tqaCclPriceComplete,
      @NonNull CustomContainerLayout tqaCclPriceFirst,
      @NonNull CustomContainerLayout tqaCclPriceSecond, @NonNull ComposeView tqaCpv,
      @NonNull ImageView tqaIvClose, @NonNull ImageView tqaIvPaytypeSelectedAlipay,
      @NonNull ImageView tqaIvPaytypeSelectedWx, @NonNull TextView tqaTvPayPersonCount,
      @NonNull TextView tqaTvPriceCompleteOriginPrice, @NonNull TextView tqaTvPriceCompletePrice,
      @NonNull TextView tqaTvPriceCompleteWzjd, @NonNull TextView tqaTvPriceFirstPrice,
      @NonNull TextView tqaTvPriceFirstWzjd, @NonNull TextView tqaTvPriceSecondOriginPrice,
      @NonNull TextView tqaTvPriceSecondPrice, @NonNull TextView tqaTvPriceSecondWzjd,
      @NonNull TextView tqaTvRechargeProtocol) {
    this.rootView = rootView;
    this.tqaBtnStartPay = tqaBtnStartPay;
    this.tqaCcb = tqaCcb;
    this.tqaCclPaytypeAlipay = tqaCclPaytypeAlipay;
    this.tqaCclPaytypeWx = tqaCclPaytypeWx;
    this.tqaCclPriceComplete = tqaCclPriceComplete;
    this.tqaCclPriceFirst = tqaCclPriceFirst;
    this.tqaCclPriceSecond = tqaCclPriceSecond;
    this.tqaCpv = tqaCpv;
    this.tqaIvClose = tqaIvClose;
    this.tqaIvPaytypeSelectedAlipay = tqaIvPaytypeSelectedAlipay;
    this.tqaIvPaytypeSelectedWx = tqaIvPaytypeSelectedWx;
    this.tqaTvPayPersonCount = tqaTvPayPersonCount;
    this.tqaTvPriceCompleteOriginPrice = tqaTvPriceCompleteOriginPrice;
    this.tqaTvPriceCompletePrice = tqaTvPriceCompletePrice;
    this.tqaTvPriceCompleteWzjd = tqaTvPriceCompleteWzjd;
    this.tqaTvPriceFirstPrice = tqaTvPriceFirstPrice;
    this.tqaTvPriceFirstWzjd = tqaTvPriceFirstWzjd;
    this.tqaTvPriceSecondOriginPrice = tqaTvPriceSecondOriginPrice;
    this.tqaTvPriceSecondPrice = tqaTvPriceSecondPrice;
    this.tqaTvPriceSecondWzjd = tqaTvPriceSecondWzjd;
    this.tqaTvRechargeProtocol = tqaTvRechargeProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that bind received, not a fresh view.
    return rootView;
  }

  @NonNull
  public static TqaDialogMbtiTestUnlockPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root gets no layout params from a
    // parent and is not added anywhere, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TqaDialogMbtiTestUnlockPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept apart: parent only lets the inflater build layout params
    // for the root, and addView below does the attaching. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.tqa_dialog_mbti_test_unlock_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing it throws while the incomplete view is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static TqaDialogMbtiTestUnlockPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break, id holds the one that failed.
      // For example, with tqa_btn_start_pay and tqa_ccb present but tqa_ccl_paytype_alipay absent,
      // the third check breaks with id = R.id.tqa_ccl_paytype_alipay, and the remaining eighteen
      // lookups are skipped.
      id = R.id.tqa_btn_start_pay;
      CustomButton tqaBtnStartPay = ViewBindings.findChildViewById(rootView, id);
      if (tqaBtnStartPay == null) {
        break missingId;
      }

      id = R.id.tqa_ccb;
      CustomCheckBox tqaCcb = ViewBindings.findChildViewById(rootView, id);
      if (tqaCcb == null) {
        break missingId;
      }

      id = R.id.tqa_ccl_paytype_alipay;
      CustomContainerLayout tqaCclPaytypeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tqaCclPaytypeAlipay == null) {
        break missingId;
      }

      id = R.id.tqa_ccl_paytype_wx;
      CustomContainerLayout tqaCclPaytypeWx = ViewBindings.findChildViewById(rootView, id);
      if (tqaCclPaytypeWx == null) {
        break missingId;
      }

      id = R.id.tqa_ccl_price_complete;
      CustomContainerLayout tqaCclPriceComplete = ViewBindings.findChildViewById(rootView, id);
      if (tqaCclPriceComplete == null) {
        break missingId;
      }

      id = R.id.tqa_ccl_price_first;
      CustomContainerLayout tqaCclPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (tqaCclPriceFirst == null) {
        break missingId;
      }

      id = R.id.tqa_ccl_price_second;
      CustomContainerLayout tqaCclPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (tqaCclPriceSecond == null) {
        break missingId;
      }

      id = R.id.tqa_cpv;
      // The expected type comes from the variable declaration, so a view of another class under
      // this id fails with a ClassCastException rather than returning null.
      ComposeView tqaCpv = ViewBindings.findChildViewById(rootView, id);
      if (tqaCpv == null) {
        break missingId;
      }

      id = R.id.tqa_iv_close;
      ImageView tqaIvClose = ViewBindings.findChildViewById(rootView, id);
      if (tqaIvClose == null) {
        break missingId;
      }

      id = R.id.tqa_iv_paytype_selected_alipay;
      ImageView tqaIvPaytypeSelectedAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tqaIvPaytypeSelectedAlipay == null) {
        break missingId;
      }

      id = R.id.tqa_iv_paytype_selected_wx;
      ImageView tqaIvPaytypeSelectedWx = ViewBindings.findChildViewById(rootView, id);
      if (tqaIvPaytypeSelectedWx == null) {
        break missingId;
      }

      id = R.id.tqa_tv_pay_person_count;
      TextView tqaTvPayPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPayPersonCount == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_complete_origin_price;
      TextView tqaTvPriceCompleteOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceCompleteOriginPrice == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_complete_price;
      TextView tqaTvPriceCompletePrice = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceCompletePrice == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_complete_wzjd;
      TextView tqaTvPriceCompleteWzjd = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceCompleteWzjd == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_first_price;
      TextView tqaTvPriceFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceFirstPrice == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_first_wzjd;
      TextView tqaTvPriceFirstWzjd = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceFirstWzjd == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_second_origin_price;
      TextView tqaTvPriceSecondOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceSecondOriginPrice == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_second_price;
      TextView tqaTvPriceSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceSecondPrice == null) {
        break missingId;
      }

      id = R.id.tqa_tv_price_second_wzjd;
      TextView tqaTvPriceSecondWzjd = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvPriceSecondWzjd == null) {
        break missingId;
      }

      id = R.id.tqa_tv_recharge_protocol;
      TextView tqaTvRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tqaTvRechargeProtocol == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast of rootView to FrameLayout
      // happens here, after the lookups.
      return new TqaDialogMbtiTestUnlockPayBinding((FrameLayout) rootView, tqaBtnStartPay, tqaCcb,
          tqaCclPaytypeAlipay, tqaCclPaytypeWx, tqaCclPriceComplete, tqaCclPriceFirst,
          tqaCclPriceSecond, tqaCpv, tqaIvClose, tqaIvPaytypeSelectedAlipay, tqaIvPaytypeSelectedWx,
          tqaTvPayPersonCount, tqaTvPriceCompleteOriginPrice, tqaTvPriceCompletePrice,
          tqaTvPriceCompleteWzjd, tqaTvPriceFirstPrice, tqaTvPriceFirstWzjd,
          tqaTvPriceSecondOriginPrice, tqaTvPriceSecondPrice, tqaTvPriceSecondWzjd,
          tqaTvRechargeProtocol);
    }
    // Reached only through a break. getResourceName yields the resource name of the failed id, for
    // example one ending in id/tqa_cpv, so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause. It stops the binding from
    // being built with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
