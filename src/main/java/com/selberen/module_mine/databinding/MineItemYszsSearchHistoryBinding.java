/*
 * Wraps the search history item, a FrameLayout whose only required child is a CustomButton. bind
 * is the single path to an instance and rejects a view tree that lacks that button.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineItemYszsSearchHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomButton mineItemBtnSearchHistory;

    private MineItemYszsSearchHistoryBinding(@NonNull FrameLayout rootView,
                                             @NonNull CustomButton mineItemBtnSearchHistory) {
        this.rootView = rootView;
        this.mineItemBtnSearchHistory = mineItemBtnSearchHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemYszsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemYszsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the item view; addView runs only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_item_yszs_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemYszsSearchHistoryBinding bind(@NonNull View rootView) {
        // With only one child there is no labelled block: the lookup is checked and the exception
        // is thrown in place.
        int id = R.id.mine_item_btn_search_history;
        CustomButton mineItemBtnSearchHistory = ViewBindings.findChildViewById(rootView, id);
        if (mineItemBtnSearchHistory == null) {
            // The ID is resolved to its resource name for a readable message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with ClassCastException if the root is not a FrameLayout.
        return new MineItemYszsSearchHistoryBinding((FrameLayout) rootView, mineItemBtnSearchHistory);
    }
}
