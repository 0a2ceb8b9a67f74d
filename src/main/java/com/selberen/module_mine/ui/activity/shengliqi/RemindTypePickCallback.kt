/*
 * Stores the picked index plus one in remindType, so index 0 becomes 1.
 */
package com.selberen.module_mine.ui.activity.shengliqi

class RemindTypePickCallback(val activity: ShengLiQiActivity) : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
        activity.viewModel.remindType.value = p1+1
    }

}
