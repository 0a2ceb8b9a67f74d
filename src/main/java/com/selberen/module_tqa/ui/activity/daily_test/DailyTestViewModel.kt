/*
 * View model tied to DailyTestRepository that declares no members.
 */
package com.selberen.module_tqa.ui.activity.daily_test

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseViewModel

class DailyTestViewModel(app: Application) : BaseViewModel<DailyTestRepository>(app)
