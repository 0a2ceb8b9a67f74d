/*
 * Routes each fetched page into the shared rlst LiveData according to whether a refresh, a
 * load-more or a plain load is in progress, then fires the matching callback. An empty page only
 * triggers the matching no-data callback and leaves rlst unchanged. Load-more appends to the
 * existing items and reports where the new items start and how many there are.
 */
package com.selberen.library_base.compose

import android.app.Application

import com.selberen.library_base.interfaces.ILoadMoreData
import com.selberen.library_base.interfaces.IRefreshData
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_base.mvvm.base.BaseRepository

abstract class BaseComposeRefreshLoadMoreViewModel<R : BaseRepository, RLST>(app: Application) :
    BaseRefreshLoadMoreViewModel<R, RLST>(app), IRefreshData, ILoadMoreData {

    override fun handleDataListSuccess(newList: MutableList<RLST>) {
        // Refresh is tested first, so if both flags are set the new page replaces the list instead
        // of being appended.
        when {
            isRefreshing -> {//刷新数据
                if (newList.isEmpty()) {
                    onRefreshNoData()
                } else {
                    rlst.value = newList
                    onRefreshSuccess()
                }
            }

            isLoadingMore -> {//加载更多数据
                if (newList.isEmpty()) {
                    onLoadMoreNoData()
                } else {
                    when {
                        //如果之前的列表数据为空，则直接赋值
                        rlst.value.isNullOrEmpty() -> {
                            rlst.value = newList
                            // Start index is 0 because no items come before the new ones.
                            onLoadMoreSuccess(0, newList.size)
                        }

                        //否则进行添加
                        else -> {
                            // The copy leaves the list already held by observers unmodified; the
                            // !! is covered by the isNullOrEmpty branch above. For example, with
                            // 20 old items and 10 new ones this reports onLoadMoreSuccess(20, 10).
                            val list = rlst.value!!.toMutableList()
                            val oldLength = list.size
                            val newLength = newList.size
                            list.addAll(newList)
                            rlst.value = list
                            onLoadMoreSuccess(oldLength, newLength)
                        }
                    }
                }
            }

            else -> {
                // With neither flag set, the page is handled as the initial load.
                if (newList.isEmpty()) {
                    onLoadNoData()
                } else {
                    rlst.value = newList
                    onLoadSuccess()
                }
            }
        }
    }
}
