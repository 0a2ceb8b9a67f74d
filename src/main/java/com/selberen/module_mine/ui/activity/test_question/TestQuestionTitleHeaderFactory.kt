/*
 * Builds a header bar for the question screen whose title comes from a shared reference.
 */
package com.selberen.module_mine.ui.activity.test_question

import android.content.Context

import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

import kotlin.jvm.internal.Ref

internal class TestQuestionTitleHeaderFactory(private val title: Ref.ObjectRef<String>) : Function1<Context, HeaderBarView> {
    override fun invoke(ctx: Context): HeaderBarView {
        // title.element is read only when the header is built, so a title set on the reference
        // after construction is still used.
        return HeaderBarView(
            ctx,
            title.element,
            false,
            75.dp2px(),
            0,
            true,
            3,
        )
    }
}
