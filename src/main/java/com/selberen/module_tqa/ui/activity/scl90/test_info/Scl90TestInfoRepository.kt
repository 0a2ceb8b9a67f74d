/*
 * Empty repository subclass that only supplies the repository type the test-info view model is
 * declared with.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_info

import com.selberen.library_base.mvvm.base.BaseRepository

class Scl90TestInfoRepository:BaseRepository() {
}
