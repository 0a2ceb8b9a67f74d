/*
 * Binds the main_dialog_assistant layout, whose root is a CoordinatorLayout, to twenty-nine typed
 * fields: custom buttons, custom container layouts, a custom edit text, image views, linear
 * layouts, a nested scroll view, an SVGA animation view, a custom progress bar and text views.
 * Both inflate overloads end in bind. bind fetches every id in a fixed order and builds the
 * binding only when all of them are found. A single absent id makes bind throw, so the layout file
 * and this class must carry the same set of ids.
 */
package com.selberen.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.library_common.ui.view.loading.CustomProgressBar;
import com.selberen.module_main.R;

public final class MainDialogAssistantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as CustomContainerLayout, unlike the four CustomButton fields that follow; bind casts
   * whatever view carries main_btn_ask to this type.
   */
  @NonNull
  public final CustomContainerLayout mainBtnAsk;

  @NonNull
  public final CustomButton mainBtnAskBazi;

  @NonNull
  public final CustomButton mainBtnAskWeather;

  @NonNull
  public final CustomButton mainBtnAskXingzuo;

  @NonNull
  public final CustomButton mainBtnAskYunshi;

  @NonNull
  public final CustomContainerLayout mainCclGoldProgress;

  @NonNull
  public final CustomContainerLayout mainCclInput;

  @NonNull
  public final CustomContainerLayout mainCclTopXiaoli;

  @NonNull
  public final CustomProgressBar mainCpvAnnular;

  @NonNull
  public final CustomEditText mainEdt;

  @NonNull
  public final ImageView mainIvDialogClose;

  @NonNull
  public final ImageView mainIvDialogClose2;

  @NonNull
  public final ImageView mainIvEdit;

  @NonNull
  public final ImageView mainIvExplain;

  @NonNull
  public final ImageView mainIvMenu;

  @NonNull
  public final ImageView mainIvXiaoli;

  @NonNull
  public final ImageView mainIvXiaoli2;

  @NonNull
  public final LinearLayout mainLlHello;

  @NonNull
  public final LinearLayout mainLlQuestion;

  @NonNull
  public final LinearLayout mainLlXiaoliProgress;

  @NonNull
  public final NestedScrollView mainNsvBottomSheet;

  /**
   * Comes from the svgaplayer library rather than the platform or the shared view module, but bind
   * requires it exactly like every other view.
   */
  @NonNull
  public final SVGAImageView mainSvgaThinking;

  @NonNull
  public final TextView mainTvContent;

  @NonNull
  public final TextView mainTvEdit;

  @NonNull
  public final TextView mainTvHello;

  @NonNull
  public final TextView mainTvSurplusGold;

  @NonNull
  public final TextView mainTvThinking;

  @NonNull
  public final TextView mainTvXiaoli;

  @NonNull
  public final TextView mainTvXiaoliProgress;

  /**
   * Private, so the only instances are those bind builds after every argument has been found
   * non-null; the parameter order matches the order of the fields.
   */
  private MainDialogAssistantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomContainerLayout mainBtnAsk, @NonNull CustomButton mainBtnAskBazi,
      @NonNull CustomButton mainBtnAskWeather, @NonNull CustomButton mainBtnAskXingzuo,
      @NonNull CustomButton mainBtnAskYunshi,
      @NonNull CustomContainerLayout mainCclGoldProgress,
      @NonNull CustomContainerLayout mainCclInput,
      @NonNull CustomContainerLayout mainCclTopXiaoli,
      @NonNull CustomProgressBar mainCpvAnnular, @NonNull CustomEditText mainEdt,
      @NonNull ImageView mainIvDialogClose, @NonNull ImageView mainIvDialogClose2,
      @NonNull ImageView mainIvEdit, @NonNull ImageView mainIvExplain,
      @NonNull ImageView mainIvMenu, @NonNull ImageView mainIvXiaoli,
      @NonNull ImageView mainIvXiaoli2, @NonNull LinearLayout mainLlHello,
      @NonNull LinearLayout mainLlQuestion, @NonNull LinearLayout mainLlXiaoliProgress,
      @NonNull NestedScrollView mainNsvBottomSheet, @NonNull SVGAImageView mainSvgaThinking,
      @NonNull TextView mainTvContent, @NonNull TextView mainTvEdit, @NonNull TextView mainTvHello,
      @NonNull TextView mainTvSurplusGold, @NonNull TextView mainTvThinking,
      @NonNull TextView mainTvXiaoli, @NonNull TextView mainTvXiaoliProgress) {
    this.rootView = rootView;
    this.mainBtnAsk = mainBtnAsk;
    this.mainBtnAskBazi = mainBtnAskBazi;
    this.mainBtnAskWeather = mainBtnAskWeather;
    this.mainBtnAskXingzuo = mainBtnAskXingzuo;
    this.mainBtnAskYunshi = mainBtnAskYunshi;
    this.mainCclGoldProgress = mainCclGoldProgress;
    this.mainCclInput = mainCclInput;
    this.mainCclTopXiaoli = mainCclTopXiaoli;
    this.mainCpvAnnular = mainCpvAnnular;
    this.mainEdt = mainEdt;
    this.mainIvDialogClose = mainIvDialogClose;
    this.mainIvDialogClose2 = mainIvDialogClose2;
    this.mainIvEdit = mainIvEdit;
    this.mainIvExplain = mainIvExplain;
    this.mainIvMenu = mainIvMenu;
    this.mainIvXiaoli = mainIvXiaoli;
    this.mainIvXiaoli2 = mainIvXiaoli2;
    this.mainLlHello = mainLlHello;
    this.mainLlQuestion = mainLlQuestion;
    this.mainLlXiaoliProgress = mainLlXiaoliProgress;
    this.mainNsvBottomSheet = mainNsvBottomSheet;
    this.mainSvgaThinking = mainSvgaThinking;
    this.mainTvContent = mainTvContent;
    this.mainTvEdit = mainTvEdit;
    this.mainTvHello = mainTvHello;
    this.mainTvSurplusGold = mainTvSurplusGold;
    this.mainTvThinking = mainTvThinking;
    this.mainTvXiaoli = mainTvXiaoli;
    this.mainTvXiaoliProgress = mainTvXiaoliProgress;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers that need coordinator
   * features need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and detached, so the root's layout_ attributes have no parent to turn
   * them into params, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MainDialogAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the new root
    // instead of the parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.main_dialog_assistant, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogAssistantBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      // The lookups run in this order. When several ids are absent, only the first one in this
      // sequence is reported.
      id = R.id.main_btn_ask;
      // findChildViewById searches the root's children and all their descendants, so a view nested
      // deep inside the scroll view or a container is still found; the root itself is never
      // matched.
      CustomContainerLayout mainBtnAsk = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnAsk == null) {
        break missingId;
      }

      id = R.id.main_btn_ask_bazi;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException rather than the missing-id exception.
      CustomButton mainBtnAskBazi = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnAskBazi == null) {
        break missingId;
      }

      id = R.id.main_btn_ask_weather;
      CustomButton mainBtnAskWeather = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnAskWeather == null) {
        break missingId;
      }

      id = R.id.main_btn_ask_xingzuo;
      CustomButton mainBtnAskXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnAskXingzuo == null) {
        break missingId;
      }

      id = R.id.main_btn_ask_yunshi;
      CustomButton mainBtnAskYunshi = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnAskYunshi == null) {
        break missingId;
      }

      id = R.id.main_ccl_gold_progress;
      CustomContainerLayout mainCclGoldProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainCclGoldProgress == null) {
        break missingId;
      }

      id = R.id.main_ccl_input;
      CustomContainerLayout mainCclInput = ViewBindings.findChildViewById(rootView, id);
      if (mainCclInput == null) {
        break missingId;
      }

      id = R.id.main_ccl_top_xiaoli;
      CustomContainerLayout mainCclTopXiaoli = ViewBindings.findChildViewById(rootView, id);
      if (mainCclTopXiaoli == null) {
        break missingId;
      }

      id = R.id.main_cpv_annular;
      // A custom progress bar from the shared view module; the same cast rule applies, so the
      // layout must use this exact class or a subclass of it.
      CustomProgressBar mainCpvAnnular = ViewBindings.findChildViewById(rootView, id);
      if (mainCpvAnnular == null) {
        break missingId;
      }

      id = R.id.main_edt;
      // The layout must declare a CustomEditText under this id; a plain EditText would pass the
      // null check and then fail the cast.
      CustomEditText mainEdt = ViewBindings.findChildViewById(rootView, id);
      if (mainEdt == null) {
        break missingId;
      }

      id = R.id.main_iv_dialog_close;
      ImageView mainIvDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (mainIvDialogClose == null) {
        break missingId;
      }

      id = R.id.main_iv_dialog_close2;
      ImageView mainIvDialogClose2 = ViewBindings.findChildViewById(rootView, id);
      if (mainIvDialogClose2 == null) {
        break missingId;
      }

      id = R.id.main_iv_edit;
      ImageView mainIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainIvEdit == null) {
        break missingId;
      }

      id = R.id.main_iv_explain;
      ImageView mainIvExplain = ViewBindings.findChildViewById(rootView, id);
      if (mainIvExplain == null) {
        break missingId;
      }

      id = R.id.main_iv_menu;
      ImageView mainIvMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainIvMenu == null) {
        break missingId;
      }

      id = R.id.main_iv_xiaoli;
      ImageView mainIvXiaoli = ViewBindings.findChildViewById(rootView, id);
      if (mainIvXiaoli == null) {
        break missingId;
      }

      id = R.id.main_iv_xiaoli2;
      ImageView mainIvXiaoli2 = ViewBindings.findChildViewById(rootView, id);
      if (mainIvXiaoli2 == null) {
        break missingId;
      }

      id = R.id.main_ll_hello;
      LinearLayout mainLlHello = ViewBindings.findChildViewById(rootView, id);
      if (mainLlHello == null) {
        break missingId;
      }

      id = R.id.main_ll_question;
      LinearLayout mainLlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mainLlQuestion == null) {
        break missingId;
      }

      id = R.id.main_ll_xiaoli_progress;
      LinearLayout mainLlXiaoliProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainLlXiaoliProgress == null) {
        break missingId;
      }

      id = R.id.main_nsv_bottom_sheet;
      // A NestedScrollView is required here; any other scrolling container under
      // main_nsv_bottom_sheet breaks binding.
      NestedScrollView mainNsvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mainNsvBottomSheet == null) {
        break missingId;
      }

      id = R.id.main_svga_thinking;
      // The animation view must be present in the layout even if it starts hidden, because a gone
      // view is still found but a removed one throws.
      SVGAImageView mainSvgaThinking = ViewBindings.findChildViewById(rootView, id);
      if (mainSvgaThinking == null) {
        break missingId;
      }

      id = R.id.main_tv_content;
      TextView mainTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mainTvContent == null) {
        break missingId;
      }

      id = R.id.main_tv_edit;
      TextView mainTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (mainTvEdit == null) {
        break missingId;
      }

      id = R.id.main_tv_hello;
      TextView mainTvHello = ViewBindings.findChildViewById(rootView, id);
      if (mainTvHello == null) {
        break missingId;
      }

      id = R.id.main_tv_surplus_gold;
      TextView mainTvSurplusGold = ViewBindings.findChildViewById(rootView, id);
      if (mainTvSurplusGold == null) {
        break missingId;
      }

      id = R.id.main_tv_thinking;
      TextView mainTvThinking = ViewBindings.findChildViewById(rootView, id);
      if (mainTvThinking == null) {
        break missingId;
      }

      id = R.id.main_tv_xiaoli;
      TextView mainTvXiaoli = ViewBindings.findChildViewById(rootView, id);
      if (mainTvXiaoli == null) {
        break missingId;
      }

      id = R.id.main_tv_xiaoli_progress;
      TextView mainTvXiaoliProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainTvXiaoliProgress == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast of rootView still fails with
      // ClassCastException if bind is called on a view that is not a CoordinatorLayout.
      return new MainDialogAssistantBinding((CoordinatorLayout) rootView, mainBtnAsk,
          mainBtnAskBazi, mainBtnAskWeather, mainBtnAskXingzuo, mainBtnAskYunshi,
          mainCclGoldProgress, mainCclInput, mainCclTopXiaoli, mainCpvAnnular, mainEdt,
          mainIvDialogClose, mainIvDialogClose2, mainIvEdit, mainIvExplain, mainIvMenu,
          mainIvXiaoli, mainIvXiaoli2, mainLlHello, mainLlQuestion, mainLlXiaoliProgress,
          mainNsvBottomSheet, mainSvgaThinking, mainTvContent, mainTvEdit, mainTvHello,
          mainTvSurplusGold, mainTvThinking, mainTvXiaoli, mainTvXiaoliProgress);
    }
    // Turns the numeric id from the last lookup back into its full resource name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
