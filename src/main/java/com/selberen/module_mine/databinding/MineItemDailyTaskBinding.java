/*
 * Holds typed references to the four required children of the daily task item layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which finds each child by ID and
 * fails fast if one is absent. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

public final class MineItemDailyTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButton mineBtnGoto;

    @NonNull
    public final ImageView mineTaskIv;

    @NonNull
    public final TextView mineTvDesc;

    @NonNull
    public final TextView mineTvTitle;

    private MineItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CustomButton mineBtnGoto,
                                     @NonNull ImageView mineTaskIv, @NonNull TextView mineTvDesc,
                                     @NonNull TextView mineTvTitle) {
        this.rootView = rootView;
        this.mineBtnGoto = mineBtnGoto;
        this.mineTaskIv = mineTaskIv;
        this.mineTvDesc = mineTvDesc;
        this.mineTvTitle = mineTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout params apply to the root. attachToRoot stays false
        // and attaching is done below, so root is always the item view itself. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.mine_item_daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemDailyTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the lookup, so on break id holds the first missing view in
        // lookup order. If mine_task_iv is absent, the message names it even when mine_tv_desc is
        // also missing.
        missingId: {
            id = R.id.mine_btn_goto;
            CustomButton mineBtnGoto = ViewBindings.findChildViewById(rootView, id);
            if (mineBtnGoto == null) {
                break missingId;
            }

            id = R.id.mine_task_iv;
            ImageView mineTaskIv = ViewBindings.findChildViewById(rootView, id);
            if (mineTaskIv == null) {
                break missingId;
            }

            id = R.id.mine_tv_desc;
            TextView mineTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (mineTvDesc == null) {
                break missingId;
            }

            id = R.id.mine_tv_title;
            TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mineTvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a ConstraintLayout.
            return new MineItemDailyTaskBinding((ConstraintLayout) rootView, mineBtnGoto, mineTaskIv,
                    mineTvDesc, mineTvTitle);
        }
        // Turns the int ID into its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
