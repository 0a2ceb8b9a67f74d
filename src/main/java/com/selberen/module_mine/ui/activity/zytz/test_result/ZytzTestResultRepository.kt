/*
 * Repository for the Zytz result screen that adds nothing to BaseRepository.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import com.selberen.library_base.mvvm.base.BaseRepository

class ZytzTestResultRepository:BaseRepository() {

}
