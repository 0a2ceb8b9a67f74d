/*
 * A no-argument callback that, when invoked, sets the activity view model's jianjieShowAll flag to
 * true.
 */
package com.selberen.module_mine.ui.activity.jqys

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class JianjieShowAllAction(private val activity: JieQiYangShengActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // This flag only ever goes to true here; nothing in this class resets it.
        activity.viewModel.jianjieShowAll.value = true
    }
}
