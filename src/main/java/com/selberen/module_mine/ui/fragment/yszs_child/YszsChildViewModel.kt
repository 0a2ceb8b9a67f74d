/*
 * Requests one page of items for a tid and key, then passes that page's contentlist to the base
 * class's list handling.
 */
package com.selberen.module_mine.ui.fragment.yszs_child

import android.app.Application
import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreViewModel
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.module_mine.bean.YszsBean

class YszsChildViewModel(app: Application):
    BaseComposeRefreshLoadMoreViewModel<YszsChildRepository, YszsBean.DataBean.PageBean.ContentBean>(app)  {


    fun getYszsList(tid: Int,key: String){
        // currentPage is read when the request is built, so the base class must set it before this
        // call.
        handleApiDataObserver(repository.getYszsList(tid,key,currentPage),object : IApiResult<YszsBean>{

            override fun onSuccess(bean: YszsBean) {
                handleDataListSuccess(bean.data.pagebean.contentlist)
            }
        },true)
    }
}
