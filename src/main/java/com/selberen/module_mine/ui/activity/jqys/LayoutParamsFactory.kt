/*
 * Builds a plain ViewGroup.LayoutParams from a width and a height. The values pass through
 * unchanged, so the MATCH_PARENT and WRAP_CONTENT constants work as well.
 */
package com.selberen.module_mine.ui.activity.jqys

import android.view.ViewGroup
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * It holds no state, so one shared instance serves every call. Each call still returns fresh
 * params.
 */
private object LayoutParamsFactory : Lambda<ViewGroup.LayoutParams>(2), Function2<Int, Int, ViewGroup.LayoutParams> {
    override fun invoke(width: Int, height: Int): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(width, height)
    }
}
