/*
 * Holds the three required child views of main_bottom_tab_item under a FrameLayout root. inflate
 * creates the view without attaching it, adds it to the parent itself when asked, and then calls
 * bind. bind looks up each id in turn. The first id it cannot find stops the lookup and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.selberen.module_main.databinding;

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
import com.selberen.library_common.ui.view.MsgTipsView;
import com.selberen.module_main.R;

public final class MainBottomTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomContainerLayout mainCclTab;

  @NonNull
  public final MsgTipsView mainMtv;

  @NonNull
  public final TextView mainTvTitle;

  private MainBottomTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomContainerLayout mainCclTab, @NonNull MsgTipsView mainMtv,
      @NonNull TextView mainTvTitle) {
    this.rootView = rootView;
    this.mainCclTab = mainCclTab;
    this.mainMtv = mainMtv;
    this.mainTvTitle = mainTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // returning the new root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.main_bottom_tab_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomTabItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the labeled block can name the
    // one that was missing.
    int id;
    missingId: {
      id = R.id.main_ccl_tab;
      CustomContainerLayout mainCclTab = ViewBindings.findChildViewById(rootView, id);
      if (mainCclTab == null) {
        // Leaves the block, skipping the remaining lookups and the constructor, and falls through
        // to the throw.
        break missingId;
      }

      id = R.id.main_mtv;
      MsgTipsView mainMtv = ViewBindings.findChildViewById(rootView, id);
      if (mainMtv == null) {
        break missingId;
      }

      id = R.id.main_tv_title;
      TextView mainTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class fails here
      // with ClassCastException.
      return new MainBottomTabItemBinding((FrameLayout) rootView, mainCclTab, mainMtv,
          mainTvTitle);
    }
    // For example, when main_mtv is absent id still holds R.id.main_mtv, so the message ends with
    // the full resource name of main_mtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
