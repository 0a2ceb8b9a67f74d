/*
 * Selection handler: index 0 sets ticai to 5 on the view model; any other index sets 7.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import kotlin.jvm.internal.Lambda

internal class TiCaiSelectAction(
    private val index: Int,
    private val activity: CangTouShiActivity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (index == 0) activity.viewModel.setTiCai(5)
        else activity.viewModel.setTiCai(7)
    }
}
