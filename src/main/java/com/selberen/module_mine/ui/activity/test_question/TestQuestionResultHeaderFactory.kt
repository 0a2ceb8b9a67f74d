/*
 * Builds the header bar for the MBTI test result screen with a fixed title and the same other
 * arguments as the other header factories.
 */
package com.selberen.module_mine.ui.activity.test_question

import android.content.Context

import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

internal object TestQuestionResultHeaderFactory : Function1<Context, HeaderBarView> {
    override fun invoke(ctx: Context): HeaderBarView {
        return HeaderBarView(
            ctx,
            "MBTI职业性格测试结果",
            false,
            75.dp2px(),
            0,
            true,
            3,
        )
    }
}
