/*
 * Declares an empty repository whose behaviour comes entirely from BaseRepository.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import com.selberen.library_base.mvvm.base.BaseRepository

class BaiHuaJieXiRepository : BaseRepository() {
}
