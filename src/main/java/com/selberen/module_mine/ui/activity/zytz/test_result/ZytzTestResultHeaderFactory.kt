/*
 * Builds the header bar for the Zytz test result screen with a fixed title and the same other
 * arguments as the test question headers.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import android.content.Context

import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

internal object ZytzTestResultHeaderFactory : Function1<Context, HeaderBarView> {
    override fun invoke(ctx: Context): HeaderBarView {
        return HeaderBarView(
            ctx,
            "体质测试",
            false,
            75.dp2px(),
            0,
            true,
            3,
        )
    }
}
