/*
 * Builds a HeaderBarView for a given Context. The title is read from the shared Ref only at invoke
 * time, so the header shows whatever title was stored there before the call.
 */
package com.selberen.module_mine.ui.activity.mbti.test_result

import android.content.Context
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px
import kotlin.jvm.internal.Ref

private class ComposeRootHeaderLambda(private val title: Ref.ObjectRef<String>) :
    Function1<Context, HeaderBarView> {
    override fun invoke(ctx: Context): HeaderBarView {
        return HeaderBarView(
            ctx,
            title.element,
            false,
            dp2px(75),
            0,
            true,
            3,
        )
    }
}
