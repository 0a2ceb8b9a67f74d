/*
 * Binds a dialog layout with a FrameLayout root to twenty-one typed child references: two
 * CustomContainerLayout views, one plain View indicator and eighteen TextViews, twelve of them
 * numbered shichen slots. inflate hands the inflated tree to bind. bind looks up every id in a
 * fixed order, stops at the first that is absent and throws a NullPointerException carrying that
 * id's resource name. An object built by bind therefore has every field non-null and pointing into
 * the same root tree, and the final fields never change after construction.
 */
package com.selberen.module_almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_almanac.R;

public final class AlmanacDialogYijiShichenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to FrameLayout only after all lookups succeed, so a
   * different root type fails late, with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the common library's CustomContainerLayout. The view with this id must be that class
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomContainerLayout almanacCclJi;

  @NonNull
  public final CustomContainerLayout almanacCclYi;

  /**
   * Declared as a plain View, so the indicator id may belong to any view class without affecting
   * bind.
   */
  @NonNull
  public final View almanacIndicatorShichen;

  @NonNull
  public final TextView almanacTvChong;

  @NonNull
  public final TextView almanacTvHour;

  @NonNull
  public final TextView almanacTvJiInfo;

  @NonNull
  public final TextView almanacTvSha;

  /**
   * The twelve numbered TextViews are declared and looked up in string order of their names, so
   * 10, 11 and 12 come between 1 and 2 rather than after 9.
   */
  @NonNull
  public final TextView almanacTvShichen1;

  @NonNull
  public final TextView almanacTvShichen10;

  @NonNull
  public final TextView almanacTvShichen11;

  @NonNull
  public final TextView almanacTvShichen12;

  @NonNull
  public final TextView almanacTvShichen2;

  @NonNull
  public final TextView almanacTvShichen3;

  @NonNull
  public final TextView almanacTvShichen4;

  @NonNull
  public final TextView almanacTvShichen5;

  @NonNull
  public final TextView almanacTvShichen6;

  @NonNull
  public final TextView almanacTvShichen7;

  @NonNull
  public final TextView almanacTvShichen8;

  @NonNull
  public final TextView almanacTvShichen9;

  @NonNull
  public final TextView almanacTvTime;

  @NonNull
  public final TextView almanacTvYiInfo;

  /**
   * Private, reached only from bind once every lookup has returned non-null. Parameters follow the
   * field declaration order.
   */
  private AlmanacDialogYijiShichenBinding(@NonNull FrameLayout rootView,
      @NonNull CustomContainerLayout almanacCclJi, @NonNull CustomContainerLayout almanacCclYi,
      @NonNull View almanacIndicatorShichen, @NonNull TextView almanacTvChong,
      @NonNull TextView almanacTvHour, @NonNull TextView almanacTvJiInfo,
      @NonNull TextView almanacTvSha, @NonNull TextView almanacTvShichen1,
      @NonNull TextView almanacTvShichen10, @NonNull TextView almanacTvShichen11,
      @NonNull TextView almanacTvShichen12, @NonNull TextView almanacTvShichen2,
      @NonNull TextView almanacTvShichen3, @NonNull TextView almanacTvShichen4,
      @NonNull TextView almanacTvShichen5, @NonNull TextView almanacTvShichen6,
      @NonNull TextView almanacTvShichen7, @NonNull TextView almanacTvShichen8,
      @NonNull TextView almanacTvShichen9, @NonNull TextView almanacTvTime,
      @NonNull TextView almanacTvYiInfo) {
    this.rootView = rootView;
    this.almanacCclJi = almanacCclJi;
    this.almanacCclYi = almanacCclYi;
    this.almanacIndicatorShichen = almanacIndicatorShichen;
    this.almanacTvChong = almanacTvChong;
    this.almanacTvHour = almanacTvHour;
    this.almanacTvJiInfo = almanacTvJiInfo;
    this.almanacTvSha = almanacTvSha;
    this.almanacTvShichen1 = almanacTvShichen1;
    this.almanacTvShichen10 = almanacTvShichen10;
    this.almanacTvShichen11 = almanacTvShichen11;
    this.almanacTvShichen12 = almanacTvShichen12;
    this.almanacTvShichen2 = almanacTvShichen2;
    this.almanacTvShichen3 = almanacTvShichen3;
    this.almanacTvShichen4 = almanacTvShichen4;
    this.almanacTvShichen5 = almanacTvShichen5;
    this.almanacTvShichen6 = almanacTvShichen6;
    this.almanacTvShichen7 = almanacTvShichen7;
    this.almanacTvShichen8 = almanacTvShichen8;
    this.almanacTvShichen9 = almanacTvShichen9;
    this.almanacTvTime = almanacTvTime;
    this.almanacTvYiInfo = almanacTvYiInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static AlmanacDialogYijiShichenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacDialogYijiShichenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater set layout params from it
    // while still returning the inflated view, which bind then uses as its root.
    View root = inflater.inflate(R.layout.almanac_dialog_yiji_shichen, parent, false);
    // Manual attach: with a null parent and attachToParent true, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById, which searches the views under the
   * root for the given id.
   */
  @NonNull
  public static AlmanacDialogYijiShichenBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is reassigned before each lookup, so after a break it names exactly
    // the view that was not found.
    missingId: {
      // Lookups run in field order, and only this order decides which id is reported when several
      // are missing.
      id = R.id.almanac_ccl_ji;
      CustomContainerLayout almanacCclJi = ViewBindings.findChildViewById(rootView, id);
      if (almanacCclJi == null) {
        break missingId;
      }

      id = R.id.almanac_ccl_yi;
      CustomContainerLayout almanacCclYi = ViewBindings.findChildViewById(rootView, id);
      if (almanacCclYi == null) {
        break missingId;
      }

      id = R.id.almanac_indicator_shichen;
      // The target type here is View, so nothing is checked beyond the id being present.
      View almanacIndicatorShichen = ViewBindings.findChildViewById(rootView, id);
      if (almanacIndicatorShichen == null) {
        break missingId;
      }

      id = R.id.almanac_tv_chong;
      TextView almanacTvChong = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvChong == null) {
        break missingId;
      }

      id = R.id.almanac_tv_hour;
      TextView almanacTvHour = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvHour == null) {
        break missingId;
      }

      id = R.id.almanac_tv_ji_info;
      TextView almanacTvJiInfo = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvJiInfo == null) {
        break missingId;
      }

      id = R.id.almanac_tv_sha;
      TextView almanacTvSha = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvSha == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen1;
      TextView almanacTvShichen1 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen1 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen10;
      TextView almanacTvShichen10 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen10 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen11;
      TextView almanacTvShichen11 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen11 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen12;
      TextView almanacTvShichen12 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen12 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen2;
      TextView almanacTvShichen2 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen2 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen3;
      TextView almanacTvShichen3 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen3 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen4;
      TextView almanacTvShichen4 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen4 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen5;
      TextView almanacTvShichen5 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen5 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen6;
      TextView almanacTvShichen6 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen6 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen7;
      TextView almanacTvShichen7 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen7 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen8;
      TextView almanacTvShichen8 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen8 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_shichen9;
      TextView almanacTvShichen9 = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvShichen9 == null) {
        break missingId;
      }

      id = R.id.almanac_tv_time;
      TextView almanacTvTime = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvTime == null) {
        break missingId;
      }

      id = R.id.almanac_tv_yi_info;
      TextView almanacTvYiInfo = ViewBindings.findChildViewById(rootView, id);
      if (almanacTvYiInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Eighteen of them are TextViews,
      // so swapping two of those still compiles but binds each field to the wrong view.
      return new AlmanacDialogYijiShichenBinding((FrameLayout) rootView, almanacCclJi, almanacCclYi,
          almanacIndicatorShichen, almanacTvChong, almanacTvHour, almanacTvJiInfo, almanacTvSha,
          almanacTvShichen1, almanacTvShichen10, almanacTvShichen11, almanacTvShichen12,
          almanacTvShichen2, almanacTvShichen3, almanacTvShichen4, almanacTvShichen5,
          almanacTvShichen6, almanacTvShichen7, almanacTvShichen8, almanacTvShichen9,
          almanacTvTime, almanacTvYiInfo);
    }
    // For example, if almanac_tv_hour and almanac_tv_time are both missing, the hour lookup runs
    // first and breaks out, so the message names only the hour id. getResourceName gives the
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
