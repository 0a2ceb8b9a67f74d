/*
 * Empty repository for the desire screen; adds nothing to BaseRepository.
 */
package com.selberen.module_memo.ui.activity.mydesire

import com.selberen.library_base.mvvm.base.BaseRepository

class MyDesireRepository : BaseRepository() {

}
