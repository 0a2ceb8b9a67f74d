/*
 * Holds the test-info step's form state: a gender value, a fixed list of five age ranges, and
 * which range is picked.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_info

import android.app.Application

import com.selberen.library_base.mvvm.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class Scl90TestInfoViewModel(app: Application): BaseViewModel<Scl90TestInfoRepository>(app) {

    val gender = MutableStateFlow<Int>(0)

    val ageList = listOf(
        "16岁以下",
        "18-20岁",
        "21-30岁",
        "31-40岁",
        "40岁以上"
    )
    /**
     * Starts at -1 for no choice; a real pick is an index into ageList, 0 through 4.
     */
    val ageIdx = MutableStateFlow<Int>(-1)
}
