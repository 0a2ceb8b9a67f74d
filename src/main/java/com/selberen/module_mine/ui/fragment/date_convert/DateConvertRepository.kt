/*
 * Empty repository that only supplies DateConvertViewModel's required type argument.
 */
package com.selberen.module_mine.ui.fragment.date_convert

import com.selberen.library_base.mvvm.base.BaseRepository

class DateConvertRepository : BaseRepository() {


}
