/*
 * Forwards each call unchanged to MemoApiManager.api and returns its RxJava Observable without
 * applying schedulers here, so callers choose the threading when they subscribe.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.api.MemoApiManager
import com.selberen.module_memo.repository.BaseToolsRepository
import io.reactivex.Observable

class ToolsRepository : BaseToolsRepository() {

    fun getMryy(day: String): Observable<MryyBean> = MemoApiManager.api.getMryy(day)

    /**
     * Yields only a BaseBean, so callers read the outcome from it rather than from refreshed data.
     */
    fun praiseMryy(id: Int): Observable<BaseBean> = MemoApiManager.api.praiseMryy(id)

    fun getDailyTestList(): Observable<DailyTestBean> = MemoApiManager.api.getDailyTestList()

}
