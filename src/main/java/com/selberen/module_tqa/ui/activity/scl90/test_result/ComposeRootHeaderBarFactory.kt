/*
 * Returns a new HeaderBarView for each Context it receives, built only from fixed arguments (an
 * empty string, 75.dp2px() and constant flags), so every call gives an identical bar.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import android.content.Context
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

internal object ComposeRootHeaderBarFactory : (Context) -> HeaderBarView {

    override fun invoke(ctx: Context): HeaderBarView {
        return HeaderBarView(ctx, "", false, 75.dp2px(), 0, false, 3)
    }
}
