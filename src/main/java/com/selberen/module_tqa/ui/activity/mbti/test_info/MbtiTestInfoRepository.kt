/*
 * Empty repository whose only role is to supply BaseRepository as the type argument of the
 * test-info view model.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_info

import com.selberen.library_base.mvvm.base.BaseRepository

class MbtiTestInfoRepository : BaseRepository() {}
