/*
 * Holds the date screen's state as two flows that the fragment both collects and writes: the
 * chosen timestamp, where 0 means none, and whether results are shown.
 */
package com.selberen.module_mine.ui.fragment.date_convert

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DateConvertViewModel(
    app: Application
) : BaseViewModel<DateConvertRepository>(app) {

    val showResultState = MutableStateFlow(false)
    val dateTs = MutableStateFlow(0L)


}
