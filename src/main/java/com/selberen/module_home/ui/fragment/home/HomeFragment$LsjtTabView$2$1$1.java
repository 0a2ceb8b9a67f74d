/*
 * Stateless click action kept as the single INSTANCE. Invoking it opens the route
 * /mine/HistoryTodayActivity through BusinessJumpUtil.Companion_2.toARouterActivity and returns
 * Unit. It captures nothing, so one object serves every call.
 */
package com.selberen.module_home.ui.fragment.home;

import com.selberen.library_business.util.BusinessJumpUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$LsjtTabView$2$1$1 extends Lambda implements Function0<Unit> {
    public static final HomeFragment$LsjtTabView$2$1$1 INSTANCE = new HomeFragment$LsjtTabView$2$1$1();

    HomeFragment$LsjtTabView$2$1$1() {
        super(0);
    }

    @Override
    public Unit invoke() {
        toHistoryToday();
        return Unit.INSTANCE;
    }

    public final void toHistoryToday() {
        BusinessJumpUtil.Companion_2.toARouterActivity("/mine/HistoryTodayActivity");
    }
}
