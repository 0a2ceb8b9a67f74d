/*
 * Binds a layout that is inflated straight into a required parent. The binding's root is that
 * parent, and the class keeps no child views.
 */
package com.selberen.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selberen.module_mine.R;

public final class MineWeekBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private MineWeekBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineWeekBarBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Fails fast with the parameter name before inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the layout to parent.
        // That is why parent, not the inflated view, is passed to bind.
        inflater.inflate(R.layout.mine_week_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static MineWeekBarBinding bind(@NonNull View rootView) {
        // Any non-null view is accepted; nothing inside it is looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MineWeekBarBinding(rootView);
    }
}
