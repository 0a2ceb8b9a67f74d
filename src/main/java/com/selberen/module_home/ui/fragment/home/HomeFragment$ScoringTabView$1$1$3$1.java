/*
 * Click action for one scoring item: it holds the item's map and, when invoked, looks up the
 * "onClick" entry and calls it as a no-argument function.
 */
package com.selberen.module_home.ui.fragment.home;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

final class HomeFragment$ScoringTabView$1$1$3$1 extends Lambda implements Function0<Unit> {
    final Map<String, Object> $item;

    HomeFragment$ScoringTabView$1$1$3$1(Map<String, ? extends Object> map) {
        super(0);
        this.$item = (Map<String, Object>) map;
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    // Runs the click handler stored in the item
    public final void onClick() {
        Object obj = this.$item.get("onClick");
        // A missing or null "onClick" entry fails here with a NullPointerException, and a value
        // that is not a zero-argument function fails the cast that follows.
        Intrinsics.checkNotNull(obj, "null cannot be cast to non-null type kotlin.Function0<kotlin.Unit>");
        ((Function0) TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, 0)).invoke();
    }
}
