/*
 * View model for the Zytz result screen, bound to ZytzTestResultRepository, with no members of its
 * own.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import android.app.Application

import com.selberen.library_base.mvvm.base.BaseViewModel

class ZytzTestResultViewModel(app: Application) :
    BaseViewModel<ZytzTestResultRepository>(app) {

}
