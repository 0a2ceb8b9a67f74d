/*
 * Passes yi/ji lookups straight to HomeApiManager.api and returns each Observable unchanged, with
 * no state or transformation. Two methods send a luckyDay string and one sends a type id with a
 * hot flag.
 */
package com.selberen.module_home.ui.fragment.jiri

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.JiriYiJiItemBean
import com.selberen.module_home.bean.JiriYiJiTypeBean
import io.reactivex.Observable

class JiriYiJiRepository : BaseRepository() {

    fun getJiriYiJiType(luckyDay: String): Observable<JiriYiJiTypeBean> {
        return HomeApiManager.api.getJiriYiJiType(
            luckyDay
        )
    }

    /**
     * 同时获取项目和类型
     *
     */
    fun getJiriYiJiList(luckyDay: String): Observable<JiriYiJiTypeBean> {
        return HomeApiManager.api.getJiriYiJiList(
            luckyDay
        )
    }

    /**
     * typeId and isHot are forwarded as plain Ints; this method does no range checks.
     */
    fun getJiriYiJiItems(typeId: Int,isHot: Int): Observable<JiriYiJiItemBean> {
        return HomeApiManager.api.getJiriYiJiItems(typeId,isHot
        )
    }


}
