/*
 * Empty repository that only fills the type parameter of ShengLiQiViewModel.
 */
package com.selberen.module_mine.ui.activity.shengliqi

import com.selberen.library_base.mvvm.base.BaseRepository

class ShengLiQiRepository : BaseRepository()
