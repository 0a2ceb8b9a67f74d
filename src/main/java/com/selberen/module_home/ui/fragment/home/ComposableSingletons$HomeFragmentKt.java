/*
 * Holds two fixed pieces of button content as static composable lambdas, each created once through
 * composableLambdaInstance and shared by every caller through the fields or their getters. Each
 * lambda takes a BoxScope receiver, the Composer and an int of change flags. It checks the
 * receiver, may skip its body, wraps the body in optional trace calls, then emits its content.
 * lambda_1 draws a full-size image with white 14sp text over it; lambda_2 draws 13sp text in the
 * primary color resource.
 */
package com.selberen.module_home.ui.fragment.home;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.selberen.library_common.ui.view.compose.ComposeImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$HomeFragmentKt {
    public static final ComposableSingletons$HomeFragmentKt INSTANCE = new ComposableSingletons$HomeFragmentKt();

    // Almanac button content: background image with a white label
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-2079966598, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The generic invoke unboxes the third argument as a Number, forwards to the typed
            // invoke, then returns Unit.
            invoke((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(BoxScope $this$ComposeButton, Composer composer, int i) {
            Intrinsics.checkNotNullParameter($this$ComposeButton, "$this$ComposeButton");
            // When (i & 81) equals 16 and the composer reports it may skip, the group ends here
            // and nothing new is emitted for it.
            if ((i & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Trace start and end are each guarded by isTraceInProgress, so the tracing calls run
            // only while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2079966598, i, -1, "com.selberen.module_home.ui.fragment.home.ComposableSingletons$HomeFragmentKt.lambda-1.<anonymous> (HomeFragment.kt:755)");
            }
            // The image fills the whole box; the Text emitted next goes into the same BoxScope and
            // is drawn on top of it.
            ComposeImageKt.ComposeImage(SizeKt.fillMaxSize$default((Modifier) Modifier.Companion_2, 0.0F, 1, null), com.selberen.module_home.R.mipmap.home_bg_tab_almanac_btn, null, composer, 6, 4);
            TextKt.Text_fLXpl1I("\u62e9\u5409\u65e5", null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3462, 0, 65522);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    // Label of the button that switches the constellation
    public static Function3<BoxScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(618563969, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(BoxScope $this$ComposeButton, Composer composer, int i) {
            Intrinsics.checkNotNullParameter($this$ComposeButton, "$this$ComposeButton");
            if ((i & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(618563969, i, -1, "com.selberen.module_home.ui.fragment.home.ComposableSingletons$HomeFragmentKt.lambda-2.<anonymous> (HomeFragment.kt:1322)");
            }
            // Unlike lambda_1 there is no image; the text color is read from the primary color
            // resource through the composer.
            TextKt.Text_fLXpl1I("\u5207\u6362\u661f\u5ea7", null, ColorResources_androidKt.colorResource(com.selberen.library_common.R.color.primary, composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3078, 0, 65522);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    });

    private ComposableSingletons$HomeFragmentKt() {
    }

    /**
     * Both getters return the same static lambdas, so every caller shares one instance per field.
     */
    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_1$module_home_release() {
        return lambda_1;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda_2$module_home_release() {
        return lambda_2;
    }
}
