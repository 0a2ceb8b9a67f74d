/*
 * Builds the MBTI test selection page's header bar as a (Context) -> HeaderBarView function
 * object, so it can be passed anywhere such a factory is expected.
 */
package com.selberen.module_mine.ui.activity.mbti.test_select

import android.content.Context

import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

/**
 * MBTI测试选择页的标题栏
 */
object MbtiTestSelectHeaderBarFactory : (Context) -> HeaderBarView {
    override fun invoke(ctx: Context): HeaderBarView {
        return HeaderBarView(
            ctx,
            "MBTI职业性格测试",
            false,
            75.dp2px(),
            0,
            true,
            3
        )
    }
}
