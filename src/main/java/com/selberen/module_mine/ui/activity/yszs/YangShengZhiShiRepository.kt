/*
 * Supplies the category request by returning the API observable unchanged. Nothing subscribes to
 * it here.
 */
package com.selberen.module_mine.ui.activity.yszs

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.YszsCateBean
import io.reactivex.Observable

class YangShengZhiShiRepository : BaseRepository() {
    fun getYszsCateList(): Observable<YszsCateBean> {
        return MineApiManager.api.getYszsCateList();
    }
}
