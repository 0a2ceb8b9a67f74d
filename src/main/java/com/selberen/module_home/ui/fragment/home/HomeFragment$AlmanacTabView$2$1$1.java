/*
 * Callback taking an IntSize that keeps only its height, writing it into the $ivHeight state it
 * was built with. invoke unboxes the packed long and passes it to onSizeChanged. Any composable
 * reading $ivHeight then recomposes with the new height.
 */
package com.selberen.module_home.ui.fragment.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$AlmanacTabView$2$1$1 extends Lambda implements Function1<IntSize, Unit> {
    final MutableState<Integer> $ivHeight;

    HomeFragment$AlmanacTabView$2$1$1(MutableState<Integer> mutableState) {
        super(1);
        this.$ivHeight = mutableState;
    }

    @Override
    public Unit invoke(IntSize intSize) {
        onSizeChanged(intSize.unbox_impl());
        return Unit.INSTANCE;
    }

    // Stores the measured height from the packed size value
    public final void onSizeChanged(long packedSize) {
        this.$ivHeight.setValue(IntSize.getHeight_impl(packedSize));
    }
}
