/*
 * Binds the sign gold item, a FrameLayout holding a CustomContainerLayout and an ImageView.
 * Inflation and binding are split so an existing view can be wrapped with bind directly. Both
 * children are required, and a missing one aborts with the name of its resource ID.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.module_mine.R;

public final class MineItemSignGoldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomContainerLayout mineCclSign;

    @NonNull
    public final ImageView mineIvSign;

    private MineItemSignGoldBinding(@NonNull FrameLayout rootView,
                                    @NonNull CustomContainerLayout mineCclSign,
                                    @NonNull ImageView mineIvSign) {
        this.rootView = rootView;
        this.mineCclSign = mineCclSign;
        this.mineIvSign = mineIvSign;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemSignGoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemSignGoldBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the view is attached only if asked, by the addView
        // below; attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.mine_item_sign_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineItemSignGoldBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in a fixed order, mine_ccl_sign then mine_iv_sign, and id tracks the
        // current one so the break reports the first gap.
        missingId: {
            id = R.id.mine_ccl_sign;
            CustomContainerLayout mineCclSign = ViewBindings.findChildViewById(rootView, id);
            if (mineCclSign == null) {
                break missingId;
            }

            id = R.id.mine_iv_sign;
            ImageView mineIvSign = ViewBindings.findChildViewById(rootView, id);
            if (mineIvSign == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, otherwise the cast fails.
            return new MineItemSignGoldBinding((FrameLayout) rootView, mineCclSign, mineIvSign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
