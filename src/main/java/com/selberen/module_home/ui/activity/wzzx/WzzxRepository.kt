/*
 * Returns the category request from HomeApiManager.api unchanged, with no parameters.
 * WzzxViewModel subscribes to it.
 */
package com.selberen.module_home.ui.activity.wzzx

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.WzzxCateBean
import io.reactivex.Observable

class WzzxRepository: BaseRepository() {
    
    fun getWzzxCate() : Observable<WzzxCateBean> {
        return HomeApiManager.api.getWzzxCate()
    }
}
