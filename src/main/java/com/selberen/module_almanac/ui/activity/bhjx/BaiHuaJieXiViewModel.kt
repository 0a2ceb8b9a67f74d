package com.selberen.module_almanac.ui.activity.bhjx

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the selected index in a StateFlow, so a collector always receives the latest value first.
 */
class BaiHuaJieXiViewModel(app: Application) : BaseViewModel<BaiHuaJieXiRepository>(app) {

    /**
     * Index of the section currently selected in the side tabs, following the first visible
     * item of the list; starts at the first section.
     */
    var curJieXiIndex: MutableStateFlow<Int> = MutableStateFlow(0)
}
