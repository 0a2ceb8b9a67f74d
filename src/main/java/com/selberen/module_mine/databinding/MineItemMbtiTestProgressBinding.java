/*
 * Binds the MBTI test progress item: a LinearLayout root with a CustomProgressBar and a title
 * TextView. inflate always goes through bind, which looks up both children by ID and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.loading.CustomProgressBar;
import com.selberen.module_mine.R;

public final class MineItemMbtiTestProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomProgressBar mineCpb;

    @NonNull
    public final TextView mineTvTitle;

    private MineItemMbtiTestProgressBinding(@NonNull LinearLayout rootView,
                                            @NonNull CustomProgressBar mineCpb,
                                            @NonNull TextView mineTvTitle) {
        this.rootView = rootView;
        this.mineCpb = mineCpb;
        this.mineTvTitle = mineTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemMbtiTestProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the item's root layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemMbtiTestProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards only on request, so bind always
        // receives the item root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_item_mbti_test_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemMbtiTestProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if mine_cpb is missing the error names mine_cpb and
        // mine_tv_title is never checked.
        missingId: {
            id = R.id.mine_cpb;
            CustomProgressBar mineCpb = ViewBindings.findChildViewById(rootView, id);
            if (mineCpb == null) {
                break missingId;
            }

            id = R.id.mine_tv_title;
            TextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mineTvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new MineItemMbtiTestProgressBinding((LinearLayout) rootView, mineCpb, mineTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
