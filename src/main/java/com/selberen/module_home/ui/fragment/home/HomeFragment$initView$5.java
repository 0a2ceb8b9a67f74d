/*
 * Single shared factory that turns a width and height into FrameLayout.LayoutParams. The generic
 * invoke accepts any Number for each argument and converts it with intValue, so a Long or Double
 * is narrowed to an int.
 */
package com.selberen.module_home.ui.fragment.home;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$initView$5 extends Lambda implements Function2 {
    public static final HomeFragment$initView$5 INSTANCE = new HomeFragment$initView$5();

    HomeFragment$initView$5() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke(((Number) o).intValue(), ((Number) o1).intValue());
    }

    public final ViewGroup.LayoutParams invoke(int i, int i2) {
        return new FrameLayout.LayoutParams(i, i2);
    }
}
