/*
 * Holds the test-info screen's form state as observable flows: gender, the chosen age bracket and
 * the carousel page, each starting at a fixed default.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_info

import android.app.Application

import com.selberen.library_base.mvvm.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class MbtiTestInfoViewModel(app: Application) : BaseViewModel<MbtiTestInfoRepository>(app) {

    val gender = MutableStateFlow(0)

    val ageList = listOf("16岁以下", "18-20岁", "21-30岁", "31-40岁", "40岁以上")
    /**
     * Starts at -1, which matches no entry of ageList, so no age bracket is selected at first.
     */
    val ageIdx = MutableStateFlow(-1)

    val carouselIdx = MutableStateFlow(0)
}
