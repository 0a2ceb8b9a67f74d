/*
 * Repository for the tab screen that adds nothing to BaseRepository.
 */
package com.selberen.module_tqa.ui.activity.daily_test

import com.selberen.library_base.mvvm.base.BaseRepository

class DailyTestRepository : BaseRepository()
