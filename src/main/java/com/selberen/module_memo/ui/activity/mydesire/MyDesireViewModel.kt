/*
 * View model for the desire screen, holding nothing beyond BaseViewModel's state.
 */
package com.selberen.module_memo.ui.activity.mydesire

import android.app.Application

import com.selberen.library_base.mvvm.base.BaseViewModel

class MyDesireViewModel(app: Application) : BaseViewModel<MyDesireRepository>(app) {

}
