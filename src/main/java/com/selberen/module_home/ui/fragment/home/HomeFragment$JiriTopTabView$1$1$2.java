/*
 * Draws the label of one tab inside a button as $tabs.get($pageIdx) at 13sp, so $pageIdx must be a
 * valid index into $tabs or the get throws. To pick its color, the tab's index is compared with
 * the selected index read from $jiriSelIdx through HomeFragment.JiriTopTabView$lambda$34.
 */
package com.selberen.module_home.ui.fragment.home;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HomeFragment$JiriTopTabView$1$1$2 extends Lambda implements Function3<BoxScope, Composer, Integer, Unit> {
    /**
     * This State is read while composing, so a change of the selected index recomposes this
     * content and the highlight follows the selection.
     */
    final State<Integer> $jiriSelIdx;
    final int $pageIdx;
    final List<String> $tabs;

    HomeFragment$JiriTopTabView$1$1$2(List<String> list, int i, State<Integer> state) {
        super(3);
        this.$tabs = list;
        this.$pageIdx = i;
        this.$jiriSelIdx = state;
    }

    @Override
    public Unit invoke(BoxScope boxScope, Composer composer, Integer num) {
        invoke(boxScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope $this$ComposeButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$ComposeButton, "$this$ComposeButton");
        // With (i & 81) == 16 and skipping allowed, the group is skipped and the label is not
        // emitted again; otherwise tracing wraps the Text call.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1402179538, i, -1, "com.selberen.module_home.ui.fragment.home.HomeFragment.JiriTopTabView.<anonymous>.<anonymous>.<anonymous> (HomeFragment.kt:1136)");
        }
        // The selected tab is highlighted, the others are white
        TextKt.Text_fLXpl1I(this.$tabs.get(this.$pageIdx), null, this.$pageIdx == HomeFragment.JiriTopTabView$lambda$34(this.$jiriSelIdx) ? ColorKt.Color(4288969277L) : Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65522);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
