/*
 * Looks up the picked index in list, parses that entry as an integer and stores it in zqDays.
 */
package com.selberen.module_mine.ui.activity.shengliqi

class ZqDaysPickCallback(val activity: ShengLiQiActivity, val list: List<String>) : (Int) -> Unit {

    override operator fun invoke(p1: Int) {
        val vm = activity.viewModel
        val value = list[p1]
        vm.zqDays.value = value.toInt()
    }

}
