/*
 * Builds a HeaderBarView for the result page, titled "体质测试", passing 75dp converted to pixels
 * among fixed constructor arguments.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import android.content.Context
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

/**
 * 体质测试结果页 ComposeView 内的 HeaderBar factory
 */
internal object ZytzComposeRootHeaderBarFactory : Function1<Context, HeaderBarView> {
    override fun invoke(context: Context): HeaderBarView = HeaderBarView(
        context, "体质测试", false, dp2px(75), 0, true, 3
    )
}
