package com.selberen.module_home.ui.fragment.drama_grid_list

import android.app.Application

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel

/**
 * Loads dramas page by page from the DJX SDK into the base refresh/load-more list.
 */
class DramaGridListViewModel(app: Application) : BaseRefreshLoadMoreViewModel<DramaGridRepository, DJXDrama>(app) {

    fun getDramaList() {
        // No request is made until the SDK has started; the load, refresh or load-more ends as
        // failed.
        if (!DJXSdk.isStartSuccess()) return onSetStateError(IllegalStateException("DJXSdk not started"))

        val pageSize = 9
        DJXSdk.service().requestAllDrama(
            currentPage,
            pageSize,
            true,
            object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(djxDramas: List<DJXDrama>?, djxOthers: DJXOthers?) {
                    djxDramas?.let {
                        // The cast assumes the SDK returns a mutable list. A null list is ignored.
                        handleDataListSuccess(it as MutableList<DJXDrama>)
                    }
                }

                // A failed page leaves the list unchanged and ends the load, refresh or load-more.
                override fun onError(djxError: DJXError) {
                    onSetStateError(Exception(djxError.msg))
                }
            })
    }

}
