/*
 * Callback that turns isShowInHome on in the activity's view model.
 */
package com.selberen.module_mine.ui.activity.shengliqi

class ShowInHomeOnCallback(val activity: ShengLiQiActivity) : () -> Unit {

    override operator fun invoke() {
        val vm = activity.viewModel
        vm.isShowInHome.value = true
    }

}
