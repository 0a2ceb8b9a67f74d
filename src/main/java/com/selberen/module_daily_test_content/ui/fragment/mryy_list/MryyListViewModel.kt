/*
 * Keeps the list in LiveData and runs both repository requests through handleApiDataObserver. A
 * successful fetch replaces mryyList, which the fragment observes, and a successful praise runs
 * the caller's block. Errors from either request are ignored, so the list and the praise state
 * stay unchanged.
 */
package com.selberen.module_daily_test_content.ui.fragment.mryy_list

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_daily_test_content.bean.MryyListBean

class MryyListViewModel(app: Application) :
    BaseViewModel<MryyListRepository>(app) {

    /**
     * Starts as an empty list, so reading value before the first load gives no items rather than
     * null.
     */
    val mryyList = MutableLiveData<List<MryyBean.DataBean>>(emptyList())

    fun getMryyList() {
        // Asks for page 1 with a page size of 1000, and no later pages are requested.
        handleApiDataObserver(
            repository.getMryyList(1, 1000),
            object : IApiResult<MryyListBean> {
                override fun onSuccess(bean: MryyListBean) {
                    mryyList.value = bean.data.records
                }

                override fun onError(e: Throwable) {

                }
            }
        )
    }

    fun praiseMryy(id: Int, block: () -> Unit) {
        handleApiDataObserver(
            repository.praiseMryy(id),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // The block runs only on success, so the fragment marks the praise and
                    // increases the count only after the request succeeds.
                    block()
                }

                override fun onError(e: Throwable) {

                }
            }
        )
    }
}
