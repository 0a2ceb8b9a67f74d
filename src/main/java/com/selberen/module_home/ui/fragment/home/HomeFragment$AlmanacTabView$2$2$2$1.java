/*
 * Stateless click action kept as the single INSTANCE. Invoking it calls
 * MainEventProxy.Companion.postToAlmanacEvent and returns Unit. It captures nothing, so one object
 * serves every call.
 */
package com.selberen.module_home.ui.fragment.home;

import com.selberen.library_business.proxy.main.MainEventProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$AlmanacTabView$2$2$2$1 extends Lambda implements Function0<Unit> {
    public static final HomeFragment$AlmanacTabView$2$2$2$1 INSTANCE = new HomeFragment$AlmanacTabView$2$2$2$1();

    HomeFragment$AlmanacTabView$2$2$2$1() {
        super(0);
    }

    @Override
    public Unit invoke() {
        toAlmanac();
        return Unit.INSTANCE;
    }

    public final void toAlmanac() {
        MainEventProxy.Companion.postToAlmanacEvent();
    }
}
