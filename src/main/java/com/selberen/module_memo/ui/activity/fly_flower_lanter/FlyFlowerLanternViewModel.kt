/*
 * View model that FlyFlowerLanternActivity is typed on; it only binds BaseViewModel to
 * FlyFlowerLanternRepository and adds no members.
 */
package com.selberen.module_memo.ui.activity.fly_flower_lanter

import android.app.Application

import com.selberen.library_base.mvvm.base.BaseViewModel

class FlyFlowerLanternViewModel(app: Application) : BaseViewModel<FlyFlowerLanternRepository>(app) {
}
