/*
 * Single shared one-argument callback that casts its argument to Boolean and returns Unit without
 * acting on the value. A non-Boolean argument fails that cast.
 */
package com.selberen.module_home.ui.fragment.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$initObserver$7 extends Lambda implements Function1 {
    public static final HomeFragment$initObserver$7 INSTANCE = new HomeFragment$initObserver$7();

    HomeFragment$initObserver$7() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean b) {
    }
}
